// Stand-in for com.noober.background (not served by any registry here): a small working replacement written from the app's calls.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** A plain View; its background is set from code (see DrawableCreator). */
public class BLView extends View {

    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
