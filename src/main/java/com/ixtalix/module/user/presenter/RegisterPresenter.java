/*
 * Drives a registration screen through three network calls: asking for an SMS code, checking that
 * code, then creating the account. Each method builds its request, sends it asynchronously with
 * OkGo and reports back only through the view passed to the constructor, which is the one piece of
 * state the callbacks share. The order comes from the view: checkCode moves it on to password
 * entry via showPasswordUI, and doRegister ends with registerSuccess. The error callbacks read the
 * response body as JSON and, when it parses, show its message field as a tip.
 */
package com.ixtalix.module.user.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterPresenter implements RegisterContract.Presenter{

    private RegisterContract.View view;

    /**
     * Registers itself with the view straight away, so the view can call back into this presenter
     * as soon as it is built.
     */
    public RegisterPresenter(RegisterContract.View view){
        this.view=view;
        this.view.setPresenter(this);
    }
    @Override
    public void doRegister(String mobile, String password, String code) {
        // The three values are wrapped into an org.json object and sent as the JSON request body,
        // with verification_code carrying the code from the SMS step.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", password);
        map.put("verification_code", code);
        org.json.JSONObject jsonObject = new org.json.JSONObject(map);
      OkGo.<String>post("https://api.homeservice.example/account/enrollment")
              .upJson(jsonObject.toString())
              .execute(new StringCallback() {
                  @Override
                  public void onError(Call call, Response response, Exception e) {
                      super.onError(call, response, e);
                      String responseStr = "";
                      // The body is read only when the response has a body with a content type.
                      // Otherwise, or if reading throws (a null response throws inside this try as
                      // well), responseStr stays empty.
                      try {
                          Response rawResponse = response.newBuilder().build();
                          responseStr = rawResponse.body() != null && rawResponse.body().contentType() != null ? rawResponse.body().string() : "";
                      } catch (Exception e1) {
                          // an unreadable error body leaves responseStr empty
                      }
                      JSONObject json = JSON.parseObject(responseStr);
                      Logger.e(">>>>"+responseStr);
                      // The tip is shown only when the body parsed to a JSON object. The null
                      // check covers the cases where it did not.
                      if (json != null) {
                          String message = json.getString("message");
                          view.showTip(message);
                      }
                      // Progress is hidden after the tip, whether or not a message was found.
                      view.hideProgress();


                  }

                  @Override
                  public void onSuccess(String s, Call call, Response response) {
                      // On success the raw response string goes to the view unparsed.
                      view.hideProgress();
                      view.registerSuccess(s);
                  }
              });
    }

    @Override
    public void requestCode(String phone, String deviceId, String type) {
        // Sends mobile, device and type as a JSON body to ask the server to text a verification
        // code.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("device", deviceId);
        map.put("type", type);
        org.json.JSONObject jsonObject = new org.json.JSONObject(map);
        OkGo.<String>post("https://api.homeservice.example/application/sms/freeverification")
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        String responseStr = "";
                        try {
                            Response rawResponse = response.newBuilder().build();
                            responseStr = rawResponse.body() != null && rawResponse.body().contentType() != null ? rawResponse.body().string() : "";
                        } catch (Exception e1) {
                            // an unreadable error body leaves responseStr empty
                        }
                        JSONObject json = JSON.parseObject(responseStr);
                        Logger.e(">>>>" + responseStr);
                        if (json != null) {
                            String message = json.getString("message");
                            view.showTip(message);
                        }
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Success shows a fixed confirmation tip, and the response body is not
                        // read.
                        view.showTip("验证码已发送至您的手机");
                    }
                });

    }

    @Override
    public void checkCode(String phone, String deviceId, String type, String code) {
        // Unlike the other two calls, this is a GET that puts the four values into the query
        // string rather than into a JSON body.
        OkGo.<String>get("https://api.homeservice.example/application/sms/verification/check"+"?mobile="+phone+"&device="+deviceId+"&type="+type+"&verification_code="+code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any successful response moves the view on to password entry, and the
                        // body is ignored.
                        view.showPasswordUI();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        String responseStr = "";
                        try {
                            Response rawResponse = response.newBuilder().build();
                            responseStr = rawResponse.body() != null && rawResponse.body().contentType() != null ? rawResponse.body().string() : "";
                        } catch (Exception e1) {
                            // an unreadable error body leaves responseStr empty
                        }
                        JSONObject json = JSON.parseObject(responseStr);
                        Logger.e(">>>>" + responseStr);
                        if (json != null) {
                            String message = json.getString("message");
                            view.showTip(message);
                        }
                    }
                });

    }
}
