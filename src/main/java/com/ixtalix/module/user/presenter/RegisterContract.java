/*
 * Contract for registering: the presenter requests and checks an SMS code, then registers with
 * mobile, password and code. The view switches between the code and password forms and reports
 * progress and the outcome.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface RegisterContract {
    interface View extends IView<Presenter> {
        void showProgress();

        void hideProgress();

        void showCodeUI();

        void showPasswordUI();

        void registerFailed();

        void registerSuccess(String s);
    }

    interface Presenter extends IPresenter {
        /**
         * The arguments go mobile, password, code, while the password reset takes the code before
         * the password.
         */
        void doRegister(String mobile, String password, String code);

        void requestCode(String phone, String deviceId, String type);

        void checkCode(String phone, String deviceId, String type, String code);
    }
}
