package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel

// Bound reference to AlbumCalendarViewModel.setDevicePhotoLinked, used by the device photo sheet.
internal class DevicePhotoLinkedReference(private val receiver: Any?) : (Boolean) -> Unit {

    /**
     * Delegates to the named method so invoke and direct calls go through the same cast.
     */
    override fun invoke(linked: Boolean) {
        setDevicePhotoLinked(linked)
    }

    /**
     * Throws ClassCastException if the bound receiver is not an AlbumCalendarViewModel.
     */
    fun setDevicePhotoLinked(linked: Boolean) {
        (this.receiver as AlbumCalendarViewModel).setDevicePhotoLinked(linked)
    }
}
