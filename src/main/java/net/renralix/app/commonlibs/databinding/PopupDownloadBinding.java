/*
 * Binds the download popup layout R.layout.popup_download, whose root is a BLConstraintLayout that
 * also serves as bclBg, and which contains a ProgressBar and a title TextView. bind casts the root
 * first, then looks up progressBar and tvTitle in order. If either is missing, it throws with the
 * first missing id. Both inflate overloads route through bind.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupDownloadBinding implements ViewBinding
{
    @NonNull
    private final BLConstraintLayout rootView;
    /**
     * Same object as rootView: bind passes the cast root twice.
     */
    @NonNull
    public final BLConstraintLayout bclBg;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public static PopupDownloadBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * With attachToParent true, the inflated view is added to viewGroup, which must then be
     * non-null.
     */
    @NonNull
    public static PopupDownloadBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.popup_download, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Returns BLConstraintLayout rather than plain View, a covariant override of
     * ViewBinding.getRoot.
     */
    @NonNull
    @Override
    public BLConstraintLayout getRoot() {
        return this.rootView;
    }
    
    private PopupDownloadBinding(@NonNull final BLConstraintLayout rootView, @NonNull final BLConstraintLayout bclBg, @NonNull final ProgressBar progressBar, @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.bclBg = bclBg;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }
    
    @NonNull
    public static PopupDownloadBinding bind(@NonNull final View view) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // even when children are missing.
        final BLConstraintLayout bcl_bg = (BLConstraintLayout)view;
        final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, R.id.progressBar);
        int missingId;
        if (progressBar != null) {
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tvTitle);
            if (textView != null) {
                return new PopupDownloadBinding(bcl_bg, bcl_bg, progressBar, textView);
            }
            missingId = R.id.tvTitle;
        }
        else {
            missingId = R.id.progressBar;
        }
        // Example: with progressBar absent, missingId is progressBar and tvTitle is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
