/*
 * Binds an activity's picture, total and detail text views, its ReactRootView and an inquire
 * layout into the activity's fields through ButterKnife's Finder, and routes clicks on the picture
 * text view to clickPic. The constructor does all binding at once. unbind reverses it and may run
 * only once, because a second call finds target null and throws.
 */
package com.ixtalix.module.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.facebook.react.ReactRootView;

public class MyReactActivity_ViewBinding<T extends MyReactActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view instance.
   */
  private View tvPicView;

  public MyReactActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names both
    // the field and the method in that error. The found view is kept in view for the listener
    // below.
    target.tv_pic = finder.castView(view = finder.findRequiredView(source, R.id.tv_pic, "field 'tv_pic' and method 'clickPic'"), R.id.tv_pic, "field 'tv_pic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPic();
      }
    });
    target.tv_total = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_detail = finder.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.react = finder.findRequiredViewAsType(source, R.id.react, "field 'react'", ReactRootView.class);
    target.ll_inquire = finder.findRequiredViewAsType(source, R.id.ll_inquire, "field 'll_inquire'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pic = null;
    target.tv_total = null;
    target.tv_detail = null;
    target.react = null;
    target.ll_inquire = null;

    tvPicView.setOnClickListener(null);
    tvPicView = null;

    // Clearing target last makes any later unbind call fail the null check above.
    this.target = null;
  }
}
