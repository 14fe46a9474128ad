/*
 * Inflates or wraps the R.layout.popup_markdown_tips view tree and exposes two BLConstraintLayout
 * children and one RecyclerView as final fields. inflate hands the inflated root to bind. bind
 * looks up the three ids under that root in order and throws a NullPointerException naming the
 * first one absent, so a returned instance has all three set.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupMarkdownTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclBg;

    @NonNull
    public final BLConstraintLayout bclBottom;

    /**
     * Only found here; this class attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvTips;

    private PopupMarkdownTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout bclBg, @NonNull BLConstraintLayout bclBottom,
            @NonNull RecyclerView rvTips) {
        this.rootView = rootView;
        this.bclBg = bclBg;
        this.bclBottom = bclBottom;
        this.rvTips = rvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMarkdownTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMarkdownTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout's root rather than parent goes to bind; a
        // true attachToParent then requires a non-null parent.
        View root = inflater.inflate(R.layout.popup_markdown_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is bclBg, bclBottom, rvTips. If bclBottom and rvTips are both missing, the error
     * reports bclBottom.
     */
    @NonNull
    public static PopupMarkdownTipsBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id
        int id;
        missingId:
        {
            id = R.id.bclBg;
            BLConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
            if (bclBg == null) {
                break missingId;
            }

            id = R.id.bclBottom;
            BLConstraintLayout bclBottom = ViewBindings.findChildViewById(rootView, id);
            if (bclBottom == null) {
                break missingId;
            }

            id = R.id.rvTips;
            RecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
            if (rvTips == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root happens only after all three children were
            // found, and throws ClassCastException for any other root type.
            return new PopupMarkdownTipsBinding((ConstraintLayout) rootView, bclBg, bclBottom,
                    rvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
