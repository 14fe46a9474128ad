/*
 * Binds the popup_tree_edit layout: a ConstraintLayout root with a QMUIConstraintLayout top area,
 * cancel, delete, fast, rename, share and tvFruit texts, and four divider views. Both inflate
 * overloads end in bind, which resolves the eleven children in a fixed order and builds the
 * binding only when all are found. A missing child stops the search at once and produces an
 * exception naming that child's resource.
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

import com.noober.background.view.BLTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupTreeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id name bcl_popup_top also appears in the markdwon popup, but here the view is typed
   * QMUIConstraintLayout. The view under that id in this layout must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final QMUIConstraintLayout bclPopupTop;

  @NonNull
  public final TextView tvFruit;

  @NonNull
  public final BLTextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupDelete;

  @NonNull
  public final TextView tvPopupFast;

  @NonNull
  public final TextView tvPopupRename;

  @NonNull
  public final TextView tvPopupShare;

  /**
   * The divider ids mix naming styles, with viewLine3 beside view_popup_line1, 2 and 4, and each
   * field name follows its id as written.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewPopupLine1;

  @NonNull
  public final View viewPopupLine2;

  @NonNull
  public final View viewPopupLine4;

  private PopupTreeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout bclPopupTop, @NonNull TextView tvFruit,
      @NonNull BLTextView tvPopupCancel, @NonNull TextView tvPopupDelete,
      @NonNull TextView tvPopupFast, @NonNull TextView tvPopupRename, @NonNull TextView tvPopupShare,
      @NonNull View viewLine3, @NonNull View viewPopupLine1, @NonNull View viewPopupLine2,
      @NonNull View viewPopupLine4) {
    this.rootView = rootView;
    this.bclPopupTop = bclPopupTop;
    this.tvFruit = tvFruit;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupDelete = tvPopupDelete;
    this.tvPopupFast = tvPopupFast;
    this.tvPopupRename = tvPopupRename;
    this.tvPopupShare = tvPopupShare;
    this.viewLine3 = viewLine3;
    this.viewPopupLine1 = viewPopupLine1;
    this.viewPopupLine2 = viewPopupLine2;
    this.viewPopupLine4 = viewPopupLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTreeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTreeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. The addView
    // below attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_tree_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTreeEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups follow field order, bcl_popup_top first and view_popup_line4 last. If only viewLine3
    // is absent, the seven lookups before it succeed, the break skips the last three, and the
    // error names viewLine3.
    missingId: {
      id = R.id.bcl_popup_top;
      QMUIConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
      if (bclPopupTop == null) {
        break missingId;
      }

      id = R.id.tvFruit;
      TextView tvFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvFruit == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      BLTextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_delete;
      TextView tvPopupDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDelete == null) {
        break missingId;
      }

      id = R.id.tv_popup_fast;
      TextView tvPopupFast = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupFast == null) {
        break missingId;
      }

      id = R.id.tv_popup_rename;
      TextView tvPopupRename = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupRename == null) {
        break missingId;
      }

      id = R.id.tv_popup_share;
      TextView tvPopupShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupShare == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_popup_line1;
      View viewPopupLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupLine1 == null) {
        break missingId;
      }

      id = R.id.view_popup_line2;
      View viewPopupLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupLine2 == null) {
        break missingId;
      }

      id = R.id.view_popup_line4;
      View viewPopupLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupLine4 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another root class would throw here
      // instead of returning.
      return new PopupTreeEditBinding((ConstraintLayout) rootView, bclPopupTop, tvFruit,
          tvPopupCancel, tvPopupDelete, tvPopupFast, tvPopupRename, tvPopupShare, viewLine3,
          viewPopupLine1, viewPopupLine2, viewPopupLine4);
    }
    // getResourceName turns the numeric id into package:id/entry text, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
