// Stand-in for Tencent Cloud's time-limited credentials type (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials).
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
    /** True while now lies within the credentials' time window. */
    boolean isValid();
}
