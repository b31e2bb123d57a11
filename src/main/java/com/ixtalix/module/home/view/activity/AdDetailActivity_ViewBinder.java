/*
 * The view binding library looks this up for AdDetailActivity; bind only constructs an
 * AdDetailActivity_ViewBinding, which does all lookups and listener wiring.
 */
package com.ixtalix.module.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdDetailActivity_ViewBinder implements ViewBinder<AdDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AdDetailActivity target, Object source) {
    return new AdDetailActivity_ViewBinding<>(target, finder, source);
  }
}
