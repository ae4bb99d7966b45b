/*
 * Converts the wrapped IDP status API result into NidIDPStatus, covering the success, failure and
 * exception outcomes.
 */
package com.navercorp.nid.idp.data.repository.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.idp.data.remote.dto.IDPStatus
import com.navercorp.nid.idp.domain.model.NidIDPStatus

object IdpStatusMapper {
    /**
     * On success every null DTO field becomes an empty string. A failure yields a fixed status of
     * "success" with a "Confirm" button and all other fields empty, so a failed call looks like a
     * success status to the caller. An exception result is rethrown to the caller.
     */
    fun toDomain(apiResult: NidApiResult<IDPStatus>): NidIDPStatus {
        return when (apiResult) {
            is NidApiResult.Success -> NidIDPStatus(
                status = apiResult.data.status ?: "",
                message = apiResult.data.message ?: "",
                buttonText = apiResult.data.btn ?: "",
                cancelButtonText = apiResult.data.cancelBtn ?: "",
                contactUsButtonText = apiResult.data.contactUsBtn ?: "",
                contactUsLink = apiResult.data.contactUsLink ?: "",
                timestamp = apiResult.data.timestamp ?: "",
            )
            is NidApiResult.Failure -> {
                // 별도 예외처리가 필요할 경우 구현
                NidIDPStatus("success", "", "Confirm", "", "", "", "")
            }
            is NidApiResult.Exception -> throw apiResult.e
        }
    }
}
