/*
 * Binds a MyReactActivity's annotated views by handing target, finder and source to
 * MyReactActivity_ViewBinding, which is returned as the Unbinder.
 */
package com.ixtalix.module.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReactActivity_ViewBinder implements ViewBinder<MyReactActivity> {
  @Override
  public Unbinder bind(Finder finder, MyReactActivity target, Object source) {
    return new MyReactActivity_ViewBinding<>(target, finder, source);
  }
}
