/*
 * Binds the views of the popup_markdwon_level_second layout to typed fields so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind. bind looks up each required
 * child in a fixed order and either builds an instance or throws, naming the first child that is
 * absent. The constructor is private, so bind is the only way to get an instance, and every public
 * field is non-null once one exists.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import net.renralix.app.commonlibs.R;

public final class PopupMarkdwonLevelSecondBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight view fields below are final and set once by the constructor from bind's lookups.
   * Inflating again yields a new binding rather than updating this one.
   */
  @NonNull
  public final BLConstraintLayout bclPopupTop;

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

  @NonNull
  public final View viewPopupLine1;

  @NonNull
  public final View viewPopupLine2;

  @NonNull
  public final View viewPopupLine3;

  private PopupMarkdwonLevelSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclPopupTop, @NonNull BLTextView tvPopupCancel,
      @NonNull TextView tvPopupDelete, @NonNull TextView tvPopupFast,
      @NonNull TextView tvPopupRename, @NonNull TextView tvPopupShare, @NonNull View viewPopupLine1,
      @NonNull View viewPopupLine2, @NonNull View viewPopupLine3) {
    this.rootView = rootView;
    this.bclPopupTop = bclPopupTop;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupDelete = tvPopupDelete;
    this.tvPopupFast = tvPopupFast;
    this.tvPopupRename = tvPopupRename;
    this.tvPopupShare = tvPopupShare;
    this.viewPopupLine1 = viewPopupLine1;
    this.viewPopupLine2 = viewPopupLine2;
    this.viewPopupLine3 = viewPopupLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarkdwonLevelSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarkdwonLevelSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are resolved against it, but never lets the
    // inflater attach; attaching, when asked, happens on the next line instead. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_markdwon_level_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarkdwonLevelSecondBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on the first null, leaving id set to that view. For
    // example, if bcl_popup_top is found but tv_popup_cancel is not, the later lookups are skipped
    // and the error names tv_popup_cancel.
    missingId: {
      id = R.id.bcl_popup_top;
      BLConstraintLayout bclPopupTop = ViewBindings.findChildViewById(rootView, id);
      if (bclPopupTop == null) {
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

      id = R.id.view_popup_line3;
      View viewPopupLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupLine3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type makes this
      // cast throw.
      return new PopupMarkdwonLevelSecondBinding((ConstraintLayout) rootView, bclPopupTop,
          tvPopupCancel, tvPopupDelete, tvPopupFast, tvPopupRename, tvPopupShare, viewPopupLine1,
          viewPopupLine2, viewPopupLine3);
    }
    // getResourceName gives the full package:id/entry form, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
