/*
 * Shows the given text as a short Android toast in the given context.
 */
package utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
