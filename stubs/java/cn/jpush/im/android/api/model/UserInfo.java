/* Stand-in for JMessage's (JPush IM) UserInfo, which can't be had here: an IM user. */
package cn.jpush.im.android.api.model;

public class UserInfo {
    private final String userName;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "UserInfo{userName=" + userName + "}";
    }
}
