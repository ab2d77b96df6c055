// Stand-in for Tencent IM's group change entry (com.tencent.imsdk.v2.V2TIMGroupChangeInfo): type, key and new value, with the SDK's type numbers (the app matches 3 and 5).
package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER = 5;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM = 6;

    private final int type;
    private final String key;
    private final String value;

    V2TIMGroupChangeInfo(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    /** Set for custom info only: the custom key. */
    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
