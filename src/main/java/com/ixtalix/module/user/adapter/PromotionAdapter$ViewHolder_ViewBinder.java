/*
 * Lets ButterKnife.bind attach a PromotionAdapter.ViewHolder to its row views by handing it a
 * PromotionAdapter$ViewHolder_ViewBinding, which is returned as the Unbinder that later clears
 * them.
 */
package com.ixtalix.module.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PromotionAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PromotionAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PromotionAdapter.ViewHolder target, Object source) {
    return new PromotionAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
