// Stand-in for Tencent IM's group manager (com.tencent.imsdk.v2.V2TIMGroupManager): changes to the in-process groups, reported to the group listeners as the real group tips are.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    /** Only the fields set in info change; each change is one entry of onGroupInfoChanged. */
    public void setGroupInfo(V2TIMGroupInfo info, V2TIMCallback callback) {
        String groupID = info == null ? null : info.getGroupID();
        int code = manager.memberCheck(groupID);
        if (code != 0) {
            manager.answer(callback, code, V2TIMManager.errorText(code));
            return;
        }
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        synchronized (manager) {
            V2TIMManager.Group group = manager.groups.get(groupID);
            if (info.getNotification() != null) {
                group.notification = info.getNotification();
                changes.add(new V2TIMGroupChangeInfo(
                        V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION, null, info.getNotification()));
            }
            if (info.customInfo != null) {
                for (Map.Entry<String, byte[]> entry : info.customInfo.entrySet()) {
                    byte[] value = entry.getValue() == null ? new byte[0] : entry.getValue();
                    group.customInfo.put(entry.getKey(), value);
                    changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_CUSTOM,
                            entry.getKey(), new String(value, StandardCharsets.UTF_8)));
                }
            }
        }
        manager.answer(callback, 0, null);
        if (!changes.isEmpty()) {
            manager.notifyGroup(groupID, l -> l.onGroupInfoChanged(groupID, new ArrayList<>(changes)));
        }
    }

    // Members on other clients are not seen in this process, so a user id the app names is taken
    // as a member; the owner check is the server's, and the app offers this to the host only.
    public void transferGroupOwner(String groupID, String userID, V2TIMCallback callback) {
        int code = TextUtils.isEmpty(userID) ? V2TIMManager.ERR_INVALID_PARAMETERS : manager.memberCheck(groupID);
        if (code != 0) {
            manager.answer(callback, code, V2TIMManager.errorText(code));
            return;
        }
        manager.answer(callback, 0, null);
        List<V2TIMGroupChangeInfo> changes = new ArrayList<>();
        changes.add(new V2TIMGroupChangeInfo(V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER, null, userID));
        manager.notifyGroup(groupID, l -> l.onGroupInfoChanged(groupID, new ArrayList<>(changes)));
    }

    // As for transferGroupOwner, ids not seen in this process count as members on other clients.
    public void kickGroupMember(String groupID, List<String> memberList, String reason,
                                V2TIMValueCallback<List<V2TIMGroupMemberOperationResult>> callback) {
        int code = memberList == null || memberList.isEmpty()
                ? V2TIMManager.ERR_INVALID_PARAMETERS : manager.memberCheck(groupID);
        if (code != 0) {
            manager.answer(callback, code, V2TIMManager.errorText(code), null);
            return;
        }
        List<V2TIMGroupMemberOperationResult> results = new ArrayList<>();
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        String opUser;
        synchronized (manager) {
            opUser = manager.loginUser();
            V2TIMManager.Group group = manager.groups.get(groupID);
            for (String id : memberList) {
                group.members.remove(id);
                kicked.add(new V2TIMGroupMemberInfo(id));
                results.add(new V2TIMGroupMemberOperationResult(id, V2TIMGroupMemberOperationResult.OPERATION_RESULT_SUCC));
            }
        }
        manager.answer(callback, 0, null, results);
        V2TIMGroupMemberInfo op = new V2TIMGroupMemberInfo(opUser);
        manager.notifyGroup(groupID, l -> l.onMemberKicked(groupID, op, new ArrayList<>(kicked)));
    }
}
