// Stand-in for Firebase's instance ID (the push service's registration tokens), which can't be had here: the real
// client needs Google's push servers through Play services. Each sender and scope gets a token of its own on this
// device, the same one until it is deleted, as the service hands it out.
package com.google.firebase.iid

import java.util.UUID

class FirebaseInstanceId private constructor() {

    private val tokens = HashMap<String, String>()

    @Synchronized
    fun getToken(authorizedEntity: String, scope: String): String =
        tokens.getOrPut("$authorizedEntity/$scope") { UUID.randomUUID().toString() }

    @Synchronized
    fun deleteToken(authorizedEntity: String, scope: String) {
        tokens.remove("$authorizedEntity/$scope")
    }

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
