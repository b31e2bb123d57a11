/*
 * Creates an AboutActivity_ViewBinding for the given activity and returns it as the Unbinder that
 * later releases its views and listeners.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder<AboutActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutActivity target, Object source) {
    return new AboutActivity_ViewBinding<>(target, finder, source);
  }
}
