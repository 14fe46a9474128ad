/*
 * Logs each HTTP exchange passing through an OkHttp chain. intercept gives the call a sequence
 * number and logs the request line, headers and readable body. It then forwards the request and
 * logs the status, elapsed time, headers and readable body of the response. Bodies with a
 * non-identity Content-Encoding are skipped. Binary bodies, detected by isPlaintext, are reported
 * only by size. JSON bodies are logged a second time, pretty-printed through JSONFormatter. All
 * output goes through the injected Logger.
 */
package net.renralix.app.apilibs.utils

import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http.promisesBody

import okio.Buffer
import okio.BufferedSource

/**
 * HTTP 请求与响应日志拦截器。
 * 构造参数可选 [Logger]，默认输出为 [DefaultLogger]（标准输出）。
 */
class HttpLogInterceptor(
    private val logger: Logger = DefaultLogger
) : Interceptor {

    private val utf8 = StandardCharsets.UTF_8

    /**
     * Shared by all calls through this interceptor and incremented once per intercept, so
     * concurrent exchanges get distinct numbers.
     */
    private val idGenerator = AtomicInteger(0)

    /**
     * True for any Content-Encoding other than identity, compared case-insensitively; for example
     * gzip gives true, while a missing header or IDENTITY gives false.
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !"identity".equals(contentEncoding, ignoreCase = true)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The same prefix, for example [3], marks every request and response line of one exchange,
        // so interleaved logs from parallel calls can be told apart.
        val logPrefix = "[${idGenerator.incrementAndGet()}]"
        val request = chain.request()

        logRequest(logPrefix, request)

        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // A failure is logged and rethrown unchanged, so no response is logged and the caller
            // still sees the original exception.
            logger.log("$logPrefix <-- HTTP FAILED: $e")
            throw e
        }
        // Only the proceed call is timed; the request logging above is not included.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        logResponse(logPrefix, response, tookMs)
        return response
    }

    private fun logRequest(logPrefix: String, request: Request) {
        val requestBody = request.body
        val realCall = request.tag(RealCall::class.java)

        // The protocol comes from a RealCall tag's connection when one is present; otherwise
        // HTTP/1.1 is printed.
        val connection = realCall?.connection
        val protocol = connection?.protocol() ?: Protocol.HTTP_1_1
        logger.log("$logPrefix --> ${request.method} ${request.url} $protocol")

        requestBody?.let { body ->
            body.contentType()?.let { contentType ->
                logger.log("$logPrefix Content-Type: $contentType")
            }
            // A length of -1 means unknown and is not printed.
            if (body.contentLength() != -1L) {
                logger.log("$logPrefix Content-Length: ${body.contentLength()}")
            }
        }

        // Content-Type and Content-Length are skipped because they were already printed from the
        // body above.
        request.headers.forEach { (name, value) ->
            if (!"Content-Type".equals(name, true) && !"Content-Length".equals(name, true)) {
                logger.log("$logPrefix $name: $value")
            }
        }

        if (requestBody == null) {
            logger.log("$logPrefix --> END ${request.method}")
            return
        }

        if (bodyEncoded(request.headers)) {
            logger.log("$logPrefix --> END ${request.method} (encoded body omitted)")
            return
        }

        val buffer = Buffer()
        requestBody.writeTo(buffer)

        // The charset comes from the content type parameter, falling back to UTF-8.
        val codedCharset: Charset = requestBody.contentType()?.charset(utf8) ?: utf8

        if (buffer.isPlaintext()) {
            val bodyText = buffer.readString(codedCharset)
            logger.log("$logPrefix $bodyText")

            requestBody.contentType()?.subtype?.let {
                if ("json".equals(it, ignoreCase = true)) {
                    logger.log("$logPrefix \n${JSONFormatter.formatJSON(bodyText)}")
                }
            }

            logger.log("$logPrefix --> END ${request.method} (${requestBody.contentLength()}-byte body)")
        } else {
            logger.log("$logPrefix --> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
        }
    }

    private fun logResponse(logPrefix: String, response: Response, tookMs: Long) {
        val responseBody = response.body
        val contentLength = responseBody?.contentLength()

        logger.log("$logPrefix <-- ${response.code} ${response.message} ${response.request.url} (${tookMs} ms)")

        response.headers.forEach { (name, value) ->
            logger.log("$logPrefix $name: $value")
        }

        // No body is expected here, for example for a HEAD request or a 204 or 304 status.
        if (!response.promisesBody()) {
            logger.log("$logPrefix <-- END HTTP")
            return
        }

        if (bodyEncoded(response.headers)) {
            logger.log("$logPrefix <-- END HTTP (encoded body omitted)")
            return
        }

        val bufferedSource: BufferedSource? = responseBody?.source()
        // Requesting Long.MAX_VALUE bytes buffers the whole body inside the source without
        // consuming it, so the caller can still read it afterwards.
        bufferedSource?.request(Long.MAX_VALUE)
        val buffer = bufferedSource?.buffer!!

        val charset: Charset = responseBody?.contentType()?.charset(utf8) ?: utf8

        if (!buffer.isPlaintext()) {
            logger.log("$logPrefix <-- END HTTP (binary ${buffer.size}-byte body omitted)")
            return
        }

        // A null or -1 length still prints the body; only a declared length of zero skips it.
        if (contentLength != 0L) {
            // Reading from a clone leaves the source buffer intact for the caller.
            val body = buffer.clone().readString(charset)
            logger.log("$logPrefix $body")

            responseBody?.contentType()?.subtype?.let {
                if ("json".equals(it, ignoreCase = true)) {
                    logger.log("$logPrefix \n${JSONFormatter.formatJSON(body)}")
                }
            }
        }

        logger.log("$logPrefix <-- END HTTP (${buffer.size}-byte body)")
    }

    /**
     * Samples at most the first 64 bytes and decodes up to 16 code points. Any ISO control
     * character that is not whitespace, such as NUL, marks the data as binary, while tab and
     * newline pass. An EOFException, as when a multi-byte character is cut at the 64-byte limit,
     * also counts as binary.
     */
    private fun Buffer.isPlaintext(): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (size < 64L) size else 64L
            copyTo(prefix, 0, byteCount)
            for (i in 0 until 16) {
                if (prefix.exhausted()) break
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
    }

    /**
     * 可插拔的日志输出接口
     */
    interface Logger {
        /**
         * Receives each log line already prefixed with its exchange number.
         */
        fun log(message: String)
    }

    /**
     * 默认使用标准输出
     */
    object DefaultLogger : Logger {
        override fun log(message: String) {
            println(message)
        }
    }
}
