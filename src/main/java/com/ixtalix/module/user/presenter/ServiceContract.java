/*
 * Defines the contract between a screen that submits feedback or service requests and its
 * presenter: two submit actions, plus view callbacks for success, failure and progress.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;

import java.util.List;

public interface ServiceContract {
    interface View extends IView<Presenter>{
        void submitSuccess();
        void submitFailure();
        void hideProgress();
        void showProgress();
    }
    interface Presenter extends IPresenter{
        void doFeedbackSubmit(String contact,String text,List<String> piclist);
        void doServiceSubmit(String contact,String text,List<String> piclist);
    }
}
