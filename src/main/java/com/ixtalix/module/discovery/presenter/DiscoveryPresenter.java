/*
 * Fetches articles, cases and map project points with OkGo GET requests, turns each JSON reply
 * into a bean list with fastjson and hands it to the view. The constructor registers itself on the
 * view, so the view holds its presenter before any request starts. Each request runs
 * asynchronously. Each parsed list is also kept in a public field, which the next reply of the
 * same kind overwrites.
 */
package com.ixtalix.module.discovery.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DiscoveryPresenter implements DiscoveryContract.Presenter {
    private DiscoveryContract.View view;
    public List<ArticleBean> articles;
    public List<CaseBean> cases;
    public List<ProjectMapBean> projects;

    public DiscoveryPresenter(DiscoveryContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void getArticles(int page, int pageCount) {
        // Both arguments go into the query as written; page 2 with pageCount 10 gives
        // page=2&per=10.
        OkGo.get("http://api.makerapp.example/articles?page="+page+"&per="+pageCount)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On failure only the progress indicator is cleared; showArticles is not
                        // called.
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        // The reply is an object whose "items" holds the article array and whose
                        // "total" holds the overall count.
                        articles = JSON.parseArray(jsonObject.getString("items"), ArticleBean.class);
                        int total = jsonObject.getInteger("total");
                        // hideProgress runs before showArticles, so the indicator is gone when the
                        // list is drawn.
                        view.hideProgress();
                        view.showArticles(articles, total);

                    }
                });
    }

    @Override
    public void getCases(int page, int pageCount) {
        OkGo.get("http://api.makerapp.example/cases?page="+page+"&per="+pageCount)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed case request only runs the base callback, and the view receives
                        // nothing.
                        super.onError(call, response, e);

                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonObject = JSON.parseObject(s);
                        cases = JSON.parseArray(jsonObject.getString("items"), CaseBean.class);
                        view.showCases(cases);
                    }
                });

    }

    @Override
    public void getProjectMaps(int page, int pageCount) {
        OkGo.get("http://api.makerapp.example/mappedprojects?page="+page+"&per="+pageCount)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Unlike the other two replies, this body is parsed directly as a JSON
                        // array instead of being read from an "items" key.
                        projects = JSON.parseArray(s.toString(), ProjectMapBean.class);
                        view.showProjectMaps(projects);

                    }
                });
    }
}
