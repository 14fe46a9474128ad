// Stand-in for com.kingja.loadsir (not served by any registry here): a small working replacement written from the app's calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the callback states registered once for the process and wraps targets in a LoadLayout.
 * register(target) puts a LoadLayout where the target was (for an Activity: in place of its content
 * view's child; for a View: at the view's index in its parent, with its layout params) and moves the
 * target inside it.
 */
public class LoadSir {
    private static volatile LoadSir defaultInstance;

    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(callbacks));
    }

    public static LoadSir getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSir.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSir(new ArrayList<>());
                }
            }
        }
        return defaultInstance;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public LoadService register(Object target) {
        return register(target, null);
    }

    /** As register(target); taps on a state page that does not handle them go to the listener. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            View contentParent = ((Activity) target).findViewById(android.R.id.content);
            if (!(contentParent instanceof ViewGroup) || ((ViewGroup) contentParent).getChildCount() == 0) {
                throw new IllegalStateException("register(Activity) needs the activity's content view to be set first");
            }
            parent = (ViewGroup) contentParent;
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = content.getParent() instanceof ViewGroup ? (ViewGroup) content.getParent() : null;
        } else {
            throw new IllegalArgumentException("LoadSir can register an Activity or a View, not " + target);
        }
        int index = -1;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeViewAt(index);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, callbacks, onReloadListener);
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) {
                parent.addView(loadLayout, index, params);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        return new LoadService(loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        /** Registers a state; only registered states can be shown later. */
        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        /** Makes these states the ones getDefault() uses. */
        public void commit() {
            defaultInstance = new LoadSir(callbacks);
        }
    }
}
