/*
 * Stand-in for FinestWebView's screen (see FinestWebView): a title bar with a close button, the
 * address when asked for, a progress bar and a WebView on the given address.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Builds its screen in code from the intent extras that FinestWebView's Builder sets: a bar with
 * the title (sized in pixels only when a positive size came), the address unless turned off, a
 * horizontal progress bar that follows the WebView's load progress and hides at 100, and a WebView
 * taking the remaining height.
 */
public class FinestWebViewActivity extends Activity {

    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_TITLE_SIZE = "titleSize";
    static final String EXTRA_SHOW_URL = "showUrl";
    static final String EXTRA_JAVASCRIPT = "javaScript";
    static final String EXTRA_PROGRESS_COLOR = "progressColor";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(EXTRA_URL);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF2E7D32);
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(0xFFFFFFFF);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(close);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(8, 24, 24, 24);
        float size = getIntent().getFloatExtra(EXTRA_TITLE_SIZE, 0f);
        if (size > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        bar.addView(title);
        root.addView(bar);

        if (getIntent().getBooleanExtra(EXTRA_SHOW_URL, true)) {
            TextView address = new TextView(this);
            address.setText(url);
            root.addView(address);
        }

        final ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        if (getIntent().hasExtra(EXTRA_PROGRESS_COLOR)) {
            progress.getProgressDrawable().setColorFilter(getIntent().getIntExtra(EXTRA_PROGRESS_COLOR, 0), PorterDuff.Mode.SRC_IN);
        }
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra(EXTRA_JAVASCRIPT, false));
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView.loadUrl(url);
    }
}
