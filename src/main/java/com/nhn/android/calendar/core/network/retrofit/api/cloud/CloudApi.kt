/*
 * Retrofit calls that upload a file as a multipart part and delete it, addressed by owner, file
 * UUID and file name in the path, with target user and calendar ids in headers.
 */
package com.nhn.android.calendar.core.network.retrofit.api.cloud

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import cloudfile.DeleteFileResponse
import cloudfile.UploadFileResponse

interface CloudApi {

    /**
     * Because fileName is marked encoded, Retrofit inserts it into the path unchanged, so callers
     * must percent-encode it first.
     */
    @Multipart
    @POST("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/upload.json")
    fun upload(
        @Header("x-cal-uid") targetUserId: String,
        @Header("x-cal-cid") targetCalendarId: String,
        @Path("ownerId") ownerId: String,
        @Path("fileUuid") fileUuid: String,
        @Path("fileName", encoded = true) fileName: String,
        @Part file: MultipartBody.Part,
    ): Call<UploadFileResponse>

    /**
     * Here fileName is not marked encoded, so Retrofit percent-encodes the raw name itself.
     */
    @GET("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/delete.json")
    fun delete(
        @Header("x-cal-uid") targetUserId: String,
        @Header("x-cal-cid") targetCalendarId: String,
        @Path("ownerId") ownerId: String,
        @Path("fileUuid") fileUuid: String,
        @Path("fileName") fileName: String
    ): Call<DeleteFileResponse>
}
