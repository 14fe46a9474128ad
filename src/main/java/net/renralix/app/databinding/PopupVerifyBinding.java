/*
 * Binds popup_verify, a popup with an edit field, three images, a confirm text view and two card
 * containers, all under a BLConstraintLayout root. Both inflate overloads end in bind, which looks
 * up eight child IDs in a fixed order and returns a binding only when every one is found. Unlike
 * the sibling bindings, no field here aliases the root; bclBg is a separate child found by ID.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import net.renralix.app.R;

public final class PopupVerifyBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Typed as plain ConstraintLayout while the root is a BLConstraintLayout; this field is a child
   * found by R.id.bclBg, not the root.
   */
  @NonNull
  public final ConstraintLayout bclBg;

  @NonNull
  public final BLEditText blEdtVerify;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGifVerify;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupVerifyBinding(@NonNull BLConstraintLayout rootView, @NonNull ConstraintLayout bclBg,
      @NonNull BLEditText blEdtVerify, @NonNull CardView cvContent, @NonNull CardView cvVerify,
      @NonNull ImageView imgClose, @NonNull ImageView imgGifVerify,
      @NonNull ImageView imgRefresh, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.bclBg = bclBg;
    this.blEdtVerify = blEdtVerify;
    this.cvContent = cvContent;
    this.cvVerify = cvVerify;
    this.imgClose = imgClose;
    this.imgGifVerify = imgGifVerify;
    this.imgRefresh = imgRefresh;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVerifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id holds the ID being checked, so with eight required
      // views the message names the earliest missing one.
      id = R.id.bclBg;
      ConstraintLayout bclBg = ViewBindings.findChildViewById(rootView, id);
      if (bclBg == null) {
        break missingId;
      }

      id = R.id.blEdtVerify;
      BLEditText blEdtVerify = ViewBindings.findChildViewById(rootView, id);
      if (blEdtVerify == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cvVerify;
      CardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgGifVerify;
      ImageView imgGifVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgGifVerify == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight children were found, so a wrong root type
      // surfaces as ClassCastException only for an otherwise complete layout.
      return new PopupVerifyBinding((BLConstraintLayout) rootView, bclBg, blEdtVerify, cvContent,
          cvVerify, imgClose, imgGifVerify, imgRefresh, tvConfirm);
    }
    // For example, if imgRefresh and tvConfirm are both absent, the break at imgRefresh leaves id
    // as R.id.imgRefresh, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
