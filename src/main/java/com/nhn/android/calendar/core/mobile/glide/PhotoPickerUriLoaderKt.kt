package com.nhn.android.calendar.core.mobile.glide

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore

private const val PICKER_SEGMENT = "picker"

val Uri.isPhotoPickerUri: Boolean
    get() {
        // photo picker uri example:
        // content://media/picker/0/com.android.providers.media.photopicker/media/1000000029
        // content://media/picker/0/com.android.providers.media.photopicker/....
        if (ContentResolver.SCHEME_CONTENT != scheme) {
            return false
        } else {
            if (MediaStore.AUTHORITY == authority) {
                // Note that 'segments' below excludes the leading part of path, e.g.
                // query, scheme or authority. So in our example above, the segment
                // array becomes { "picker", "0", "com.android.providers.media.photopicker", ... }
                val segments = pathSegments
                var startsWithsPickerSegment = false
                // Returns on the first matching segment. An empty path gives false.
                segments.forEach { segment ->
                    startsWithsPickerSegment = segment.contains(PICKER_SEGMENT)
                    if (startsWithsPickerSegment) {
                        return startsWithsPickerSegment
                    }
                }
                return startsWithsPickerSegment
            } else {
                return false
            }
        }
    }
