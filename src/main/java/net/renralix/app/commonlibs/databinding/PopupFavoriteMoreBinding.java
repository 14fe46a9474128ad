/*
 * Wraps the popup_favorite_more layout so callers get typed references to its root
 * ConstraintLayout and seven child views. Both inflate overloads end in bind, and callers holding
 * an already inflated view can call bind directly. bind looks up each child by id and stores the
 * results in final fields, so the binding never changes afterwards. If a child is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a partial
 * binding.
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

public final class PopupFavoriteMoreBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIConstraintLayout bclPopupTop;

  @NonNull
  public final BLTextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupFast;

  @NonNull
  public final TextView tvPopupRename;

  @NonNull
  public final TextView tvPopupShare;

  @NonNull
  public final View viewPopupLine1;

  @NonNull
  public final View viewPopupLine2;

  private PopupFavoriteMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout bclPopupTop, @NonNull BLTextView tvPopupCancel,
      @NonNull TextView tvPopupFast, @NonNull TextView tvPopupRename,
      @NonNull TextView tvPopupShare, @NonNull View viewPopupLine1, @NonNull View viewPopupLine2) {
    this.rootView = rootView;
    this.bclPopupTop = bclPopupTop;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupFast = tvPopupFast;
    this.tvPopupRename = tvPopupRename;
    this.tvPopupShare = tvPopupShare;
    this.viewPopupLine1 = viewPopupLine1;
    this.viewPopupLine2 = viewPopupLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFavoriteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent, and the inflater gives it no
    // layout params from a container, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFavoriteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is never left to the inflater; addView below does it when asked. For that reason
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_favorite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFavoriteMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the child that was not found. No later lookups run.
    missingId: {
      id = R.id.bcl_popup_top;
      QMUIConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
      if (bclPopupTop == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      BLTextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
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

      return new PopupFavoriteMoreBinding((ConstraintLayout) rootView, bclPopupTop, tvPopupCancel,
          tvPopupFast, tvPopupRename, tvPopupShare, viewPopupLine1, viewPopupLine2);
    }
    // Example: if tv_popup_fast is absent, the two lookups before it succeed, id still holds that
    // child's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
