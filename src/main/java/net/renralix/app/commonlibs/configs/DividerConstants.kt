package net.renralix.app.commonlibs.configs

/**
 * Values for RecyclerViewDivider.Builder: orientation and where dividers are drawn.
 */
object DividerConstants {
    const val DIV_VERTICAL = 1
    const val DIV_STYLE_BOTH = 1
    const val DIV_STYLE_BETWEEN = 0
}
