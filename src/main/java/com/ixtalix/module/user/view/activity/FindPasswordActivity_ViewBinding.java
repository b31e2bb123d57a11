/*
 * Connects FindPasswordActivity to its layout. The constructor looks up each id through the
 * Finder, stores the views in the activity's fields and attaches click listeners that call
 * clickBack, clickRequest, clickHelp and clickBtn. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind clears every field it set and then the stored views,
 * and it can succeed only once.
 */
package com.ixtalix.module.user.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next three view fields exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View ivBackView;

  private View tvRequestView;

  private View tvHelpView;

  private View btnView;

  public FindPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field-and-method description when the layout lacks the id,
    // so a layout change fails at bind time rather than on first click.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickBack'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // which limits double taps on the request and submit controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // Views without click handlers are found and cast in one step.
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_check = finder.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_new = finder.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    target.et_mobile = finder.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_newpassword = finder.findRequiredViewAsType(source, R.id.et_newpassword, "field 'et_newpassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_request, "field 'tv_request' and method 'clickRequest'");
    target.tv_request = finder.castView(view, R.id.tv_request, "field 'tv_request'", TextView.class);
    tvRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRequest();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'clickHelp'");
    target.tv_help = finder.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp();
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'clickBtn'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.ll_check = null;
    target.ll_new = null;
    target.et_mobile = null;
    target.et_code = null;
    target.et_newpassword = null;
    target.tv_request = null;
    target.tv_help = null;
    target.btn = null;

    // Detaching listeners stops the views from calling back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRequestView.setOnClickListener(null);
    tvRequestView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
