/*
 * Binds the activity_clone_move_tree layout: a root ConstraintLayout with a content container, a
 * submit text view, a SmartRefreshLayout, a RecyclerView, a title and two plain Views (view and
 * viewEmpty). inflate produces the tree and hands it to bind, which resolves the seven children by
 * id in a fixed order. A binding is returned only when all seven were found. The first absent id
 * stops the search and is reported in the thrown exception.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.R;

public final class ActivityCloneMoveTreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout blContent;

    @NonNull
    public final BLTextView btvSubmit;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvTree;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    @NonNull
    public final View viewEmpty;

    @NonNull
    public static ActivityCloneMoveTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree with no parent; placing getRoot() anywhere is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloneMoveTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching lets the root take layout params from parent, yet
        // keeps inflate returning the root instead of parent.
        View root = inflater.inflate(R.layout.activity_clone_move_tree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityCloneMoveTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout blContent, @NonNull BLTextView btvSubmit,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvTree, @NonNull TextView tvTitle,
            @NonNull View view, @NonNull View viewEmpty) {
        this.rootView = rootView;
        this.blContent = blContent;
        this.btvSubmit = btvSubmit;
        this.refresh = refresh;
        this.rvTree = rvTree;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewEmpty = viewEmpty;
    }

    @NonNull
    public static ActivityCloneMoveTreeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:

        {
            id = R.id.blContent;
            BLConstraintLayout blContent = ViewBindings.findChildViewById(rootView, id);
            if (blContent != null) {
                id = R.id.btvSubmit;
                BLTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
                if (btvSubmit != null) {
                    id = R.id.refresh;
                    SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                    if (refresh != null) {
                        id = R.id.rvTree;
                        // rvTree is typed as the androidx RecyclerView, so a layout that puts
                        // another class under this id fails with ClassCastException at this
                        // assignment rather than returning null.
                        RecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
                        if (rvTree != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.view;
                                View view = ViewBindings.findChildViewById(rootView, id);
                                if (view != null) {
                                    // viewEmpty is the last id checked; when it alone is missing,
                                    // the six earlier lookups succeed and the error names
                                    // viewEmpty.
                                    id = R.id.viewEmpty;
                                    View viewEmpty = ViewBindings.findChildViewById(rootView, id);
                                    if (viewEmpty != null) {
                                        return new ActivityCloneMoveTreeBinding((ConstraintLayout) rootView, blContent, btvSubmit,
                                                refresh, rvTree, tvTitle, view, viewEmpty);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the failure path reaches this break, since every success ends in the return
            // above it.
            break missingId;
        }
        // Converts the int id to its resource name so the exception text identifies the view.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
