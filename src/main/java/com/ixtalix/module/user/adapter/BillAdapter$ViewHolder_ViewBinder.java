/*
 * bind returns a new BillAdapter$ViewHolder_ViewBinding, whose constructor finds the holder's five
 * views. The caller keeps it as the Unbinder.
 */
package com.ixtalix.module.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillAdapter$ViewHolder_ViewBinder implements ViewBinder<BillAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BillAdapter.ViewHolder target, Object source) {
    return new BillAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
