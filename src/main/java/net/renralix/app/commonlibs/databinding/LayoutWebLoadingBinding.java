/*
 * Binds the web loading layout R.layout.layout_web_loading, exposing a LinearLayout container, a
 * ProgressBar and a TextView under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the three children in a fixed order and builds the binding only after all are
 * found. The first id that cannot be resolved stops the chain and is named in a
 * NullPointerException. The root is cast last.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class LayoutWebLoadingBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView tvProgress;
    
    @NonNull
    public static LayoutWebLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * attachToParent true with a null viewGroup throws at addView; false leaves the view detached
     * for the caller to add.
     */
    @NonNull
    public static LayoutWebLoadingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.layout_web_loading, viewGroup, false);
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
    
    private LayoutWebLoadingBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout llLoading, @NonNull final ProgressBar pbProgress, @NonNull final TextView tvProgress) {
        this.rootView = rootView;
        this.llLoading = llLoading;
        this.pbProgress = pbProgress;
        this.tvProgress = tvProgress;
    }
    
    @NonNull
    public static LayoutWebLoadingBinding bind(@NonNull final View view) {
        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_loading);
        // Holds the id of the first failed lookup; every branch that does not succeed assigns it
        // before the shared throw.
        int missingId;
        if (linearLayout != null) {
            final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.pb_progress);
            if (progressBar != null) {
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_progress);
                if (textView != null) {
                    // All three children have been resolved; only now is the root cast, so
                    // ClassCastException is possible here.
                    return new LayoutWebLoadingBinding((ConstraintLayout)view, linearLayout, progressBar, textView);
                }
                missingId = R.id.tv_progress;
            }
            else {
                missingId = R.id.pb_progress;
            }
        }
        else {
            missingId = R.id.ll_loading;
        }
        // Example: ll_loading present but pb_progress absent sets missingId to pb_progress, and
        // tv_progress is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
