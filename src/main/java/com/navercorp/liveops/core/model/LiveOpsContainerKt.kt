/*
 * Serializes a container with Gson, including any map already parsed and cached.
 */
@file:JvmName("LiveOpsContainerKt")

package com.navercorp.liveops.core.model

import com.google.gson.Gson

fun LiveOpsContainer.toJsonString(): String = Gson().toJson(this)
