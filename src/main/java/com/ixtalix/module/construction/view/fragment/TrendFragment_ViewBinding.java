/*
 * Assigns TrendFragment's list view when it is created and sets it back to null on unbind, using
 * the view id R.id.rv_trends.
 */
package com.ixtalix.module.construction.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TrendFragment_ViewBinding<T extends TrendFragment> implements Unbinder {
  protected T target;

  public TrendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_trends = finder.findRequiredViewAsType(source, R.id.rv_trends, "field 'rv_trends'", LRecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_trends = null;

    this.target = null;
  }
}
