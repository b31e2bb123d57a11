/*
 * Binds the paged manager list to its presenter: the view gets either a page of managers with the
 * server's total or a failure signal.
 */
package com.ixtalix.module.home.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.home.model.ManagerBean;

import java.util.List;

public interface ManagerContract {
    interface View extends IView<Presenter> {
        void showFailure();

        void showManagers(List<ManagerBean> managers, int total);
    }

    interface Presenter extends IPresenter {
        void getManagers(int page, int per);
    }
}
