/*
 * Binds the popup_home_more_change_oci_icon layout to typed references for its BLConstraintLayout
 * root and its children. The children are a vertical action container, five ImageTextView items,
 * four line views, a title and a divider. inflate creates the view tree, optionally attaches it,
 * and hands it to bind. bind casts the root, then resolves each child in a fixed order and builds
 * an immutable holder. The first absent child ends bind with a NullPointerException carrying that
 * child's resource name. The root is exposed through getRoot and the public bclDialog field, both
 * holding the same object.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class PopupHomeMoreChangeOciIconBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Holds the same reference as rootView. It comes from a cast of the root, so it is never subject
   * to the missing-id check.
   */
  @NonNull
  public final BLConstraintLayout bclDialog;

  @NonNull
  public final BLConstraintLayout bclVerticalAction;

  @NonNull
  public final ImageTextView itvChangeBlue;

  @NonNull
  public final ImageTextView itvChangeDefault;

  @NonNull
  public final ImageTextView itvChangeGreen;

  @NonNull
  public final ImageTextView itvChangeRed;

  @NonNull
  public final ImageTextView itvChangeYellow;

  /**
   * Four line views are bound: blue, default, green and yellow. Each must exist in the layout or
   * bind throws.
   */
  @NonNull
  public final View lineBlue;

  @NonNull
  public final View lineDefault;

  @NonNull
  public final View lineGreen;

  @NonNull
  public final View lineYellow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances exist only after bind has found every child. It takes fourteen
   * references, counting the root.
   */
  private PopupHomeMoreChangeOciIconBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout bclDialog, @NonNull BLConstraintLayout bclVerticalAction,
      @NonNull ImageTextView itvChangeBlue, @NonNull ImageTextView itvChangeDefault,
      @NonNull ImageTextView itvChangeGreen, @NonNull ImageTextView itvChangeRed,
      @NonNull ImageTextView itvChangeYellow, @NonNull View lineBlue, @NonNull View lineDefault,
      @NonNull View lineGreen, @NonNull View lineYellow, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bclDialog = bclDialog;
    this.bclVerticalAction = bclVerticalAction;
    this.itvChangeBlue = itvChangeBlue;
    this.itvChangeDefault = itvChangeDefault;
    this.itvChangeGreen = itvChangeGreen;
    this.itvChangeRed = itvChangeRed;
    this.itvChangeYellow = itvChangeYellow;
    this.lineBlue = lineBlue;
    this.lineDefault = lineDefault;
    this.lineGreen = lineGreen;
    this.lineYellow = lineYellow;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeMoreChangeOciIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeMoreChangeOciIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. The inflater never attaches the
    // view itself; addView below does so when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_home_more_change_oci_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeMoreChangeOciIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching. Breaking out of this labeled block leaves id on
    // the child that was not found, and the remaining lookups are skipped.
    missingId: {
      // The cast comes before any lookup, so a root that is not a BLConstraintLayout throws
      // ClassCastException right away instead of a missing-id error.
      BLConstraintLayout bclDialog = (BLConstraintLayout) rootView;

      id = R.id.bclVerticalAction;
      BLConstraintLayout bclVerticalAction = ViewBindings.findChildViewById(rootView, id);
      if (bclVerticalAction == null) {
        break missingId;
      }

      // From here the ids use underscore names, while bclVerticalAction, tvTitle and viewLine use
      // camel case. The error message repeats whichever name the failed id has.
      id = R.id.itv_change_blue;
      ImageTextView itvChangeBlue = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeBlue == null) {
        break missingId;
      }

      id = R.id.itv_change_default;
      ImageTextView itvChangeDefault = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeDefault == null) {
        break missingId;
      }

      id = R.id.itv_change_green;
      ImageTextView itvChangeGreen = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeGreen == null) {
        break missingId;
      }

      id = R.id.itv_change_red;
      ImageTextView itvChangeRed = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeRed == null) {
        break missingId;
      }

      id = R.id.itv_change_yellow;
      ImageTextView itvChangeYellow = ViewBindings.findChildViewById(rootView, id);
      if (itvChangeYellow == null) {
        break missingId;
      }

      id = R.id.line_blue;
      View lineBlue = ViewBindings.findChildViewById(rootView, id);
      if (lineBlue == null) {
        break missingId;
      }

      id = R.id.line_default;
      View lineDefault = ViewBindings.findChildViewById(rootView, id);
      if (lineDefault == null) {
        break missingId;
      }

      id = R.id.line_green;
      View lineGreen = ViewBindings.findChildViewById(rootView, id);
      if (lineGreen == null) {
        break missingId;
      }

      id = R.id.line_yellow;
      View lineYellow = ViewBindings.findChildViewById(rootView, id);
      if (lineYellow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The second cast of rootView yields the
      // same object already stored in bclDialog.
      return new PopupHomeMoreChangeOciIconBinding((BLConstraintLayout) rootView, bclDialog,
          bclVerticalAction, itvChangeBlue, itvChangeDefault, itvChangeGreen, itvChangeRed,
          itvChangeYellow, lineBlue, lineDefault, lineGreen, lineYellow, tvTitle, viewLine);
    }
    // Example: if line_default is absent, the root cast and the six lookups before it succeed, so
    // id still holds line_default's id. The thrown message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
