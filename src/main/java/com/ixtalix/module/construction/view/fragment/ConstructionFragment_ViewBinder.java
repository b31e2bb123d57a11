/*
 * Creates a ConstructionFragment_ViewBinding for the fragment and its view source; the returned
 * Unbinder later clears those bindings.
 */
package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConstructionFragment_ViewBinder implements ViewBinder<ConstructionFragment> {
  @Override
  public Unbinder bind(Finder finder, ConstructionFragment target, Object source) {
    return new ConstructionFragment_ViewBinding<>(target, finder, source);
  }
}
