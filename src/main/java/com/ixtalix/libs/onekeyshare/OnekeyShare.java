/*
 * Collects share content through setters, then show turns it into an ACTION_SEND intent and opens
 * the system chooser: the title becomes subject and chooser title, text and link become the
 * message, and one image goes as a stream.
 */
package com.ixtalix.libs.onekeyshare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 一键分享：收集分享内容，show 时交给系统的分享面板（标题、文字与链接、图片）
 */
public class OnekeyShare {

    private boolean disableSSO;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private String site;
    private String siteUrl;

    //关闭sso授权，改用网页授权
    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    /**
     * 打开分享面板；文字后附上链接，本地图片优先于网络图片，缺少的内容不传
     */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder body = new StringBuilder();
        if (text != null) {
            body.append(text);
        }
        if (url != null) {
            // A newline separates text and link only when both exist; a link alone is sent as is.
            body.append(body.length() > 0 ? "\n" : "").append(url);
        }
        // Always set, as an empty string when neither text nor link was given.
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        // imagePath is turned into a file Uri; an image URL is parsed as given.
        Uri image = imagePath != null ? Uri.fromFile(new File(imagePath))
                : imageUrl != null ? Uri.parse(imageUrl) : null;
        if (image != null) {
            send.putExtra(Intent.EXTRA_STREAM, image);
            send.setType("image/*");
        } else {
            send.setType("text/plain");
        }
        Intent chooser = Intent.createChooser(send, title);
        context.startActivity(chooser);
    }
}
