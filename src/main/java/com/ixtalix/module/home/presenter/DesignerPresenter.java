/*
 * Fetches one page of designers and hands the view the parsed items and the total, with progress
 * shown for the length of the request.
 */
package com.ixtalix.module.home.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.module.home.model.DesignerBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class DesignerPresenter implements DesignerContract.Presenter {
    private DesignerContract.View view;

    public DesignerPresenter(DesignerContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getDesigners(int page, int per) {
        view.showProgress();
        OkGo.get(HomePresenter.HOST + "designers?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject obj = JSON.parseObject(s);
                view.hideProgress();
                // The response is an object with an items array and a total; total is unboxed into
                // an int, so it must be present.
                view.showDesigners(JSON.parseArray(obj.getString("items"), DesignerBean.class), obj.getInteger("total"));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On error the progress is hidden before showFailure, the same order as on
                // success.
                view.hideProgress();
                view.showFailure();
            }
        });
    }
}
