/*
 * Retrofit declarations for deleting and uploading a file on the cloud service. Target user and
 * calendar ids travel as headers, and the owner, file id and name form the path.
 */
package com.nhn.android.calendar.api.cloud

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface CloudApi {

    /**
     * Deletion is sent as a GET to a delete.json path, not as an HTTP DELETE.
     */
    @GET("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/delete.json")
    fun delete(
        @Header("x-cal-uid") targetUserId: String,
        @Header("x-cal-cid") targetCalendarId: String,
        @Path("ownerId") ownerId: String,
        @Path("fileUuid") fileUuid: String,
        @Path("fileName") fileName: String
    ): Call<CloudDeleteResponse>

    @Multipart
    @POST("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/upload.json")
    fun upload(
        @Header("x-cal-uid") targetUserId: String,
        @Header("x-cal-cid") targetCalendarId: String,
        @Path("ownerId") ownerId: String,
        @Path("fileUuid") fileUuid: String,
        @Path("fileName", encoded = true) fileName: String,
        @Part file: MultipartBody.Part
    ): Call<CloudUploadResponse>
}
