// Stand-in for com.kingja.loadsir (not served by any registry here): a small working replacement written from the app's calls.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/** Switches a registered target between its own content (success) and the registered state pages. */
public class LoadService<T> {
    private final LoadLayout loadLayout;

    LoadService(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    /** Adds a customisation for a state page; it runs on the page's view each time the state is shown. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        loadLayout.setTransport(callback, transport);
        return this;
    }

    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.showCallback(callback);
    }

    public void showSuccess() {
        loadLayout.showSuccess();
    }

    /** The state shown now; SuccessCallback.class while the target's own content is shown. */
    public Class<? extends Callback> getCurrentCallback() {
        return loadLayout.getCurrentCallback();
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}
