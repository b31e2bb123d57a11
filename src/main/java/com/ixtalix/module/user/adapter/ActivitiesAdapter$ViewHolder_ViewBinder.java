/*
 * bind returns a new ActivitiesAdapter$ViewHolder_ViewBinding, whose constructor finds the
 * holder's seven views. The caller keeps it as the Unbinder.
 */
package com.ixtalix.module.user.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivitiesAdapter$ViewHolder_ViewBinder implements ViewBinder<ActivitiesAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ActivitiesAdapter.ViewHolder target, Object source) {
    return new ActivitiesAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
