/*
 * Holds typed references to the views of R.layout.layout_empty_no_search_data, created either by
 * inflating the layout or by binding a view that was already inflated. Both inflate overloads end
 * in bind. bind casts the root to ConstraintLayout and requires the tvSearchKey child, so the
 * binding exists only when that text view is present.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class LayoutEmptyNoSearchDataBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView: the layout's root fills the clLoadsir role, so bind passes the cast
     * root for both fields.
     */
    @NonNull
    public final ConstraintLayout clLoadsir;
    @NonNull
    public final TextView tvSearchKey;
    
    @NonNull
    public static LayoutEmptyNoSearchDataBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The parent goes to the inflater with attachToRoot false so it can supply layout params, and
     * the view is added by hand afterwards; attachToParent true therefore requires a non-null
     * viewGroup.
     */
    @NonNull
    public static LayoutEmptyNoSearchDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_empty_no_search_data, viewGroup, false);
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
    
    private LayoutEmptyNoSearchDataBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout clLoadsir, @NonNull final TextView tvSearchKey) {
        this.rootView = rootView;
        this.clLoadsir = clLoadsir;
        this.tvSearchKey = tvSearchKey;
    }
    
    @NonNull
    public static LayoutEmptyNoSearchDataBinding bind(@NonNull final View view) {
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvSearchKey);
        if (textView != null) {
            return new LayoutEmptyNoSearchDataBinding(constraintLayout, constraintLayout, textView);
        }
        // Reached only when tvSearchKey is absent; the message carries its full resource name, in
        // the form package:id/tvSearchKey.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvSearchKey)));
    }
}
