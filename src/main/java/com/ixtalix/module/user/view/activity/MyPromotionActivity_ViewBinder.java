/*
 * Gives ButterKnife a way to bind MyPromotionActivity by creating the binding that fills its
 * views, attaches its two click handlers and returns it as the Unbinder.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPromotionActivity_ViewBinder implements ViewBinder<MyPromotionActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPromotionActivity target, Object source) {
    return new MyPromotionActivity_ViewBinding<>(target, finder, source);
  }
}
