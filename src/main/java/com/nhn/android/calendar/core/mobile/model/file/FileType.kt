/*
 * Maps each file kind to an integer code; get returns DOCUMENT for any unknown code.
 */
package com.nhn.android.calendar.core.mobile.model.file

enum class FileType(val code: Int) {
    DOCUMENT(0),
    IMAGE(1);

    companion object {
        @JvmStatic
        fun get(code: Int) = values().firstOrNull {
            it.code == code
        } ?: DOCUMENT
    }
}
