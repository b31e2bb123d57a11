/*
 * Hands ButterKnife a HomeFragment_ViewBinding for the given target and source, returned as the
 * Unbinder that later clears it.
 */
package com.ixtalix.module.home.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeFragment_ViewBinder implements ViewBinder<HomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeFragment target, Object source) {
    return new HomeFragment_ViewBinding<>(target, finder, source);
  }
}
