/*
 * Maps four numeric skin ids to QMUI theme styles and keeps a matching theme name in appThemeModel
 * so the skin can be reapplied. install registers the styles and restores the stored skin;
 * changeSkin then switches skins and updates the name.
 */
package net.renralix.app.commonlibs.base.actions.other

import android.content.Context

import com.qmuiteam.qmui.skin.QMUISkinManager

import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.MMKVAction
import net.renralix.app.commonlibs.base.actions.ResourceAction

object SkinManager : MMKVAction, ResourceAction {
    const val SKIN_DEFAULT = 1
    const val SKIN_BLACK = 2
    const val SKIN_WHITE = 3
    const val SKIN_GREY = 4
    /**
     * The index goes to QMUI exactly as given; only ids 2 to 4 get their own stored name.
     */
    fun changeSkin(index: Int) {
        QMUISkinManager.defaultInstance(application()).changeSkin(index)
        // Any skin without its own theme name, including the default one, is stored as black
        when (index) {
            SKIN_BLACK -> {
                appThemeModel = "black"
            }
            SKIN_WHITE -> {
                appThemeModel = "white"
            }
            SKIN_GREY -> {
                appThemeModel = "grey"
            }
            else -> {
                appThemeModel = "black"
            }
        }
    }

    /**
     * Reads the id straight from QMUI, so it can differ from appThemeModel.
     */
    fun getCurrentSkin(): Int {
        return QMUISkinManager.defaultInstance(application()).currentSkin
    }

    fun install(context: Context) {
        // All four ids are added before the stored one is applied below.
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_DEFAULT, R.style.AppTheme)
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_BLACK, R.style.app_theme_black)
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_WHITE, R.style.app_theme_white)
        QMUISkinManager.defaultInstance(context).addSkin(SKIN_GREY, R.style.app_theme_grey)
        // An unset or unknown name falls back to black, so SKIN_DEFAULT is never restored:
        // changeSkin(1) stores "black" and the next install applies id 2.
        when (appThemeModel) {
            "black" -> {
                QMUISkinManager.defaultInstance(context).changeSkin(SKIN_BLACK)
            }
            "white" -> {
                QMUISkinManager.defaultInstance(context).changeSkin(SKIN_WHITE)
            }
            "grey" -> {
                QMUISkinManager.defaultInstance(context).changeSkin(SKIN_GREY)
            }
            else -> {
                QMUISkinManager.defaultInstance(context).changeSkin(SKIN_BLACK)
            }
        }
    }
}
