/*
 * Describes the visit booking exchange: the presenter sends contact, address and project name, and
 * the view shows progress followed by a success or failure outcome.
 */
package com.ixtalix.module.discovery.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

public interface MapVisitContract {
    interface View extends IView<Presenter>{
        void showProgress();
        void hideProgress();

        void visitSuccess();
        void visitFailure();
    }
    interface Presenter extends IPresenter{
        void visitProjects(String contact, String address, String projectName);
    }
}
