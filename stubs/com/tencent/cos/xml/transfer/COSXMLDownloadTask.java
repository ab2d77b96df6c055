// Stand-in for the COS download task (com.tencent.cos.xml.transfer.COSXMLDownloadTask): copies an object of the local bucket folder to the file the app names.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLDownloadTask extends COSXMLTask {
    private final String savePathDir;
    private final String savedFileName;

    COSXMLDownloadTask(CosXmlService service, String bucket, String cosPath, String savePathDir, String savedFileName) {
        super(service, bucket, cosPath);
        this.savePathDir = savePathDir;
        this.savedFileName = savedFileName;
    }

    @Override
    CosXmlResult transfer() throws CosXmlClientException, CosXmlServiceException {
        if (savePathDir == null || savedFileName == null) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "no local path to save to", null);
        }
        // Reads the local bucket folder, where the real task fetches the object over HTTP.
        File source = service.objectFile(cosPath);
        if (!source.isFile()) {
            throw new CosXmlServiceException("NoSuchKey", "The specified key does not exist.");
        }
        File dir = new File(savePathDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new CosXmlClientException(IO_ERROR, "cannot create " + dir, null);
        }
        File target = new File(dir, savedFileName);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out, source.length());
        } catch (IOException e) {
            target.delete();
            throw new CosXmlClientException(IO_ERROR, "download to " + target + " failed: " + e.getMessage(), e);
        }
        CosXmlResult result = new CosXmlResult();
        // Status 200 is fixed here, since no HTTP exchange takes place.
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = Uri.fromFile(source).toString();
        return result;
    }
}
