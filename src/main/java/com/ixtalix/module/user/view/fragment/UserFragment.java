/*
 * Drives the user profile tab: it shows a logged-in or logged-out header, VIP level, flower counts
 * and promotion cards, and routes taps to other screens, web pages or a share dialog. init picks
 * the state from stored preferences, shows cached values and asks the presenter for user info and
 * promotions. The presenter answers through showUserInfo, showUserPromotion or noPromotion. A
 * "logined" EventBus event fetches the data again, and onResume refreshes user info when logged
 * in. One shared Bundle collects values from these callbacks and from click handlers and is handed
 * to most launched activities, so its keys pile up over time.
 */
package com.ixtalix.module.user.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseFragment;
import com.ixtalix.common.component.UserData;
import com.ixtalix.common.util.GlideHelper;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.common.util.NetworkUtils;
import com.ixtalix.libs.onekeyshare.OnekeyShare;
import com.ixtalix.module.user.model.PromotionBean;
import com.ixtalix.module.user.model.TokenBean;
import com.ixtalix.module.user.model.UserBean;
import com.ixtalix.module.user.presenter.UserContract;
import com.ixtalix.module.user.presenter.UserPresenter;
import com.ixtalix.module.user.view.activity.GiftActivity;
import com.ixtalix.module.user.view.activity.MyBillActivity;
import com.ixtalix.module.user.view.activity.MyBookActivity;
import com.ixtalix.module.user.view.activity.MyChangeActivity;
import com.ixtalix.module.user.view.activity.MyPromotionActivity;
import com.ixtalix.module.user.view.activity.ServiceActivity;
import com.ixtalix.module.user.view.activity.SettingActivity;
import com.ixtalix.module.user.view.activity.UserSettingActivity;
import com.orhanobut.logger.Logger;
import com.thefinestartist.finestwebview.FinestWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment implements UserContract.View {

    /**
     * Key under which newInstance stores its argument in the fragment's arguments Bundle.
     */
    private static final String PARAM = "param";

    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_commend)
    TextView tv_commend;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_unactive)
    TextView tv_unactive;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.tv_used)
    TextView tv_used;
    @BindView(R.id.promotion_no)
    CardView promotion_no;
    @BindView(R.id.rl_money_record)
    RelativeLayout rl_money_record;
    @BindView(R.id.promotion_has)
    CardView promotion_has;
    @BindView(R.id.rl_change_record)
    RelativeLayout rl_change_record;
    @BindView(R.id.rl_standard)
    RelativeLayout rl_standard;
    @BindView(R.id.rl_book)
    RelativeLayout rl_book;
    @BindView(R.id.rl_archive)
    RelativeLayout rl_archive;
    @BindView(R.id.rl_faq)
    RelativeLayout rl_faq;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.tv_no_desc)
    TextView tv_no_desc;
    @BindView(R.id.tv_has_name)
    TextView tv_has_name;
    @BindView(R.id.tv_has_count)
    TextView tv_has_count;
    @BindView(R.id.tv_has_promotion)
    TextView tv_has_promotion;
    @BindView(R.id.tv_has_desc)
    TextView tv_has_desc;
    @BindView(R.id.rl_nologin)
    RelativeLayout rl_nologin;
    @BindView(R.id.tv_nologin)
    TextView tv_nologin;
    @BindView(R.id.iv_nologin)
    ImageView iv_nologin;
    @BindView(R.id.rl_logined)
    RelativeLayout rl_logined;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;


    /**
     * Path of the cached share icon, set by initImagePath and reset to null when writing it fails.
     */
    private String localImg;
    private String access_token;
    private String token_type;
    /**
     * VIP level, first read from preferences in init and then replaced by each showUserInfo;
     * clickNo forwards it.
     */
    private int level;
    /**
     * username and avator are set only by showUserInfo, so a header tap before user info arrives
     * passes nulls.
     */
    private String username;
    private String avator;
    private String current_project;
    private String houseowner_id;
    /**
     * Created in init and reused by every handler that launches with it; values accumulate, so a
     * "title" put by clickService stays for later jumps.
     */
    private Bundle bundle;
    /**
     * The same list instance is kept; showUserPromotion clears and refills it rather than
     * replacing it.
     */
    private ArrayList<PromotionBean> promotions = new ArrayList<>();

    /**
     * Request window for promotions: page 1 with 10 items; nothing here changes either value.
     */
    private int page = 1;
    private int per = 10;

    /**
     * Created in init; setPresenter can swap it for another.
     */
    private UserContract.Presenter presenter;

    public UserFragment() {
    }

    /**
     * Puts param in the arguments Bundle under PARAM, which Android keeps when it re-creates the
     * fragment.
     */
    public static UserFragment newInstance(String param) {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        args.putString(PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a one-key share dialog whose title link, link and site link all use url, with a fixed
     * promo text and the launcher icon as image; if initImagePath fails, the image path passed is
     * null.
     */
    private void showShare(String title, String url) {
        ShareSDK.initSDK(getActivity());
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("由朋友介绍来安居工场装修的用户，可获得80元装修优惠券。可在装修订单中抵用装修款使用，不可重复被邀请，不可提现，有效期3个月，可与其他装修优惠券叠加使用，不与店面其他活动叠加。");
        // imagePath是图片的本地路径
        oks.setImagePath(initImagePath(mContext));
        oks.setUrl(url);

        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(getActivity());
    }

    @OnClick(R.id.tv_share)
    void clickShare(){
        // Initializes ShareSDK with an app key before showShare, which calls initSDK again without
        // one. The link appends the referral code stored by showUserInfo, or an empty code if none
        // is stored yet.
        ShareSDK.initSDK(mContext, "YOUR_SHARESDK_APP_KEY");
        showShare("送你130元装修代金券，邀你一起来安居装修！",
                "http://h5.homebuild.example/share/newPlayer.html?referral_code="+spUtils.getValue("code", ""));
    }

    @OnClick(R.id.ll_gift)
    void clickGift(){
        // Gift and settings screens open with no extras, whether or not the user is logged in.
        jumpActivity(GiftActivity.class, null);
    }

    @OnClick(R.id.promotion_has)
            void clickHas(){
        // Opens promotions with whatever the shared bundle holds; the list is only in it after
        // showUserPromotion or clickNo has run.
        jumpActivity(MyPromotionActivity.class, bundle);
    }

    @OnClick(R.id.rl_money_record)
    void clickMoney(){
        // Bill, change record and archive screens require login; needLogin handles the other case.
        if(isLogined()){
            jumpActivity(MyBillActivity.class, bundle);
        }else{
            needLogin();
        }
    }

    @OnClick(R.id.rl_change_record)
    void clickChange(){
        if(isLogined()){
            jumpActivity(MyChangeActivity.class, bundle);
        }else{
            needLogin();
        }
    }

    @OnClick(R.id.rl_standard)
    void clickStandard(){
        // The three web pages share one builder setup: no scroll flags, no menu icon or URL bar,
        // JavaScript and app cache on; only the title and address differ.
        new FinestWebView.Builder(getActivity()).titleDefault("验收标准").toolbarScrollFlags(0)
                .titleSizeRes(R.dimen.title_size).showIconMenu(false).showUrl(false)
                .webViewJavaScriptEnabled(true).progressBarColorRes(R.color.colorAccent)
                .webViewAppCacheEnabled(true).show("http://h5.homebuild.example/standard/acceptance.html");
    }

    @OnClick(R.id.rl_book)
    void clickBook(){
        new FinestWebView.Builder(getActivity()).titleDefault("告客户书").toolbarScrollFlags(0)
                .titleSizeRes(R.dimen.title_size).showIconMenu(false).showUrl(false)
                .webViewJavaScriptEnabled(true).progressBarColorRes(R.color.colorAccent)
                .webViewAppCacheEnabled(true).show("http://h5.homebuild.example/standard/inform.html");
    }

    @OnClick(R.id.rl_archive)
    void clickArchive(){
        if(isLogined()){
            jumpActivity(MyBookActivity.class, bundle);
        }else{
            needLogin();
        }
    }

    @OnClick(R.id.rl_faq)
    void clickFaq(){
        new FinestWebView.Builder(getActivity()).titleDefault("常见问题").toolbarScrollFlags(0)
                .titleSizeRes(R.dimen.title_size).showIconMenu(false).showUrl(false)
                .webViewJavaScriptEnabled(true).progressBarColorRes(R.color.colorAccent)
                .webViewAppCacheEnabled(true).show("http://h5.homebuild.example/info/faq.html");
    }

    @OnClick(R.id.rl_service)
    void clickService(){
        // Stores a string resource id, not text, under "title"; because bundle is shared, this key
        // stays for later jumps too.
        bundle.putInt("title", R.string.titlebar_user_service);
        jumpActivity(ServiceActivity.class, bundle);
    }

    @OnClick(R.id.promotion_no)
    void clickNo(){
        if(isLogined()){
            // Adds the current level and the promotions list, which may still be empty, before
            // opening the promotion screen.
            bundle.putInt("level", level);
            bundle.putSerializable("promotions", promotions);
            jumpActivity(MyPromotionActivity.class, bundle);
        }else{
            needLogin();
        }
    }

    @OnClick(R.id.iv_header)
    void clickHeader(){
        if(isLogined()) {
            // Passes the name and avatar captured by the last showUserInfo.
            bundle.putString("username", username);
            bundle.putString("avator", avator);
            jumpActivity(UserSettingActivity.class, bundle);
        }else{
            needLogin();
        }
    }

    @OnClick(R.id.iv_setting)
    void clickSetting(){
            jumpActivity(SettingActivity.class, null);
    }

    @OnClick(R.id.iv_nologin)
    void clickIvNologin(){
        // Both logged-out header widgets lead to needLogin.
        needLogin();
    }

    @OnClick(R.id.tv_nologin)
    void clickTvNologin(){
        needLogin();
    }

    // Writes the launcher icon into the share cache once so it can be attached to shares
    public String initImagePath(Context context) {
        // An existing file is reused unchanged, so the icon is written only once per cache path.
        try {
            localImg = com.mob.tools.utils.R.getCachePath(context, null)
                    + "ic_launcher.png";
            File file = new File(localImg);
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // PNG, as the name says, keeps the icon's transparency; it ignores the quality.
                    pic.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                } finally {
                    fos.close();
                }
            }
        } catch (Throwable t) {
            // Any failure, including a null bitmap, makes the method return null instead of a
            // path, and removes the unfinished file so that a later call writes it again.
            t.printStackTrace();
            if (localImg != null) {
                new File(localImg).delete();
            }
            localImg = null;
        }
        // The path, or null after any failure.
        return localImg;
    }

    @Override
    public void showUserPromotion(String title, String promotion_count, List<PromotionBean> promotionBeen) {
        // Requires a non-empty list: item 0's name and caption fill the card, and an empty list
        // throws IndexOutOfBoundsException at get(0).
        promotions.clear();
        promotions.addAll(promotionBeen);
        bundle.putSerializable("promotions", promotions);
        // Switches from the empty card to the filled one.
        promotion_no.setVisibility(View.GONE);
        promotion_has.setVisibility(View.VISIBLE);
        tv_has_name.setText(title);
        tv_has_count.setText(promotion_count);
        tv_has_promotion.setText(promotions.get(0).getName());
        tv_has_desc.setText(promotions.get(0).getCaption());
    }

    @Override
    public void noPromotion() {
        // Shows the empty card with an invitation text and hides the filled card.
        promotion_no.setVisibility(View.VISIBLE);
        promotion_has.setVisibility(View.GONE);
        tv_no_desc.setText("邀请亲友或到店注册即可获得现金及系统兑换券。");
    }

    @Override
    public void showTip(String tip) {
        // Relays presenter messages to the base class toast.
        showToast(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void init() {
        // Registered with each new view, so that the "logined" event refreshes this screen; it ends
        // in onDestroyView.
        EventBus.getDefault().register(this);
        // A new presenter is made on each init, replacing one given earlier through setPresenter.
        presenter = new UserPresenter(this, getActivity());
        // Fresh bundle for each new view, so keys gathered for an earlier view are dropped.
        bundle = new Bundle();
        // A non-empty stored houseowner_id counts as logged in here; other handlers use isLogined
        // instead.
        if(!spUtils.getValue("houseowner_id", "").equals("")){
            Logger.e("已登陆");
            TokenBean tokenBean = UserData.getToken(mContext);
            Logger.e("用户ID"+tokenBean.getHouseowner_id());
            // Shows the cached name, referral code and level at once, before the network answers.
            tv_username.setText(spUtils.getValue("screen_name", ""));
            tv_commend.setText("推荐码："+spUtils.getValue("code", ""));
            level = spUtils.getValue("vip_level", 0);
            // Levels 0 to 5 map to their own icons; any other value, e.g. 7 or -1, falls back to
            // the level 0 icon.
            switch (level){
                case 0:
                    iv_level.setImageResource(R.mipmap.icon_level);
                    break;
                case 1:
                    iv_level.setImageResource(R.mipmap.icon_level_one);
                    break;
                case 2:
                    iv_level.setImageResource(R.mipmap.icon_level_two);
                    break;
                case 3:
                    iv_level.setImageResource(R.mipmap.icon_level_three);
                    break;
                case 4:
                    iv_level.setImageResource(R.mipmap.icon_level_four);
                    break;
                case 5:
                    iv_level.setImageResource( R.mipmap.icon_level_five);
                    break;
                default:
                    iv_level.setImageResource(R.mipmap.icon_level);
                    break;
            }
            // The authorization value is token type and access token joined by one space, e.g.
            // "Bearer" and "abc" give "Bearer abc".
            presenter.getUserInfo(tokenBean.getHouseowner_id(), tokenBean.getToken_type() +" "+ tokenBean.getAccess_token());
            // Asks for the first page of 10 promotions; the reply lands in showUserPromotion or
            // noPromotion.
            presenter.getUserPromotions(tokenBean.getHouseowner_id(), tokenBean.getToken_type() +" "+ tokenBean.getAccess_token(),
                    page, per);
            // showLoginedUI hides the empty card, then the filled card is shown until a promotion
            // reply decides between them.
            showLoginedUI();
            promotion_has.setVisibility(View.VISIBLE);
        }else{
            Logger.e("未登陆");
            showNologinUI();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in init, so each view registers once and a destroyed view receives
        // no events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // Persisted so the next init can show these values before fetching again; the code key
        // also feeds the share link.
        spUtils.setValue("mobile", userBean.getMobile());
        spUtils.setValue("houseowner_id", userBean.getHouseowner_id());
        spUtils.setValue("project_id", userBean.getCurrent_project());
        spUtils.setValue("screen_name", userBean.getScreen_name());
        spUtils.setValue("vip_level", userBean.getVip_level());
        spUtils.setValue("code", userBean.getReferral_code());

        tv_username.setText(userBean.getScreen_name());
        tv_commend.setText("推荐码："+userBean.getReferral_code());
        // Counts are turned into strings first, since TextView.setText(int) would read an int as a
        // resource id.
        tv_unactive.setText(""+userBean.getFlower_unactivated_count());
        tv_active.setText(""+userBean.getFlower_count());
        tv_used.setText(""+userBean.getFlower_used_count());
        GlideHelper.showAvatar(getActivity(), userBean.getAvatar(), iv_header);
        level = userBean.getVip_level();
        username = userBean.getScreen_name();
        avator = userBean.getAvatar();
        // Level, flower counts and project go into the shared bundle for the activities launched
        // with it.
        bundle.putInt("level", userBean.getVip_level());
        bundle.putInt("flower", userBean.getFlower_count());
        bundle.putInt("flower_unactive", userBean.getFlower_unactivated_count());
        bundle.putInt("flower_used", userBean.getFlower_used_count());
        bundle.putString("project", userBean.getCurrent_project());


        // Same level-to-icon mapping as in init.
        switch (userBean.getVip_level()){
            case 0:
                iv_level.setImageResource(R.mipmap.icon_level);
                break;
            case 1:
                iv_level.setImageResource(R.mipmap.icon_level_one);
                break;
            case 2:
                iv_level.setImageResource(R.mipmap.icon_level_two);
                break;
            case 3:
                iv_level.setImageResource(R.mipmap.icon_level_three);
                break;
            case 4:
                iv_level.setImageResource(R.mipmap.icon_level_four);
                break;
            case 5:
                iv_level.setImageResource( R.mipmap.icon_level_five);
                break;
            default:
                iv_level.setImageResource(R.mipmap.icon_level);
                break;
        }
    }

    /**
     * POSTING runs this on the poster's thread; since it changes views, "logined" must be posted
     * from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEventPostThread(MessageEvent event) {
        // Any other message is ignored; on login this repeats init's logged-in requests and
        // layout, because init ran while logged out.
        if (event.message.equals("logined")) {
            TokenBean tokenBean = UserData.getToken(mContext);
            Logger.e("登录参数"+tokenBean.getHouseowner_id());
            presenter.getUserInfo(tokenBean.getHouseowner_id(), tokenBean.getToken_type() +" "+ tokenBean.getAccess_token());
            presenter.getUserPromotions(tokenBean.getHouseowner_id(), tokenBean.getToken_type() +" "+ tokenBean.getAccess_token(),
                    page, per);
            showLoginedUI();
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Hides the whole root view whenever the menu is hidden; before the view exists only the
        // base call runs.
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only warns when offline; the request below still goes out.
        if(!NetworkUtils.isNetWorkAvailable(mContext)){
            showTip("目前暂无网络连接");
        }
        // Refreshes user info on every resume while logged in, but not promotions.
        if(isLogined()){
            TokenBean tokenBean = UserData.getToken(mContext);
            Logger.e("登录参数"+tokenBean.getHouseowner_id());
            presenter.getUserInfo(tokenBean.getHouseowner_id(), tokenBean.getToken_type()+" "+ tokenBean.getAccess_token());
        }
    }

    @Override
    public void showLoginedUI() {
        // Leaves promotion_has alone; init and the promotion replies set it.
        rl_nologin.setVisibility(View.GONE);
        rl_logined.setVisibility(View.VISIBLE);
        promotion_no.setVisibility(View.GONE);
    }

    @Override
    public void showNologinUI() {
        rl_nologin.setVisibility(View.VISIBLE);
        rl_logined.setVisibility(View.GONE);
        // The empty card doubles as a login prompt when logged out.
        promotion_no.setVisibility(View.VISIBLE);
        tv_no_desc.setText("登陆获得优惠券");
    }
}
