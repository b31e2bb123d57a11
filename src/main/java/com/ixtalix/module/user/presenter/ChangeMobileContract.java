package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

/**
 * Mobile number change: every step takes the same session token, user id, mobile and pin code.
 */
public interface ChangeMobileContract {


    interface Presenter extends IPresenter {

        void checkCode(String sessionToken, String userId, String mobile, String pinCode);

        void requestCode(String sessionToken, String userId, String mobile, String pinCode);

        void doUpdate(String sessionToken, String userId, String mobile, String pinCode);
    }

    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void changeSuccess(String mobile);

        void changeFailure();

        void showNewUI();

        void showCurrentUI();

    }
}
