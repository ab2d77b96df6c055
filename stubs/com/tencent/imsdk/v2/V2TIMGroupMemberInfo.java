// Stand-in for Tencent IM's group member (com.tencent.imsdk.v2.V2TIMGroupMemberInfo), with the id the app reads.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo {
    private final String userID;

    V2TIMGroupMemberInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }
}
