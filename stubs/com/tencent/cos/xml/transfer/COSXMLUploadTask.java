// Stand-in for the COS upload task (com.tencent.cos.xml.transfer.COSXMLUploadTask): copies the app's Uri into the local bucket folder and answers with the object's file:// URL.
package com.tencent.cos.xml.transfer;

import android.content.ContentResolver;
import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask extends COSXMLTask {
    private final Uri source;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, Uri source) {
        super(service, bucket, cosPath);
        this.source = source;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    @Override
    CosXmlResult transfer() throws CosXmlClientException {
        if (source == null) {
            throw new CosXmlClientException(INVALID_ARGUMENT, "no file to upload", null);
        }
        // The object is written under the app's files folder, where the real task sends it to the
        // bucket.
        File target = service.objectFile(cosPath);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new CosXmlClientException(IO_ERROR, "cannot create " + dir, null);
        }
        long total = ContentResolver.SCHEME_FILE.equals(source.getScheme())
                ? new File(source.getPath()).length() : -1;
        try (InputStream in = service.getContext().getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                throw new CosXmlClientException(INVALID_ARGUMENT, "cannot open " + source, null);
            }
            copy(in, out, total);
        } catch (IOException | SecurityException e) {
            target.delete();
            throw new CosXmlClientException(IO_ERROR, "upload of " + source + " failed: " + e.getMessage(), e);
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.httpCode = 200;
        result.httpMessage = "OK";
        result.accessUrl = Uri.fromFile(target).toString();
        return result;
    }
}
