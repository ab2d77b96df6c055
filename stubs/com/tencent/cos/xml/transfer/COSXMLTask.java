// Stand-in for the COS transfer task base (com.tencent.cos.xml.transfer.COSXMLTask): runs one transfer on a worker thread, first asking the app's credential provider, and reports state, progress and result from that thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the real task, there is no pause, resume or cancel: a run moves from WAITING and
 * IN_PROGRESS to COMPLETED, or to FAILED on a COS exception.
 */
public abstract class COSXMLTask {
    // Client error codes, as the real SDK numbers them.
    static final int INVALID_ARGUMENT = 10000;
    static final int INVALID_CREDENTIALS = 10001;
    static final int IO_ERROR = 10004;

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "cos-transfer");
        thread.setDaemon(true);
        return thread;
    });

    final CosXmlService service;
    final String cosPath;
    final CosXmlRequest request;
    private volatile CosXmlResultListener resultListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;

    COSXMLTask(CosXmlService service, String bucket, String cosPath) {
        this.service = service;
        this.cosPath = cosPath;
        this.request = new CosXmlRequest(bucket, cosPath);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    /** Started from the main looper, so listeners set right after upload()/download() hear it all. */
    void start() {
        new Handler(Looper.getMainLooper()).post(() -> WORKERS.execute(this::run));
    }

    private void run() {
        setState(TransferState.WAITING);
        try {
            checkCredentials();
            setState(TransferState.IN_PROGRESS);
            // The object goes across in one pass, unlike the real transfer, which can split a
            // large object into parts and resume it.
            CosXmlResult result = transfer();
            setState(TransferState.COMPLETED);
            CosXmlResultListener listener = resultListener;
            if (listener != null) {
                listener.onSuccess(request, result);
            }
        } catch (CosXmlClientException e) {
            fail(e, null);
        } catch (CosXmlServiceException e) {
            fail(null, e);
        }
    }

    /** Does the transfer; the result carries the object's URL. */
    abstract CosXmlResult transfer() throws CosXmlClientException, CosXmlServiceException;

    // The real service rejects an unsigned or expired request; here the same check is made locally.
    private void checkCredentials() throws CosXmlClientException, CosXmlServiceException {
        QCloudLifecycleCredentials credentials;
        try {
            credentials = service.getCredentialProvider().getCredentials();
        } catch (RuntimeException e) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "fetching credentials failed: " + e, e);
        }
        if (credentials == null) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "no credentials", null);
        }
        if (credentials instanceof SessionQCloudCredentials) {
            SessionQCloudCredentials session = (SessionQCloudCredentials) credentials;
            if (TextUtils.isEmpty(session.getSecretId()) || TextUtils.isEmpty(session.getSecretKey())) {
                throw new CosXmlServiceException("InvalidAccessKeyId", "the secret id or key is empty");
            }
        }
        if (!credentials.isValid()) {
            throw new CosXmlServiceException("AccessDenied", "the credentials are not valid at this time");
        }
    }

    /** Copies in, reporting progress against total (unknown when below 0: reported once at the end). */
    void copy(InputStream in, OutputStream out, long total) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;
            if (total > 0) {
                progress(done, total);
            }
        }
        if (total < 0 && done > 0) {
            progress(done, done);
        }
    }

    private void progress(long complete, long target) {
        CosXmlProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    private void setState(TransferState state) {
        TransferStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        setState(TransferState.FAILED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
