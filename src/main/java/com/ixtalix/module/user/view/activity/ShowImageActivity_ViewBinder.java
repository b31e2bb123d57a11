/*
 * Butter Knife binder that returns a new ShowImageActivity_ViewBinding for the given activity and
 * view source.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowImageActivity_ViewBinder implements ViewBinder<ShowImageActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowImageActivity target, Object source) {
    return new ShowImageActivity_ViewBinding<>(target, finder, source);
  }
}
