/*
 * Decides whether a role holds a permission by building that role's list through
 * GetACLAuthListUseCase and checking membership. For example, hasAuth(MASTER, CALENDAR_DELETE,
 * true) is false. create() supplies a fresh builder for Java callers.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar

import com.nhn.android.calendar.core.model.acl.ACLAuth
import com.nhn.android.calendar.core.model.acl.ACLRole

class HasACLAuthUseCase(
    val getACLAuthList: GetACLAuthListUseCase
) {

    fun hasAuth(aclRole: ACLRole, aclAuth: ACLAuth, excludeDelete: Boolean): Boolean {
        return getACLAuthList
            .getAuthList(aclRole, excludeDelete)
            .contains(aclAuth)
    }

    companion object {
        @JvmStatic
        fun create(): HasACLAuthUseCase {
            return HasACLAuthUseCase(GetACLAuthListUseCase())
        }
    }
}
