/*
 * Pairs a screen with its presenter: each presenter method takes an id for a request, and the view
 * gets the result through a matching callback or a progress, empty or not-logged-in state.
 */
package com.ixtalix.module.construction.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.UserBean;

public interface ConstructionContract {
    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void showData();

        void noDataUI();

        void notLoginUI();

        void todoSuccess(int count);

        /**
         * Receives the name, password and id that getImInfo asks for.
         */
        void imSuccess(String name, String password, int id);

        void showUserInfo(UserBean userBean);
    }

    interface Presenter extends IPresenter {


        void getTodoCounts(String id);

        void getImInfo(String id);

        void getUserInfo(String id);
    }
}
