/*
 * Inflates or wraps the R.layout.popup_latest_more view tree and exposes its five required
 * children as final typed fields beside a ConstraintLayout root. inflate loads the layout and
 * passes its root to bind. bind looks up each child id under the root in a fixed order and throws
 * a NullPointerException naming the first id it can't find, so a built instance has no null
 * fields.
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

import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupLatestMoreBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIConstraintLayout bclPopupTop;

    @NonNull
    public final BLTextView tvPopupCancel;

    @NonNull
    public final TextView tvPopupRename;

    @NonNull
    public final TextView tvPopupShare;

    @NonNull
    public final View viewPopupLine1;

    /**
     * Only bind calls this, after every reference has been checked for null.
     */
    private PopupLatestMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull QMUIConstraintLayout bclPopupTop, @NonNull BLTextView tvPopupCancel,
            @NonNull TextView tvPopupRename, @NonNull TextView tvPopupShare,
            @NonNull View viewPopupLine1) {
        this.rootView = rootView;
        this.bclPopupTop = bclPopupTop;
        this.tvPopupCancel = tvPopupCancel;
        this.tvPopupRename = tvPopupRename;
        this.tvPopupShare = tvPopupShare;
        this.viewPopupLine1 = viewPopupLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupLatestMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupLatestMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when attachToParent is true, so the layout's own
        // root reaches bind instead of the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.popup_latest_more, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is bcl_popup_top, tv_popup_cancel, tv_popup_rename, tv_popup_share,
     * view_popup_line1. If both the rename and share views are absent, id is R.id.tv_popup_rename
     * when the block is left, so the message names that one.
     */
    @NonNull
    public static PopupLatestMoreBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id
        int id;
        missingId:
        {
            id = R.id.bcl_popup_top;
            QMUIConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
            if (bclPopupTop == null) {
                break missingId;
            }

            id = R.id.tv_popup_cancel;
            BLTextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupCancel == null) {
                break missingId;
            }

            id = R.id.tv_popup_rename;
            TextView tvPopupRename = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupRename == null) {
                break missingId;
            }

            id = R.id.tv_popup_share;
            TextView tvPopupShare = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupShare == null) {
                break missingId;
            }

            id = R.id.view_popup_line1;
            View viewPopupLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewPopupLine1 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the bound view is not a ConstraintLayout,
            // and it runs only after all five lookups succeed.
            return new PopupLatestMoreBinding((ConstraintLayout) rootView, bclPopupTop,
                    tvPopupCancel, tvPopupRename, tvPopupShare, viewPopupLine1);
        }
        // id is whatever was assigned just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
