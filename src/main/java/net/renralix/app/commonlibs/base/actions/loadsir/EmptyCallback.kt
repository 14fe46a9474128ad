/*
 * Supplies the empty-state view for LoadSir and restyles its tv_btn button to the current skin.
 * When LoadSir attaches the view, onAttach looks up the button and uses SkinManager.appThemeModel
 * to give it a rounded solid background and a matching text colour.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.noober.background.view.BLTextView
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager
import net.renralix.app.commonlibs.utils.ScreenUtil
import net.renralix.app.commonlibs.utils.views.dialog.DialogHelper

class EmptyCallback : Callback(), ResourceAction {
    /**
     * Set in onAttach; the when branches dereference it with !!, so layout_empty must contain
     * tv_btn.
     */
    private var tvBtn: BLTextView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }

    override fun onAttach(context: Context?, view: View?) {
        super.onAttach(context, view)
        tvBtn = rootView.findViewById(R.id.tv_btn)
        // Size passed to roundedBuilder: 16 dp converted through ScreenUtil.dp2px.
        val dp2px = ScreenUtil.dp2px(16F)
        val themeModel = SkinManager.appThemeModel
        // A null theme, or any value other than white, black or grey, leaves the button with its
        // layout styling.
        if (themeModel != null) {
            when (themeModel) {
                "white" -> {
                    val drawable = DialogHelper.roundedBuilder(dp2px)
                        .setSolidColor(getResColor(R.color.c_000000))
                        .build()
                    tvBtn!!.background = drawable
                    tvBtn!!.setTextColor(getResColor(R.color.c_ffffff))
                }

                "black" -> {
                    val drawable = DialogHelper.roundedBuilder(dp2px)
                        .setSolidColor(getResColor(R.color.c_ffffff))
                        .build()
                    tvBtn!!.background = drawable
                    tvBtn!!.setTextColor(getResColor(R.color.c_333333))
                }

                "grey" -> {
                    val drawable = DialogHelper.roundedBuilder(dp2px)
                        .setSolidColor(getResColor(R.color.c_ffffff))
                        .build()
                    tvBtn!!.background = drawable
                    tvBtn!!.setTextColor(getResColor(R.color.c_333333))
                }
            }


        }
    }
}
