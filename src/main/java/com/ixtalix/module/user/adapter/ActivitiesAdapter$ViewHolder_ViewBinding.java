/*
 * Fills the seven view fields of an ActivitiesAdapter.ViewHolder from its item layout, checking
 * each found view against the class the field needs. No click listeners are set, so unbind only
 * nulls those fields and its own target.
 */
package com.ixtalix.module.user.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class ActivitiesAdapter$ViewHolder_ViewBinding<T extends ActivitiesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ActivitiesAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist in the item layout and to be of the given class.
    target.ll_detail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", RelativeLayout.class);
    target.iv_img = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_caption = finder.findRequiredViewAsType(source, R.id.tv_caption, "field 'tv_caption'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_not_start = finder.findRequiredViewAsType(source, R.id.tv_not_start, "field 'tv_not_start'", TextView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_detail = null;
    target.iv_img = null;
    target.tv_name = null;
    target.tv_caption = null;
    target.tv_title = null;
    target.tv_not_start = null;
    target.btn = null;

    this.target = null;
  }
}
