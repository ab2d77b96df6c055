// Stand-in for the COS transfer manager (com.tencent.cos.xml.transfer.TransferManager): hands out upload and download tasks, each started at once.
package com.tencent.cos.xml.transfer;

import android.content.Context;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId resumes an earlier multipart upload; a whole-file copy has nothing to resume. */
    public COSXMLUploadTask upload(String bucket, String cosPath, Uri uri, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, uri);
        task.start();
        return task;
    }

    public COSXMLDownloadTask download(Context context, String bucket, String cosPath,
                                       String savePathDir, String savedFileName) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, bucket, cosPath, savePathDir, savedFileName);
        task.start();
        return task;
    }
}
