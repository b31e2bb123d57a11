/*
 * Binds the old home page to its presenter: a single header ad arrives as picture, title and link,
 * while the ad list and the cases arrive as parsed lists.
 */
package com.ixtalix.module.home.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.discovery.model.CaseBean;
import com.ixtalix.module.home.model.AdBean;

import java.util.List;

public interface HomeOldContract {
    interface View extends IView<Presenter> {
        void showProgress();

        void hideProgress();

        //头图：图片、标题、链接
        void headerAdSuccess(String img, String title, String url);

        //广告列表
        void AdsSuccess(List<AdBean> ads);

        void showCases(List<CaseBean> cases);
    }

    interface Presenter extends IPresenter {
        void getHeaderAd();

        void getAds();

        void getCases(int page, int per);
    }
}
