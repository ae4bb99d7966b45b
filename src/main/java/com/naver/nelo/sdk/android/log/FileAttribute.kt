/*
 * A serializable pair of a field name and a file path that a Log can carry; toString renders it as
 * "name: path".
 */
package com.naver.nelo.sdk.android.log

import java.io.Serializable

data class FileAttribute(
    internal var fieldName: String,
    internal var filePath: String
): Serializable {

    companion object {
        private const val serialVersionUID = 5359913588461133630L
    }

    override fun toString() = "$fieldName: $filePath"
}
