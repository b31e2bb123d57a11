/*
 * Binds the booking screen to its presenter: the presenter loads one ad and sends a booking, and
 * the view answers with progress, success, failure and ad callbacks.
 */
package com.ixtalix.module.home.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface BookingContract {
    interface View extends IView<Presenter> {
        //预约中
        void showProgress();

        void hideProgress();

        void bookingSuccess();

        void bookingFailure();

        //广告：图片、标题、链接
        void adSuccess(String thumb, String title, String url);
    }

    interface Presenter extends IPresenter {
        void getAd();

        //预约量房：小区、面积、电话
        void booking(String building, String square, String mobile);
    }
}
