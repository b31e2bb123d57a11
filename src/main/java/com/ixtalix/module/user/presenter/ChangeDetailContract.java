/*
 * Pairs the presenter that loads one change by id with the view that shows its fields and file
 * list.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.ChangeItemDetailBean;

import java.util.List;

public interface ChangeDetailContract {


    interface Presenter extends IPresenter {

        void getUserChangeDetail(String project_id, String token, String change_id);

    }

    interface View extends IView<Presenter> {

        /**
         * Note the argument order: amount comes before sn and action_at.
         */
        void showData(String subject, String amount, String sn, String action_at, List<ChangeItemDetailBean> list);

        void showProgress();

        void hideProgress();

        void noData();
    }
}
