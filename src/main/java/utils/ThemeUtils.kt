package utils

import net.renralix.app.commonlibs.base.actions.other.SkinManager

/**
 * 主题判断: reads the theme SkinManager keeps. Only "white" is light; "black", "grey" and an unset
 * theme (which SkinManager restores as black) count as dark.
 */
object ThemeUtils {

    fun isDarkMode(): Boolean {
        return SkinManager.appThemeModel != "white"
    }

    /**
     * The app follows the system's night mode by switching skins, so night mode is the dark skin.
     */
    fun isNightMode(): Boolean {
        return isDarkMode()
    }
}
