/*
 * Loads one change of a project by its id over HTTP with OkGo, sending the token as the
 * Authorization header, and parses the reply with fastjson. Four header fields and the files list
 * go to the view in one showData call, and the parsed list stays in the public detailBean field.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.ChangeItemDetailBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeDetailPresenter implements ChangeDetailContract.Presenter {

    private ChangeDetailContract.View view;
    private SpUtils sp;
    public List<ChangeItemDetailBean> detailBean;


    public ChangeDetailPresenter(ChangeDetailContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
    }


    @Override
    public void getUserChangeDetail(String project_id, String token, String change_id) {
        String url = "https://api.app.example/projects/" + project_id + "/changes/" + change_id;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Every field is read as a string, so a numeric amount arrives as its
                        // text.
                        JSONObject object = JSON.parseObject(s);
                        String subject = object.getString("subject");
                        String action_at = object.getString("action_at");
                        String amount = object.getString("amount");
                        String sn = object.getString("sn");
                        String itemString = object.getString("files");
                        detailBean = JSON.parseArray(itemString, ChangeItemDetailBean.class);
                        // The success path calls only showData and not hideProgress, so the view
                        // must clear any progress itself.
                        view.showData(subject, amount, sn, action_at, detailBean);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure only the progress is hidden; noData is not called.
                        super.onError(call, response, e);
                        view.hideProgress();
                    }
                });
    }

}
