/*
 * Runs three independent requests for the construction home screen: IM account details, the
 * project's reminder count and the house owner's profile. Each request builds its Authorization
 * header from stored preferences when it is sent, so a token saved after construction is used.
 * Each success parses the body and hands the result to the matching view callback. Errors go only
 * to the OkGo superclass handler, so the view hears nothing on failure.
 */
package com.ixtalix.module.construction.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.construction.model.TrendBean;
import com.ixtalix.module.user.model.UserBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ConstructionPresenter implements ConstructionContract.Presenter {
    private ConstructionContract.View view;
    public List<TrendBean> trendBean;
    private SpUtils sp;
    private String auth;

    public ConstructionPresenter(ConstructionContract.View view, Context context) {
        this.view = view;
        this.view.setPresenter(this);
        sp = new SpUtils(context, "UWorkshop");
    }

    @Override
    public void getImInfo(String name) {
        // The account name is added to the query string as given.
        OkGo.<String>get("https://im.sitehub.example/im/createIm?account="+name)
                .headers("Authorization", sp.getValue("token_type", "") + " " + sp.getValue("access_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The body is parsed before the empty-object check, but the check compares
                        // the raw string exactly.
                        JSONObject object = JSON.parseObject(s);
                        // An empty object means there is no IM account
                        if (s.toString().equals("{}")){
                            Logger.e(">>>>>>>>>>无数据");
                            // Empty strings and a group id of 0 tell the view that there is no IM
                            // account.
                            view.imSuccess("","",0);
                            return;
                        }
                        String ImName = object.getString("user_name");
                        String Impassword=object.getString("password");
                        // group_id is read as a string and then parsed. A numeric 17 becomes "17"
                        // and then 17, while a missing key makes parseInt throw.
                        int id=Integer.parseInt(object.getString("group_id"));
                        view.imSuccess(ImName,Impassword,id);
                    }
                    // Only the superclass runs here, so the view gets no callback when the IM
                    // lookup fails.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void getTodoCounts(String id) {
        OkGo.<String>get("https://api.sitehub.example/projects/" + id+"/projectinfo")
                .headers("Authorization", sp.getValue("token_type", "") + " " + sp.getValue("access_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject object = JSON.parseObject(s);
                        // reminder_count is unboxed from getInteger, so a body without that key
                        // throws rather than reporting 0.
                        int count = object.getInteger("reminder_count");
                        view.todoSuccess(count);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void getUserInfo(String id) {
        // Unlike the two calls above, this response is mapped with Gson. A new Gson instance is
        // made for each response, and JSON keys match UserBean field names directly.
        OkGo.<String>get("https://api.sitehub.example/houseowners/" + id)
                .headers("Authorization", sp.getValue("token_type", "") + " " + sp.getValue("access_token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson=new Gson();
                        UserBean userbean=gson.fromJson(s,UserBean.class);
                        view.showUserInfo(userbean);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
