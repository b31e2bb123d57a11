/*
 * Hands ButterKnife's bind call for a ContentAdapter.ViewHolder to a new binding that assigns its
 * four views.
 */
package com.ixtalix.module.discovery.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ContentAdapter$ViewHolder_ViewBinder implements ViewBinder<ContentAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, ContentAdapter.ViewHolder target, Object source) {
    return new ContentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
