/*
 * Retrofit calls for a cloud file store: delete and multipart upload. Both address a file by owner
 * id, file UUID and file name in the path, and both send uid and calendar-id headers. Each returns
 * a Call, which the caller must execute or enqueue.
 */
package com.nhn.android.calendar.core.network.api.cloud;

import com.nhn.android.calendar.core.network.api.ApiHeaderConstantKt;
import com.nhn.android.calendar.core.network.api.cloud.model.CloudDeleteResponse;
import com.nhn.android.calendar.core.network.api.cloud.model.CloudUploadResponse;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface CloudApi {

    @NotNull
    @GET("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/delete.json")
    Call<CloudDeleteResponse> delete(
        @Header(ApiHeaderConstantKt.UID_HEADER) @NotNull String uid,
        @Header(ApiHeaderConstantKt.CID_HEADER) @NotNull String calendarId,
        @Path(value = "ownerId") @NotNull String ownerId,
        @Path(value = "fileUuid") @NotNull String fileUuid,
        @Path(value = "fileName") @NotNull String fileName
    );

    @Multipart
    @NotNull
    @POST("/k/ncldr/r/naver/{ownerId}/{fileUuid}/{fileName}/upload.json")
    Call<CloudUploadResponse> upload(
        @Header(ApiHeaderConstantKt.UID_HEADER) @NotNull String uid,
        @Header(ApiHeaderConstantKt.CID_HEADER) @NotNull String calendarId,
        @Path(value = "ownerId") @NotNull String ownerId,
        @Path(value = "fileUuid") @NotNull String fileUuid,
        @Path(value = "fileName", encoded = true) @NotNull String fileName,
        @Part @NotNull MultipartBody.Part file
    );

}
