/*
 * Supplies LoadSir's loading view. On attach it picks a light or dark spinner image and text
 * colour from SkinManager.appThemeModel, then starts a constant-speed rotation on the image.
 * onDetach clears that animation, so the image field set in onAttach must exist by then.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.ResourceAction
import net.renralix.app.commonlibs.base.actions.other.SkinManager

class LoadingCallback : Callback(), ResourceAction {
    private var imgLoading: ImageView? = null
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        imgLoading = rootView.findViewById(R.id.imgLoading)
        // tvLoading must exist in layout_loading; the !! makes a missing view fail at attach.
        val tvLoading = rootView.findViewById<TextView>(R.id.tvLoading)!!
        val themeModel = SkinManager.appThemeModel
        // With no theme, or an unknown one, the layout's own image and colour remain, while the
        // spin still starts.
        if (themeModel != null) {
            when (themeModel) {
                "white" -> {
                    imgLoading!!.setImageDrawable(getResDrawable(R.drawable.ic_loading_light))
                    tvLoading.setTextColor(getResColor(R.color.c_4d4d4d))
                }

                "black" -> {
                    imgLoading!!.setImageDrawable(getResDrawable(R.drawable.ic_loading_night))
                    tvLoading.setTextColor(getResColor(R.color.c_ffffff))
                }

                "grey" -> {
                    imgLoading!!.setImageDrawable(getResDrawable(R.drawable.ic_loading_night))
                    tvLoading.setTextColor(getResColor(R.color.c_ffffff))
                }
            }
        }
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        //匀速
        val lin = LinearInterpolator()
        // Set before startAnimation so the first turn already uses it, replacing any interpolator
        // from the rotate animation resource.
        animation.interpolator = lin
        imgLoading!!.startAnimation(animation)
    }

    override fun onDetach() {
        super.onDetach()
        imgLoading!!.clearAnimation()
    }
}
