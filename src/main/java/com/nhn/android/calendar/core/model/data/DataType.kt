/*
 * Base for coded types: subclasses supply an integer code, an optional description, and a string
 * form of the code.
 */
package com.nhn.android.calendar.core.model.data

abstract class DataType @JvmOverloads constructor(
    open val typeCode: Int,
    open var description: String? = null,
) {
    open val codeString: String
        get() = typeCode.toString()
}
