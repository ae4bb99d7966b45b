/*
 * Request codes that FilePicker uses to tell image picks from document picks.
 */
@file:JvmName("FilePickerKt")

package com.nhn.android.calendar.ui.write.file

const val REQUEST_IMAGE = 43

const val REQUEST_DOCUMENT = 42
