/*
 * Lets ButterKnife.bind attach a ChangeAdapter.ViewHolder to its row views by handing it a
 * ChangeAdapter$ViewHolder_ViewBinding, which is returned as the Unbinder that later clears them.
 */
package com.ixtalix.module.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ChangeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ChangeAdapter.ViewHolder target, Object source) {
    return new ChangeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
