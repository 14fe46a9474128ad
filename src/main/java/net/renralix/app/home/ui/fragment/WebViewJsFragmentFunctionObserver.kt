/*
 * Adapts a function to a LiveData Observer, passing every value straight through.
 */
package net.renralix.app.home.ui.fragment

import androidx.lifecycle.Observer

class WebViewJsFragmentFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
