/*
 * Pairs a paged news request for one project with a view that receives a page of TrendBean items
 * plus the server's total count, or a failure signal.
 */
package com.ixtalix.module.construction.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.construction.model.TrendBean;

import java.util.List;

public interface TrendContract {
    interface View extends IView<Presenter> {

        void showProgress();

        void hideProgress();

        void trendSuccess(List<TrendBean> items, int total);

        void trendFailure();
    }

    interface Presenter extends IPresenter {

        void getTrends(String id, int page, int perPage);
    }
}
