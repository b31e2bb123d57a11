/*
 * Connects AdDetailActivity's annotated fields and click methods to views found in source. The
 * constructor looks up each required view and fails with the quoted field description if the view
 * is missing or of the wrong type. It also attaches debouncing click listeners that call
 * clickBack, clickClose and clickOrder. unbind reverses this wiring and may be called only once.
 */
package com.ixtalix.module.home.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class AdDetailActivity_ViewBinding<T extends AdDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which the check at the top of unbind relies on.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivBackView;

  private View ivCloseView;

  private View btnOrderView;

  public AdDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field, so a missing view or a wrong type produces a
    // readable error.
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clickClose'");
    target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btn_order' and method 'clickOrder'");
    target.btn_order = finder.castView(view, R.id.btn_order, "field 'btn_order'", Button.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrder();
      }
    });
  }

  /**
   * Nulls the target's view fields and detaches the three listeners, so the views no longer
   * reference the activity; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.iv_back = null;
    target.iv_close = null;
    target.tv_title = null;
    target.btn_order = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;

    this.target = null;
  }
}
