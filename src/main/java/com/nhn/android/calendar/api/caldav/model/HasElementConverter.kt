package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

/**
 * For elements that act as flags by their presence. Reading always yields "true", and write
 * outputs nothing.
 */
open class HasElementConverter : Converter<String> {
    // Only the element's presence matters, so its content is never read.
    override fun read(node: InputNode?): String {
        return "true"
    }

    override fun write(node: OutputNode?, value: String?) {

    }
}
