/*
 * Holds typed references to the views of the activity_main_about layout, so callers reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, then pass it to bind. bind resolves each required child by ID and
 * throws at the first one that is absent. A successful bind returns an instance whose fields all
 * hold non-null views and whose root is the layout's top-level ConstraintLayout.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

public final class ActivityMainAboutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgAbout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final Toolbar toolbarAbout;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvQueryLink;
    @NonNull
    public final TextView tvQueryLinkTips;
    @NonNull
    public final TextView tvRecord;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVersion;

    private ActivityMainAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAbout, @NonNull ImageView imgBack, @NonNull Toolbar toolbarAbout, @NonNull TextView tvCompany, @NonNull TextView tvPrivacy, @NonNull TextView tvQueryLink, @NonNull TextView tvQueryLinkTips, @NonNull TextView tvRecord, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imgAbout = imgAbout;
        this.imgBack = imgBack;
        this.toolbarAbout = toolbarAbout;
        this.tvCompany = tvCompany;
        this.tvPrivacy = tvPrivacy;
        this.tvQueryLink = tvQueryLink;
        this.tvQueryLinkTips = tvQueryLinkTips;
        this.tvRecord = tvRecord;
        this.tvTitle = tvTitle;
        this.tvVersion = tvVersion;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainAboutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add getRoot() to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainAboutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, which is what bind needs; a non-null viewGroup still supplies layout params for
        // that root.
        View inflate = layoutInflater.inflate(R.layout.activity_main_about, viewGroup, false);
        // Passing true requires a non-null viewGroup; with a null parent this throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMainAboutBinding bind(@NonNull View view) {
        // id is set just before each lookup, so when a lookup returns null the exception below
        // names that first missing view. For example, if tv_privacy is absent, id is
        // R.id.tv_privacy, the remaining lookups are skipped and the message ends with that
        // resource name.
        int id = R.id.img_about;
        ImageView imgAbout = (ImageView) ViewBindings.findChildViewById(view, R.id.img_about);
        if (imgAbout != null) {
            id = R.id.imgBack;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
            if (imgBack != null) {
                id = R.id.toolbar_about;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_about);
                if (toolbar != null) {
                    id = R.id.tvCompany;
                    TextView tvCompany = (TextView) ViewBindings.findChildViewById(view, R.id.tvCompany);
                    if (tvCompany != null) {
                        id = R.id.tv_privacy;
                        TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view, R.id.tv_privacy);
                        if (tvPrivacy != null) {
                            id = R.id.tvQueryLink;
                            TextView tvQueryLink = (TextView) ViewBindings.findChildViewById(view, R.id.tvQueryLink);
                            if (tvQueryLink != null) {
                                id = R.id.tvQueryLinkTips;
                                TextView tvQueryLinkTips = (TextView) ViewBindings.findChildViewById(view, R.id.tvQueryLinkTips);
                                if (tvQueryLinkTips != null) {
                                    id = R.id.tvRecord;
                                    TextView tvRecord = (TextView) ViewBindings.findChildViewById(view, R.id.tvRecord);
                                    if (tvRecord != null) {
                                        id = R.id.tvTitle;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            id = R.id.tv_version;
                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                            if (tvVersion != null) {
                                                // The root must be a ConstraintLayout; any other
                                                // root type throws ClassCastException instead of the
                                                // missing-view error.
                                                return new ActivityMainAboutBinding((ConstraintLayout) view, imgAbout, imgBack, toolbar, tvCompany, tvPrivacy, tvQueryLink, tvQueryLinkTips, tvRecord, tvTitle, tvVersion);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the saved numeric ID
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
