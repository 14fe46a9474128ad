/*
 * Passes each click on to the activity's getApiDataSimpleGroup call, always with a fixed 1 and two
 * null arguments.
 */
package net.renralix.app.home.ui.activity

import android.view.View
import net.renralix.app.commonlibs.events.SingleClick

internal class AddGroupClickListener(private val activity: CatalogueTreeActivity) : View.OnClickListener {

    @SingleClick
    override fun onClick(v: View?) {

        activity.getApiDataSimpleGroup(1, null, null)

    }
}
