package com.nhn.android.calendar.core.common.support.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * [Build.VERSION_CODES.TIRAMISU] 이상 버전에서는 Class를 받는 [Intent.getParcelableArrayListExtra]를,
 * 그 미만에서는 기존 함수를 사용하는 확장 함수입니다.
 */
fun <T : Parcelable> Intent.getParcelableArrayListExtraCompat(name: String, clazz: Class<out T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Only the API 33+ branch checks element types against clazz; the older call returns the
        // list without any type check.
        getParcelableArrayListExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(name)
    }

/**
 * [Build.VERSION_CODES.TIRAMISU] 이상 버전에서는 Class를 받는 [Intent.getParcelableExtra]를,
 * 그 미만에서는 기존 함수를 사용하는 확장 함수입니다.
 */
fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<out T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name)
    }

/**
 * [Build.VERSION_CODES.TIRAMISU] 이상 버전에서는 Class를 받는 [Bundle.getParcelable]을,
 * 그 미만에서는 기존 함수를 사용하는 확장 함수입니다.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(name: String, clazz: Class<out T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(name)
    }

/**
 * [Build.VERSION_CODES.TIRAMISU] 이상 버전에서는 Class를 받는 [Intent.getSerializableExtra]를,
 * 그 미만에서는 기존 함수를 사용하는 확장 함수입니다.
 */
fun <T : Serializable> Intent.getSerializableExtraCompat(name: String, clazz: Class<out T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // T is erased, so this cast is unchecked; a value of the wrong type fails only where it is
        // used.
        getSerializableExtra(name, clazz)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name)
    } as T?

/**
 * [Build.VERSION_CODES.TIRAMISU] 이상 버전에서는 Class를 받는 [Parcel.readArray]를,
 * 그 미만에서는 기존 함수를 사용하는 확장 함수입니다.
 */
fun <T> Parcel.readArrayCompat(classLoader: ClassLoader?, clazz: Class<out T>): Array<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Below API 33 the array comes back untyped and clazz is not applied, so the cast below is
        // unchecked.
        readArray(classLoader, clazz)
    } else {
        @Suppress("DEPRECATION")
        readArray(classLoader)
    } as Array<T>?

fun <T> Parcel.readSerializableCompat(classLoader: ClassLoader?, clazz: Class<out T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        readSerializable(classLoader, clazz)
    } else {
        // The older readSerializable() takes no arguments, so classLoader and clazz are ignored
        // below API 33.
        @Suppress("DEPRECATION")
        readSerializable()
    } as T?
