/*
 * Fetches one page of a project's checks. It sends a GET with the stored auth header, parses
 * "items" into CheckBean objects and reads "total", and then calls checkSuccess. Errors reach the
 * view as checkFailure. OkGo reads a cache first and then the network, but only the network answer
 * is passed on.
 */
package com.ixtalix.module.construction.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.construction.model.CheckBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CheckPresenter implements CheckContract.Presenter {
    private CheckContract.View view;
    public List<CheckBean> checkBean;
    private SpUtils sp;
    private String auth;

    public CheckPresenter(CheckContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
        // The header is fixed at construction from the stored token type and access token,
        // separated by a space.
        auth = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");
    }

    @Override
    public void getChecks(String id, int page, int perPage) {
        // For example, id "42", page 1 and perPage 10 request
        // ".../projects/42/confirmations?page=1&per=10". The cache key is the same for every
        // project and page, so the cached body is whatever the last request returned.
        OkGo.<String>get("http://api.sitehub.example/projects/" + id + "/confirmations?page=" + page + "&per=" + perPage)
                .headers("Authorization", auth)
                .cacheKey("construction-check")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject obj = JSON.parseObject(s);
                        // The rows are kept in the public checkBean field as well as being passed
                        // to the view.
                        checkBean = com.alibaba.fastjson.JSON.parseArray(obj.getString("items"), CheckBean.class);
                        // getInteger returns an Integer that is unboxed here, so a response
                        // without "total" throws instead of giving 0.
                        int total = obj.getInteger("total");
                        view.checkSuccess(checkBean, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.checkFailure();
                    }

                    // A cached page is not shown: the network answer follows it and would add the
                    // same rows again.
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                    }

                    // A failed cache read only goes to the superclass and never reaches the view.
                    @Override
                    public void onCacheError(Call call, Exception e) {
                        super.onCacheError(call, e);
                    }
                });
    }
}
