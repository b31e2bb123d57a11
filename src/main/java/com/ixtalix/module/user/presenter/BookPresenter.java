/*
 * Loads a project's archive over HTTP with OkGo, sending the token as the Authorization header and
 * parsing replies with fastjson. getUserBook fetches one page of folders, and getUserBookDetail
 * fetches one page of a folder's files with the total count. Each stores its last parsed list in a
 * public field before handing it to the view.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.BookItemBean;
import com.ixtalix.module.user.model.BookItemDetailBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BookPresenter implements BookContract.Presenter {

    private BookContract.View view;
    private SpUtils sp;
    public List<BookItemDetailBean> detailItem;
    public List<BookItemBean> bookItem;


    public BookPresenter(BookContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
    }


    @Override
    public void getUserBook(String project_id, String token, int page, int per) {
        // page and per go into the query unencoded.
        String url = "https://api.app.example/projects/" + project_id + "/archive/folders?page=" + page + "&per=" + per;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        String itemString = object.getString("items");
                        bookItem = JSON.parseArray(itemString, BookItemBean.class);
                        // Progress is hidden first; then an empty list leads to noData and a
                        // non-empty one to showData.
                        view.hideProgress();
                        if (bookItem.size() == 0) {
                            view.noData();
                        } else {
                            view.showData(bookItem);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed folder request is shown as noData, the same as an empty page.
                        view.hideProgress();
                        view.noData();
                    }
                });
    }

    @Override
    public void getUserBookDetail(String project_id, String folder_id, String token, int page, int per) {
        // folder_id is placed in the path as given, so it must already be a valid path segment.
        String url = "https://api.app.example/projects/" + project_id + "/archive/folders/" + folder_id + "/files?page=" + page + "&per=" + per;
        OkGo.<String>get(url)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        String itemString = object.getString("items");
                        detailItem = JSON.parseArray(itemString, BookItemDetailBean.class);
                        // total must be present: getInteger returns a boxed value, which is
                        // unboxed into an int here.
                        int total = object.getInteger("total");
                        // An empty page is still passed to showBookDetail; no noData call is made
                        // here.
                        view.showBookDetail(detailItem, total);
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Failure only hides the progress; the view keeps whatever it already
                        // shows.
                        super.onError(call, response, e);
                        view.hideProgress();
                    }
                });
    }
}
