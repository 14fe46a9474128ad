/*
 * Wraps the activity_main_personal layout so callers reach each child view through a typed final
 * field instead of repeated lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind finds all 28 required children below that root and passes them, with the
 * root, to the private constructor. If any child is missing, bind throws a NullPointerException
 * naming that id, so a binding object exists only when every field holds a view. The fields are
 * set once and never reassigned.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

public final class ActivityMainPersonalBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which ViewBinding requires. Its type comes from
   * the cast in bind, so the layout's top-level element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below holds the child whose id bind checked. None can be null, because bind
   * throws before construction whenever a lookup fails.
   */
  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clPersonalId;

  @NonNull
  public final ConstraintLayout clPersonalLogoff;

  @NonNull
  public final ConstraintLayout clPersonalLogout;

  @NonNull
  public final ConstraintLayout clPersonalWechat;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgNameArrow;

  @NonNull
  public final ImageView imgPhoneArrow;

  @NonNull
  public final ImageView imgWechatArrow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTips;

  @NonNull
  public final TextView tvPersonalId;

  @NonNull
  public final TextView tvPersonalIdTips;

  @NonNull
  public final TextView tvPersonalWechat;

  @NonNull
  public final TextView tvPersonalWechatTips;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 to view5 are typed as plain View, so only View methods are reachable on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Only bind calls this constructor, which keeps the non-null guarantee. Many parameters share a
   * type (nine TextView, six ImageView, six ConstraintLayout), so swapping two arguments in bind
   * would still compile but would wire the wrong views to the fields.
   */
  private ActivityMainPersonalBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clPersonalId,
      @NonNull ConstraintLayout clPersonalLogoff, @NonNull ConstraintLayout clPersonalLogout,
      @NonNull ConstraintLayout clPersonalWechat, @NonNull ConstraintLayout clPhone,
      @NonNull CardView cvAvatar, @NonNull ImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull ImageView imgCamera, @NonNull ImageView imgNameArrow,
      @NonNull ImageView imgPhoneArrow, @NonNull ImageView imgWechatArrow,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvNameTips,
      @NonNull TextView tvPersonalId, @NonNull TextView tvPersonalIdTips,
      @NonNull TextView tvPersonalWechat, @NonNull TextView tvPersonalWechatTips,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTips, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View view5) {
    this.rootView = rootView;
    this.clName = clName;
    this.clPersonalId = clPersonalId;
    this.clPersonalLogoff = clPersonalLogoff;
    this.clPersonalLogout = clPersonalLogout;
    this.clPersonalWechat = clPersonalWechat;
    this.clPhone = clPhone;
    this.cvAvatar = cvAvatar;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgCamera = imgCamera;
    this.imgNameArrow = imgNameArrow;
    this.imgPhoneArrow = imgPhoneArrow;
    this.imgWechatArrow = imgWechatArrow;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvNameTips = tvNameTips;
    this.tvPersonalId = tvPersonalId;
    this.tvPersonalIdTips = tvPersonalIdTips;
    this.tvPersonalWechat = tvPersonalWechat;
    this.tvPersonalWechatTips = tvPersonalWechatTips;
    this.tvPhone = tvPhone;
    this.tvPhoneTips = tvPhoneTips;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, even when attachToParent is true. The parent is
    // still passed so the inflater can build LayoutParams that suit it. Attaching inside inflate
    // would return the parent instead of the layout's own top view, so the add is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_main_personal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups search the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainPersonalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last assignment survives a break and
    // identifies the view that was not found.
    int id;
    missingId: {
      // Each step stores the id before the lookup and leaves the block on null. Checks run in
      // field order and stop at the first gap: if tvName and view5 were both missing, 14 lookups
      // succeed and then only tvName is reported.
      id = R.id.clName;
      // findChildViewById searches beneath rootView, and its result is cast to the declared local
      // type. A view with this id but of another class therefore fails with ClassCastException
      // rather than yielding null.
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_personal_id;
      ConstraintLayout clPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalId == null) {
        break missingId;
      }

      id = R.id.cl_personal_logoff;
      ConstraintLayout clPersonalLogoff = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalLogoff == null) {
        break missingId;
      }

      id = R.id.cl_personal_logout;
      ConstraintLayout clPersonalLogout = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalLogout == null) {
        break missingId;
      }

      id = R.id.cl_personal_wechat;
      ConstraintLayout clPersonalWechat = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalWechat == null) {
        break missingId;
      }

      id = R.id.clPhone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgNameArrow;
      ImageView imgNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgNameArrow == null) {
        break missingId;
      }

      id = R.id.imgPhoneArrow;
      ImageView imgPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoneArrow == null) {
        break missingId;
      }

      id = R.id.imgWechatArrow;
      ImageView imgWechatArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgWechatArrow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameTips;
      TextView tvNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTips == null) {
        break missingId;
      }

      id = R.id.tv_personal_id;
      TextView tvPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalId == null) {
        break missingId;
      }

      id = R.id.tv_personal_id_tips;
      TextView tvPersonalIdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIdTips == null) {
        break missingId;
      }

      id = R.id.tv_personal_wechat;
      TextView tvPersonalWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalWechat == null) {
        break missingId;
      }

      id = R.id.tv_personal_wechat_tips;
      TextView tvPersonalWechatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalWechatTips == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned views. The cast requires the layout's top
      // element to be a NestedScrollView; any other class throws ClassCastException.
      return new ActivityMainPersonalBinding((NestedScrollView) rootView, clName, clPersonalId,
          clPersonalLogoff, clPersonalLogout, clPersonalWechat, clPhone, cvAvatar, imgAvatar,
          imgBack, imgCamera, imgNameArrow, imgPhoneArrow, imgWechatArrow, toolbar, tvName,
          tvNameTips, tvPersonalId, tvPersonalIdTips, tvPersonalWechat, tvPersonalWechatTips,
          tvPhone, tvPhoneTips, tvTitle, view1, view2, view3, view4, view5);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. It
    // runs only on failure, so the success path does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
