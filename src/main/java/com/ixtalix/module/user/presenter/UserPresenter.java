/*
 * Loads a user's profile and a paged list of promotions and hands the parsed results to the view.
 * getUserInfo maps the response into a UserBean with Gson. getUserPromotions parses the response
 * with fastjson and reads total, then either reports no promotions or stores the items in the
 * public promotions field before showing them. The promotions request uses OkGo's cache, so its
 * success handling can run twice per call: once for the cached copy and once for the network
 * reply. Errors in both methods get only the library's default handling.
 */
package com.ixtalix.module.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.PromotionBean;
import com.ixtalix.module.user.model.UserBean;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserPresenter implements UserContract.Presenter{

    /**
     * Holds the last page of promotions parsed in getUserPromotions. It stays null until a
     * non-zero total arrives, and each later page replaces it rather than adding to it.
     */
    public List<PromotionBean> promotions;
    private UserContract.View view;
    private SpUtils sp;

    public UserPresenter(UserContract.View view,Context con) {
        this.view = view;
        this.view.setPresenter(this);
        sp=new SpUtils(con,"UWorkshop");
    }

    @Override
    public void getUserInfo(String id,String token) {
        // The token is sent unchanged as the Authorization header.
        OkGo.<String>get("http://api.homeservice.example/houseowners/"+id)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Gson maps the raw string straight into a UserBean, which is passed to
                        // the view.
                        UserBean user=new Gson().fromJson(s,UserBean.class);
                        Logger.e("用户信息"+s);
                        view.showUserInfo(user);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    @Override
    public void getUserPromotions(final String id, String token, int page, int per) {
        // The cache key is built from id and page only; for id 7 and page 2 it is
        // user-promotion-7-2, and per is not part of it.
        OkGo.<String>get("http://api.homeservice.example/houseowners/"+id+"/promotions?page="+page+"&per="+per)
                .headers("Authorization",token)
                .cacheKey("user-promotion-" + id + "-" + page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        JSONObject jsonObject= JSON.parseObject(s);
                        // total arrives as a string and is parsed to an int. A total of 0 shows
                        // the empty state and leaves promotions as it was.
                        String total=jsonObject.getString("total");
                        if (Integer.parseInt(total)==0) {
                            view.noPromotion();
                        }else{
                            // items is a JSON array string converted into PromotionBean objects.
                            // The view gets a fixed title and the total string exactly as the
                            // server sent it.
                            promotions=JSON.parseArray(jsonObject.getString("items"), PromotionBean.class);
                            view.showUserPromotion("现金兑换券",total,promotions);
                        }

                    }

                    // cached data is handled like a fresh response
                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        // The response argument is null here, which works because onSuccess never
                        // reads it.
                        onSuccess(s,call,null);
                    }

                    @Override
                    public void onCacheError(Call call, Exception e) {
                        // Cache misses and read failures get only the library default and leave
                        // the view unchanged.
                        super.onCacheError(call, e);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }
}
