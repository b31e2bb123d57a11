/*
 * Binds a paged designer list to its presenter: the presenter fetches a page, and the view gets
 * progress, a failure, or the page's designers with the server's total count.
 */
package com.ixtalix.module.home.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.home.model.DesignerBean;

import java.util.List;

public interface DesignerContract {
    interface View extends IView<Presenter> {
        void showProgress();

        void hideProgress();

        void showFailure();

        void showDesigners(List<DesignerBean> designers, int total);
    }

    interface Presenter extends IPresenter {
        void getDesigners(int page, int per);
    }
}
