/*
 * Declares Retrofit endpoints for upload signing and configuration lookup. Each call returns an
 * RxJava Observable that wraps the server reply in ResultBean, and callers subscribe to it to send
 * the request.
 */
package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getOssSignature sends fileName as a query parameter, while getConfig puts type inside the URL
 * path, so Retrofit rejects a null type when it builds the request.
 */
interface ApiConfigService {

    /**
     * 获取上传OSS签名
     * @param fileName 文件名称
     */
    @GET("Upload/CreateOssSignature")
    fun getOssSignature(
        @Query("fileName") fileName: String?
    ): Observable<ResultBean<OssUploadResponse>>

    /**
     * 获取配置
     * @param type 配置项类型
     */
    @GET("Config/GetConfig/GetConfig/{type}")
    fun getConfig(
        @Path("type") type: String?
    ): Observable<ResultBean<Any?>>
}
