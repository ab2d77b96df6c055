// Stand-in for the COS client (com.tencent.cos.xml.CosXmlService): no cloud bucket here; objects live under <filesDir>/cos-bucket/<key>, and every request first asks the app's credential provider, as the real client signs with it.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlService {
    private final Context context;
    private final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config,
                         BasicLifecycleCredentialProvider credentialProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.credentialProvider = credentialProvider;
    }

    // Plumbing for the transfer tasks of this stand-in.
    public Context getContext() {
        return context;
    }

    public BasicLifecycleCredentialProvider getCredentialProvider() {
        return credentialProvider;
    }

    /** Where an object of the bucket is kept on this device. */
    public File objectFile(String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(context.getFilesDir(), "cos-bucket"), key);
    }
}
