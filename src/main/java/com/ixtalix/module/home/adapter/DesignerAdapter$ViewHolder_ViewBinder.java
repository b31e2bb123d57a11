/*
 * Supplies ButterKnife with a binder for DesignerAdapter row holders; bind returns a binding that
 * fills the holder's views and can later clear them.
 */
package com.ixtalix.module.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerAdapter$ViewHolder_ViewBinder implements ViewBinder<DesignerAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DesignerAdapter.ViewHolder target, Object source) {
    return new DesignerAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
