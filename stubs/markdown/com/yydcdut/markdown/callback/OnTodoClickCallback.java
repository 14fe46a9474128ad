// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.callback;

import android.view.View;

/** Called when a rendered todo line ("- [ ] x" / "- [x] x") is tapped. */
public interface OnTodoClickCallback {
    /**
     * @param line       the todo's source line, as written in the markdown
     * @param lineNumber its 0-based line number in the markdown source
     * @return the text the TextView should show from now on (null leaves it unchanged)
     */
    CharSequence onTodoClicked(View view, String line, int lineNumber);
}
