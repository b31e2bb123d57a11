/*
 * Shows a web page passed in through the launching intent's "title" and "url" extras, with a title
 * bar, back and close icons, and a button that opens BookingActivity. Back navigation, from the
 * icon or the hardware key, first steps back through the WebView history and finishes the activity
 * only when there is no page to return to. Link clicks stay inside the WebView. Links containing
 * "tel:" instead open a dialog that shows the digits, and confirming it hands them to the system
 * dialer through call.
 */
package com.ixtalix.module.home.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.common.customview.CornersDialog;

import java.util.regex.Pattern;

/**
 * Description: 广告详情页
 */
public class AdDetailActivity extends BaseActivity {
    /**
     * Both are read from intent extras in init; either is null if the launcher did not supply it.
     */
    private String title;
    private String url;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_order)
    Button btn_order;

    /**
     * Bound to the back icon by the view binding; it follows the same rule as the back key in
     * onKeyDown.
     */
    @OnClick(R.id.iv_back)
    void clickBack(){
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            finish();
        }
    }
    @OnClick(R.id.iv_close)
    void clickClose(){
        finish();
    }
    /**
     * Opens the booking form with no extras.
     */
    @OnClick(R.id.btn_order)
    void clickOrder(){
        jumpActivity(BookingActivity.class, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ad_detail;
    }

    @Override
    protected void init() {
        title = mContext.getIntent().getStringExtra("title");
        url = mContext.getIntent().getStringExtra("url");
        tv_title.setText(title);
        // Overlay scrollbars are drawn over the page content instead of taking layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 设置能够解析Javascript
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl(url);
        // 如果页面中链接，如果希望点击链接继续在当前browser中响应
        // 而不是新开Android的系统browser中响应该链接，必须覆盖webview的WebViewClient对象


        webView.setWebViewClient(new WebViewClient() {



            // Left empty, so the activity itself shows nothing when a load fails.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 可在此处通知页面加载错误的情况
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Every navigation is claimed by returning true. Telephone links become a dial prompt,
            // and all other URLs are reloaded into this same WebView, so no link opens an outside
            // browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                boolean override;
                // The test uses contains, so a URL with "tel:" anywhere in it takes this branch.
                if (url != null && url.contains("tel:")) {
                    //注意正则匹配的应该是数字，而不是1
                    final String phone = Pattern.compile("[^0-9]").matcher(url).replaceAll("").trim();
                    override = true;
                    final View builder = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_call, null);
                    TextView tv_msg = (TextView) builder.findViewById(R.id.tv_msg);
                    Button btn_neg = (Button) builder.findViewById(R.id.btn_neg);
                    Button btn_pos = (Button) builder.findViewById(R.id.btn_pos);
                    tv_msg.setText(phone);
                    // The dialog is modal: outside touches and the back key do not close it, only
                    // its two buttons do.
                    final CornersDialog dialog = new CornersDialog(mContext, 0, 0, 0.8, builder, R.style.CornerDialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    btn_neg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    btn_pos.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call there.
                            call(Intent.ACTION_DIAL, phone);
                            dialog.dismiss();
                        }
                    });

                } else {
                    view.loadUrl(url);
                    override = true;
                }
                return override;
            }
        });

    }

    /**
     * Builds a tel: URI from the trimmed number and starts an activity for the given action. A
     * null or blank number is ignored without any message. If no app handles the intent,
     * startActivity throws ActivityNotFoundException.
     */
    private void call(String type, String tel) {
        if (tel != null && tel.trim().length() > 0) {
            Intent intent = new Intent(type, Uri.parse("tel:" + tel.trim()));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key first pops the WebView history and consumes the event. With no history left,
     * the activity finishes and the event is still passed to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
