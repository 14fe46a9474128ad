/*
 * Binds the activity_catalogue_mind layout, whose root ConstraintLayout holds a content container,
 * a cancel image, a title, a plain View and a WebView. inflate creates the tree and passes it to
 * bind. bind resolves the five children in a fixed order and either returns a filled instance or
 * throws naming the first id it could not resolve.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.R;

public final class ActivityCatalogueMindBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout blContent;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view;

    @NonNull
    public final WebView webView;

    @NonNull
    public static ActivityCatalogueMindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCatalogueMindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflated root is attached by hand rather than through inflate's attach flag, because
        // that flag would make inflate return parent instead of the root that bind expects.
        View root = inflater.inflate(R.layout.activity_catalogue_mind, parent, false);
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

    private ActivityCatalogueMindBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout blContent, @NonNull ImageView imgCancel, @NonNull TextView tvTitle,
            @NonNull View view, @NonNull WebView webView) {
        this.rootView = rootView;
        this.blContent = blContent;
        this.imgCancel = imgCancel;
        this.tvTitle = tvTitle;
        this.view = view;
        this.webView = webView;
    }

    @NonNull
    public static ActivityCatalogueMindBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId:

        {
            // The search stops at the first null, so a layout missing both imgCancel and webView
            // reports only imgCancel, the earlier one in this order.
            id = R.id.blContent;
            BLConstraintLayout blContent = ViewBindings.findChildViewById(rootView, id);
            if (blContent != null) {
                id = R.id.imgCancel;
                ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
                if (imgCancel != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The view field is typed as plain View, so any kind of widget with this
                        // id satisfies the lookup.
                        id = R.id.view;
                        View view = ViewBindings.findChildViewById(rootView, id);
                        if (view != null) {
                            id = R.id.webView;
                            WebView webView = ViewBindings.findChildViewById(rootView, id);
                            if (webView != null) {
                                return new ActivityCatalogueMindBinding((ConstraintLayout) rootView, blContent, imgCancel, tvTitle, view, webView);
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup; the return above exits in the success case, so
            // the code after the block runs just for the error.
            break missingId;
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
