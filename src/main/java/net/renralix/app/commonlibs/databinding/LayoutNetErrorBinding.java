/*
 * Binds R.layout.layout_net_error, whose clNetError container is a child ConstraintLayout found by
 * id, separate from the root. bind performs that single lookup and fails with a
 * NullPointerException naming clNetError if it is absent. Both inflate overloads route through
 * bind.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class LayoutNetErrorBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A different view from rootView, unlike the clLoadsir and clLoadSir fields in the empty-state
     * bindings, which alias the root.
     */
    @NonNull
    public final ConstraintLayout clNetError;
    
    @NonNull
    public static LayoutNetErrorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Passing viewGroup only for layout params and adding the view by hand keeps the inflated view
     * as the returned root; with attachToParent true, a null viewGroup fails at addView.
     */
    @NonNull
    public static LayoutNetErrorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_net_error, viewGroup, false);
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
    
    private LayoutNetErrorBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clNetError) {
        this.rootView = rootView;
        this.clNetError = clNetError;
    }
    
    @NonNull
    public static LayoutNetErrorBinding bind(@NonNull final View view) {
        final ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.clNetError);
        if (constraintLayout != null) {
            // The root is cast only after the child is found; a root that is not a
            // ConstraintLayout then fails with ClassCastException.
            return new LayoutNetErrorBinding((ConstraintLayout)view, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clNetError)));
    }
}
