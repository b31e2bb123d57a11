/*
 * Each call makes one request and passes the parsed result straight to the view. The banner comes
 * from a different host than the other two requests, and its body is a bare JSON array. Activities
 * arrive as an object holding items and total. Only the promotion request sends the stored login
 * token and handles errors.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.user.model.ActivitiesBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads the gift screen's banner and activities, and redeems a coupon code for the logged-in
 * owner with the stored token.
 */
public class GiftPresenter implements GiftContract.Presenter {

    private GiftContract.View view;
    private SpUtils sp;

    public GiftPresenter(GiftContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        // This is the preference file login writes, so getPromotion sends the saved token.
        sp = new SpUtils(context, "UWorkshop");
    }

    @Override
    public void getHeaderAd() {
        // The body is parsed as a top-level array of AdBean. No onError is overridden, so a
        // failure calls no view method.
        OkGo.<String>get("http://api.makerapp.example/ads?position=header").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.headerAdSuccess(JSON.parseArray(s, AdBean.class));
            }
        });
    }

    @Override
    public void getActivities(int page, int per) {
        // Example: page 1 with per 10 requests activities?page=1&per=10.
        OkGo.<String>get("http://api.homeservice.example/activities?page=" + page + "&per=" + per)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        // getIntValue gives 0 when total is absent, so the view always receives a
                        // number.
                        view.showActivities(JSON.parseArray(object.getString("items"), ActivitiesBean.class),
                                object.getIntValue("total"));
                    }
                });
    }

    @Override
    public void getPromotion(String houseowner_id, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        // The header is token_type, one space, then access_token; for example T and A give "T A".
        String token = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");
        // The owner id goes into the path; for example owner 7 posts {"code": ...} to
        // /houseowners/7/promotions.
        OkGo.<String>post("http://api.homeservice.example/houseowners/" + houseowner_id + "/promotions")
                .upJson(new org.json.JSONObject(map).toString())
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The response body is ignored on success; only the callback fires.
                        view.getPromotionSuccess();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        String responseStr = "";
                        try {
                            // A missing response or body, or a failed read, leaves the string
                            // empty.
                            responseStr = response != null && response.body() != null ? response.body().string() : "";
                        } catch (Exception e1) {
                            // an unreadable error body shows no message
                        }
                        JSONObject json = JSON.parseObject(responseStr);
                        // A tip is shown only when the body parses to a JSON object.
                        if (json != null) {
                            view.showTip(json.getString("message"));
                        }
                    }
                });
    }
}
