/*
 * Web-page loading view for LoadSir that reveals its ll_loading layout only after a delay of 2000
 * posted through HandlerAction, so short loads never show it.
 */
package net.renralix.app.commonlibs.base.actions.loadsir

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.kingja.loadsir.callback.Callback
import net.renralix.app.commonlibs.R
import net.renralix.app.commonlibs.base.actions.HandlerAction

class WebLoadingCallback : Callback(), HandlerAction {
    override fun onCreateView(): Int {
        return R.layout.layout_web_loading
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        val layout = rootView.findViewById<LinearLayout>(R.id.ll_loading)!!
        postDelayed({
            layout.visibility = View.VISIBLE
        }, 2000)

    }

    override fun onDetach() {
        super.onDetach()
        // Counterpart of the postDelayed in onAttach, called once the view is detached.
        removeCallbacks()
    }
}
