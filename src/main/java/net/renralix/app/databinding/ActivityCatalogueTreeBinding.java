/*
 * Binds the activity_catalogue_tree layout to typed fields: the root ConstraintLayout plus nine
 * children, including a SmartRefreshLayout, a SwipeRecyclerView, a search text view, title and
 * group labels, and two images. The short inflate overload passes a null parent and no attachment
 * to the full one, which inflates and then calls bind. bind searches the nine ids in one fixed
 * order and builds the binding only when every search succeeded. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package net.renralix.app.databinding;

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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.renralix.app.R;

public final class ActivityCatalogueTreeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout blContent;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgGroup;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final SwipeRecyclerView rvTree;

    @NonNull
    public final TextView tvGroupTitle;

    @NonNull
    public final BLTextView tvSearch;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    @NonNull
    public static ActivityCatalogueTreeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent, and
        // attachToParent false keeps that null parent from being dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCatalogueTreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false in the inflate call so the returned view is the layout root, not
        // parent; the explicit addView below supplies the attachment when asked.
        View root = inflater.inflate(R.layout.activity_catalogue_tree, parent, false);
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

    private ActivityCatalogueTreeBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout blContent, @NonNull ImageView imgCancel, @NonNull ImageView imgGroup,
            @NonNull SmartRefreshLayout refresh, @NonNull SwipeRecyclerView rvTree,
            @NonNull TextView tvGroupTitle, @NonNull BLTextView tvSearch, @NonNull TextView tvTitle,
            @NonNull View view) {
        this.rootView = rootView;
        this.blContent = blContent;
        this.imgCancel = imgCancel;
        this.imgGroup = imgGroup;
        this.refresh = refresh;
        this.rvTree = rvTree;
        this.tvGroupTitle = tvGroupTitle;
        this.tvSearch = tvSearch;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @NonNull
    public static ActivityCatalogueTreeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Breaking out of this label skips the return and falls to the code that turns id into a
        // name and throws.
        missingId:

        {
            id = R.id.blContent;
            BLConstraintLayout blContent = ViewBindings.findChildViewById(rootView, id);
            if (blContent != null) {
                id = R.id.imgCancel;
                ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
                if (imgCancel != null) {
                    id = R.id.imgGroup;
                    ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
                    if (imgGroup != null) {
                        id = R.id.refresh;
                        // refresh and rvTree are each found by id from the root; rvTree is not
                        // looked up inside refresh, so how one is nested in the other does not
                        // affect the lookup.
                        SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                        if (refresh != null) {
                            id = R.id.rvTree;
                            SwipeRecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
                            if (rvTree != null) {
                                id = R.id.tvGroupTitle;
                                TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvGroupTitle != null) {
                                    id = R.id.tvSearch;
                                    BLTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSearch != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            id = R.id.view;
                                            View view = ViewBindings.findChildViewById(rootView, id);
                                            if (view != null) {
                                                // By this point all nine lookups returned non-null,
                                                // which is what lets every public field be marked
                                                // @NonNull. The root is cast here, and a root that
                                                // is not a ConstraintLayout ends in
                                                // ClassCastException.
                                                return new ActivityCatalogueTreeBinding((ConstraintLayout) rootView, blContent,
                                                        imgCancel, imgGroup, refresh, rvTree, tvGroupTitle, tvSearch, tvTitle, view);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: with tvSearch absent, six earlier ids matched, id is R.id.tvSearch, and the
        // message ends in its resource name, id/tvSearch.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
