/*
 * Pairs a paged check list request (project id, page, page size) with a view that receives one
 * page plus the server's total count, or a failure signal.
 */
package com.ixtalix.module.construction.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.construction.model.CheckBean;

import java.util.List;

public interface CheckContract {
    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void checkSuccess(List<CheckBean> checkBean, int total);

        void checkFailure();
    }

    interface Presenter extends IPresenter {

        void getChecks(String id, int page, int perPage);
    }
}
