/*
 * Binds MapProjectActivity's map view and back button, and routes back clicks to its clickBack.
 * The constructor fills the activity's fields; unbind clears them and detaches the listener, and
 * it can run once.
 */
package com.ixtalix.module.discovery.view.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.baidu.mapapi.map.MapView;
import com.ixtalix.R;

public class MapProjectActivity_ViewBinding<T extends MapProjectActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  public MapProjectActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.map = finder.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    View view;
    // Fetched as a plain View first so that the same reference can be cast for the field and also
    // keep the click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a rapid second click, so clickBack is not called twice from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
