/*
 * Wires AboutActivity's views. The constructor finds each view by id through the Finder and stores
 * it in the activity's field. It attaches click listeners that call clickComment and
 * clickProtocol. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind clears target last, so a second call throws.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View commentView;

  private View protocolView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The required lookup fails if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'clickComment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    commentView = view;
    // The debouncing listener filters rapid repeated taps and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_protocol, "field 'll_protocol' and method 'clickProtocol'");
    target.ll_protocol = finder.castView(view, R.id.ll_protocol, "field 'll_protocol'", LinearLayout.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the null check catch an earlier unbind before any
    // field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;
    target.ll_comment = null;
    target.ll_protocol = null;

    commentView.setOnClickListener(null);
    commentView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
