/*
 * Creates a GiftActivity_ViewBinding for the given activity and returns it as the Unbinder for
 * those bindings.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GiftActivity_ViewBinder implements ViewBinder<GiftActivity> {
  @Override
  public Unbinder bind(Finder finder, GiftActivity target, Object source) {
    return new GiftActivity_ViewBinding<>(target, finder, source);
  }
}
