/*
 * Hands ButterKnife's bind call for an ArticleAdapter.ViewHolder to a new binding that assigns its
 * four views.
 */
package com.ixtalix.module.discovery.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleAdapter$ViewHolder_ViewBinder implements ViewBinder<ArticleAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ArticleAdapter.ViewHolder target, Object source) {
    return new ArticleAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
