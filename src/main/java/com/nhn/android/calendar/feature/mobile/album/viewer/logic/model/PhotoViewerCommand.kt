/*
 * Commands for the viewer: download a given file, or show that a download failed.
 */
package com.nhn.android.calendar.feature.mobile.album.viewer.logic.model

import com.nhn.android.calendar.core.mobile.model.file.FileResource

internal sealed interface PhotoViewerCommand {
    data class Download(val file: FileResource) : PhotoViewerCommand
    data object ShowDownloadFailed : PhotoViewerCommand
}
