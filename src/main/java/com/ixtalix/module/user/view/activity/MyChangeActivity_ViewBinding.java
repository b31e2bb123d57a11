/*
 * Fills MyChangeActivity's refresh, rl_empty_change and rv fields from the inflated layout and
 * sets them back to null on unbind. Each lookup uses ButterKnife's required lookup, which throws
 * when the id is missing or the view has a different type.
 */
package com.ixtalix.module.user.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class MyChangeActivity_ViewBinding<T extends MyChangeActivity> implements Unbinder {
  protected T target;

  public MyChangeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rl_empty_change = finder.findRequiredViewAsType(source, R.id.rl_empty_change, "field 'rl_empty_change'", RelativeLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once. It sets target to null at the end, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refresh = null;
    target.rl_empty_change = null;
    target.rv = null;

    this.target = null;
  }
}
