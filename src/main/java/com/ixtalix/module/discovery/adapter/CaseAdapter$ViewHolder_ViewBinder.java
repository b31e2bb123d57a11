/*
 * Hands ButterKnife's bind call for a CaseAdapter.ViewHolder to a new binding that assigns its
 * four views.
 */
package com.ixtalix.module.discovery.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CaseAdapter$ViewHolder_ViewBinder implements ViewBinder<CaseAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, CaseAdapter.ViewHolder target, Object source) {
    return new CaseAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
