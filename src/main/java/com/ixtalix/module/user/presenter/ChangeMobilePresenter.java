/*
 * Changes the account's mobile number in three requests: send a code to the current number, check
 * it, then send the old and new numbers with both codes. Each step reports back through the view.
 * The final update is authorized with the token that login stored in the "UWorkshop" preferences.
 * On failure the code request and the check show the server's message, while the update reports
 * only through changeFailure.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeMobilePresenter implements ChangeMobileContract.Presenter {

    private ChangeMobileContract.View view;
    private SpUtils spUtils;

    public ChangeMobilePresenter(ChangeMobileContract.View view, Context context) {
        this.view = view;
        // The presenter registers itself on the view, so the view is not handed the presenter
        // separately.
        this.view.setPresenter(this);
        // This is the preference file LoginPresenter writes, so doUpdate reads the token saved at
        // login.
        spUtils = new SpUtils(context, "UWorkshop");
    }

    /**
     * 验证当前手机号的验证码，通过后进入填写新手机号
     */
    @Override
    public void checkCode(String mobile, String deviceId, String type, String code) {
        OkGo.<String>get("http://api.homeservice.example/application/sms/verification/check" + "?mobile=" + mobile + "&device=" + deviceId + "&type=" + type + "&verification_code=" + code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any successful check moves the screen to the new-number step; the
                        // response body is not read.
                        view.showNewUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The library's default error handling still runs before the message is
                        // shown.
                        super.onError(call, response, e);
                        showError(response);
                    }
                });
    }

    @Override
    public void requestCode(String mobile, String houseownerId, String deviceId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Unlike the other code requests, this one also sends the owner's id.
        map.put("houseowner_id", houseownerId);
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
                        showError(response);
                    }
                });
    }

    @Override
    public void doUpdate(String mobile, String code, String newMobile, String newCode) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verification_code", code);
        map.put("new_mobile", newMobile);
        map.put("new_verification_code", newCode);
        // Authorization is built from the stored values as token_type, one space, then
        // access_token; for example T and A give "T A".
        OkGo.<String>put("http://api.homeservice.example/account/mobile")
                .upJson(new org.json.JSONObject(map).toString())
                .headers("Authorization", spUtils.getValue("token_type", "") + " " + spUtils.getValue("access_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Progress is hidden in both outcomes, so a dialog the view opened is
                        // closed whatever the server answers.
                        view.hideProgress();
                        view.changeSuccess("手机号更换成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        // This path does not read the server message; the view shows its own
                        // failure state.
                        view.changeFailure();
                    }
                });
    }

    /**
     * 显示服务器返回的 message
     */
    private void showError(Response response) {
        // The string starts empty so that a missing or unreadable body still reaches the parse
        // step.
        String responseStr = "";
        try {
            responseStr = response != null && response.body() != null ? response.body().string() : "";
        } catch (Exception e) {
            // an unreadable error body leaves responseStr empty
        }
        JSONObject json = JSON.parseObject(responseStr);
        // A tip appears only when the body parses to a JSON object.
        if (json != null) {
            view.showTip(json.getString("message"));
        }
    }
}
