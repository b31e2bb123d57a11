/*
 * Pairs a reminder list request and a reminder status update with a view that gets separate
 * success and failure callbacks for each, plus progress control.
 */
package com.ixtalix.module.construction.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.construction.model.TodoBean;

import java.util.List;

public interface TodoContract {
    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void reminderSuccess(List<TodoBean> todoBean);

        void updateSuccess();

        void updateFailure();

        void reminderFailure();
    }

    interface Presenter extends IPresenter {

        void getReminders(String id, int page, int perPage);

        void updateReminders(String id,String code,int status);
    }
}
