// Stand-in for a COS result (com.tencent.cos.xml.model.CosXmlResult): HTTP status and the object's URL.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + " " + httpMessage + "\n" + accessUrl;
    }
}
