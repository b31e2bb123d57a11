/*
 * Pairs the book presenter, which loads paged archive folders and the files of one folder, with
 * the view that shows them.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.BookItemBean;
import com.ixtalix.module.user.model.BookItemDetailBean;

import java.util.List;

public interface BookContract {


    interface Presenter extends IPresenter {

        void getUserBook(String project_id, String token, int page, int per);

        void getUserBookDetail(String project_id, String folder_id, String token, int page, int per);

    }

    interface View extends IView<Presenter> {

        void showData(List<BookItemBean> list);

        /**
         * Also gets the total reported by the response, beyond the current page's list.
         */
        void showBookDetail(List<BookItemDetailBean> list, int total);

        void showProgress();

        void hideProgress();

        void noData();
    }
}
