/*
 * Simple XML mapping of a DAV privilege element, reducing its read and write children to strings
 * through HasElementConverter.
 */
package com.nhn.android.calendar.api.caldav.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.Root
import org.simpleframework.xml.convert.Convert

@Root(strict = false)
@Suppress("PropertyName")
class Privilege {

    /**
     * Both elements are optional; when one is absent, its field keeps the default "false".
     */
    @field:Element(required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Convert(HasElementConverter::class)
    var read: String = "false"

    @field:Element(required = false)
    @field:Namespace(prefix = "D", reference = "DAV:")
    @field:Convert(HasElementConverter::class)
    var write: String = "false"
}
