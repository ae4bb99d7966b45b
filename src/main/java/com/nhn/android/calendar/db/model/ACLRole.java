/*
 * Defines the membership roles a calendar can grant, each with a numeric id, a display name and an
 * HTML-formatted description. Permissions are not stored on the role: hasAuth asks
 * ACLAuth.getAuthList for the role's cumulative list and checks whether it contains the
 * permission, so a role's rights come from where its case sits in that switch's fall-through. The
 * remaining predicates test fixed role sets or compare ids.
 */
package com.nhn.android.calendar.db.model;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

public enum ACLRole {
    NONE(-1, "", ""),
    MASTER(1, "마스터", ""),
    MANAGER(2, "관리자", "- 공유 캘린더의 일정을 열람, 등록할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제할 수 있습니다.<br>- 공유 캘린더에 다른 멤버를 추가하거나 삭제할 수 있습니다."),
    MEMBER(3, "정회원", "공유 캘린더의 일정을 열람, 등록할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제할 수 있습니다."),
    ASSOCIATE(4, "준회원", "공유 캘린더의 일정을 열람할 수 있습니다."),
    SUBSCRIBER(5, "구독자", "공개된 캘린더 일정을 구독할 수 있습니다."),
    DELEGATER(6, "위임", "- 캘린더 마스터를 대신하여 일정을 관리 하게 됩니다.<br>- 위임 받은 캘린더의 일정을 열람, 등록 할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제 할 수 있습니다.<br>- 위임 받은 캘린더에 다른 멤버를 추가하거나 삭제가능합니다."),
    READONLY_DELEGATER(7, "읽기 위임", "- 캘린더 마스터의 일정을 열람만할 수 있게 됩니다."),
    ONLY_INQUIRY(8, "단순조회", "- 위임 캘린더에서 마스터의 빈 시간대만 조회할 수 있으며 일정 상세 조회는 불가능합니다. (caldav의 read-free-busy 속성)");

    private final int roleId;
    private final String roleName;
    private final String roleDesc;

    ACLRole(int roleId, String roleName, String roleDesc) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleDesc = roleDesc;
    }

    /**
     * An unknown id falls back to NONE, while of() below does the same lookup but falls back to
     * MASTER, so the two differ only in the default they return.
     */
    public static ACLRole get(int roleId) {
        for (ACLRole aclRole : ACLRole.values()) {
            if (aclRole.getRoleId() == roleId) {
                return aclRole;
            }
        }

        return NONE;
    }

    public static List<ACLRole> getRoleList() {
        return Arrays.asList(values());
    }

    public static ACLRole of(int roleId) {
        for (ACLRole aclRole : ACLRole.values()) {
            if (aclRole.getRoleId() == roleId) {
                return aclRole;
            }
        }

        return MASTER;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleIdStr() {
        return String.valueOf(roleId);
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * Compares ids rather than references, and a null role yields false.
     */
    public static boolean isDelegater(@Nullable ACLRole role) {
        return role != null && DELEGATER.getRoleId() == role.getRoleId();
    }

    /**
     * The list is rebuilt on each call. A role with no case in that switch, such as
     * READONLY_DELEGATER, gets an empty list and so no permission.
     */
    public boolean hasAuth(ACLAuth aclAuth, boolean isDomain, boolean isShared) {
        return ACLAuth.getAuthList(this, isDomain, isShared).contains(aclAuth);
    }

    /**
     * True for DELEGATER (id 6) and for any id of at most MEMBER's 3, which also covers NONE (-1),
     * MASTER (1) and MANAGER (2).
     */
    public boolean hasImportExportAuth() {
        return isDelegater(this) || getRoleId() <= MEMBER.getRoleId();
    }

    public boolean isDelegater() {
        return isDelegater(this);
    }

    /**
     * Only the argument is checked, not this instance.
     */
    public boolean isInquiryOnly(@Nullable ACLRole role) {
        return role != null && ONLY_INQUIRY.getRoleId() == role.getRoleId();
    }

    public boolean isReadOnly() {
        return EnumSet.of(ASSOCIATE, SUBSCRIBER).contains(this);
    }

    public boolean isReadOnlyOrInquiryOnly() {
        return EnumSet.of(ASSOCIATE, SUBSCRIBER, ONLY_INQUIRY).contains(this);
    }
}
