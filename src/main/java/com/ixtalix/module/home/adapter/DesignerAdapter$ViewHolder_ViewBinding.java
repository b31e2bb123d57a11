/*
 * Looks up the seven views of a DesignerAdapter row by resource id and stores them in the holder's
 * fields; unbind sets every one of them back to null.
 */
package com.ixtalix.module.home.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class DesignerAdapter$ViewHolder_ViewBinding<T extends DesignerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DesignerAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of a different class makes construction
    // fail, and the error message names the field.
    target.rl_designer = finder.findRequiredViewAsType(source, R.id.rl_designer, "field 'rl_designer'", RelativeLayout.class);
    target.iv_designer = finder.findRequiredViewAsType(source, R.id.iv_designer, "field 'iv_designer'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ck_gender = finder.findRequiredViewAsType(source, R.id.ck_gender, "field 'ck_gender'", CheckBox.class);
    target.tv_tags = finder.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
    target.tv_desc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_spec = finder.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set in the constructor and cleared at the end of unbind, so a second unbind throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the holder's references to the row's views.
    target.rl_designer = null;
    target.iv_designer = null;
    target.tv_name = null;
    target.ck_gender = null;
    target.tv_tags = null;
    target.tv_desc = null;
    target.tv_spec = null;

    this.target = null;
  }
}
