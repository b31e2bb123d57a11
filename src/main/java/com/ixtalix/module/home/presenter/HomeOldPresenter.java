/*
 * Loads the old home page's data with three independent GET requests whose results go straight to
 * the view. None of them override onError, so a failed request leaves the view unchanged.
 */
package com.ixtalix.module.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.home.model.AdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The old home page's header ad (the first header ad), ad list and cases.
 */
public class HomeOldPresenter implements HomeOldContract.Presenter {
    private HomeOldContract.View view;

    public HomeOldPresenter(HomeOldContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getHeaderAd() {
        OkGo.get(HomePresenter.HOST + "ads?position=header").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                List<AdBean> ads = JSON.parseArray(s, AdBean.class);
                // An empty header array calls nothing, so the view keeps whatever it showed
                // before.
                if (ads.size() > 0) {
                    view.headerAdSuccess(ads.get(0).getImage(), ads.get(0).getCaption(), ads.get(0).getRef());
                }
            }
        });
    }

    @Override
    public void getAds() {
        OkGo.get(HomePresenter.HOST + "ads?position=activities").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The activities position answers with a bare array, which is parsed whole.
                view.AdsSuccess(JSON.parseArray(s, AdBean.class));
            }
        });
    }

    @Override
    public void getCases(int page, int per) {
        OkGo.get(HomePresenter.HOST + "cases?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Cases come wrapped in an object; only its items array is passed on, so any total
                // is dropped.
                view.showCases(JSON.parseArray(JSON.parseObject(s).getString("items"), CaseBean.class));
            }
        });
    }
}
