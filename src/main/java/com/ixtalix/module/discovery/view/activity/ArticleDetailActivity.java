/*
 * Shows an article page in a WebView and lets the user share it. The title, url and cover arrive
 * as Intent extras read in init, and the share button passes them to the OnekeyShare dialog.
 * initImagePath can place a copy of the launcher icon in the share cache directory and return its
 * path.
 */
package com.ixtalix.module.discovery.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.ixtalix.R;
import com.ixtalix.common.base.BaseActivity;
import com.ixtalix.libs.onekeyshare.OnekeyShare;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_share) ImageView iv_share;
    private String title;
    private String url;
    private String cover;
    private String localImg;

    @OnClick(R.id.iv_back) void clickBack() {finish();}
    @OnClick(R.id.iv_share) void clickShare() {showShare(title, url);}

    @Override
    protected int getLayout() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // A missing extra leaves its field null, and that null is passed on to loadUrl and to the
        // share dialog.
        title = mContext.getIntent().getStringExtra("title");
        url = mContext.getIntent().getStringExtra("url");
        cover = mContext.getIntent().getStringExtra("cover");
        Logger.e(">>>>图片啊啊啊"+cover);

        webView.loadUrl(url);
        //使跳转链接在WebView种进行
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Errors reported through onReceivedError are ignored, so nothing is shown beyond what the
        // WebView itself draws.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        ShareSDK.initSDK(mContext, "YOUR_SHARESDK_APP_KEY");
    }

    // 初始化图片地址
    public String initImagePath(Context context) {
        try {
            // The path is the mob tools cache directory plus a fixed file name, so every call
            // targets the same file.
            localImg = com.mob.tools.utils.R.getCachePath(context, null)+ "ic_launcher.png";
            File file = new File(localImg);
            // The icon is written only when the file is absent; later calls return the existing
            // path without rewriting it.
            if (!file.exists()) {
                file.createNewFile();
                Bitmap pic = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                FileOutputStream fos = new FileOutputStream(file);
                // Encoded as JPEG at quality 100 even though the file name ends in .png.
                pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure, including an I/O error, resets localImg so the caller gets null instead
            // of a path.
            localImg = null;
        }
        return localImg;
    }

    /**
     * Uses the title as both the heading and the body text, and the article url for every link
     * field. The cover from the Intent becomes the image, and the app name becomes the site name.
     */
    private void showShare(String title, String url) {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(title);
        // url在微信、Facebook等平台中使用
        oks.setUrl(url);
        // imageUrl是分享图片的网络地址
        oks.setImageUrl(cover);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTranslateBar();
    }
}
