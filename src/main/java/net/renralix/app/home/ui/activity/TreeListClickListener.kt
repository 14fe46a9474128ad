/*
 * Click handler that reloads the tree list for the activity's treeId through its view model, bound
 * to the activity's lifecycle.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

class TreeListClickListener(activity: WebViewJsActivity) : View.OnClickListener {

    private val activity: WebViewJsActivity

    init {
        this.activity = activity
    }

    @SingleClick
    override fun onClick(view: View?) {
        activity.treeListViewModel.getApiTreeList(activity.bindToLifecycle(), activity.treeId, false)
    }
}
