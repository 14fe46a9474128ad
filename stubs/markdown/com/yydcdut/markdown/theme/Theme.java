// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown.theme;

/** Colours of fenced code blocks. */
public interface Theme {
    int getBackgroundColor();

    int getCodeTextColor();
}
