/*
 * Carries immutable upload values: upload URL, object key, access key id, policy, signature,
 * expire and resulting file URL.
 */
package net.renralix.app.commonlibs.basebean.respone.config

data class OssUploadResponse(
        val expire: Int,
        val fileUrl: String,
        val key: String,
        val ossAccessKeyId: String,
        val policy: String,
        val signature: String,
        val uploadUrl: String
)
