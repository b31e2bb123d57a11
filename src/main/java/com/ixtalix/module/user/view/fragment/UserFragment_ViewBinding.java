/*
 * Connects the user page's views to the fields and click handlers of a UserFragment, and can later
 * undo that link. The constructor looks up each view by id in the given source through the Finder,
 * checks its type, and stores it in the matching field of the target. For fifteen of those views
 * it also attaches a click listener that calls one target method, and keeps the view in a private
 * field. unbind clears the target's view fields, removes the listeners through those private
 * fields, and then drops the target, so it can run only once per binding.
 */
package com.ixtalix.module.user.view.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixtalix.R;

/**
 * The type parameter lets this binding serve UserFragment or a subclass of it, since it only needs
 * the view fields and click methods that UserFragment declares.
 */
public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a view that has a click listener, so that unbind can detach it;
   * the target's own fields are nulled before this happens.
   */
  private View ivSettingClick;

  private View ivNologinClick;

  private View tvNologinClick;

  private View promotionNoClick;

  private View ivHeaderClick;

  private View promotionHasClick;

  private View tvShareClick;

  private View rlBookClick;

  private View rlStandardClick;

  private View rlFaqClick;

  private View llGiftClick;

  private View rlMoneyRecordClick;

  private View rlChangeRecordClick;

  private View rlArchiveClick;

  private View rlServiceClick;

  /**
   * target is final because every anonymous listener below captures it; until unbind runs, those
   * listeners keep the fragment reachable from its views.
   */
  public UserFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'clickSetting'");
    // castView throws if the view is not an ImageView, so a layout that changes the widget type
    // fails here at bind time instead of later at first use.
    target.iv_setting = finder.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable step has run on the main thread, so a fast double tap calls clickSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetting();
      }
    });
    // rl_nologin and the other views that use findRequiredViewAsType get a field only and no click
    // handler.
    target.rl_nologin = finder.findRequiredViewAsType(source, R.id.rl_nologin, "field 'rl_nologin'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_nologin, "field 'iv_nologin' and method 'clickIvNologin'");
    target.iv_nologin = finder.castView(view, R.id.iv_nologin, "field 'iv_nologin'", ImageView.class);
    ivNologinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIvNologin();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nologin, "field 'tv_nologin' and method 'clickTvNologin'");
    target.tv_nologin = finder.castView(view, R.id.tv_nologin, "field 'tv_nologin'", TextView.class);
    tvNologinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTvNologin();
      }
    });
    // The promotion_no card and the promotion_has card below each get their own handler, clickNo
    // and clickHas.
    view = finder.findRequiredView(source, R.id.promotion_no, "field 'promotion_no' and method 'clickNo'");
    target.promotion_no = finder.castView(view, R.id.promotion_no, "field 'promotion_no'", CardView.class);
    promotionNoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
    target.tv_no_desc = finder.findRequiredViewAsType(source, R.id.tv_no_desc, "field 'tv_no_desc'", TextView.class);
    // rl_logined is bound together with rl_nologin, so both containers must be present in the
    // layout whatever the login state is.
    target.rl_logined = finder.findRequiredViewAsType(source, R.id.rl_logined, "field 'rl_logined'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'clickHeader'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    ivHeaderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeader();
      }
    });
    target.iv_level = finder.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_username = finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_commend = finder.findRequiredViewAsType(source, R.id.tv_commend, "field 'tv_commend'", TextView.class);
    view = finder.findRequiredView(source, R.id.promotion_has, "field 'promotion_has' and method 'clickHas'");
    target.promotion_has = finder.castView(view, R.id.promotion_has, "field 'promotion_has'", CardView.class);
    promotionHasClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHas();
      }
    });
    target.tv_has_promotion = finder.findRequiredViewAsType(source, R.id.tv_has_promotion, "field 'tv_has_promotion'", TextView.class);
    target.tv_has_count = finder.findRequiredViewAsType(source, R.id.tv_has_count, "field 'tv_has_count'", TextView.class);
    target.tv_has_name = finder.findRequiredViewAsType(source, R.id.tv_has_name, "field 'tv_has_name'", TextView.class);
    target.tv_has_desc = finder.findRequiredViewAsType(source, R.id.tv_has_desc, "field 'tv_has_desc'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.tv_unactive = finder.findRequiredViewAsType(source, R.id.tv_unactive, "field 'tv_unactive'", TextView.class);
    target.tv_active = finder.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.tv_used = finder.findRequiredViewAsType(source, R.id.tv_used, "field 'tv_used'", TextView.class);
    // The rows from rl_book to rl_service follow the same pattern, each mapping one view id to one
    // target method.
    view = finder.findRequiredView(source, R.id.rl_book, "field 'rl_book' and method 'clickBook'");
    target.rl_book = finder.castView(view, R.id.rl_book, "field 'rl_book'", RelativeLayout.class);
    rlBookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBook();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_standard, "field 'rl_standard' and method 'clickStandard'");
    target.rl_standard = finder.castView(view, R.id.rl_standard, "field 'rl_standard'", RelativeLayout.class);
    rlStandardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStandard();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_faq, "field 'rl_faq' and method 'clickFaq'");
    target.rl_faq = finder.castView(view, R.id.rl_faq, "field 'rl_faq'", RelativeLayout.class);
    rlFaqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFaq();
      }
    });
    // ll_gift is a LinearLayout, unlike the RelativeLayout rows around it, so its field type must
    // stay LinearLayout.
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'll_gift' and method 'clickGift'");
    target.ll_gift = finder.castView(view, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    llGiftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGift();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_money_record, "field 'rl_money_record' and method 'clickMoney'");
    target.rl_money_record = finder.castView(view, R.id.rl_money_record, "field 'rl_money_record'", RelativeLayout.class);
    rlMoneyRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMoney();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_record, "field 'rl_change_record' and method 'clickChange'");
    target.rl_change_record = finder.castView(view, R.id.rl_change_record, "field 'rl_change_record'", RelativeLayout.class);
    rlChangeRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChange();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_archive, "field 'rl_archive' and method 'clickArchive'");
    target.rl_archive = finder.castView(view, R.id.rl_archive, "field 'rl_archive'", RelativeLayout.class);
    rlArchiveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArchive();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rl_service' and method 'clickService'");
    target.rl_service = finder.castView(view, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    rlServiceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of this method, so a second call throws here instead of
    // failing on the listener fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_setting = null;
    target.rl_nologin = null;
    target.iv_nologin = null;
    target.tv_nologin = null;
    target.promotion_no = null;
    target.tv_no_desc = null;
    target.rl_logined = null;
    target.iv_header = null;
    target.iv_level = null;
    target.tv_username = null;
    target.tv_commend = null;
    target.promotion_has = null;
    target.tv_has_promotion = null;
    target.tv_has_count = null;
    target.tv_has_name = null;
    target.tv_has_desc = null;
    target.tv_share = null;
    target.tv_unactive = null;
    target.tv_active = null;
    target.tv_used = null;
    target.rl_book = null;
    target.rl_standard = null;
    target.rl_faq = null;
    target.ll_gift = null;
    target.rl_money_record = null;
    target.rl_change_record = null;
    target.rl_archive = null;
    target.rl_service = null;

    // Setting the listener to null breaks the link from the view back to the target, which each
    // anonymous listener holds.
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;
    ivNologinClick.setOnClickListener(null);
    ivNologinClick = null;
    tvNologinClick.setOnClickListener(null);
    tvNologinClick = null;
    promotionNoClick.setOnClickListener(null);
    promotionNoClick = null;
    ivHeaderClick.setOnClickListener(null);
    ivHeaderClick = null;
    promotionHasClick.setOnClickListener(null);
    promotionHasClick = null;
    tvShareClick.setOnClickListener(null);
    tvShareClick = null;
    rlBookClick.setOnClickListener(null);
    rlBookClick = null;
    rlStandardClick.setOnClickListener(null);
    rlStandardClick = null;
    rlFaqClick.setOnClickListener(null);
    rlFaqClick = null;
    llGiftClick.setOnClickListener(null);
    llGiftClick = null;
    rlMoneyRecordClick.setOnClickListener(null);
    rlMoneyRecordClick = null;
    rlChangeRecordClick.setOnClickListener(null);
    rlChangeRecordClick = null;
    rlArchiveClick.setOnClickListener(null);
    rlArchiveClick = null;
    rlServiceClick.setOnClickListener(null);
    rlServiceClick = null;

    // Clearing target last marks this binding as used up, so the guard at the top rejects any
    // later call.
    this.target = null;
  }
}
