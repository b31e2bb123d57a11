/*
 * The gift screen's presenter asks for the header banner, a page of activities and a coupon
 * redemption. The view receives each result through its own callback.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.home.model.AdBean;
import com.ixtalix.module.user.model.ActivitiesBean;

import java.util.List;

/**
 * Gift screen contract: the banner, a paged list of activities and redeeming a coupon code.
 */
public interface GiftContract {

    interface Presenter extends IPresenter {

        void getHeaderAd();

        void getActivities(int page, int per);

        /**
         * houseowner_id goes into the URL path and code goes into the request body.
         */
        void getPromotion(String houseowner_id, String code);
    }

    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        /**
         * total is the server's count of all activities, which a paging view can compare with the
         * items loaded so far.
         */
        void showActivities(List<ActivitiesBean> list, int total);

        void getPromotionSuccess();

        void headerAdSuccess(List<AdBean> list);
    }
}
