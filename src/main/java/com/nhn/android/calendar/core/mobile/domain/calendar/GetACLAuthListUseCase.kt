/*
 * Maps a calendar access role to the permissions it grants, building a new mutable list on every
 * call, so callers can change the result without affecting later calls. getAuthList chooses the
 * builder for each role. Only the MASTER branch uses excludeDelete. SUBSCRIBER and ASSOCIATE get
 * the same list, and roles with no branch get an empty list. HasACLAuthUseCase answers its
 * permission checks by testing membership in these lists.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar

import com.nhn.android.calendar.core.model.acl.ACLAuth
import com.nhn.android.calendar.core.model.acl.ACLRole

class GetACLAuthListUseCase {

    /**
     * 구독 권한
     */
    private fun getSubscriberAuths(): ArrayList<ACLAuth> = arrayListOf(
        ACLAuth.SCHEDULE_READ,
        ACLAuth.CALENDAR_READ,
        ACLAuth.CALENDAR_WITHDRAWAL
    )

    /**
     * 위임자 권한
     */
    private fun getDelegaterAuths(): ArrayList<ACLAuth> = arrayListOf(
        ACLAuth.CALENDAR_INVITE,
        ACLAuth.SCHEDULE_CREATE,
        ACLAuth.SCHEDULE_MODIFY,
        ACLAuth.SCHEDULE_DELETE,
        ACLAuth.SCHEDULE_READ,
        ACLAuth.CALENDAR_READ,
        ACLAuth.CALENDAR_WITHDRAWAL
    )

    /**
     * 관리자 권한
     */
    private fun getManagerAuths(): ArrayList<ACLAuth> = arrayListOf(
        ACLAuth.CALENDAR_MODIFY,
        ACLAuth.CALENDAR_INVITE,
        ACLAuth.SCHEDULE_CREATE,
        ACLAuth.SCHEDULE_MODIFY,
        ACLAuth.SCHEDULE_DELETE,
        ACLAuth.SCHEDULE_READ,
        ACLAuth.CALENDAR_READ,
        ACLAuth.CALENDAR_WITHDRAWAL
    )

    /**
     * 소유자 권한
     */
    private fun getMasterAuths(excludeDelete: Boolean): ArrayList<ACLAuth> {
        // Unlike the other roles' lists, the owner list holds no CALENDAR_WITHDRAWAL, so an owner
        // check for that permission fails.
        val masterAuths = arrayListOf<ACLAuth>()
        masterAuths.add(ACLAuth.CALENDAR_MASTER_CHANGE)
        masterAuths.add(ACLAuth.CALENDAR_MODIFY_DETAIL)
        // excludeDelete removes only CALENDAR_DELETE and leaves SCHEDULE_DELETE in place, so the
        // owner list has nine entries when it is true and ten when it is false.
        if (!excludeDelete) {
            masterAuths.add(ACLAuth.CALENDAR_DELETE)
        }
        masterAuths.add(ACLAuth.CALENDAR_MODIFY)
        masterAuths.add(ACLAuth.CALENDAR_INVITE)
        masterAuths.add(ACLAuth.SCHEDULE_CREATE)
        masterAuths.add(ACLAuth.SCHEDULE_MODIFY)
        masterAuths.add(ACLAuth.SCHEDULE_DELETE)
        masterAuths.add(ACLAuth.SCHEDULE_READ)
        masterAuths.add(ACLAuth.CALENDAR_READ)
        return masterAuths
    }

    /**
     * 일반 사용자 권한
     */
    private fun getMemberAuths(): ArrayList<ACLAuth> = arrayListOf(
        ACLAuth.SCHEDULE_CREATE,
        ACLAuth.SCHEDULE_MODIFY,
        ACLAuth.SCHEDULE_DELETE,
        ACLAuth.SCHEDULE_READ,
        ACLAuth.CALENDAR_READ,
        ACLAuth.CALENDAR_WITHDRAWAL
    )

    /**
     * 조회 전용 권한
     */
    private fun getInquiryOnlyAuths(): ArrayList<ACLAuth> = arrayListOf(
        ACLAuth.CALENDAR_WITHDRAWAL
    )

    /**
     * excludeDelete is passed on only for MASTER, so getAuthList(MANAGER, true) still returns all
     * eight manager permissions.
     */
    fun getAuthList(aclRole: ACLRole, excludeDelete: Boolean = false): ArrayList<ACLAuth> {
        return when (aclRole) {
            ACLRole.MASTER -> getMasterAuths(excludeDelete)
            ACLRole.MANAGER -> getManagerAuths()
            ACLRole.DELEGATER -> getDelegaterAuths()
            ACLRole.MEMBER -> getMemberAuths()
            ACLRole.SUBSCRIBER -> getSubscriberAuths()
            // ASSOCIATE has no list of its own and gets the three subscriber permissions: schedule
            // read, calendar read and withdrawal.
            ACLRole.ASSOCIATE -> getSubscriberAuths()
            ACLRole.ONLY_INQUIRY -> getInquiryOnlyAuths()

            else -> arrayListOf()
        }
    }
}
