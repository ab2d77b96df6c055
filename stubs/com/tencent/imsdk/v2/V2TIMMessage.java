// Stand-in for Tencent IM's message (com.tencent.imsdk.v2.V2TIMMessage): sender, group, time and one text or custom element, with the SDK's constant values.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;
    String msgID;
    String sender;
    String groupID;
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.textElem = textElem;
        this.customElem = customElem;
        this.elemType = textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_CUSTOM;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public String getSender() {
        return sender;
    }

    // The sender's profile as the IM service keeps it; empty, as an unset profile reads, when there is none.
    public String getNickName() {
        return V2TIMManager.getInstance().profile(sender).nickName;
    }

    public String getFaceUrl() {
        return V2TIMManager.getInstance().profile(sender).faceUrl;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Server time of the send, in seconds. */
    public long getTimestamp() {
        return timestamp;
    }
}
