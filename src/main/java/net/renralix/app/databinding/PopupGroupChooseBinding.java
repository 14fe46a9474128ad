/*
 * Binds the group choose sheet and exposes its backdrop view, submit text, add control, group list
 * and title, plus the root a second time as bclDialog. bind checks five children by id in a fixed
 * order; the only view with no lookup is the root itself, taken by cast. Any missing child throws
 * NullPointerException carrying that child's resource name, so a layout that lacks a required
 * child fails at bind time rather than on first use.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

/**
 * Binding for R.layout.popup_group_choose, the group choose sheet. bclDialog and getRoot() are the
 * same view object; GroupChoosePopDialog binds it from the popup's implementation view.
 */
public final class PopupGroupChooseBinding implements ViewBinding {
  /**
   * Typed BLConstraintLayout, the layout's root class, so getRoot callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLView bView;

  @NonNull
  public final BLConstraintLayout bclDialog;

  @NonNull
  public final BLTextView btvSubmit;

  /**
   * An ImageTextView from the shared views package; bind requires this type as well as the id, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageTextView itvAdd;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvTitle;

  private PopupGroupChooseBinding(@NonNull BLConstraintLayout rootView, @NonNull BLView bView,
      @NonNull BLConstraintLayout bclDialog, @NonNull BLTextView btvSubmit,
      @NonNull ImageTextView itvAdd, @NonNull RecyclerView rvGroup, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bView = bView;
    this.bclDialog = bclDialog;
    this.btvSubmit = btvSubmit;
    this.itvAdd = itvAdd;
    this.rvGroup = rvGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null,
    // because addView below is called on it.
    View root = inflater.inflate(R.layout.popup_group_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGroupChooseBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.bView;
      // bView is the only lookup before the root cast, so a layout missing bView reports
      // NullPointerException even when the root type is also wrong.
      BLView bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      // bclDialog is the root itself, cast rather than looked up: findChildViewById searches only
      // below rootView. A root of another type throws ClassCastException.
      BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

      id = R.id.btvSubmit;
      BLTextView btvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btvSubmit == null) {
        break missingId;
      }

      id = R.id.itvAdd;
      ImageTextView itvAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvAdd == null) {
        break missingId;
      }

      id = R.id.rvGroup;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root was already cast to BLConstraintLayout for bclDialog, so this second cast cannot
      // fail; both arguments refer to one view.
      return new PopupGroupChooseBinding((BLConstraintLayout) rootView, bView, bclDialog, btvSubmit,
          itvAdd, rvGroup, tvTitle);
    }
    // The message carries the resource name in package:type/entry form, so if rvGroup is missing,
    // id still holds R.id.rvGroup and the message ends in id/rvGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
