/*
 * Stand-in for FinestWebView (com.thefinestartist.finestwebview), which no registry serves: only
 * the builder calls this app makes. show(url) opens FinestWebViewActivity, a title bar over a
 * WebView that loads the address. The stand-in has no toolbar menu, and its toolbar never scrolls.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Context context;
        private final Intent intent;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        public Builder titleDefault(String title) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE, title);
            return this;
        }

        /** The stand-in's toolbar never scrolls, which is what flags 0 ask for. */
        public Builder toolbarScrollFlags(int flags) {
            return this;
        }

        public Builder titleSizeRes(int dimenRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_TITLE_SIZE, context.getResources().getDimension(dimenRes));
            return this;
        }

        /** The stand-in has no menu to show. */
        public Builder showIconMenu(boolean show) {
            return this;
        }

        public Builder showUrl(boolean show) {
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_URL, show);
            return this;
        }

        public Builder webViewJavaScriptEnabled(boolean enabled) {
            intent.putExtra(FinestWebViewActivity.EXTRA_JAVASCRIPT, enabled);
            return this;
        }

        public Builder progressBarColorRes(int colorRes) {
            intent.putExtra(FinestWebViewActivity.EXTRA_PROGRESS_COLOR, context.getResources().getColor(colorRes));
            return this;
        }

        /** The WebView's application cache is gone from current Android versions; nothing to set. */
        public Builder webViewAppCacheEnabled(boolean enabled) {
            return this;
        }

        public void show(String url) {
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
