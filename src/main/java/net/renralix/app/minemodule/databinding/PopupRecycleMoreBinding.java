/*
 * Binds the popup_recycle_more layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up five required child views by ID and stores them with the
 * ConstraintLayout root. A missing view stops binding with an exception naming its resource, so
 * callers either get every field set or no binding at all.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import net.renralix.app.minemodule.R;

public final class PopupRecycleMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclPopupTop;

    @NonNull
    public final BLTextView tvPopupCancel;

    @NonNull
    public final TextView tvPopupDelete;

    @NonNull
    public final TextView tvPopupRecover;

    @NonNull
    public final View viewPopupLine;

    @NonNull
    public static PopupRecycleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRecycleMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply. Attachment is always false here
        // and done below, so inflate returns the layout's own top view rather than the parent.
        View root = inflater.inflate(R.layout.popup_recycle_more, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private PopupRecycleMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout bclPopupTop, @NonNull BLTextView tvPopupCancel,
            @NonNull TextView tvPopupDelete, @NonNull TextView tvPopupRecover,
            @NonNull View viewPopupLine) {
        this.rootView = rootView;
        this.bclPopupTop = bclPopupTop;
        this.tvPopupCancel = tvPopupCancel;
        this.tvPopupDelete = tvPopupDelete;
        this.tvPopupRecover = tvPopupRecover;
        this.viewPopupLine = viewPopupLine;
    }

    @NonNull
    public static PopupRecycleMoreBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the first view that was
        // not found.
        int id;
        missingId: {
            id = R.id.bclPopupTop;
            BLConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
            if (bclPopupTop == null) {
                break missingId;
            }

            id = R.id.tv_popup_cancel;
            BLTextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupCancel == null) {
                break missingId;
            }

            id = R.id.tv_popup_delete;
            TextView tvPopupDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupDelete == null) {
                break missingId;
            }

            id = R.id.tv_popup_recover;
            TextView tvPopupRecover = ViewBindings.findChildViewById(rootView, id);
            if (tvPopupRecover == null) {
                break missingId;
            }

            id = R.id.view_popup_line;
            View viewPopupLine = ViewBindings.findChildViewById(rootView, id);
            if (viewPopupLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new PopupRecycleMoreBinding((ConstraintLayout) rootView, bclPopupTop,
                    tvPopupCancel, tvPopupDelete, tvPopupRecover, viewPopupLine);
        }
        // Reached only by a break; getResourceName turns the ID into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
