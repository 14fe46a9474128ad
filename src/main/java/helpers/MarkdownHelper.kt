package helpers

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import java.util.WeakHashMap

object MarkdownHelper {

    /** Per screen, the to-do lines the user has ticked (by line number). */
    private val todoDone = WeakHashMap<Context, MutableSet<Int>>()

    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens a link of the markdown in the app's web page; a null or empty link does nothing.
     */
    fun openLink(context: Context, link: String?) {
        if (TextUtils.isEmpty(link)) return
        ARouter.getInstance().build("/App/WebViewActivity")
            .withString("webUrl", link)
            .withString("webTitle", "")
            .navigation(context)
    }

    /**
     * Ticks or unticks the to-do on the given line for this screen and returns its new state. The
     * shown markdown is read-only, so the state lives only as long as the screen.
     */
    fun toggleTodo(context: Context, lineNumber: Int): Boolean {
        val done = todoDone.getOrPut(context) { HashSet() }
        return if (done.remove(lineNumber)) false else done.add(lineNumber)
    }
}
