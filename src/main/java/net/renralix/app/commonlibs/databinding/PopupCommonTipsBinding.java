/*
 * Binds the common tips popup layout R.layout.popup_common_tips: a ConstraintLayout root holding a
 * QMUIConstraintLayout container, title, content, cancel and confirm texts, and two divider views.
 * inflate produces the hierarchy and hands it to bind. bind resolves the seven children in a fixed
 * order, from cl_all through view_line_v, and builds the binding only when every lookup succeeds.
 * The first missing id short-circuits the rest and is reported in a NullPointerException. The root
 * is cast to ConstraintLayout only at construction.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupCommonTipsBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A child container found by id cl_all, not the root; it is typed as QMUIConstraintLayout, so
     * the layout must declare that class for the cast in bind to succeed.
     */
    @NonNull
    public final QMUIConstraintLayout clAll;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    /**
     * viewLine and viewLineV are bound as plain View without a cast, so any view type carrying
     * these ids is accepted.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineV;
    
    @NonNull
    public static PopupCommonTipsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * The parent is handed to the inflater for layout params only; when attachToParent is true the
     * view is added with addView, which needs viewGroup to be non-null.
     */
    @NonNull
    public static PopupCommonTipsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.popup_common_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Private: instances come only from bind, which passes this constructor only non-null views.
     */
    private PopupCommonTipsBinding(@NonNull final ConstraintLayout rootView, @NonNull final QMUIConstraintLayout clAll, @NonNull final TextView tvCancel, @NonNull final TextView tvConfirm, @NonNull final TextView tvContent, @NonNull final TextView tvTitle, @NonNull final View viewLine, @NonNull final View viewLineV) {
        this.rootView = rootView;
        this.clAll = clAll;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLineV = viewLineV;
    }
    
    @NonNull
    public static PopupCommonTipsBinding bind(@NonNull final View view) {
        final QMUIConstraintLayout qmuiConstraintLayout = (QMUIConstraintLayout)ViewBindings.findChildViewById(view, R.id.cl_all);
        // Set by whichever branch finds its view missing, then read by the single throw at the
        // end.
        int missingId;
        if (qmuiConstraintLayout != null) {
            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_cancel);
            if (textView != null) {
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_confirm);
                if (textView2 != null) {
                    final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (textView3 != null) {
                        final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView4 != null) {
                            final View viewById = ViewBindings.findChildViewById(view, R.id.view_line);
                            if (viewById != null) {
                                final View viewById2 = ViewBindings.findChildViewById(view, R.id.view_line_v);
                                if (viewById2 != null) {
                                    // Reached only after all seven lookups have returned non-null
                                    // views.
                                    return new PopupCommonTipsBinding((ConstraintLayout)view, qmuiConstraintLayout, textView, textView2, textView3, textView4, viewById, viewById2);
                                }
                                missingId = R.id.view_line_v;
                            }
                            else {
                                missingId = R.id.view_line;
                            }
                        }
                        else {
                            missingId = R.id.tv_title;
                        }
                    }
                    else {
                        missingId = R.id.tv_content;
                    }
                }
                else {
                    missingId = R.id.tv_confirm;
                }
            }
            else {
                missingId = R.id.tv_cancel;
            }
        }
        else {
            missingId = R.id.cl_all;
        }
        // Example: cl_all, tv_cancel and tv_confirm found but tv_content missing sets missingId to
        // tv_content; tv_title and both lines are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
