/*
 * Context helpers: reads a color through ContextCompat and finds the Activity that a context
 * wraps.
 */
package helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.content.ContextCompat

object ContextHelper {

    fun getColor(context: Context, resId: Int): Int {
        return ContextCompat.getColor(context, resId)
    }

    /**
     * The activity behind a context, unwrapping ContextWrappers; throws when there is none.
     */
    fun getActivity(context: Context): Activity {
        var current: Context? = context
        // An application context is itself a ContextWrapper, but its base is not, so it ends at
        // the throw below.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        throw IllegalArgumentException("$context is not an activity context")
    }
}
