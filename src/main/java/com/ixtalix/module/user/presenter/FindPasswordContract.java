/*
 * Contract for recovering a password: the presenter sends a code, checks it, then resets the
 * password, and the view switches between the code and password steps and shows the outcome.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface FindPasswordContract {
    interface View extends IView<Presenter> {
        void showCodeUI();

        void showPasswordUI();

        /**
         * message is the text the view shows on success.
         */
        void findSuccess(String message);

        void findFailed();
    }

    interface Presenter extends IPresenter {
        void requestCode(String phone, String deviceId, String type);

        void checkCode(String phone, String deviceId, String type, String code);

        void doFindPassword(String mobile, String code, String password);
    }
}
