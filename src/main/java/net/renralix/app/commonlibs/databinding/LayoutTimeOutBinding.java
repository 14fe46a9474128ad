/*
 * Binding for the timeout layout R.layout.layout_time_out, where the root ConstraintLayout is the
 * only bound view, reachable both as getRoot() and as clLoadsir. bind has no child lookups, so it
 * fails only on null input or on a root of another type. Both inflate overloads delegate to bind.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.renralix.app.commonlibs.R;

public final class LayoutTimeOutBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Points to the root itself; callers get the same object from getRoot().
     */
    @NonNull
    public final ConstraintLayout clLoadsir;
    
    @NonNull
    public static LayoutTimeOutBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The inflater receives viewGroup but never attaches; attachment, when requested, is an
     * explicit addView that needs viewGroup to be non-null.
     */
    @NonNull
    public static LayoutTimeOutBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_time_out, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    private LayoutTimeOutBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clLoadsir) {
        this.rootView = rootView;
        this.clLoadsir = clLoadsir;
    }
    
    @NonNull
    public static LayoutTimeOutBinding bind(@NonNull final View view) {
        // A null view skips the cast and throws NullPointerException with the message rootView.
        if (view != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)view;
            return new LayoutTimeOutBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }
}
