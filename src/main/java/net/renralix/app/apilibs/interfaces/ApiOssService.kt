package net.renralix.app.apilibs.interfaces

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Posts to the base URL root and returns a raw Call that the caller must run.
 */
interface ApiOssService {

    /**
     * OSS File Upload
     *
     * @param partLis Form Data
     * @return ResponseBody
     */
    @Multipart
    @POST("/")
    fun postOssImg(@Part partLis: List<MultipartBody.Part>): Call<ResponseBody>
}
