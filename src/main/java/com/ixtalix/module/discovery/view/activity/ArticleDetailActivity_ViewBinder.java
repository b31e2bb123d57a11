/*
 * Supplies the binder that attaches views and click handlers to an ArticleDetailActivity by
 * creating an ArticleDetailActivity_ViewBinding for it.
 */
package com.ixtalix.module.discovery.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ArticleDetailActivity_ViewBinder implements ViewBinder<ArticleDetailActivity> {
  @Override public Unbinder bind(Finder finder, ArticleDetailActivity target, Object source) {
    // The returned Unbinder is what later releases those bindings.
    return new ArticleDetailActivity_ViewBinding<>(target, finder, source);
  }
}
