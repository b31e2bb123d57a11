/*
 * Gives ButterKnife a binder for MyReactFragment by creating a MyReactFragment_ViewBinding, which
 * binds the views and is returned as the Unbinder.
 */
package com.ixtalix.react;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyReactFragment_ViewBinder implements ViewBinder<MyReactFragment> {
  @Override
  public Unbinder bind(Finder finder, MyReactFragment target, Object source) {
    return new MyReactFragment_ViewBinding<>(target, finder, source);
  }
}
