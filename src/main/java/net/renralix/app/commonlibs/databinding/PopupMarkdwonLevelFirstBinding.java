/*
 * Inflates or wraps the R.layout.popup_markdwon_level_first view tree, whose one required child is
 * an ImageButton exposed as ibMarkdownAdd beside the ConstraintLayout root. Both inflate overloads
 * route through bind, the only caller of the private constructor.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.commonlibs.R;

public final class PopupMarkdwonLevelFirstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibMarkdownAdd;

    private PopupMarkdwonLevelFirstBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton ibMarkdownAdd) {
        this.rootView = rootView;
        this.ibMarkdownAdd = ibMarkdownAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupMarkdwonLevelFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupMarkdwonLevelFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here and is done by addView below, so bind gets the layout's root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_markdwon_level_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child to find, the check is a plain if rather than a labeled block. A missing
     * ib_markdown_add throws NullPointerException with its resource name, and a root that isn't a
     * ConstraintLayout fails the cast below.
     */
    @NonNull
    public static PopupMarkdwonLevelFirstBinding bind(@NonNull View rootView) {
        int id = R.id.ib_markdown_add;
        ImageButton ibMarkdownAdd = ViewBindings.findChildViewById(rootView, id);
        if (ibMarkdownAdd == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new PopupMarkdwonLevelFirstBinding((ConstraintLayout) rootView, ibMarkdownAdd);
    }
}
