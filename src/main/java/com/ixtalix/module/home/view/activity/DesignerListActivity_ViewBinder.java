/*
 * The view binding library uses this for DesignerListActivity; bind returns a
 * DesignerListActivity_ViewBinding, which fills the list field.
 */
package com.ixtalix.module.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DesignerListActivity_ViewBinder implements ViewBinder<DesignerListActivity> {
  @Override
  public Unbinder bind(Finder finder, DesignerListActivity target, Object source) {
    return new DesignerListActivity_ViewBinding<>(target, finder, source);
  }
}
