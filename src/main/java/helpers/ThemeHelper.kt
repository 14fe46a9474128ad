/*
 * Passes the dark-mode check through to ThemeUtils unchanged.
 */
package helpers

import utils.ThemeUtils

object ThemeHelper {

    fun isDarkMode(): Boolean {
        return ThemeUtils.isDarkMode()
    }
}
