/*
 * Maps numeric access-role ids to roles carrying a Korean display name and description, and
 * classifies roles as read-only or inquiry-only. Two companion lookups resolve an id to a role and
 * differ only in what they return for an unknown id.
 */
package com.nhn.android.calendar.core.model.acl

import java.util.EnumSet

enum class ACLRole(val roleId: Int, private val roleName: String, private val roleDesc: String) {
    NONE(-1, "", ""),
    MASTER(
        roleId = 1,
        "마스터",
        ""
    ),
    MANAGER(
        roleId = 2,
        "관리자",
        "- 공유 캘린더의 일정을 열람, 등록할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제할 수 있습니다.<br>- 공유 캘린더에 다른 멤버를 추가하거나 삭제할 수 있습니다."
    ),
    MEMBER(
        roleId = 3,
        "정회원",
        "공유 캘린더의 일정을 열람, 등록할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제할 수 있습니다."
    ),
    ASSOCIATE(
        roleId = 4,
        "준회원",
        "공유 캘린더의 일정을 열람할 수 있습니다."
    ),
    SUBSCRIBER(5, "구독자", "공개된 캘린더 일정을 구독할 수 있습니다."),
    DELEGATER(
        roleId = 6,
        "위임",
        "- 캘린더 마스터를 대신하여 일정을 관리 하게 됩니다.<br>- 위임 받은 캘린더의 일정을 열람, 등록 할 수 있으며 다른 멤버가 등록한 일정도 수정, 삭제 할 수 있습니다.<br>- 위임 받은 캘린더에 다른 멤버를 추가하거나 삭제가능합니다."
    ),
    READONLY_DELEGATER(
        roleId = 7,
        "읽기 위임",
        "- 캘린더 마스터의 일정을 열람만할 수 있게 됩니다."
    ),
    ONLY_INQUIRY(
        roleId = 8,
        "단순조회",
        "- 위임 캘린더에서 마스터의 빈 시간대만 조회할 수 있으며 일정 상세 조회는 불가능합니다. (caldav의 read-free-busy 속성)"
    );

    /**
     * Ignores the receiver and checks only the argument; a null role yields false.
     */
    fun isInquiryOnly(role: ACLRole?) = role?.let { role.roleId == ONLY_INQUIRY.roleId } ?: false

    /**
     * ONLY_INQUIRY is excluded here; isReadOnlyOrInquiryOnly adds it.
     */
    fun isReadOnly(): Boolean {
        return this in EnumSet.of(ASSOCIATE, SUBSCRIBER)
    }

    fun isReadOnlyOrInquiryOnly(): Boolean {
        return this in EnumSet.of(ASSOCIATE, SUBSCRIBER, ONLY_INQUIRY)
    }

    companion object {
        @JvmStatic
        fun get(roleId: Int): ACLRole {
            // Linear scan over entries; get(9), for example, finds no match and returns NONE.
            return entries.find { it.roleId == roleId } ?: NONE
        }

        @JvmStatic
        fun of(roleId: Int) = entries.find { it.roleId == roleId } ?: MASTER
    }
}
