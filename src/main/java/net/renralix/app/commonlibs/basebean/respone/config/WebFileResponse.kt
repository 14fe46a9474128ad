/*
 * Mutable, fully optional holder for a web file's app id, description, URL, name and version;
 * every field defaults to null.
 */
package net.renralix.app.commonlibs.basebean.respone.config

data class WebFileResponse(
        var appId: String? = null,
        var desc: String? = null,
        var fileUrl: String? = null,
        var name: String? = null,
        var version: String? = null
)
