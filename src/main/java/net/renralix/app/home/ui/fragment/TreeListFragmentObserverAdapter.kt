package net.renralix.app.home.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class TreeListFragmentObserverAdapter
constructor(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when they wrap the same function.
     *
     * @param other an object to compare.
     */
    override fun equals(other: Any?): Boolean {
        // Two adapters wrapping the same function are equal, whatever else they are.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    }

    /**
     * The wrapped function.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Returns a hash code value for the object.
     */
    override fun hashCode(): Int {
        // Hashes the wrapped function so the hash agrees with equals.
        return getFunctionDelegate().hashCode()
    }

    // Every emitted value, including null, goes straight to the function.
    override fun onChanged(t: Any?) {
        function(t)
    }

}
