// Stand-in for a COS server-side refusal (com.tencent.cos.xml.exception.CosXmlServiceException): the COS error code, e.g. NoSuchKey.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    private final String errorCode;

    public CosXmlServiceException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
