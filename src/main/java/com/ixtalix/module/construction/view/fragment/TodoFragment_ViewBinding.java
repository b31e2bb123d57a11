package com.ixtalix.module.construction.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class TodoFragment_ViewBinding<T extends TodoFragment> implements Unbinder {
  protected T target;

  public TodoFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_todo = finder.findRequiredViewAsType(source, R.id.rv_todo, "field 'rv_todo'", RecyclerView.class);
    target.rv_done = finder.findRequiredViewAsType(source, R.id.rv_done, "field 'rv_done'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_todo = null;
    target.rv_done = null;

    this.target = null;
  }
}
