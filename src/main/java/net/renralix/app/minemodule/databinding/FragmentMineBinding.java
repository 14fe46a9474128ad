/*
 * Binds the views of the mine layout to typed fields so that callers can reach each child without
 * their own lookups. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up every child by
 * resource ID in a fixed order and gives each to the private constructor. If any child is absent,
 * bind throws instead of returning a partly filled object, so every public field of a returned
 * instance refers to a found view.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import net.renralix.app.commonlibs.utils.views.ImageTextView;
import net.renralix.app.minemodule.R;

/**
 * Holds the layout's root and its named children as final references, set once in the constructor
 * and never changed, so one instance stays tied to the view tree it was bound from.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclVip;

  @NonNull
  public final BLTextView btvVip;

  /**
   * The five ConstraintLayout rows, together with their icon, label and arrow views below, are
   * held separately so a caller can set a listener on a whole row or change one part of it.
   */
  @NonNull
  public final ConstraintLayout clMineAbout;

  @NonNull
  public final ConstraintLayout clMineContact;

  @NonNull
  public final ConstraintLayout clMineLogger;

  @NonNull
  public final ConstraintLayout clMineRecycle;

  @NonNull
  public final ConstraintLayout clMineSetting;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView imgArrowAbout;

  @NonNull
  public final ImageView imgArrowContact;

  @NonNull
  public final ImageView imgArrowLogger;

  @NonNull
  public final ImageView imgArrowRecycle;

  @NonNull
  public final ImageView imgArrowSetting;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgMineAbout;

  @NonNull
  public final ImageView imgMineContact;

  @NonNull
  public final ImageView imgMineLogger;

  @NonNull
  public final ImageView imgMineMind;

  @NonNull
  public final ImageView imgMinePattern;

  @NonNull
  public final ImageView imgMineRecycle;

  @NonNull
  public final ImageView imgMineSetting;

  @NonNull
  public final ImageView imgMineVip;

  @NonNull
  public final ImageView imgVipLevel;

  /**
   * These fields use the shared ImageTextView widget, so bind needs the views under these IDs in
   * the layout to be of that type.
   */
  @NonNull
  public final ImageTextView itvModelBlack;

  @NonNull
  public final ImageTextView itvModelGrey;

  @NonNull
  public final ImageTextView itvModelWhite;

  @NonNull
  public final LinearLayout llMineBottom;

  @NonNull
  public final LinearLayout llMineMiddle;

  /**
   * ToggleButton fields expose checked state, so a caller can read or set each switch directly
   * through them.
   */
  @NonNull
  public final ToggleButton toggleMineMind;

  @NonNull
  public final ToggleButton toggleMinePattern;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMineAbout;

  @NonNull
  public final TextView tvMineContact;

  @NonNull
  public final TextView tvMineLogger;

  @NonNull
  public final TextView tvMineMind;

  @NonNull
  public final TextView tvMinePattern;

  @NonNull
  public final TextView tvMineRecycle;

  @NonNull
  public final TextView tvMineSetting;

  @NonNull
  public final TextView tvMineVip;

  @NonNull
  public final TextView tvMineVipExpire;

  @NonNull
  public final TextView tvMineVipRenewal;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null. The parameter order has to match the argument order in bind's constructor
   * call exactly, because many parameters share a type and a swap would still compile but wire the
   * wrong view to a field.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout bclVip,
      @NonNull BLTextView btvVip, @NonNull ConstraintLayout clMineAbout,
      @NonNull ConstraintLayout clMineContact, @NonNull ConstraintLayout clMineLogger,
      @NonNull ConstraintLayout clMineRecycle, @NonNull ConstraintLayout clMineSetting,
      @NonNull CardView cvAvatar, @NonNull ImageView imgArrowAbout,
      @NonNull ImageView imgArrowContact, @NonNull ImageView imgArrowLogger,
      @NonNull ImageView imgArrowRecycle, @NonNull ImageView imgArrowSetting,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgMineAbout,
      @NonNull ImageView imgMineContact, @NonNull ImageView imgMineLogger,
      @NonNull ImageView imgMineMind, @NonNull ImageView imgMinePattern,
      @NonNull ImageView imgMineRecycle, @NonNull ImageView imgMineSetting,
      @NonNull ImageView imgMineVip, @NonNull ImageView imgVipLevel,
      @NonNull ImageTextView itvModelBlack, @NonNull ImageTextView itvModelGrey,
      @NonNull ImageTextView itvModelWhite, @NonNull LinearLayout llMineBottom,
      @NonNull LinearLayout llMineMiddle, @NonNull ToggleButton toggleMineMind,
      @NonNull ToggleButton toggleMinePattern, @NonNull TextView tvId,
      @NonNull TextView tvMineAbout, @NonNull TextView tvMineContact, @NonNull TextView tvMineLogger,
      @NonNull TextView tvMineMind, @NonNull TextView tvMinePattern,
      @NonNull TextView tvMineRecycle, @NonNull TextView tvMineSetting,
      @NonNull TextView tvMineVip, @NonNull TextView tvMineVipExpire,
      @NonNull TextView tvMineVipRenewal, @NonNull TextView tvName) {
    // Every parameter is stored as given. Any new view must get a field, a parameter, an
    // assignment here and a lookup in bind.
    this.rootView = rootView;
    this.bclVip = bclVip;
    this.btvVip = btvVip;
    this.clMineAbout = clMineAbout;
    this.clMineContact = clMineContact;
    this.clMineLogger = clMineLogger;
    this.clMineRecycle = clMineRecycle;
    this.clMineSetting = clMineSetting;
    this.cvAvatar = cvAvatar;
    this.imgArrowAbout = imgArrowAbout;
    this.imgArrowContact = imgArrowContact;
    this.imgArrowLogger = imgArrowLogger;
    this.imgArrowRecycle = imgArrowRecycle;
    this.imgArrowSetting = imgArrowSetting;
    this.imgAvatar = imgAvatar;
    this.imgMineAbout = imgMineAbout;
    this.imgMineContact = imgMineContact;
    this.imgMineLogger = imgMineLogger;
    this.imgMineMind = imgMineMind;
    this.imgMinePattern = imgMinePattern;
    this.imgMineRecycle = imgMineRecycle;
    this.imgMineSetting = imgMineSetting;
    this.imgMineVip = imgMineVip;
    this.imgVipLevel = imgVipLevel;
    this.itvModelBlack = itvModelBlack;
    this.itvModelGrey = itvModelGrey;
    this.itvModelWhite = itvModelWhite;
    this.llMineBottom = llMineBottom;
    this.llMineMiddle = llMineMiddle;
    this.toggleMineMind = toggleMineMind;
    this.toggleMinePattern = toggleMinePattern;
    this.tvId = tvId;
    this.tvMineAbout = tvMineAbout;
    this.tvMineContact = tvMineContact;
    this.tvMineLogger = tvMineLogger;
    this.tvMineMind = tvMineMind;
    this.tvMinePattern = tvMinePattern;
    this.tvMineRecycle = tvMineRecycle;
    this.tvMineSetting = tvMineSetting;
    this.tvMineVip = tvMineVip;
    this.tvMineVipExpire = tvMineVipExpire;
    this.tvMineVipRenewal = tvMineVipRenewal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller wants attaching, so the root
    // is returned itself and not the parent. Passing parent here still lets the inflater build
    // layout params for it, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the return at the end of
    // the block and falls through to the error path after it, so the return is reached only when
    // no check has broken out.
    missingId: {
      // The ID is stored in id before each lookup, not after, so after a break id still holds the
      // ID that failed. For example, if bcl_vip is found but btv_vip is not, the break at the
      // second check leaves id as R.id.btv_vip, and its resource name goes into the message.
      id = R.id.bcl_vip;
      // findChildViewById searches the root's descendants and returns a result typed by the
      // variable, so a view under this ID of another class fails with a ClassCastException here
      // and not with the null check.
      BLConstraintLayout bclVip = ViewBindings.findChildViewById(rootView, id);
      if (bclVip == null) {
        break missingId;
      }

      id = R.id.btv_vip;
      BLTextView btvVip = ViewBindings.findChildViewById(rootView, id);
      if (btvVip == null) {
        break missingId;
      }

      id = R.id.cl_mine_about;
      ConstraintLayout clMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (clMineAbout == null) {
        break missingId;
      }

      id = R.id.cl_mine_contact;
      ConstraintLayout clMineContact = ViewBindings.findChildViewById(rootView, id);
      if (clMineContact == null) {
        break missingId;
      }

      id = R.id.cl_mine_logger;
      ConstraintLayout clMineLogger = ViewBindings.findChildViewById(rootView, id);
      if (clMineLogger == null) {
        break missingId;
      }

      id = R.id.cl_mine_recycle;
      ConstraintLayout clMineRecycle = ViewBindings.findChildViewById(rootView, id);
      if (clMineRecycle == null) {
        break missingId;
      }

      id = R.id.cl_mine_setting;
      ConstraintLayout clMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (clMineSetting == null) {
        break missingId;
      }

      // The layout's IDs mix camelCase and snake_case, while the fields are all camelCase.
      // Renaming an ID in the layout means changing the matching R.id reference here, or the build
      // breaks on the unknown constant.
      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.imgArrowAbout;
      ImageView imgArrowAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAbout == null) {
        break missingId;
      }

      id = R.id.imgArrowContact;
      ImageView imgArrowContact = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowContact == null) {
        break missingId;
      }

      id = R.id.imgArrowLogger;
      ImageView imgArrowLogger = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowLogger == null) {
        break missingId;
      }

      id = R.id.imgArrowRecycle;
      ImageView imgArrowRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRecycle == null) {
        break missingId;
      }

      // Unlike the other arrow views, this one uses a snake_case ID, so it cannot be found by
      // matching the pattern of its neighbors.
      id = R.id.img_arrow_setting;
      ImageView imgArrowSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSetting == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_mine_about;
      ImageView imgMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgMineAbout == null) {
        break missingId;
      }

      id = R.id.img_mine_contact;
      ImageView imgMineContact = ViewBindings.findChildViewById(rootView, id);
      if (imgMineContact == null) {
        break missingId;
      }

      id = R.id.img_mine_logger;
      ImageView imgMineLogger = ViewBindings.findChildViewById(rootView, id);
      if (imgMineLogger == null) {
        break missingId;
      }

      // Checks run in field order, so when several views are missing only the first in this
      // sequence is reported. Fixing it may show the next one on the following run.
      id = R.id.imgMineMind;
      ImageView imgMineMind = ViewBindings.findChildViewById(rootView, id);
      if (imgMineMind == null) {
        break missingId;
      }

      id = R.id.img_mine_pattern;
      ImageView imgMinePattern = ViewBindings.findChildViewById(rootView, id);
      if (imgMinePattern == null) {
        break missingId;
      }

      id = R.id.img_mine_recycle;
      ImageView imgMineRecycle = ViewBindings.findChildViewById(rootView, id);
      if (imgMineRecycle == null) {
        break missingId;
      }

      id = R.id.img_mine_setting;
      ImageView imgMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgMineSetting == null) {
        break missingId;
      }

      id = R.id.img_mine_vip;
      ImageView imgMineVip = ViewBindings.findChildViewById(rootView, id);
      if (imgMineVip == null) {
        break missingId;
      }

      id = R.id.img_vip_level;
      ImageView imgVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgVipLevel == null) {
        break missingId;
      }

      id = R.id.itv_model_black;
      ImageTextView itvModelBlack = ViewBindings.findChildViewById(rootView, id);
      if (itvModelBlack == null) {
        break missingId;
      }

      id = R.id.itv_model_grey;
      ImageTextView itvModelGrey = ViewBindings.findChildViewById(rootView, id);
      if (itvModelGrey == null) {
        break missingId;
      }

      id = R.id.itv_model_white;
      ImageTextView itvModelWhite = ViewBindings.findChildViewById(rootView, id);
      if (itvModelWhite == null) {
        break missingId;
      }

      id = R.id.ll_mine_bottom;
      LinearLayout llMineBottom = ViewBindings.findChildViewById(rootView, id);
      if (llMineBottom == null) {
        break missingId;
      }

      id = R.id.ll_mine_middle;
      LinearLayout llMineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMineMiddle == null) {
        break missingId;
      }

      // The two toggles follow the same rule as the rest: a missing toggle fails the whole bind
      // even if the screen does not need it.
      id = R.id.toggleMineMind;
      ToggleButton toggleMineMind = ViewBindings.findChildViewById(rootView, id);
      if (toggleMineMind == null) {
        break missingId;
      }

      id = R.id.toggle_mine_pattern;
      ToggleButton toggleMinePattern = ViewBindings.findChildViewById(rootView, id);
      if (toggleMinePattern == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_mine_about;
      TextView tvMineAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvMineAbout == null) {
        break missingId;
      }

      id = R.id.tv_mine_contact;
      TextView tvMineContact = ViewBindings.findChildViewById(rootView, id);
      if (tvMineContact == null) {
        break missingId;
      }

      id = R.id.tv_mine_logger;
      TextView tvMineLogger = ViewBindings.findChildViewById(rootView, id);
      if (tvMineLogger == null) {
        break missingId;
      }

      id = R.id.tvMineMind;
      TextView tvMineMind = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMind == null) {
        break missingId;
      }

      id = R.id.tv_mine_pattern;
      TextView tvMinePattern = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePattern == null) {
        break missingId;
      }

      id = R.id.tv_mine_recycle;
      TextView tvMineRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRecycle == null) {
        break missingId;
      }

      id = R.id.tv_mine_setting;
      TextView tvMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSetting == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip;
      TextView tvMineVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVip == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip_expire;
      TextView tvMineVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVipExpire == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip_renewal;
      TextView tvMineVipRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVipRenewal == null) {
        break missingId;
      }

      // This is the final check. Once it passes, every local holds a non-null view, which makes
      // the NonNull annotations on the fields hold.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast here and not checked earlier, and the arguments follow the constructor's
      // parameter order one for one.
      return new FragmentMineBinding((ConstraintLayout) rootView, bclVip, btvVip, clMineAbout,
          clMineContact, clMineLogger, clMineRecycle, clMineSetting, cvAvatar, imgArrowAbout,
          imgArrowContact, imgArrowLogger, imgArrowRecycle, imgArrowSetting, imgAvatar,
          imgMineAbout, imgMineContact, imgMineLogger, imgMineMind, imgMinePattern, imgMineRecycle,
          imgMineSetting, imgMineVip, imgVipLevel, itvModelBlack, itvModelGrey, itvModelWhite,
          llMineBottom, llMineMiddle, toggleMineMind, toggleMinePattern, tvId, tvMineAbout,
          tvMineContact, tvMineLogger, tvMineMind, tvMinePattern, tvMineRecycle, tvMineSetting,
          tvMineVip, tvMineVipExpire, tvMineVipRenewal, tvName);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns the
    // integer into a readable name and throws Resources.NotFoundException if no resource matches
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that callers see the missing view as a null reference
    // failure, with the resource name added to the message for debugging.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
