/*
 * Sends a password change as an authorized PUT and reports the result to the view given at
 * construction. On success the view gets a fixed message. On any error it only gets updateFailed,
 * with the body logged when one exists.
 */
package com.ixtalix.module.user.presenter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class UpdatePasswordPresenter implements UpdatePasswordContract.Presenter{

    private UpdatePasswordContract.View view;

    public UpdatePasswordPresenter(UpdatePasswordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }
    @Override
    public void doUpdatePassword(String mobile,String houseownerId,String oldPassword, String password,String token) {
        // The body carries the old and new passwords along with mobile and houseowner_id. The
        // token goes separately into the Authorization header exactly as given, so the caller must
        // include any scheme prefix.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("houseowner_id", houseownerId);
        map.put("old_password", oldPassword);
        map.put("password", password);

        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>put("https://api.homeservice.example/account/password").upJson(jsonObject.toString())
                .headers("Authorization",token)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Here the success message is delivered before progress is hidden, the reverse of
                // the error path.
                view.updateSuccess("密码修改成功");
                view.hideProgress();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.e(">>>>>>"+(response != null && response.body() != null ? response.body().source().toString() : ""));
                view.hideProgress();
                view.updateFailed();
            }
        });

    }
}
