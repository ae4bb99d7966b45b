/*
 * Holds configs and events as untyped, optional Gson JSON trees.
 */
package com.navercorp.liveops.core.model

import com.google.gson.JsonElement

data class LiveOpsResponse(
    val configs: JsonElement? = null,
    val events: JsonElement? = null
)
