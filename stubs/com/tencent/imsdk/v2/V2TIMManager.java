// Stand-in for Tencent IM's entry point (com.tencent.imsdk.v2.V2TIMManager): an in-process IM with no server; this process is one client, account profiles, groups and their messages live in memory, callbacks come on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    // Error codes and login states of the real SDK.
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_NOT_GROUP_MEMBER = 10007;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    private static final int V2TIM_STATUS_LOGINED = 1;
    private static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    /** The groups of this in-process IM, by id. A group is made by its first join. */
    final Map<String, Group> groups = new HashMap<>();
    final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);
    /** Each account's profile (nick name, face URL) by user id, as the IM service keeps it. */
    private final Map<String, Profile> profiles = new HashMap<>();
    private boolean initialized;
    private String loginUser;

    static final class Profile {
        final String nickName;
        final String faceUrl;

        Profile(String nickName, String faceUrl) {
            this.nickName = nickName == null ? "" : nickName;
            this.faceUrl = faceUrl == null ? "" : faceUrl;
        }
    }

    static final class Group {
        final String groupID;
        final Set<String> members = new LinkedHashSet<>();
        final List<V2TIMMessage> messages = new ArrayList<>();
        final Map<String, byte[]> customInfo = new HashMap<>();
        String notification;

        Group(String groupID) {
            this.groupID = groupID;
        }
    }

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /** The in-process server is always reachable, so init reports connecting then connected. */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (sdkAppID <= 0) {
            return false;
        }
        if (!initialized) {
            initialized = true;
            post(() -> {
                for (V2TIMSDKListener l : sdkListeners) {
                    l.onConnecting();
                }
                for (V2TIMSDKListener l : sdkListeners) {
                    l.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public synchronized void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (!initialized) {
                code = ERR_SDK_NOT_INITIALIZED;
                desc = "sdk not initialized";
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else {
                loginUser = userID;
            }
        }
        answer(callback, code, desc);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
        }
        answer(callback, 0, null);
    }

    public synchronized int getLoginStatus() {
        return loginUser != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    synchronized String loginUser() {
        return loginUser;
    }

    /**
     * Not a client call: stands in for the IM service's account import, by which the meeting's backend sets a user's
     * profile (the name and face that the user's messages carry).
     */
    public synchronized void importAccount(String userID, String nickName, String faceUrl) {
        profiles.put(userID, new Profile(nickName, faceUrl));
    }

    /** The user's profile, empty for a user the service has none for. */
    synchronized Profile profile(String userID) {
        Profile profile = userID == null ? null : profiles.get(userID);
        return profile != null ? profile : new Profile("", "");
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        String user;
        synchronized (this) {
            user = loginUser;
            if (user != null && !TextUtils.isEmpty(groupID)) {
                Group group = groups.get(groupID);
                if (group == null) {
                    // Stands in for the group the meeting's backend made.
                    group = new Group(groupID);
                    groups.put(groupID, group);
                }
                group.members.add(user);
            }
        }
        if (user == null) {
            answer(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            answer(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else {
            answer(callback, 0, null);
            List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
            entered.add(new V2TIMGroupMemberInfo(user));
            notifyGroup(groupID, l -> l.onMemberEnter(groupID, entered));
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        int code = memberCheck(groupID);
        if (code == 0) {
            synchronized (this) {
                groups.get(groupID).members.remove(loginUser);
            }
        }
        // Having left, this client hears no more of the group, its own leave included.
        answer(callback, code, errorText(code));
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        int code = memberCheck(groupID);
        if (code == 0) {
            String user;
            synchronized (this) {
                user = loginUser;
                groups.remove(groupID);
            }
            answer(callback, 0, null);
            // Every member hears of it, the one who dismissed included.
            V2TIMGroupMemberInfo opUser = new V2TIMGroupMemberInfo(user);
            post(() -> {
                for (V2TIMGroupListener l : groupListeners) {
                    l.onGroupDismissed(groupID, opUser);
                }
            });
        } else {
            answer(callback, code, errorText(code));
        }
    }

    /** 0 when logged in and a member of an existing group, else the SDK's error code. */
    synchronized int memberCheck(String groupID) {
        if (loginUser == null) {
            return ERR_SDK_NOT_LOGGED_IN;
        }
        Group group = TextUtils.isEmpty(groupID) ? null : groups.get(groupID);
        if (group == null) {
            return ERR_GROUP_NOT_FOUND;
        }
        return group.members.contains(loginUser) ? 0 : ERR_NOT_GROUP_MEMBER;
    }

    static String errorText(int code) {
        switch (code) {
            case 0:
                return null;
            case ERR_SDK_NOT_LOGGED_IN:
                return "not logged in";
            case ERR_GROUP_NOT_FOUND:
                return "group not found";
            case ERR_NOT_GROUP_MEMBER:
                return "not a group member";
            default:
                return "invalid parameters";
        }
    }

    interface GroupEvent {
        void deliver(V2TIMGroupListener listener);
    }

    /** Group events reach this client's group listeners while its user is still in the group. */
    void notifyGroup(String groupID, GroupEvent event) {
        post(() -> {
            synchronized (this) {
                Group group = groups.get(groupID);
                if (group == null || loginUser == null || !group.members.contains(loginUser)) {
                    return;
                }
            }
            for (V2TIMGroupListener l : groupListeners) {
                event.deliver(l);
            }
        });
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    void answer(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    <T> void answer(V2TIMValueCallback<T> callback, int code, String desc, T value) {
        if (callback == null) {
            return;
        }
        post(() -> {
            if (code == 0) {
                callback.onSuccess(value);
            } else {
                callback.onError(code, desc);
            }
        });
    }
}
