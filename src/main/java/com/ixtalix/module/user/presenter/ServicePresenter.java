/*
 * Sends a contact, free text and a list of picture references to one of two endpoints, one for
 * feedback and one for service applications. Both methods build the same request and use the same
 * callbacks, so the view cannot tell which submission finished. In each callback the view first
 * has its progress hidden, then gets submitSuccess or submitFailure.
 */
package com.ixtalix.module.user.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ServicePresenter implements ServiceContract.Presenter{

    private ServiceContract.View view;

    public ServicePresenter(ServiceContract.View view){
        this.view=view;
        this.view.setPresenter(this);
    }

    @Override
    public void doFeedbackSubmit(String contact, String text,List<String> piclist) {

        // Text and contact go in the JSON body, while the picture list is added as pic URL
        // parameters, so the two travel in different parts of the request.
        Map<String, String> map = new HashMap<>();
        map.put("text", text);
        map.put("contact", contact);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("http://api.homeservice.example/application/feedback").upJson(jsonObject.toString())
                .addUrlParams("pic",piclist)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.hideProgress();
                view.submitSuccess();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The body's source is logged only when both the response and its body exist, so a
                // network failure with no response still logs and reaches submitFailure.
                Logger.e(">>>>>>"+(response != null && response.body() != null ? response.body().source().toString() : ""));
                view.hideProgress();
                view.submitFailure();
            }
        });
    }

    @Override
    public void doServiceSubmit(String contact, String text,List<String> piclist) {
        // Same request shape and callbacks as doFeedbackSubmit, differing only in the endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("text", text);
        map.put("contact", contact);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("http://api.homeservice.example/application/serviceapply").upJson(jsonObject.toString())
                .addUrlParams("pic",piclist)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.hideProgress();
                view.submitSuccess();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e(">>>>>>"+(response != null && response.body() != null ? response.body().source().toString() : ""));
                view.hideProgress();
                view.submitFailure();
            }
        });
    }
}
