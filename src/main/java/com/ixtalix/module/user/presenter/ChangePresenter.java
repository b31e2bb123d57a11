/*
 * Fetches one page of a project's change orders and gives the parsed list to the view, or tells it
 * there is nothing to show. The caller supplies the whole Authorization value.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.module.user.model.ChangeItemBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads one page of a project's change orders for the view.
 */
public class ChangePresenter implements ChangeContract.Presenter {

    private ChangeContract.View view;

    public ChangePresenter(ChangeContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getUserChange(String project_id, String token, int page, int per) {
        // Example: project p1 with page 2 and per 10 requests
        // .../projects/p1/changes?page=2&per=10.
        String url = "https://api.app.example/projects/" + project_id + "/changes?page=" + page + "&per=" + per;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        List<ChangeItemBean> changes = JSON.parseArray(object.getString("items"), ChangeItemBean.class);
                        // Progress is hidden before the branch, so both the empty result and the
                        // filled result close it.
                        view.hideProgress();
                        // An empty page shows the no-data state instead of an empty list.
                        if (changes.size() == 0) {
                            view.noData();
                        } else {
                            view.showData(changes);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        // A failed request also shows the no-data state.
                        view.noData();
                    }
                });
    }
}
