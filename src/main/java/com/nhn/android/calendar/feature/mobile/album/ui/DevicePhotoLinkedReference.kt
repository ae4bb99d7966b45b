package com.nhn.android.calendar.feature.mobile.album.ui

import com.nhn.android.calendar.feature.mobile.album.logic.AlbumCalendarViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AlbumCalendarViewModel.setDevicePhotoLinked, used by the device photo sheet.
internal class DevicePhotoLinkedReference(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, AlbumCalendarViewModel::class.java, "setDevicePhotoLinked", "setDevicePhotoLinked(Z)V", 0
), (Boolean) -> Unit {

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
