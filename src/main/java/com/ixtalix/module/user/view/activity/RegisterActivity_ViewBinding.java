/*
 * Looks up each view annotated in RegisterActivity and stores it in the matching field. A missing
 * required view makes the Finder throw. It also attaches debounced click listeners to next,
 * request and protocol. Those three views are kept in private fields so unbind can detach their
 * listeners. unbind clears every field and the target, so it can run once; a second call throws
 * IllegalStateException.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound marker.
   */
  protected T target;

  private View btnNextView;

  private View tvRequestView;

  private View tvProtocolView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views that also get a listener are fetched with findRequiredView plus castView, so the raw
    // View can be kept for unbind. Views with no handler use findRequiredViewAsType.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'clickNext'");
    target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on next does not call
    // clickNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.view_mobile = finder.findRequiredViewAsType(source, R.id.view_mobile, "field 'view_mobile'", RelativeLayout.class);
    target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.view_code = finder.findRequiredViewAsType(source, R.id.view_code, "field 'view_code'", RelativeLayout.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'clickRequest'");
    target.tv_request = finder.castView(view, R.id.tv_request, "field 'tv_request'", TextView.class);
    tvRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequest();
      }
    });
    target.view_password = finder.findRequiredViewAsType(source, R.id.view_password, "field 'view_password'", LinearLayout.class);
    target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.et_repassword = finder.findRequiredViewAsType(source, R.id.et_repassword, "field 'et_repassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tv_protocol' and method 'clickProtocol'");
    target.tv_protocol = finder.castView(view, R.id.tv_protocol, "field 'tv_protocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProtocol();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_next = null;
    target.view_mobile = null;
    target.et_mobile = null;
    target.view_code = null;
    target.et_code = null;
    target.tv_request = null;
    target.view_password = null;
    target.et_password = null;
    target.et_repassword = null;
    target.tv_protocol = null;

    // Detaching the listeners removes the anonymous classes' reference to target, which would
    // otherwise keep the activity reachable through the views.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    this.target = null;
  }
}
