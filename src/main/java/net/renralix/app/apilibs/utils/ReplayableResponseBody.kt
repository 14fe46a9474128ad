@file:JvmName("ReplayableResponseBody")

package net.renralix.app.apilibs.utils

import java.io.IOException

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * An OkHttp body can be read only once, so this reads it and returns a body whose every source()
 * starts again from the kept bytes. LiveData hands the same body to observers that attach later,
 * such as a recreated screen.
 */
@Throws(IOException::class)
fun ResponseBody.replayable(): ResponseBody {
    val bytes = bytes()
    val contentType = contentType()
    return object : ResponseBody() {
        override fun contentType() = contentType
        override fun contentLength() = bytes.size.toLong()
        override fun source() = bytes.toResponseBody(contentType).source()
    }
}
