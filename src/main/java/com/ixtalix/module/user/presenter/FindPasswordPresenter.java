/*
 * Recovers a password in three requests: send an SMS code, check it, then reset the password with
 * the mobile, the code and the new password. None of the requests sends an Authorization header.
 * On failure the server's message is shown when there is one. Only the reset falls back to a
 * failure callback when there is none.
 */
package com.ixtalix.module.user.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FindPasswordPresenter implements FindPasswordContract.Presenter {

    private FindPasswordContract.View view;

    /**
     * No Context is needed because nothing is read from preferences.
     */
    public FindPasswordPresenter(FindPasswordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void requestCode(String phone, String deviceId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("device", deviceId);
        map.put("type", type);
        OkGo.<String>post("http://api.homeservice.example/application/sms/freeverification")
                .upJson(new org.json.JSONObject(map).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        view.showTip("验证码已发送至您的手机");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The result is ignored here, so a failure with no message shows nothing.
                        showError(response);
                    }
                });
    }

    @Override
    public void checkCode(String phone, String deviceId, String type, String code) {
        OkGo.<String>get("http://api.homeservice.example/application/sms/verification/check" + "?mobile=" + phone + "&device=" + deviceId + "&type=" + type + "&verification_code=" + code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A successful check opens the password step; the response body is not
                        // read.
                        view.showPasswordUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showError(response);
                    }
                });
    }

    @Override
    public void doFindPassword(String mobile, String code, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verification_code", code);
        map.put("password", password);
        // The reset sends the verification code again along with the new password.
        OkGo.<String>put("http://api.homeservice.example/account/password/reset")
                .upJson(new org.json.JSONObject(map).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        view.findSuccess("密码已重置，请重新登录");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Exactly one of a server tip or findFailed reaches the view, because
                        // findFailed runs only when no message could be shown.
                        if (!showError(response)) {
                            view.findFailed();
                        }
                    }
                });
    }

    /**
     * 显示服务器返回的 message；没有时返回 false
     */
    private boolean showError(Response response) {
        String responseStr = "";
        try {
            // A missing response or body gives an empty string.
            responseStr = response != null && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            // an unreadable error body leaves responseStr empty
        }
        JSONObject json = JSON.parseObject(responseStr);
        // Returns false when the body does not parse to an object or has no message field; for
        // example {"error":"x"} returns false and shows nothing.
        if (json == null || json.getString("message") == null) {
            return false;
        }
        view.showTip(json.getString("message"));
        return true;
    }
}
