// Stand-in for COS transfer settings (com.tencent.cos.xml.transfer.TransferConfig): the app keeps the defaults.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
