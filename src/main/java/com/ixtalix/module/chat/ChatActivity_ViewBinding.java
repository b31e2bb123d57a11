/*
 * Finds ChatActivity's list, send button, image button and text field by id and stores them in its
 * fields. Clicks on the two buttons go to clickSend and clickImg. The constructor does all
 * binding. unbind reverses it once, clearing the fields and listeners, and throws on a second
 * call.
 */
package com.ixtalix.module.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;
import com.ixtalix.module.chat.view.DropDownListView;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on this view.
   */
  private View sendView;

  private View imgView;

  public ChatActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.chat_list = finder.findRequiredViewAsType(source, R.id.chat_list, "field 'chat_list'", DropDownListView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'clickSend'");
    target.btn_send = finder.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
    sendView = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too closely, so a
    // double tap does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend();
      }
    });
    view = finder.findRequiredView(source, R.id.ib_img, "field 'ib_img' and method 'clickImg'");
    target.ib_img = finder.castView(view, R.id.ib_img, "field 'ib_img'", ImageButton.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    target.et_msg = finder.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a repeated call is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chat_list = null;
    target.btn_send = null;
    target.ib_img = null;
    target.et_msg = null;

    sendView.setOnClickListener(null);
    sendView = null;
    imgView.setOnClickListener(null);
    imgView = null;

    this.target = null;
  }
}
