package utils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import helpers.ContextHelper
import net.renralix.app.commonlibs.utils.ActivityStack

object ActivityUtils {

    /**
     * A color from resources. The owner's own context is used when it is one (so its theme
     * applies); any other owner, such as an adapter, reads it from the application.
     */
    fun getResColor(owner: Any?, resId: Int): Int {
        val context = owner as? Context ?: ActivityStack.instance().application
        return ContextCompat.getColor(context, resId)
    }

    fun getActivity(context: Context): Activity {
        return ContextHelper.getActivity(context)
    }
}
