/*
 * Looks up the seven row views of a PromotionAdapter.ViewHolder in the source and stores them in
 * its fields. unbind sets each of those fields to null and then drops the target, so each binding
 * can be cleared only once.
 */
package com.ixtalix.module.user.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class PromotionAdapter$ViewHolder_ViewBinding<T extends PromotionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PromotionAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rl_item = finder.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_type = finder.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    // v_type stays a plain View, so it is found without a type check. The adapter only sets its
    // background.
    target.v_type = finder.findRequiredView(source, R.id.v_type, "field 'v_type'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind again after it has succeeded reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_item = null;
    target.tv_type = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_status = null;
    target.iv_type = null;
    target.v_type = null;

    // Clearing the target makes any later unbind call fail the null check above.
    this.target = null;
  }
}
