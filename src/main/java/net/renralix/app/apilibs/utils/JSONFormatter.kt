package net.renralix.app.apilibs.utils

/**
 * Pretty-prints JSON bodies for the HTTP log; the plain formatter returns the text as it is.
 */
open class JSONFormatter {

    companion object {
        private val FORMATTER: JSONFormatter = OrgJsonFormatter.buildIfSupported() ?: JSONFormatter()

        @JvmStatic
        fun formatJSON(source: String): String = FORMATTER.format(source)
    }

    open fun format(source: String?): String = source ?: ""
}
