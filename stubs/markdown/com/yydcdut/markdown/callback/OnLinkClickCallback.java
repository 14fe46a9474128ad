// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.callback;

import android.view.View;

/** Called when a rendered [text](url) link is tapped. */
public interface OnLinkClickCallback {
    void onLinkClicked(View view, String link);
}
