// Stand-in for com.kingja.loadsir (not served by any registry here): a small working replacement written from the app's calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Customises the view of one callback state; given the LoadLayout's context and the state's root view. */
public interface Transport {
    void order(Context context, View view);
}
