// Stand-in for Tencent Cloud's caching credential provider (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider): asks the subclass for new credentials when it has none valid.
package com.tencent.qcloud.core.auth;

public abstract class BasicLifecycleCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    /** Called off the main thread by the transfer tasks, as the real SDK does; may block. */
    public synchronized QCloudLifecycleCredentials getCredentials() {
        if (credentials == null || !credentials.isValid()) {
            credentials = fetchNewCredentials();
        }
        return credentials;
    }

    protected abstract QCloudLifecycleCredentials fetchNewCredentials();
}
