/*
 * Declares a settings contract. Its presenter offers code and password login plus requesting and
 * checking an SMS code, and its view reports save success or failure, shows an image and toggles
 * progress.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface SettingContract {
    interface Presenter extends IPresenter{
        void doLoginWithCode(String phone, String deviceId, String key);
        void doLoginWithPassword(String phone, String deviceId, String key);
        void requestCode(String phone, String deviceId, String type);
        void checkCode(String phone, String deviceId, String type,String code);
    }
   interface View extends IView<Presenter>{
        void saveSuccess(String s);
        void showImage();
        void saveFailed();
        void showProgress();
        void hideProgress();
    }
}
