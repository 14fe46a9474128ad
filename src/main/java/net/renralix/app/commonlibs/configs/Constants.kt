package net.renralix.app.commonlibs.configs

/**
 * Addresses of the backend. They are settings: the system properties renralix.api.url and
 * renralix.h5.url, read once at start, else the backend on this machine.
 */
object Constants {

    /**
     * REST API base, ending in "/"
     */
    @JvmField
    val BASE_API_URL: String = System.getProperty("renralix.api.url") ?: "http://127.0.0.1:8080/"

    /**
     * H5 pages (editor, mind map, share links), ending in "/"
     */
    @JvmField
    val BASE_H5_URL: String = System.getProperty("renralix.h5.url") ?: (BASE_API_URL + "h5/")

    enum class InsightType(val type: Int) {
        INSIGHT_TYPE_TXT(1)
    }
}
