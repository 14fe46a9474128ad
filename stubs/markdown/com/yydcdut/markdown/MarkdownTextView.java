// Stand-in for com.yydcdut.markdown (not served by any registry here): a small working replacement written from the app's calls.
package com.yydcdut.markdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView that shows the output of MarkdownProcessor.parse (set it with setText). */
public class MarkdownTextView extends TextView {
    public MarkdownTextView(Context context) {
        super(context);
    }

    public MarkdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
