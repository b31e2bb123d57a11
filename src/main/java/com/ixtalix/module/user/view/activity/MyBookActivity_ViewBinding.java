/*
 * Sets MyBookActivity's rl_empty and rv from a view source by id, throwing if either is missing or
 * of another type; unbind clears both.
 */
package com.ixtalix.module.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

/**
 * MyBookActivity ViewBinding.
 */
public class MyBookActivity_ViewBinding<T extends MyBookActivity> implements Unbinder {
  protected T target;

  public MyBookActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_empty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call finds no target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_empty = null;
    target.rv = null;

    this.target = null;
  }
}
