/*
 * Loads each part of the home tab with its own GET request against HOST and hands the parsed
 * result to the matching View method. Ads are parsed from bare arrays, while the paged lists come
 * wrapped in an object whose items array alone is passed on. No request overrides onError, so a
 * failed part never reaches the view, and parts can arrive in any order.
 */
package com.ixtalix.module.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.model.SpecialBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads the home tab's content from the public makerapp host; ads come by position as bare arrays.
 */
public class HomePresenter implements HomeContract.Presenter {
    /**
     * Base address that this package's presenters join with endpoint paths, so each path here is
     * written without a leading slash.
     */
    static final String HOST = "http://api.makerapp.example/";
    private HomeContract.View view;

    public HomePresenter(HomeContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void getConstruction() {
        OkGo.get(HOST + "sites/count").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // fastjson's getIntValue gives 0 when count is missing, so a missing count shows
                // as 0.
                view.showConstruction(JSON.parseObject(s).getIntValue("count"));
            }
        });
    }

    @Override
    public void getHeaderAd() {
        OkGo.get(HOST + "ads?position=header").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.headerAdSuccess(JSON.parseArray(s, AdBean.class));
            }
        });
    }

    @Override
    public void getActivities() {
        OkGo.get(HOST + "ads?position=activities").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.showActivities(JSON.parseArray(s, AdBean.class));
            }
        });
        // The product request goes out right after the activities one without waiting, so
        // showProductPage may run before showActivities.
        OkGo.get(HOST + "ads?position=product").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                view.showProductPage(JSON.parseArray(s, AdBean.class));
            }
        });
    }

    @Override
    public void getSpecials(int page, int per) {
        OkGo.get(HOST + "specials?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // For page 2 and per 10 the URL ends in specials?page=2&per=10; only items is read
                // from the response.
                JSONObject obj = JSON.parseObject(s);
                view.showSpecials(JSON.parseArray(obj.getString("items"), SpecialBean.class));
            }
        });
    }

    @Override
    public void getStrategy(int page, int per) {
        OkGo.get(HOST + "articles?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject obj = JSON.parseObject(s);
                view.showStrategy(JSON.parseArray(obj.getString("items"), ArticleBean.class));
            }
        });
    }

    @Override
    public void getCases(int page, int per) {
        OkGo.get(HOST + "cases?page=" + page + "&per=" + per).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject obj = JSON.parseObject(s);
                // Same wrapped shape as specials and articles, with the same page and per pattern.
                view.showCases(JSON.parseArray(obj.getString("items"), CaseBean.class));
            }
        });
    }
}
