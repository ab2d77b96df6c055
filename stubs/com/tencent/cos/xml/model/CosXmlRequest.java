// Stand-in for a COS request (com.tencent.cos.xml.model.CosXmlRequest): the bucket and object key a transfer works on.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    private final String bucket;
    private final String cosPath;

    public CosXmlRequest(String bucket, String cosPath) {
        this.bucket = bucket;
        this.cosPath = cosPath;
    }

    @Override
    public String toString() {
        return bucket + "/" + cosPath;
    }
}
