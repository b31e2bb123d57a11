/*
 * Supplies ButterKnife with a binder for AdsAdapter row holders; bind builds a binding that fills
 * the holder's views and can later clear them.
 */
package com.ixtalix.module.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AdsAdapter$ViewHolder_ViewBinder implements ViewBinder<AdsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AdsAdapter.ViewHolder target, Object source) {
    return new AdsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
