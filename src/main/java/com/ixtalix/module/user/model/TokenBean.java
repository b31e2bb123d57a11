/*
 * Carries the three login values that LoginPresenter copies into preferences under the same key
 * names.
 */
package com.ixtalix.module.user.model;

/**
 * The login answer of /account/token, and the token kept in the "UWorkshop" preferences.
 */
public class TokenBean {

    private String houseowner_id;
    /**
     * The other presenters join the stored token_type and access_token with one space to form the
     * Authorization header.
     */
    private String token_type;
    private String access_token;

    public String getHouseowner_id() {
        return houseowner_id;
    }

    public void setHouseowner_id(String houseowner_id) {
        this.houseowner_id = houseowner_id;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
