/*
 * Pairs the discovery screen with its presenter. The view shows progress and three kinds of
 * results, and the presenter issues paged requests whose answers arrive later through the view
 * methods.
 */
package com.ixtalix.module.discovery.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.discovery.model.ProjectMapBean;

import java.util.List;

public interface DiscoveryContract {
    /**
     * Only showArticles receives a total count alongside its page; cases and map points arrive as
     * a bare list.
     */
    interface View extends IView<Presenter>{
        //数据请求等待
        void showProgress();
        //数据请求结束
        void hideProgress();
        //显示文章数据
        void showArticles(List<ArticleBean> articles, int total);
        //显示案例数据
        void showCases(List<CaseBean> cases);
        //显示地图 Marker 数据
        void showProjectMaps(List<ProjectMapBean> projects);

        void noData();
    }

    /**
     * The page number and page size are passed to the server as given, without any checks.
     */
    interface Presenter extends IPresenter{
        //文章请求
        void getArticles(int page, int pageCount);
        //案例请求
        void getCases(int page, int pageCount);
        //地图 Marker 点请求
        void getProjectMaps(int page, int pageCount);
    }
}
