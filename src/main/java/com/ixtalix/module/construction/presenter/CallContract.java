/*
 * Pairs a view that can show progress and receive a project's team list with a presenter that
 * fetches that list by project id. Each presenter hands itself to its view through setPresenter.
 */
package com.ixtalix.module.construction.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.construction.model.TeamBean;

import java.util.List;

public interface CallContract {
    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void teamSuccess(List<TeamBean> teamBean);
    }

    interface Presenter extends IPresenter {

        void getTeamInfo(String id);
    }
}
