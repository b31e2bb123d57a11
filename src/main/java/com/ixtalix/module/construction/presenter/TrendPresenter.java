/*
 * Fetches one page of a project's news feed with the auth header stored at construction. It parses
 * the "items" array into TrendBean objects and the "total" count, keeps the list in trendBean, and
 * calls trendSuccess. Any request error becomes trendFailure.
 */
package com.ixtalix.module.construction.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.construction.model.TrendBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TrendPresenter implements TrendContract.Presenter {
    private TrendContract.View view;
    public List<TrendBean> trendBean;
    private SpUtils sp;
    private String auth;

    public TrendPresenter(TrendContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
        auth = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");
    }

    @Override
    public void getTrends(String id, int page, int perPage) {
        // The project is passed as a query parameter here, not in the path. For example, id "42",
        // page 1 and perPage 10 give "news?project_id=42&page=1&per=10".
        OkGo.<String>get("http://api.sitehub.example/news?project_id=" + id + "&page=" + page + "&per=" + perPage)
                .headers("Authorization", auth)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject obj = JSON.parseObject(s);
                        trendBean = com.alibaba.fastjson.JSON.parseArray(obj.getString("items"), TrendBean.class);
                        // total is unboxed from getInteger, so a body without it throws instead of
                        // yielding 0.
                        int total = obj.getInteger("total");
                        view.trendSuccess(trendBean, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The superclass handles the error first, and then the view is told the
                        // load failed.
                        view.trendFailure();
                    }

                });
    }
}
