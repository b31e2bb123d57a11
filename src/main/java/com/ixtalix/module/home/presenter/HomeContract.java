/*
 * Binds the home tab to its presenter: each presenter call loads one part of the page, and each
 * View method receives one part's parsed data, so the parts arrive independently.
 */
package com.ixtalix.module.home.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.discovery.model.ArticleBean;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.home.model.SpecialBean;

import java.util.List;

public interface HomeContract {
    interface View extends IView<Presenter> {
        void showProgress();

        void hideProgress();

        //头部轮播广告
        void headerAdSuccess(List<AdBean> data);

        //活动
        void showActivities(List<AdBean> data);

        //精彩专题
        void showSpecials(List<SpecialBean> data);

        //装修攻略
        void showStrategy(List<ArticleBean> data);

        //案例
        void showCases(List<CaseBean> data);

        //在装工地数
        void showConstruction(int data);

        //产品页
        void showProductPage(List<AdBean> data);
    }

    interface Presenter extends IPresenter {
        void getConstruction();

        void getHeaderAd();

        //活动，连同产品页
        void getActivities();

        /**
         * page and per go straight into the query string; in HomePresenter the view gets only that
         * page's items, not a total.
         */
        void getSpecials(int page, int per);

        void getStrategy(int page, int per);

        void getCases(int page, int per);
    }
}
