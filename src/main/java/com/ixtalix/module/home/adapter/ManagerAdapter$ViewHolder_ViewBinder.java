/*
 * Supplies ButterKnife with a binder for ManagerAdapter row holders; bind returns a binding that
 * fills the holder's views and can later clear them.
 */
package com.ixtalix.module.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ManagerAdapter$ViewHolder_ViewBinder implements ViewBinder<ManagerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ManagerAdapter.ViewHolder target, Object source) {
    return new ManagerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
