package net.renralix.app.apilibs.interfaces

import io.reactivex.rxjava3.core.Observable
import net.renralix.app.commonlibs.basebean.local.ResultBean
import net.renralix.app.commonlibs.basebean.respone.config.OssUploadResponse
import net.renralix.app.commonlibs.basebean.respone.config.WebFileResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * <pre>
 *     description : 最新版本获取及上传签名接口
 * </pre>
 */

interface ApiSupportService {
    //获取最后更新的版本
    @GET("Support/Latest")
    fun getApiWebFileVersion(@Query("appId") appId: String): Observable<ResultBean<WebFileResponse>>

    //获取上传图片需要的signature
    @GET("api/Upload/CreateOssSignature")
    fun getApiOssSignature(@Query("fileName") fileName: String?): Observable<ResultBean<OssUploadResponse>>
}
