/*
 * bind creates a HomeOldFragment_ViewBinding, whose constructor finds and wires the fragment's
 * views, and returns it as the Unbinder.
 */
package com.ixtalix.module.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeOldFragment_ViewBinder implements ViewBinder<HomeOldFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeOldFragment target, Object source) {
    return new HomeOldFragment_ViewBinding<>(target, finder, source);
  }
}
