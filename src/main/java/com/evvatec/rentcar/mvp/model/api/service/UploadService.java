/*
 * Declares multipart uploads to paths relative to the base URL.
 */
package com.evvatec.rentcar.mvp.model.api.service;

import com.evvatec.rentcar.mvp.model.api.bean.BaseJson;
import com.evvatec.rentcar.mvp.model.api.bean.ChangeLogoBean;
import com.evvatec.rentcar.mvp.model.api.bean.ImageUploadBean;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadService {
    /**
     * The annotation gives no name, so each MultipartBody.Part must carry its own form name from
     * when it was built. An empty list leaves OkHttp with no parts, and its multipart builder
     * throws when built without any.
     */
    @Multipart @POST("api/upload")
    Observable<BaseJson<List<String>>> upload(@Part List<MultipartBody.Part> files);
    @Multipart @POST("api/uploadLogo")
    Observable<BaseJson<ChangeLogoBean>> uploadLogo(@Part MultipartBody.Part files);
    @Multipart @POST("api/uploads")
    Observable<BaseJson<List<ImageUploadBean>>> uploads(@Part List<MultipartBody.Part> photos);
}
