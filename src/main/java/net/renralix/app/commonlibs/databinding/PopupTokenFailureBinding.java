/*
 * Binds the popup_token_failure layout: a background container, title, content and confirm texts,
 * and a divider view. Inflating goes through bind, which resolves the five children in the order
 * bcl_bg, tv_confirm, tv_content, tv_title, view_line. It builds the binding only when all five
 * are present; otherwise it throws an exception carrying the resource name of the first one not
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

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class PopupTokenFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignment in bind casts the bcl_bg view to BLConstraintLayout, so the layout's view under
   * that id must be of that class.
   */
  @NonNull
  public final BLConstraintLayout bclBg;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private PopupTokenFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclBg, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bclBg = bclBg;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTokenFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTokenFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the explicit addView. That call
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_token_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTokenFailureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.bcl_bg;
      BLConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
      if (bclBg == null) {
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

      return new PopupTokenFailureBinding((ConstraintLayout) rootView, bclBg, tvConfirm, tvContent,
          tvTitle, viewLine);
    }
    // Reached only through a break. It builds a message reading Missing required view with ID:
    // followed by the package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
