/*
 * Finds the designer list view in source and assigns it to the activity, failing with the field
 * name if it is absent or not an LRecyclerView. unbind nulls the field and rejects a second call.
 */
package com.ixtalix.module.home.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DesignerListActivity_ViewBinding<T extends DesignerListActivity> implements Unbinder {
  protected T target;

  public DesignerListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_designers = finder.findRequiredViewAsType(source, R.id.rv_designers, "field 'rv_designers'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_designers = null;

    this.target = null;
  }
}
