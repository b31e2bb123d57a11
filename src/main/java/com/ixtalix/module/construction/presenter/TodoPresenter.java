/*
 * Lists and updates a project's reminders with the stored auth header. The list GET expects a
 * top-level JSON array and passes it to the view without a total count. The status update is a PUT
 * with a small JSON body, wrapped in showProgress and hideProgress. Unlike the other presenters,
 * it builds the request body with org.json's JSONObject.
 */
package com.ixtalix.module.construction.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.construction.model.TodoBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class TodoPresenter implements TodoContract.Presenter {
    private TodoContract.View view;
    public List<TodoBean> todoBean;
    private SpUtils sp;
    private String auth;

    public TodoPresenter(TodoContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
        // The header is computed once, from the token type and access token joined by a space.
        auth = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");

    }

    @Override
    public void getReminders(String id, int page, int perPage) {
        // For example, id "7", page 2 and perPage 20 give
        // ".../projects/7/reminders?&page=2&per=20".
        OkGo.<String>get("http://api.sitehub.example/projects/" + id + "/reminders?&page=" + page + "&per=" + perPage)
                .headers("Authorization", auth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed directly as an array, so it is not wrapped in items
                        // and total as the check and trend responses are.
                        todoBean = com.alibaba.fastjson.JSON.parseArray(s, TodoBean.class);
                        view.reminderSuccess(todoBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The list load shows no progress, so neither callback needs to hide it.
                        view.reminderFailure();
                    }
                });
    }

    @Override
    public void updateReminders(String id, String code, int status) {
        // Progress is shown before the request starts, and both callbacks below hide it, so each
        // update ends with exactly one hideProgress.
        view.showProgress();
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("status",status);
        // For status 2 the body becomes {"status":2}.
        JSONObject obj = new JSONObject(hashMap);
        // The reminder is addressed by its code under the project, and the PUT sends the JSON
        // body.
        OkGo.<String>put("http://api.sitehub.example/projects/" + id + "/reminders/"+code)
                .upJson(obj.toString())
                .headers("Authorization", auth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        view.hideProgress();
                        view.updateSuccess();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Progress is hidden before the failure is reported, just as it is before
                        // success.
                        view.hideProgress();
                        view.updateFailure();
                    }
                });
    }
}
