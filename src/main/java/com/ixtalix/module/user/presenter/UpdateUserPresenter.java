/*
 * Updates a user's screen name and avatar with a PUT. The Authorization header is built from
 * values read through an SpUtils created with the name UWorkshop, rather than from a token passed
 * in by the caller. In each callback the view given at construction has its progress hidden, then
 * hears updateSuccessed or updateFailed.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.ixtalix.common.util.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdateUserPresenter implements UpdateUserContract.Presenter {
    private UpdateUserContract.View view;
    private SpUtils spUtils;
    private Context context;
    private OSS mOSS;
    public UpdateUserPresenter(UpdateUserContract.View view,Context context) {
        this.view = view;
        this.context=context;
        this.view.setPresenter(this);
        // A new presenter has no spUtils yet, so one is created here for the header values that
        // updateUserInfo reads.
        if (spUtils == null) {
            spUtils = new SpUtils(context, "UWorkshop");
        }
    }

    @Override
    public void updateUserInfo(String id,String screenName,String avatar) {
        // The id goes in the path, and only screen_name and avatar go in the JSON body.
        Map<String, String> map = new HashMap<>();
        map.put("screen_name", screenName);
        map.put("avatar", avatar);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>put("https://api.homeservice.example/houseowners/" + id)
                .upJson(jsonObject.toString())
                .headers("Authorization", spUtils.getValue("token_type", "") + " " + spUtils.getValue("access_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        view.hideProgress();
                        view.updateSuccessed();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        view.updateFailed();
                    }
                });
    }

}
