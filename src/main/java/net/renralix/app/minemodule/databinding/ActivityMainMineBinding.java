/*
 * Wraps the activity_main_mine layout, whose only content is a single ComposeView that is also the
 * root. inflate builds it from the resource and optionally attaches it, and bind wraps the result
 * without any child lookups.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import net.renralix.app.minemodule.R;

public final class ActivityMainMineBinding implements ViewBinding {
    @NonNull
    public final ComposeView composeView;
    @NonNull
    private final ComposeView rootView;

    /**
     * bind passes the same object for both parameters, so composeView and getRoot() refer to one
     * view.
     */
    private ActivityMainMineBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ComposeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_mine, parent, false);
        // true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMineBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly with NullPointerException despite the annotation; any root
        // that is not a ComposeView fails the cast with ClassCastException.
        if (rootView != null) {
            ComposeView composeView = (ComposeView) rootView;
            return new ActivityMainMineBinding(composeView, composeView);
        }
        throw new NullPointerException("rootView");
    }
}
