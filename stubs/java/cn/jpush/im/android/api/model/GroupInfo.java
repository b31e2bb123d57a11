/* Stand-in for JMessage's (JPush IM) GroupInfo, which can't be had here: a group and its members. */
package cn.jpush.im.android.api.model;

import java.util.List;

public class GroupInfo {
    private final String groupName;
    private final List<UserInfo> members;

    public GroupInfo(String groupName, List<UserInfo> members) {
        this.groupName = groupName;
        this.members = members;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<UserInfo> getGroupMembers() {
        return members;
    }
}
