/*
 * Extension helpers that answer size, emptiness and a capped prefix for an InferredEventDataList
 * by delegating to its data list.
 */
@file:JvmName("InferredEventDataListKt")

package com.naver.android.calendar.core.mobile.domain.ai.model

val InferredEventDataList.size: Int
    get() = data.size

val InferredEventDataList.isEmpty: Boolean
    get() = data.isEmpty()

/**
 * Returns every item when max exceeds the list size.
 */
fun InferredEventDataList.take(max: Int): List<InferredEventData> = data.take(max)
