/*
 * Inflates or wraps the R.layout.popup_markdown_line_high view tree and exposes nine required
 * children as final fields. These include three BLTextView fields (btvLine100, btvLine150,
 * btvLine200) and the cancel, confirm and title TextViews. The inflate overloads build the tree
 * and pass its root to bind, and bind is the only path to the private constructor. bind resolves
 * every id under the root in a fixed order and aborts with a NullPointerException naming the first
 * missing one, so callers can use every field without null checks.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import net.renralix.app.commonlibs.R;

public final class PopupMarkdownLineHighBinding implements ViewBinding {
    /**
     * The same view bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclBg;

    @NonNull
    public final BLTextView btvLine100;

    @NonNull
    public final BLTextView btvLine150;

    @NonNull
    public final BLTextView btvLine200;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLineV;

    /**
     * Stores references only; no listeners, text or selection state are set in this class.
     */
    private PopupMarkdownLineHighBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout bclBg, @NonNull BLTextView btvLine100,
            @NonNull BLTextView btvLine150, @NonNull BLTextView btvLine200,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
            @NonNull View viewLine, @NonNull View viewLineV) {
        this.rootView = rootView;
        this.bclBg = bclBg;
        this.btvLine100 = btvLine100;
        this.btvLine150 = btvLine150;
        this.btvLine200 = btvLine200;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLineV = viewLineV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the result is detached, and its root carries no
     * layout params generated by a parent.
     */
    @NonNull
    public static PopupMarkdownLineHighBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMarkdownLineHighBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so the root passed on is the layout's own; parent only informs
        // the layout params.
        View root = inflater.inflate(R.layout.popup_markdown_line_high, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: bclBg, the three btvLine views, tv_cancel, tv_confirm, tvTitle,
     * view_line, view_line_v. With tv_confirm and view_line both missing, id equals
     * R.id.tv_confirm when the block is left, so that name appears in the message.
     */
    @NonNull
    public static PopupMarkdownLineHighBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id
        int id;
        missingId:
        {
            id = R.id.bclBg;
            BLConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
            if (bclBg == null) {
                break missingId;
            }

            id = R.id.btvLine100;
            BLTextView btvLine100 = ViewBindings.findChildViewById(rootView, id);
            if (btvLine100 == null) {
                break missingId;
            }

            id = R.id.btvLine150;
            BLTextView btvLine150 = ViewBindings.findChildViewById(rootView, id);
            if (btvLine150 == null) {
                break missingId;
            }

            id = R.id.btvLine200;
            BLTextView btvLine200 = ViewBindings.findChildViewById(rootView, id);
            if (btvLine200 == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.view_line_v;
            View viewLineV = ViewBindings.findChildViewById(rootView, id);
            if (viewLineV == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeeded; a root that isn't a ConstraintLayout
            // fails the cast here.
            return new PopupMarkdownLineHighBinding((ConstraintLayout) rootView, bclBg, btvLine100,
                    btvLine150, btvLine200, tvCancel, tvConfirm, tvTitle, viewLine, viewLineV);
        }
        // Converts the last assigned id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
