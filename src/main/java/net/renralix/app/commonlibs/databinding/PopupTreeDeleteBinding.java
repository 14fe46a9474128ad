/*
 * Binds the popup_tree_delete layout, whose ConstraintLayout root holds a background container, a
 * title, two content texts, cancel and confirm texts and two divider views. inflate obtains the
 * root view and hands it to bind. bind resolves the eight children one by one. It either
 * constructs the binding, whose fields are then all non-null, or throws, naming the first id it
 * could not find.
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

import net.renralix.app.commonlibs.R;

public final class PopupTreeDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentRecycle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * viewLineV is typed as plain View, so the layout may use any View subclass under view_line_v.
   */
  @NonNull
  public final View viewLineV;

  private PopupTreeDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclBg, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvContentRecycle, @NonNull TextView tvTitle,
      @NonNull View viewLine, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.bclBg = bclBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvContentRecycle = tvContentRecycle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTreeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container to resolve its layout params against and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTreeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards
    // instead, so a true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_tree_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTreeDeleteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order the fields are declared, and the first null breaks out with id set
    // to it. For example, a layout lacking both tv_content_recycle and view_line reports
    // tv_content_recycle.
    missingId: {
      id = R.id.bcl_bg;
      BLConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
      if (bclBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_recycle;
      TextView tvContentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      // Fields are passed in the constructor's parameter order, and rootView must be a
      // ConstraintLayout for the cast to succeed.
      return new PopupTreeDeleteBinding((ConstraintLayout) rootView, bclBg, tvCancel, tvConfirm,
          tvContent, tvContentRecycle, tvTitle, viewLine, viewLineV);
    }
    // Only runs after a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
