/*
 * Gives ButterKnife a way to bind MyChangeDetailActivity by creating the binding that fills its
 * header and list fields and returns it as the Unbinder.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyChangeDetailActivity_ViewBinder implements ViewBinder<MyChangeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MyChangeDetailActivity target, Object source) {
    return new MyChangeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
