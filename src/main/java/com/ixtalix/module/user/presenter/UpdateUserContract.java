/*
 * Contract for editing a user's profile: the presenter updates id, name and image, and the view
 * hears success or failure and toggles progress.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface UpdateUserContract {
    interface View extends IView<Presenter> {
        void updateSuccessed();

        void updateFailed();

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IPresenter {
        void updateUserInfo(String id,String name,String imgPath);
    }
}
