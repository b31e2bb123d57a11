/*
 * Gives ButterKnife a way to bind MyChangeActivity by creating the binding that fills the
 * activity's view fields and returns it as the Unbinder.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyChangeActivity_ViewBinder implements ViewBinder<MyChangeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyChangeActivity target, Object source) {
    return new MyChangeActivity_ViewBinding<>(target, finder, source);
  }
}
