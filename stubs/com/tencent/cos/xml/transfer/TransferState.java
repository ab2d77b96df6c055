// Stand-in for the COS transfer states (com.tencent.cos.xml.transfer.TransferState) a task passes through here.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
