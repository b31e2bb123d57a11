/*
 * Fetches a project's bill over HTTP with OkGo, sending the token as the Authorization header, and
 * parses the JSON replies with fastjson. getUserBill reads four summary amounts and passes them to
 * the view. The two item methods each fetch one page of unpaid or paid items and share one request
 * counter, so only the most recent item request updates the view. Every callback hides the
 * progress indicator whether or not its data is shown.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.BillItemBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BillPresenter implements BillContract.Presenter {

    private BillContract.View view;
    private SpUtils sp;
    /**
     * Set from every item response, including one whose data is not shown, so it may hold a page
     * other than the one on screen.
     */
    public List<BillItemBean> billItem;
    /**
     * Counts the item requests: only the latest one's answer reaches the view, so an answer for a
     * page the user has already swiped away from is not added to the other page's list.
     */
    private int itemRequests;

    /**
     * Registers itself with the view before any request, so the view holds its presenter once
     * construction returns.
     */
    public BillPresenter(BillContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
    }


    @Override
    public void getUserBill(String project_id, String token) {
        String url = "https://api.app.example/projects/" + project_id + "/bill";
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        // All four keys must be present: getDouble returns a boxed value, which is
                        // unboxed into a double here.
                        double contract_amount = object.getDouble("amount_contract");
                        double others_amount = object.getDouble("amount_others");
                        double paid_contract_sum = object.getDouble("paid_contract_sum");
                        double paid_others_sum = object.getDouble("paid_others_sum");

                        view.showData(contract_amount, others_amount, paid_contract_sum, paid_others_sum);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                        view.noData();
                    }
                });
    }

    @Override
    public void getUserBillNotItem(String project_id, String token, int page, int per) {
        // Both item methods increment the same counter. For example, an unpaid request takes 1 and
        // a paid one takes 2. When the unpaid answer then arrives, 1 differs from 2 and its list
        // is not shown, though progress is still hidden.
        final int request = ++itemRequests;
        // page and per are appended unencoded; paid=false selects the unpaid items.
        String url = "https://api.app.example/projects/" + project_id + "/bill/items?paid=false&page=" + page + "&per=" + per;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        String itemString = object.getString("items");
                        billItem = JSON.parseArray(itemString, BillItemBean.class);
                        if (request == itemRequests) view.showItemData(billItem);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void getUserBillPaidItem(String project_id, String token, int page, int per) {
        // Takes the next number from the counter shared with getUserBillNotItem, which makes any
        // pending unpaid answer stale.
        final int request = ++itemRequests;
        String url = "https://api.app.example/projects/" + project_id + "/bill/items?paid=true&page=" + page + "&per=" + per;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        String itemString = object.getString("items");
                        billItem = JSON.parseArray(itemString, BillItemBean.class);
                        if (request == itemRequests) view.showItemData(billItem);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        view.hideProgress();
                    }
                });
    }

}
