// Stand-in for the TRTC audio/video engine (com.tencent.trtc.TRTCCloud): no camera, microphone or media server here; room entry and exit are answered through the listener on the main thread, other calls are accepted.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    // Error codes of the real SDK for a refused enterRoom.
    private static final int ERR_TRTC_INVALID_SDK_APPID = -3317;
    private static final int ERR_TRTC_INVALID_ROOM_ID = -3318;
    private static final int ERR_TRTC_INVALID_USER_ID = -3319;
    private static final int ERR_TRTC_INVALID_USER_SIG = -3320;

    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXDeviceManager deviceManager = frontCamera -> 0;
    private TRTCCloudListener listener;
    private boolean inRoom;

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance.inRoom = false;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** Answered by onEnterRoom: the elapsed ms when the params hold all a room needs, else the error code. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        int error = 0;
        String message = null;
        if (params == null || params.sdkAppId == 0) {
            error = ERR_TRTC_INVALID_SDK_APPID;
            message = "invalid sdkAppId";
        } else if (TextUtils.isEmpty(params.strRoomId)) {
            error = ERR_TRTC_INVALID_ROOM_ID;
            message = "invalid roomId";
        } else if (TextUtils.isEmpty(params.userId)) {
            error = ERR_TRTC_INVALID_USER_ID;
            message = "invalid userId";
        } else if (TextUtils.isEmpty(params.userSig)) {
            error = ERR_TRTC_INVALID_USER_SIG;
            message = "invalid userSig";
        }
        final int code = error;
        final String msg = message;
        inRoom = code == 0;
        // The listener is read when the answer is delivered, so one cleared meanwhile hears nothing.
        mainHandler.post(() -> {
            TRTCCloudListener l = listener;
            if (l == null) {
                return;
            }
            if (code != 0) {
                l.onError(code, msg, null);
                l.onEnterRoom(code);
            } else {
                l.onEnterRoom(Math.max(1L, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
        mainHandler.post(() -> {
            TRTCCloudListener l = listener;
            if (l != null) {
                l.onExitRoom(0);
            }
        });
    }

    public void setGSensorMode(int mode) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs, boolean enableVad) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId, int streamType) {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void setAudioRoute(int route) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startScreenCapture(int streamType, TRTCCloudDef.TRTCVideoEncParam encParams,
                                   TRTCCloudDef.TRTCScreenShareParams shareParams) {
    }

    public void stopScreenCapture() {
    }

    /** Like the real one, a command can only go out while in a room; nobody else is in it here. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        return inRoom;
    }
}
