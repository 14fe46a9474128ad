/*
 * Binds the activity_insight layout: a root ConstraintLayout and ten children, including a
 * Toolbar, an ImageTextView title, a SmartRefreshLayout, the rv_insight RecyclerView, an editor
 * container with its tip text, and close and send images. inflate inflates and hands the tree to
 * bind, which resolves the ten ids in a fixed order. The ids are snake_case while the fields are
 * camelCase, so each field name differs from its R.id name. A filled binding comes back only when
 * all ten lookups succeed; otherwise bind throws naming the first missing id.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class ActivityInsightBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BLConstraintLayout bclEditor;

    @NonNull
    public final BLConstraintLayout bclIcon;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ImageView imgSend;

    @NonNull
    public final ImageTextView itvTitle;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvInsight;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTipsEditor;

    @NonNull
    public final View viewLine;

    @NonNull
    public static ActivityInsightBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no parent when returned.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag to inflate stays false even when attaching, because inflate would otherwise
        // return parent and bind would be handed the wrong view.
        View root = inflater.inflate(R.layout.activity_insight, parent, false);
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

    private ActivityInsightBinding(@NonNull ConstraintLayout rootView,
            @NonNull BLConstraintLayout bclEditor, @NonNull BLConstraintLayout bclIcon,
            @NonNull ImageView imgClose, @NonNull ImageView imgSend, @NonNull ImageTextView itvTitle,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvInsight,
            @NonNull Toolbar toolbar, @NonNull TextView tvTipsEditor, @NonNull View viewLine) {
        this.rootView = rootView;
        this.bclEditor = bclEditor;
        this.bclIcon = bclIcon;
        this.imgClose = imgClose;
        this.imgSend = imgSend;
        this.itvTitle = itvTitle;
        this.refresh = refresh;
        this.rvInsight = rvInsight;
        this.toolbar = toolbar;
        this.tvTipsEditor = tvTipsEditor;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityInsightBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each nested if guards one lookup; on any null the flow drops to the break, so at most
        // one missing view is reported per call.
        missingId:

        {
            // Field names map to snake_case ids, e.g. bclEditor to R.id.bcl_editor and viewLine to
            // R.id.view_line, so renaming an id in the layout changes which R.id constant this
            // code needs.
            id = R.id.bcl_editor;
            BLConstraintLayout bclEditor = ViewBindings.findChildViewById(rootView, id);
            if (bclEditor != null) {
                id = R.id.bcl_icon;
                BLConstraintLayout bclIcon = ViewBindings.findChildViewById(rootView, id);
                if (bclIcon != null) {
                    id = R.id.img_close;
                    ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
                    if (imgClose != null) {
                        id = R.id.img_send;
                        ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
                        if (imgSend != null) {
                            id = R.id.itv_title;
                            ImageTextView itvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (itvTitle != null) {
                                id = R.id.refresh;
                                SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
                                if (refresh != null) {
                                    id = R.id.rv_insight;
                                    RecyclerView rvInsight = ViewBindings.findChildViewById(rootView, id);
                                    if (rvInsight != null) {
                                        id = R.id.toolbar;
                                        // This is the androidx.appcompat Toolbar; a platform
                                        // Toolbar under this id would fail the cast at this
                                        // assignment.
                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                        if (toolbar != null) {
                                            id = R.id.tv_tips_editor;
                                            TextView tvTipsEditor = ViewBindings.findChildViewById(rootView, id);
                                            if (tvTipsEditor != null) {
                                                id = R.id.view_line;
                                                View viewLine = ViewBindings.findChildViewById(rootView, id);
                                                if (viewLine != null) {
                                                    // Reaching here means ten non-null lookups; the root
                                                    // cast then requires the layout root to be a
                                                    // ConstraintLayout.
                                                    return new ActivityInsightBinding((ConstraintLayout) rootView, bclEditor,
                                                            bclIcon, imgClose, imgSend, itvTitle, refresh, rvInsight, toolbar, tvTipsEditor,
                                                            viewLine);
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
            break missingId;
        }
        // Example: if tv_tips_editor is absent, eight lookups succeeded, id is R.id.tv_tips_editor
        // and the message ends with that id's resource name; view_line is not checked.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
