/*
 * Loads a project's team. It sends a GET for the project record with an Authorization header taken
 * from stored preferences, parses the record's "team" array into TeamBean objects, keeps them in
 * teamBean and passes them to the view. On failure the view gets only a tip message.
 */
package com.ixtalix.module.construction.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.construction.model.TeamBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CallPresenter implements CallContract.Presenter {
    private CallContract.View view;
    public List<TeamBean> teamBean;
    private SpUtils sp;
    private String auth;

    public CallPresenter(CallContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
        // The header value is the stored token type and access token joined by one space, built
        // once here. A token saved after construction is not picked up, and with nothing stored
        // the header is a lone space.
        auth = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");

    }

    @Override
    public void getTeamInfo(String id) {
        OkGo.<String>get("http://api.sitehub.example/projects/" + id)
                .headers("Authorization", auth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject obj = JSON.parseObject(s);
                        Logger.e("team:", s.toString());
                        // The team list is read from the "team" key of the project object, not
                        // from the top level of the body.
                        teamBean = com.alibaba.fastjson.JSON.parseArray(obj.getString("team"), TeamBean.class);
                        // The list is also kept in the public teamBean field, so it can be read
                        // after the callback has run.
                        view.teamSuccess(teamBean);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure the view gets a tip rather than a separate failure callback,
                        // and no progress call is made either way.
                        view.showTip("加载团队信息失败");
                    }
                });
    }
}
