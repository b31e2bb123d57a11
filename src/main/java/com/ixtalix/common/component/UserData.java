/*
 * Rebuilds the login token from the "UWorkshop" store on each call; a field never saved comes back
 * as an empty string, so a logged-out user gets an all-empty TokenBean.
 */
package com.ixtalix.common.component;

import android.content.Context;

import com.ixtalix.common.util.SpUtils;
import com.ixtalix.module.user.model.TokenBean;

/**
 * 登录用户的令牌，取自登录时写入的 "UWorkshop"
 */
public class UserData {

    public static TokenBean getToken(Context context) {
        SpUtils sp = new SpUtils(context, "UWorkshop");
        TokenBean token = new TokenBean();
        token.setHouseowner_id(sp.getValue("houseowner_id", ""));
        token.setToken_type(sp.getValue("token_type", ""));
        token.setAccess_token(sp.getValue("access_token", ""));
        return token;
    }
}
