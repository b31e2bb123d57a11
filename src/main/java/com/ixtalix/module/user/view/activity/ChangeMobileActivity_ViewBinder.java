/*
 * Returns a ChangeMobileActivity_ViewBinding for the target activity. That Unbinder is later used
 * to clear its views and click listeners.
 */
package com.ixtalix.module.user.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeMobileActivity_ViewBinder implements ViewBinder<ChangeMobileActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeMobileActivity target, Object source) {
    return new ChangeMobileActivity_ViewBinding<>(target, finder, source);
  }
}
