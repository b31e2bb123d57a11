/*
 * Fills MyBillActivity's seven @BindView fields from a view source and later clears them. The
 * constructor assigns each field by id through findRequiredViewAsType. unbind sets the same seven
 * fields to null and drops the target, so a binding can be undone only once.
 */
package com.ixtalix.module.user.view.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.ixtalix.common.customview.NumberSeekBar;

/**
 * MyBillActivity ViewBinding.
 */
public class MyBillActivity_ViewBinding<T extends MyBillActivity> implements Unbinder {
  protected T target;

  public MyBillActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: an id missing from the source, or a view of another type, makes the
    // finder throw with a message naming the field.
    target.percentBar = finder.findRequiredViewAsType(source, R.id.percentBar, "field 'percentBar'", NumberSeekBar.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_empty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.vp_pager = finder.findRequiredViewAsType(source, R.id.vp_pager, "field 'vp_pager'", ViewPager.class);
    target.refresh = finder.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.percentBar = null;
    target.ll_content = null;
    target.rl_empty = null;
    target.tv_total = null;
    target.vp_pager = null;
    target.refresh = null;
    target.rv = null;

    this.target = null;
  }
}
