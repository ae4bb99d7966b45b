/*
 * True only when sharedTimeScrollY differs from its Int.MIN_VALUE default.
 */
@file:JvmName("PageUiStateKt")

package com.nhn.android.calendar.core.mobile.uilogic.state

fun PageUiState.isSharedTimeScrollSet(): Boolean = sharedTimeScrollY != Int.MIN_VALUE
