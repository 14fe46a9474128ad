package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

/**
 * The top bar's back button does what the system back does: the page is asked to save, and the
 * editor closes.
 */
class WebViewJsActivityOnClick(private val activity: WebViewJsActivity) : View.OnClickListener {
    @SingleClick
    override fun onClick(view: View?) {
        @Suppress("DEPRECATION")
        activity.onBackPressed()
    }
}
