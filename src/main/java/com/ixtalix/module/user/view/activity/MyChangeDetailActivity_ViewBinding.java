/*
 * Fills MyChangeDetailActivity's header views (ll_top and the five text views) and rv from the
 * inflated layout, then sets all seven back to null on unbind. Each lookup uses ButterKnife's
 * required lookup, which throws when an id is missing from the layout or the view has another
 * type. Because of that, the layout must contain every one of these ids.
 */
package com.ixtalix.module.user.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class MyChangeDetailActivity_ViewBinding<T extends MyChangeDetailActivity> implements Unbinder {
  protected T target;

  public MyChangeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ll_top = finder.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_num = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_date = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once. target is set to null at the end, so a repeated call throws here
    // rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_top = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_type = null;
    target.tv_num = null;
    target.tv_date = null;
    target.rv = null;

    this.target = null;
  }
}
