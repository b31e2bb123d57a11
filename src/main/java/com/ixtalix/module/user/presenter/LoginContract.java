/*
 * Contract for logging in by SMS code or by password: the presenter requests and checks codes and
 * posts the credentials, and the view switches between the code and password forms and shows
 * progress and the result.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface LoginContract {
    interface View extends IView<Presenter> {
        void showProgress();

        void hideProgress();

        void loginSuccess(String msg);

        void loginFailed();

        void showCodeUI();

        void showPasswordUI();
    }

    interface Presenter extends IPresenter {
        /**
         * grantType is sent unchanged as grant_type.
         */
        void doLoginWithCode(String grantType, String mobile, String code);

        void doLoginWithPassword(String grantType, String mobile, String password);

        void requestCode(String phone, String deviceId, String type);

        void checkCode(String phone, String deviceId, String type, String code);
    }
}
