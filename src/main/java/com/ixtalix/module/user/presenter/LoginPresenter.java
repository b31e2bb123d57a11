/*
 * Logs an owner in by SMS code or by password; both paths build a body and share one token
 * request. On success the owner id and the token are stored in the "UWorkshop" preferences, which
 * the other presenters read to build their Authorization header. Checking a code here calls no
 * view method: it posts a MessageEvent on the default EventBus, so whatever subscribes to that
 * event takes the next step.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.MessageEvent;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.TokenBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View view;
    private SpUtils spUtils;

    public LoginPresenter(LoginContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        // Keys written to this shared preference file are read elsewhere under the same names.
        spUtils = new SpUtils(context, "UWorkshop");
    }

    @Override
    public void doLoginWithCode(String grantType, String mobile, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", grantType);
        map.put("mobile", mobile);
        map.put("verification_code", code);
        // Code login sends verification_code where password login sends password; both pass
        // grant_type from the caller.
        login(map);
    }

    @Override
    public void doLoginWithPassword(String grantType, String mobile, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("grant_type", grantType);
        map.put("mobile", mobile);
        map.put("password", password);
        login(map);
    }

    /**
     * 登录成功后保存令牌，再通知界面（界面随即读取令牌）
     */
    private void login(Map<String, String> map) {
        OkGo.<String>post("http://api.homeservice.example/account/token")
                .upJson(new org.json.JSONObject(map).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The token fields are copied by key name, so TokenBean's field names must
                        // match the JSON keys of the response.
                        TokenBean token = JSON.parseObject(s, TokenBean.class);
                        // Reusing the same keys overwrites the values from any earlier login.
                        spUtils.setValue("houseowner_id", token.getHouseowner_id());
                        spUtils.setValue("token_type", token.getToken_type());
                        spUtils.setValue("access_token", token.getAccess_token());
                        // All three values are stored before loginSuccess runs, so the view reads
                        // the new token at once.
                        view.hideProgress();
                        view.loginSuccess("登录成功");
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        // The tip is shown before loginFailed, so the view gets both the server's
                        // message and the failure callback.
                        showError(response);
                        view.loginFailed();
                    }
                });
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
                        // Success is broadcast instead of calling a view method; the only payload
                        // is the string "ok".
                        EventBus.getDefault().post(new MessageEvent("ok"));
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failure closes progress here; on success that is left to whoever
                        // handles the event.
                        view.hideProgress();
                        showError(response);
                    }
                });
    }

    /**
     * 显示服务器返回的 message
     */
    private void showError(Response response) {
        String responseStr = "";
        try {
            // The error body is read once, and a missing response or body gives an empty string.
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
