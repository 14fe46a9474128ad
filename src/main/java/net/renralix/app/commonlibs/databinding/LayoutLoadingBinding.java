/*
 * Binds the loading layout R.layout.layout_loading, exposing its image and text children next to
 * the ConstraintLayout root. inflate creates the view hierarchy and hands it to bind. bind looks
 * up imgLoading first and tvLoading second, and builds the binding only when both exist. Otherwise
 * it throws, naming the first id it could not find.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class LayoutLoadingBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgLoading;
    @NonNull
    public final TextView tvLoading;
    
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * attachToParent true is only valid with a non-null viewGroup, because addView is called on it
     * directly.
     */
    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_loading, viewGroup, false);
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
    
    private LayoutLoadingBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView imgLoading, @NonNull final TextView tvLoading) {
        this.rootView = rootView;
        this.imgLoading = imgLoading;
        this.tvLoading = tvLoading;
    }
    
    @NonNull
    public static LayoutLoadingBinding bind(@NonNull final View view) {
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imgLoading);
        // Records which lookup failed, so a single throw at the end can report it.
        int missingId;
        if (imageView != null) {
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvLoading);
            if (textView != null) {
                // The root cast happens last, so a missing child is reported before a wrong root
                // type would surface as ClassCastException.
                return new LayoutLoadingBinding((ConstraintLayout)view, imageView, textView);
            }
            missingId = R.id.tvLoading;
        }
        else {
            missingId = R.id.imgLoading;
        }
        // Example: if both children are missing, the imgLoading branch sets missingId, and the
        // message names only imgLoading.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
