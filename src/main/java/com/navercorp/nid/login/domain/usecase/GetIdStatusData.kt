/*
 * Sends each stored account id with its token, plus the device id, to the repository and returns
 * the status it reports. If there are no accounts, nothing is sent and an empty NidIdStatusData is
 * returned.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import org.json.JSONArray
import org.json.JSONObject

internal class GetIdStatusData(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(deviceId: String): NidIdStatusData {
        return NidAccountManager.getAccountList()?.takeIf { it.isNotEmpty() }?.let { accountList ->
            val idList = JSONArray()

            accountList.forEach { id ->
                JSONObject().also { obj ->
                    obj.put("id", id)
                    obj.put("token", NidAccountManager.getToken(id))
                    idList.put(obj)
                }
            }

            // The request body looks like {"idList":[{"id":"a","token":"t"},
            // ...],"device_id":deviceId}.
            val postData = JSONObject().also { obj ->
                obj.put("idList", idList)
                obj.put("device_id", deviceId)
            }.toRequestBody()

            repository.getIdStatusData(postData)
        } ?: NidIdStatusData(emptyList())
    }
}
