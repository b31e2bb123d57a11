/*
 * Binds MapVisitActivity's map, back button and visit button, and routes the button clicks to
 * clickBack and clickVisit. The constructor looks up each required view in source and stores it in
 * the activity. unbind nulls those fields, removes both click listeners and can run only once.
 */
package com.ixtalix.module.discovery.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.ixtalix.R;

public class MapVisitActivity_ViewBinding<T extends MapVisitActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View btnVisitView;

  public MapVisitActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A required view that is missing or of the wrong type makes the finder fail, using the quoted
    // description in its message.
    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The shared local is reused for the second button; its own reference is kept in btnVisitView
    // so that unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.btn_visit, "field 'btn_visit' and method 'clickVisit'");
    target.btn_visit = finder.castView(view, R.id.btn_visit, "field 'btn_visit'", Button.class);
    btnVisitView = view;
    // Debouncing stops a quick double tap from opening two booking dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVisit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been nulled, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.iv_back = null;
    target.btn_visit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Removing the listener ensures that later clicks no longer reach the activity.
    btnVisitView.setOnClickListener(null);
    btnVisitView = null;

    this.target = null;
  }
}
