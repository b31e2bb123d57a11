/*
 * Sends a booking of building, square and mobile to the bookings endpoint and loads the booking ad
 * for the view. The constructor builds the Authorization header once from two stored preference
 * values. Both calls report back through the View callbacks on their StringCallback.
 */
package com.ixtalix.module.home.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.home.model.AdBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Books a free measuring visit; a logged-in user's token goes along, so the booking is theirs.
 */
public class BookingPresenter implements BookingContract.Presenter {
    private BookingContract.View view;
    private String auth;

    public BookingPresenter(BookingContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        SpUtils sp = new SpUtils(context, "UWorkshop");
        // auth joins token_type and access_token with one space, so type T and token K give "T K".
        // It is read only here, so a token stored later reaches only a presenter made after that.
        auth = sp.getValue("token_type", "") + " " + sp.getValue("access_token", "");
    }

    @Override
    public void getAd() {
        OkGo.get(HomePresenter.HOST + "ads?position=booking").execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                List<AdBean> ads = JSON.parseArray(s, AdBean.class);
                // Only the first ad is shown. An empty array calls nothing, and with no onError
                // override a failed request leaves the view as it was.
                if (ads.size() > 0) {
                    view.adSuccess(ads.get(0).getImage(), ads.get(0).getCaption(), ads.get(0).getRef());
                }
            }
        });
    }

    @Override
    public void booking(String building, String square, String mobile) {
        view.showProgress();
        Map<String, String> map = new HashMap<>();
        map.put("building", building);
        map.put("square", square);
        map.put("mobile", mobile);
        // The map becomes a body such as {"building":"A","square":"90","mobile":"x"}; HashMap
        // fixes no key order.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.post(HomePresenter.HOST + "bookings")
                .headers("Authorization", auth)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Progress is hidden on both outcomes, before the result callback.
                        view.hideProgress();
                        view.bookingFailure();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        view.hideProgress();
                        view.bookingSuccess();
                    }
                });
    }
}
