/*
 * Inflates or wraps the R.layout.popup_home_more_oci_action view tree and exposes each required
 * child as a final typed field. The two inflate overloads load the layout and hand its root to
 * bind, which is the only place lookups happen; bind can also be called directly on a view
 * inflated elsewhere. bind looks up the child ids in a fixed order and throws on the first one it
 * can't find, so a built instance never holds a null field. The root view also serves as the
 * bclDialog field, and getRoot returns that same object.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupHomeMoreOciActionBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, which gives ViewBinding callers the concrete
     * BLConstraintLayout type; it holds the same object as bclDialog.
     */
    @NonNull
    private final BLConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclAction1;

    @NonNull
    public final BLConstraintLayout bclAction2;

    /**
     * Not found by a child lookup: bind fills this with the root view itself, so it and getRoot()
     * are the same view.
     */
    @NonNull
    public final BLConstraintLayout bclDialog;

    @NonNull
    public final BLView bvLine;

    @NonNull
    public final ConstraintLayout clGroup;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final ImageTextView itvCopy;

    @NonNull
    public final ImageTextView itvDelete;

    @NonNull
    public final ImageTextView itvGroup;

    @NonNull
    public final ImageTextView itvMarked;

    @NonNull
    public final ImageTextView itvMove;

    @NonNull
    public final ImageTextView itvShare;

    /**
     * Only located here; nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvAction;

    @NonNull
    public final View viewLineCopy;

    @NonNull
    public final View viewLineMarked;

    @NonNull
    public final View viewLineMove;

    @NonNull
    public final View viewLineShare;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores the references.
     */
    private PopupHomeMoreOciActionBinding(@NonNull BLConstraintLayout rootView,
            @NonNull BLConstraintLayout bclAction1, @NonNull BLConstraintLayout bclAction2,
            @NonNull BLConstraintLayout bclDialog, @NonNull BLView bvLine,
            @NonNull ConstraintLayout clGroup, @NonNull ImageView imgRight,
            @NonNull ImageTextView itvCopy, @NonNull ImageTextView itvDelete,
            @NonNull ImageTextView itvGroup, @NonNull ImageTextView itvMarked,
            @NonNull ImageTextView itvMove, @NonNull ImageTextView itvShare,
            @NonNull RecyclerView rvAction, @NonNull View viewLineCopy,
            @NonNull View viewLineMarked, @NonNull View viewLineMove, @NonNull View viewLineShare) {
        this.rootView = rootView;
        this.bclAction1 = bclAction1;
        this.bclAction2 = bclAction2;
        this.bclDialog = bclDialog;
        this.bvLine = bvLine;
        this.clGroup = clGroup;
        this.imgRight = imgRight;
        this.itvCopy = itvCopy;
        this.itvDelete = itvDelete;
        this.itvGroup = itvGroup;
        this.itvMarked = itvMarked;
        this.itvMove = itvMove;
        this.itvShare = itvShare;
        this.rvAction = rvAction;
        this.viewLineCopy = viewLineCopy;
        this.viewLineMarked = viewLineMarked;
        this.viewLineMove = viewLineMove;
        this.viewLineShare = viewLineShare;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static PopupHomeMoreOciActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupHomeMoreOciActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but attach is
        // always false here. Attaching is done by hand below, so bind always gets the layout's own
        // root and never the parent.
        View root = inflater.inflate(R.layout.popup_home_more_oci_action, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is looked up beneath rootView in declaration order, and the root itself is not
     * searched. When several views are missing, the error names the first one in that order: with
     * bclAction1 present and both bclAction2 and bvLine absent, id is R.id.bclAction2 at the
     * break.
     */
    @NonNull
    public static PopupHomeMoreOciActionBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id
        int id;
        missingId:
        {
            id = R.id.bclAction1;
            BLConstraintLayout bclAction1 = ViewBindings.findChildViewById(rootView, id);
            if (bclAction1 == null) {
                break missingId;
            }

            id = R.id.bclAction2;
            BLConstraintLayout bclAction2 = ViewBindings.findChildViewById(rootView, id);
            if (bclAction2 == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that isn't a BLConstraintLayout fails
            // here with ClassCastException, and only after the two bclAction checks have passed.
            BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

            id = R.id.bvLine;
            BLView bvLine = ViewBindings.findChildViewById(rootView, id);
            if (bvLine == null) {
                break missingId;
            }

            id = R.id.clGroup;
            ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
            if (clGroup == null) {
                break missingId;
            }

            id = R.id.imgRight;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.itvCopy;
            ImageTextView itvCopy = ViewBindings.findChildViewById(rootView, id);
            if (itvCopy == null) {
                break missingId;
            }

            id = R.id.itvDelete;
            ImageTextView itvDelete = ViewBindings.findChildViewById(rootView, id);
            if (itvDelete == null) {
                break missingId;
            }

            id = R.id.itvGroup;
            ImageTextView itvGroup = ViewBindings.findChildViewById(rootView, id);
            if (itvGroup == null) {
                break missingId;
            }

            id = R.id.itvMarked;
            ImageTextView itvMarked = ViewBindings.findChildViewById(rootView, id);
            if (itvMarked == null) {
                break missingId;
            }

            id = R.id.itvMove;
            ImageTextView itvMove = ViewBindings.findChildViewById(rootView, id);
            if (itvMove == null) {
                break missingId;
            }

            id = R.id.itvShare;
            ImageTextView itvShare = ViewBindings.findChildViewById(rootView, id);
            if (itvShare == null) {
                break missingId;
            }

            id = R.id.rvAction;
            RecyclerView rvAction = ViewBindings.findChildViewById(rootView, id);
            if (rvAction == null) {
                break missingId;
            }

            id = R.id.viewLineCopy;
            View viewLineCopy = ViewBindings.findChildViewById(rootView, id);
            if (viewLineCopy == null) {
                break missingId;
            }

            id = R.id.viewLineMarked;
            View viewLineMarked = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMarked == null) {
                break missingId;
            }

            id = R.id.viewLineMove;
            View viewLineMove = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMove == null) {
                break missingId;
            }

            id = R.id.viewLineShare;
            View viewLineShare = ViewBindings.findChildViewById(rootView, id);
            if (viewLineShare == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the rootView
            // parameter, so rootView and bclDialog end up as the same object.
            return new PopupHomeMoreOciActionBinding((BLConstraintLayout) rootView, bclAction1,
                    bclAction2, bclDialog, bvLine, clGroup, imgRight, itvCopy, itvDelete, itvGroup,
                    itvMarked, itvMove, itvShare, rvAction, viewLineCopy, viewLineMarked,
                    viewLineMove, viewLineShare);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into the resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
