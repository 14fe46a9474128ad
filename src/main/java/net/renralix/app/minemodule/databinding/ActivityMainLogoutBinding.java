/*
 * Gives typed access to the views of the activity_main_logout layout, among them a BLTextView, a
 * check image and a LinearLayout. The two inflate overloads build the tree from the resource,
 * optionally attach it, and pass the root to bind. bind resolves the nine required children in a
 * fixed order and either returns a fully populated instance or throws, naming the first absent
 * view. Every inflate or bind call constructs a new object.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;

import net.renralix.app.minemodule.R;

/**
 * Every public field is final and, after a successful bind, non-null; rootView is reachable only
 * through getRoot.
 */
public final class ActivityMainLogoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BLTextView btvLogout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgLogoutCheck;
    @NonNull
    public final LinearLayout llCheck;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvTipsContent;
    @NonNull
    public final TextView tvTipsTitle;
    @NonNull
    public final TextView tvTitle;

    private ActivityMainLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btvLogout, @NonNull ImageView imgBack, @NonNull ImageView imgLogoutCheck, @NonNull LinearLayout llCheck, @NonNull Toolbar toolbar, @NonNull TextView tvLogout, @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btvLogout = btvLogout;
        this.imgBack = imgBack;
        this.imgLogoutCheck = imgLogoutCheck;
        this.llCheck = llCheck;
        this.toolbar = toolbar;
        this.tvLogout = tvLogout;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsTitle = tvTipsTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainLogoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, leaving placement in a hierarchy to the
        // caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainLogoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root rather than the
        // parent; viewGroup, when non-null, still supplies layout params for that root.
        View inflate = layoutInflater.inflate(R.layout.activity_main_logout, viewGroup, false);
        // Attaching requires viewGroup to be non-null; true with a null parent throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainLogoutBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup, so it names the view whose lookup failed. If
        // imgLogoutCheck is missing, the remaining six lookups are skipped and the message reports
        // R.id.imgLogoutCheck. Views are cast to their declared types without checking.
        int id = R.id.btvLogout;
        BLTextView btvLogout = (BLTextView) ViewBindings.findChildViewById(view, R.id.btvLogout);
        if (btvLogout != null) {
            id = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                id = R.id.imgLogoutCheck;
                ImageView imgLogoutCheck = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLogoutCheck);
                if (imgLogoutCheck != null) {
                    id = R.id.llCheck;
                    LinearLayout llCheck = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llCheck);
                    if (llCheck != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tvLogout;
                            TextView tvLogout = (TextView) ViewBindings.findChildViewById(view, R.id.tvLogout);
                            if (tvLogout != null) {
                                id = R.id.tvTipsContent;
                                TextView tvTipsContent = (TextView) ViewBindings.findChildViewById(view, R.id.tvTipsContent);
                                if (tvTipsContent != null) {
                                    id = R.id.tvTipsTitle;
                                    TextView tvTipsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTipsTitle);
                                    if (tvTipsTitle != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            // The root view itself must be a ConstraintLayout;
                                            // otherwise the cast throws ClassCastException.
                                            return new ActivityMainLogoutBinding((ConstraintLayout) view, btvLogout, imgBack, imgLogoutCheck, llCheck, toolbar, tvLogout, tvTipsContent, tvTipsTitle, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the saved numeric ID to a name for the message, so it relies on
        // that ID existing in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
