/*
 * Contract for a change-password screen: the presenter takes the mobile, owner id, old and new
 * passwords and a token, and the view reports the outcome and toggles progress.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface UpdatePasswordContract {
    interface View extends IView<Presenter>{
        void updateSuccess(String message);
        void updateFailed();
        void hideProgress();
        void  showProgress();
    }
    interface Presenter extends IPresenter{
        void doUpdatePassword(String mobile,String houseownerId,String oldPassword,String password,String token);
    }
}
