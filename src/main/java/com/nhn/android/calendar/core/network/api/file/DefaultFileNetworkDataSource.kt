/*
 * Adapts the injected file API to the file network data source interface by passing every download
 * argument straight through and handing back the response body as a stream.
 */
package com.nhn.android.calendar.core.network.api.file

import java.io.InputStream

import javax.inject.Inject

internal class DefaultFileNetworkDataSource @Inject constructor(
    private val fileApi: FileApi
) : FileNetworkDataSource {

    override suspend fun download(
        fileId: String?,
        fileName: String,
        transactionId: String?,
        fileExtension: String?,
        image: String?,
        thumbnail: String?,
        fileUrl: String
    ): InputStream {
        // If the API returns null, !! throws a NullPointerException here instead of returning a
        // stream.
        return fileApi.download(fileId, fileName, transactionId, fileExtension, image, thumbnail, fileUrl)!!
            .byteStream()
    }
}
