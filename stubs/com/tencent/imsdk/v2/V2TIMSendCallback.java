// Stand-in for Tencent IM's send callback (com.tencent.imsdk.v2.V2TIMSendCallback): a value callback that also hears upload progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
