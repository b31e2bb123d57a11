/*
 * Hands ButterKnife's bind call for a TrendFragment to a new TrendFragment_ViewBinding, which
 * looks up and assigns the list view.
 */
package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TrendFragment_ViewBinder implements ViewBinder<TrendFragment> {
  @Override public Unbinder bind(Finder finder, TrendFragment target, Object source) {
    return new TrendFragment_ViewBinding<>(target, finder, source);
  }
}
