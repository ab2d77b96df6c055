// Stand-in for TRTC's device manager (com.tencent.liteav.device.TXDeviceManager): no camera here; only the calls the app makes.
package com.tencent.liteav.device;

public interface TXDeviceManager {
    /** Returns 0 on success, as the real one does. */
    int switchCamera(boolean frontCamera);
}
