/*
 * Stand-in for JMessage's (JPush IM) GetGroupInfoCallback, which can't be had here: the answer to
 * JMessageClient.getGroupInfo, code 0 with the group, or an error code with a null group.
 */
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.GroupInfo;

public abstract class GetGroupInfoCallback {

    public abstract void gotResult(int code, String desc, GroupInfo groupInfo);
}
