/*
 * Binds the single-line edit popup layout R.layout.popup_edit_single: a ConstraintLayout root
 * holding a QMUIConstraintLayout container, a BLEditText input, title, cancel and confirm texts,
 * and two divider views. Inflation hands the hierarchy to bind, which resolves the seven children
 * in a fixed order, from bcl_bg to view_line_v. Any missing child aborts the chain with a
 * NullPointerException naming it. The root is cast to ConstraintLayout only once all children are
 * found.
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

import com.noober.background.view.BLEditText;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupEditSingleBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Child container looked up by id bcl_bg, not the root; unlike PopupDownloadBinding.bclBg, it
     * is a separate view from rootView.
     */
    @NonNull
    public final QMUIConstraintLayout bclBg;
    /**
     * Input field typed BLEditText; the layout's edit_content view must be that class, or the cast
     * in bind throws ClassCastException.
     */
    @NonNull
    public final BLEditText editContent;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;
    /**
     * Divider views are bound as plain View, so no cast is applied to them.
     */
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewLineV;
    
    @NonNull
    public static PopupEditSingleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * viewGroup supplies layout params to the inflater; attaching is a separate addView, so
     * attachToParent true requires a non-null viewGroup.
     */
    @NonNull
    public static PopupEditSingleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final View inflate = layoutInflater.inflate(R.layout.popup_edit_single, viewGroup, false);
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
     * Only bind calls this, after every lookup has returned a view.
     */
    private PopupEditSingleBinding(@NonNull final ConstraintLayout rootView, @NonNull final QMUIConstraintLayout bclBg, @NonNull final BLEditText editContent, @NonNull final TextView tvCancel, @NonNull final TextView tvConfirm, @NonNull final TextView tvTitle, @NonNull final View viewLine, @NonNull final View viewLineV) {
        this.rootView = rootView;
        this.bclBg = bclBg;
        this.editContent = editContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewLineV = viewLineV;
    }
    
    @NonNull
    public static PopupEditSingleBinding bind(@NonNull final View view) {
        final QMUIConstraintLayout qmuiConstraintLayout = (QMUIConstraintLayout)ViewBindings.findChildViewById(view, R.id.bcl_bg);
        // Receives the id of the first failed lookup, for the error message.
        int missingId;
        if (qmuiConstraintLayout != null) {
            final BLEditText blEditText = (BLEditText)ViewBindings.findChildViewById(view, R.id.edit_content);
            if (blEditText != null) {
                final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_cancel);
                if (textView != null) {
                    final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_confirm);
                    if (textView2 != null) {
                        final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView3 != null) {
                            final View viewById = ViewBindings.findChildViewById(view, R.id.view_line);
                            if (viewById != null) {
                                final View viewById2 = ViewBindings.findChildViewById(view, R.id.view_line_v);
                                if (viewById2 != null) {
                                    // All lookups have succeeded; the root cast can still throw
                                    // ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new PopupEditSingleBinding((ConstraintLayout)view, qmuiConstraintLayout, blEditText, textView, textView2, textView3, viewById, viewById2);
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
                        missingId = R.id.tv_confirm;
                    }
                }
                else {
                    missingId = R.id.tv_cancel;
                }
            }
            else {
                missingId = R.id.edit_content;
            }
        }
        else {
            missingId = R.id.bcl_bg;
        }
        // Example: bcl_bg found but edit_content missing sets missingId to edit_content, so the
        // message names it and the five remaining lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
