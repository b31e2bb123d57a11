package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

/**
 * Mobile number change: codes are requested for the current and the new number, the current
 * number's code is checked, then the change is saved with both codes.
 */
public interface ChangeMobileContract {


    interface Presenter extends IPresenter {

        void checkCode(String mobile, String deviceId, String type, String code);

        void requestCode(String mobile, String houseownerId, String deviceId, String type);

        void doUpdate(String mobile, String code, String newMobile, String newCode);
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
