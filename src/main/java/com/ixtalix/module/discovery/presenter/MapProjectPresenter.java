/*
 * Loads one page of map project points with a GET request and gives the parsed list to the view.
 * The constructor registers itself on the view, and the last parsed list stays in the public
 * projects field.
 */
package com.ixtalix.module.discovery.presenter;

import com.alibaba.fastjson.JSON;
import com.ixtalix.module.discovery.model.ProjectMapBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MapProjectPresenter implements MapProjectContract.Presenter {
    private MapProjectContract.View view;
    public List<ProjectMapBean> projects;
    public MapProjectPresenter(MapProjectContract.View view) {
        this.view = view;
        view.setPresenter(this);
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
                        // The reply body is a bare JSON array of project points. On failure only
                        // the base callback runs, and the view receives nothing.
                        projects = JSON.parseArray(s.toString(), ProjectMapBean.class);
                        view.showProjectMaps(projects);

                    }
                });
    }


}
