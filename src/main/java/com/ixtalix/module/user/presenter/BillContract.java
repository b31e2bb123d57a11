/*
 * Pairs the bill presenter, which fetches the bill summary and paged paid or unpaid items, with
 * the view that shows them and the progress and empty states.
 */
package com.ixtalix.module.user.presenter;

import com.ixtalix.common.base.IPresenter;
import com.ixtalix.common.base.IView;
import com.ixtalix.module.user.model.BillItemBean;

import java.util.List;

public interface BillContract {


    interface Presenter extends IPresenter {

        void getUserBill(String project_id, String token);

        void getUserBillNotItem(String project_id, String token, int page, int per);

        void getUserBillPaidItem(String project_id, String token, int page, int per);

    }

    interface View extends IView<Presenter> {

        /**
         * Receives the four summary amounts in this order, matching the fields read from the bill
         * response.
         */
        void showData(double contract_amount, double others_amount, double paid_contract_sum, double paid_others_sum);

        void showItemData(List<BillItemBean> list);

        void showProgress();

        void hideProgress();

        void noData();
    }
}
