// Stand-in for Tencent IM's per-member result of a group operation (com.tencent.imsdk.v2.V2TIMGroupMemberOperationResult).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberOperationResult {
    static final int OPERATION_RESULT_SUCC = 1;

    private final String memberID;
    private final int result;

    V2TIMGroupMemberOperationResult(String memberID, int result) {
        this.memberID = memberID;
        this.result = result;
    }

    public String getMemberID() {
        return memberID;
    }

    public int getResult() {
        return result;
    }
}
