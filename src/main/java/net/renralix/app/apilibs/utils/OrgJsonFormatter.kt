package net.renralix.app.apilibs.utils

import kotlin.jvm.JvmStatic

/**
 * org.json based implementation of [JSONFormatter].
 */
class OrgJsonFormatter internal constructor() : JSONFormatter() {

    companion object {
        private const val INDENT_SPACES = 4

        /**
         * Build an [OrgJsonFormatter] instance.
         *
         * @return an [OrgJsonFormatter] instance, or `null` if org.json is unavailable
         */
        @JvmStatic
        fun buildIfSupported(): OrgJsonFormatter? {
            return try {
                // Loading JSONObject by name tests whether org.json is on the classpath; if it is
                // not, null is returned instead of failing.
                Class.forName("org.json.JSONObject")
                OrgJsonFormatter()
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }

    /**
     * Null or blank input yields an empty result. The input is tried as an object, then as an
     * array, indented 4 spaces; anything else prints a stack trace and returns an empty string.
     */
    override fun format(source: String?): String {
        if (source.isNullOrBlank()) return ""
        // Try as a single JSON object first
        try {
            return org.json.JSONObject(source).toString(INDENT_SPACES)
        } catch (e: org.json.JSONException) {
        }
        // Fall back to a JSON array
        try {
            return org.json.JSONArray(source).toString(INDENT_SPACES)
        } catch (e: org.json.JSONException) {
            e.printStackTrace()
        }
        return ""
    }
}
