// Stand-in for com.kingja.loadsir (not served by any registry here): a small working replacement written from the app's calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state page (loading, empty, error ...). Subclasses give the layout in onCreateView(); it is
 * inflated once per registered target, and onAttach/onDetach bracket each time the page is shown.
 */
public abstract class Callback {
    /** The inflated page; set before the first onAttach. */
    protected View rootView;

    public Callback() {
    }

    /** Layout resource of the page. */
    protected abstract int onCreateView();

    /** Inflates the page on first use and returns it. */
    public View obtainRootView(Context context, ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        }
        return rootView;
    }

    /**
     * A tap on the page: return true to handle it here, false to pass it to the OnReloadListener
     * given to LoadSir.register.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Lets LoadLayout ask whether the page handles a tap itself. */
    public boolean handlesReload(Context context, View view) {
        return onReloadEvent(context, view);
    }

    /** The page has just been shown. */
    public void onAttach(Context context, View view) {
    }

    /** The page has just been taken away. */
    public void onDetach() {
    }

    /** Told about taps on a state page when the page does not handle them itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
