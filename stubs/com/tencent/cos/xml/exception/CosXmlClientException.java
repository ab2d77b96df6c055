// Stand-in for a COS client-side failure (com.tencent.cos.xml.exception.CosXmlClientException): bad arguments, credentials or local I/O.
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
