// Stand-in for Tencent IM's user profile (com.tencent.imsdk.v2.V2TIMUserFullInfo): the app only carries it along (in a Parcelable bean, hence Serializable, like the real one).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserFullInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
