// Stand-in for Tencent IM's message listener (com.tencent.imsdk.v2.V2TIMAdvancedMsgListener): the callback the app overrides, empty by default.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
