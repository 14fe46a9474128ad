// Stand-in for com.kingja.loadsir (not served by any registry here): a small working replacement written from the app's calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the registered target (the success content) and, on top of it, at most one state page.
 * Each LoadLayout has its own instance of every registered callback class, so pages are not shared
 * between targets.
 */
public class LoadLayout extends FrameLayout {
    private final View successView;
    private final Map<Class<? extends Callback>, Callback> registered = new LinkedHashMap<>();
    private final Map<Class<? extends Callback>, Callback> instances = new HashMap<>();
    private final Map<Class<? extends Callback>, List<Transport>> transports = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> currentCallback = SuccessCallback.class;
    private Callback shownCallback;
    private View shownView;

    LoadLayout(Context context, View successView, List<Callback> callbacks,
               Callback.OnReloadListener onReloadListener) {
        super(context);
        this.successView = successView;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            registered.put(callback.getClass(), callback);
        }
    }

    /**
     * LoadSir's setCallBack checks that the class is registered and runs the transport once, right
     * away, on the page's root view; this stub ignores null arguments, skips that check, stores
     * the transport and runs it each time the state is shown, or at once if it is showing now.
     */
    void setTransport(Class<? extends Callback> callbackClass, Transport transport) {
        if (callbackClass == null || transport == null) {
            return;
        }
        List<Transport> list = transports.get(callbackClass);
        if (list == null) {
            list = new ArrayList<>();
            transports.put(callbackClass, list);
        }
        list.add(transport);
        if (callbackClass == currentCallback && shownView != null) {
            transport.order(getContext(), shownView);
        }
    }

    Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    void showCallback(Class<? extends Callback> callbackClass) {
        if (callbackClass == null) {
            throw new IllegalArgumentException("showCallback needs a callback class");
        }
        // LoadSir checks registration before posting; here a call from another thread posts first,
        // so an unregistered class throws later on the main thread, not in the caller.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showCallback(callbackClass));
            return;
        }
        if (callbackClass == SuccessCallback.class) {
            showSuccess();
            return;
        }
        if (callbackClass == currentCallback && shownView != null) {
            return;
        }
        Callback callback = obtain(callbackClass);
        removeShownPage();
        View page = callback.obtainRootView(getContext(), this);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        if (onReloadListener != null) {
            page.setOnClickListener(v -> {
                if (!callback.handlesReload(getContext(), v)) {
                    onReloadListener.onReload(v);
                }
            });
        }
        addView(page, params);
        successView.setVisibility(INVISIBLE);
        currentCallback = callbackClass;
        shownCallback = callback;
        shownView = page;
        List<Transport> list = transports.get(callbackClass);
        if (list != null) {
            for (Transport transport : new ArrayList<>(list)) {
                transport.order(getContext(), page);
            }
        }
        callback.onAttach(getContext(), page);
    }

    void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::showSuccess);
            return;
        }
        removeShownPage();
        successView.setVisibility(VISIBLE);
        currentCallback = SuccessCallback.class;
    }

    private void removeShownPage() {
        if (shownView == null) {
            return;
        }
        View page = shownView;
        Callback callback = shownCallback;
        shownView = null;
        shownCallback = null;
        removeView(page);
        callback.onDetach();
    }

    private Callback obtain(Class<? extends Callback> callbackClass) {
        Callback callback = instances.get(callbackClass);
        if (callback == null) {
            Callback prototype = requireRegistered(callbackClass);
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | RuntimeException e) {
                callback = prototype;
            }
            instances.put(callbackClass, callback);
        }
        return callback;
    }

    private Callback requireRegistered(Class<? extends Callback> callbackClass) {
        Callback prototype = registered.get(callbackClass);
        if (prototype == null) {
            throw new IllegalArgumentException("The callback " + callbackClass.getName()
                    + " was not added with LoadSir.beginBuilder().addCallback(..)");
        }
        return prototype;
    }
}
