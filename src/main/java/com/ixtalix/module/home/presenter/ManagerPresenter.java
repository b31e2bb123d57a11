/*
 * Fetches one page of project managers and reports either the items with the total or a failure.
 * Unlike the designer presenter it makes no progress calls, which leaves loading feedback to the
 * view.
 */
package com.ixtalix.module.home.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.module.home.model.ManagerBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ManagerPresenter implements ManagerContract.Presenter {
    private ManagerContract.View view;

    public ManagerPresenter(ManagerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getManagers(int page, int per) {
        OkGo.get(HomePresenter.HOST + "managers?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject obj = JSON.parseObject(s);
                // total is unboxed from an Integer into the int parameter, so the response must
                // include it next to items.
                view.showManagers(JSON.parseArray(obj.getString("items"), ManagerBean.class), obj.getInteger("total"));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.showFailure();
            }
        });
    }
}
