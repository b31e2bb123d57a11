/*
 * Pairs the presenter that loads one page of a project's changes with the view that lists them and
 * shows progress or the empty state.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.ChangeItemBean;

import java.util.List;

public interface ChangeContract {


    interface Presenter extends IPresenter {

        void getUserChange(String project_id, String token, int page, int per);

    }

    interface View extends IView<Presenter> {

        void showData(List<ChangeItemBean> list);

        void showProgress();

        void hideProgress();

        void noData();
    }
}
