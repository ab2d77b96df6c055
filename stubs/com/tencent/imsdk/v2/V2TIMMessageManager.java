// Stand-in for Tencent IM's message manager (com.tencent.imsdk.v2.V2TIMMessageManager): messages sent to a group are kept in memory per group for the history call.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final V2TIMManager manager;
    private final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    // Kept for messages from other clients; this process is the only client, and like the real
    // SDK it does not hand a sender its own messages (the app echoes those itself on success).
    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedListeners.contains(listener)) {
            advancedListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(new V2TIMTextElem(text), null);
        message.sender = manager.loginUser();
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage(null, new V2TIMCustomElem(data, extension));
        message.sender = manager.loginUser();
        return message;
    }

    /** Group messages only (receiver unused); returns the message id. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        int code = message == null ? V2TIMManager.ERR_INVALID_PARAMETERS : manager.memberCheck(groupID);
        if (code != 0) {
            manager.answer(callback, code, V2TIMManager.errorText(code), null);
            return null;
        }
        synchronized (manager) {
            message.msgID = UUID.randomUUID().toString();
            message.sender = manager.loginUser();
            message.groupID = groupID;
            message.timestamp = System.currentTimeMillis() / 1000;
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (group != null) {
                group.messages.add(message);
            }
        }
        manager.answer(callback, 0, null, message);
        return message.msgID;
    }

    /** Newest first, at most count, older than lastMsg when given, as the real SDK returns them. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        int code = manager.memberCheck(groupID);
        if (code != 0) {
            manager.answer(callback, code, V2TIMManager.errorText(code), null);
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            List<V2TIMMessage> messages = manager.groups.get(groupID).messages;
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        manager.answer(callback, 0, null, result);
    }
}
