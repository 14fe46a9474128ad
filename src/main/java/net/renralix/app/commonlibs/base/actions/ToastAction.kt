/*
 * Routes toast calls to the Toaster library, except for one overload that shows a platform Toast
 * directly.
 */
package net.renralix.app.commonlibs.base.actions

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes

import com.hjq.toast.Toaster

interface ToastAction {

    fun toast(@StringRes id: Int) {
        Toaster.show(id)
    }

    fun toast(text: CharSequence?) {
        Toaster.show(text)
    }

    fun toast(any: Any?) {
        Toaster.show(any)
    }

    fun toastShort(text: CharSequence?) {
        Toaster.showShort(text)
    }

    /**
     * Bypasses Toaster: it needs a Context and takes a Toast duration such as Toast.LENGTH_SHORT.
     */
    fun toastShort(context: Context?, text: CharSequence?, duration: Int) {
        Toast.makeText(context, text, duration).show()
    }
}
