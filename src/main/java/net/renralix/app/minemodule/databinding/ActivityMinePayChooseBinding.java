/*
 * Holds typed references to the views of the activity_mine_pay_choose layout, so callers reach
 * each view without looking it up by id themselves. Both inflate forms build the view tree from
 * that layout and pass its root to bind. bind finds every required child by id, wraps the two
 * included layouts in their own binding classes, and hands everything to the private constructor.
 * If any child is missing, bind throws a NullPointerException that names the first missing id. All
 * fields are final and set once, and getRoot returns the view that bind was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import net.renralix.app.minemodule.R;

public final class ActivityMinePayChooseBinding implements ViewBinding {
  /**
   * The layout's outer view is kept private and exposed only through getRoot; bind fills it by
   * casting the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChoose;

  @NonNull
  public final ConstraintLayout clVipFonder;

  @NonNull
  public final ConstraintLayout clVipYear;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgTipsFonder;

  @NonNull
  public final ImageView imgTipsYear;

  /**
   * Binding for the included layout with id layout_creation, built by
   * LayoutVipCreationBinding.bind from the child found under that id. Views inside that include
   * are reached through this object, not as fields of this class.
   */
  @NonNull
  public final LayoutVipCreationBinding layoutCreation;

  /**
   * Same arrangement as layoutCreation, for the child with id layout_years wrapped by
   * LayoutVipYearsBinding.bind.
   */
  @NonNull
  public final LayoutVipYearsBinding layoutYears;

  @NonNull
  public final QMUILinearLayout llPay;

  @NonNull
  public final NestedScrollView nsl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFonderTipsTitle;

  @NonNull
  public final TextView tvTipsEquity;

  @NonNull
  public final TextView tvTipsFonderOriginalPrice;

  @NonNull
  public final TextView tvTipsFonderPrice;

  @NonNull
  public final TextView tvTipsFonderTag;

  @NonNull
  public final TextView tvTipsFonderValidity;

  @NonNull
  public final TextView tvTipsYearOriginalPrice;

  @NonNull
  public final TextView tvTipsYearPrice;

  @NonNull
  public final TextView tvTipsYearTag;

  @NonNull
  public final TextView tvTipsYearValidity;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearTipsTitle;

  @NonNull
  public final QMUILinearLayout viewChooseVipBgFonder;

  @NonNull
  public final QMUILinearLayout viewChooseVipBgYear;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded;
   * arguments are stored as given, in the order bind passes them.
   */
  private ActivityMinePayChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChoose, @NonNull ConstraintLayout clVipFonder,
      @NonNull ConstraintLayout clVipYear, @NonNull ImageView imgBack,
      @NonNull ImageView imgTipsFonder, @NonNull ImageView imgTipsYear,
      @NonNull LayoutVipCreationBinding layoutCreation, @NonNull LayoutVipYearsBinding layoutYears,
      @NonNull QMUILinearLayout llPay, @NonNull NestedScrollView nsl, @NonNull Toolbar toolbar,
      @NonNull TextView tvFonderTipsTitle, @NonNull TextView tvTipsEquity,
      @NonNull TextView tvTipsFonderOriginalPrice, @NonNull TextView tvTipsFonderPrice,
      @NonNull TextView tvTipsFonderTag, @NonNull TextView tvTipsFonderValidity,
      @NonNull TextView tvTipsYearOriginalPrice, @NonNull TextView tvTipsYearPrice,
      @NonNull TextView tvTipsYearTag, @NonNull TextView tvTipsYearValidity,
      @NonNull TextView tvTitle, @NonNull TextView tvYearTipsTitle,
      @NonNull QMUILinearLayout viewChooseVipBgFonder,
      @NonNull QMUILinearLayout viewChooseVipBgYear) {
    this.rootView = rootView;
    this.clChoose = clChoose;
    this.clVipFonder = clVipFonder;
    this.clVipYear = clVipYear;
    this.imgBack = imgBack;
    this.imgTipsFonder = imgTipsFonder;
    this.imgTipsYear = imgTipsYear;
    this.layoutCreation = layoutCreation;
    this.layoutYears = layoutYears;
    this.llPay = llPay;
    this.nsl = nsl;
    this.toolbar = toolbar;
    this.tvFonderTipsTitle = tvFonderTipsTitle;
    this.tvTipsEquity = tvTipsEquity;
    this.tvTipsFonderOriginalPrice = tvTipsFonderOriginalPrice;
    this.tvTipsFonderPrice = tvTipsFonderPrice;
    this.tvTipsFonderTag = tvTipsFonderTag;
    this.tvTipsFonderValidity = tvTipsFonderValidity;
    this.tvTipsYearOriginalPrice = tvTipsYearOriginalPrice;
    this.tvTipsYearPrice = tvTipsYearPrice;
    this.tvTipsYearTag = tvTipsYearTag;
    this.tvTipsYearValidity = tvTipsYearValidity;
    this.tvTitle = tvTitle;
    this.tvYearTipsTitle = tvYearTipsTitle;
    this.viewChooseVipBgFonder = viewChooseVipBgFonder;
    this.viewChooseVipBgYear = viewChooseVipBgYear;
  }

  /**
   * Returns the root view that bind was given, the same object on every call, typed as
   * ConstraintLayout because bind cast it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with a null parent and no attaching; without a parent,
   * the inflater has no parent type to build the root's layout params from.
   */
  @NonNull
  public static ActivityMinePayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static ActivityMinePayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type while
    // still returning the layout's own root. With true it would return the parent, which bind
    // could not use as this layout's root.
    View root = inflater.inflate(R.layout.activity_mine_pay_choose, parent, false);
    // The root joins parent here, with the layout params built above, before bind runs its
    // lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout for the final cast; otherwise a ClassCastException
   * follows once every lookup has passed.
   */
  @NonNull
  public static ActivityMinePayChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    // break missingId jumps to the statement after the block, and the only normal exit is the
    // return at its end, so falling out of the block always means some lookup returned null.
    missingId: {
      // Example: if cl_choose is found but cl_vip_fonder is not, id holds R.id.cl_vip_fonder when
      // the break runs, and the message names that id rather than any later one.
      id = R.id.cl_choose;
      ConstraintLayout clChoose = ViewBindings.findChildViewById(rootView, id);
      if (clChoose == null) {
        break missingId;
      }

      id = R.id.cl_vip_fonder;
      ConstraintLayout clVipFonder = ViewBindings.findChildViewById(rootView, id);
      if (clVipFonder == null) {
        break missingId;
      }

      id = R.id.cl_vip_year;
      ConstraintLayout clVipYear = ViewBindings.findChildViewById(rootView, id);
      if (clVipYear == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_tips_fonder;
      ImageView imgTipsFonder = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsFonder == null) {
        break missingId;
      }

      id = R.id.img_tips_year;
      ImageView imgTipsYear = ViewBindings.findChildViewById(rootView, id);
      if (imgTipsYear == null) {
        break missingId;
      }

      id = R.id.layout_creation;
      // Looked up as a plain View because only the included binding needs the concrete type; an
      // absent include breaks out like any other child.
      View layoutCreation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreation == null) {
        break missingId;
      }
      // Runs the included layout's own bind here, so its lookups happen before those for
      // layout_years and every later id.
      LayoutVipCreationBinding binding_layoutCreation = LayoutVipCreationBinding.bind(layoutCreation);

      id = R.id.layout_years;
      View layoutYears = ViewBindings.findChildViewById(rootView, id);
      if (layoutYears == null) {
        break missingId;
      }
      // Same step as for layoutCreation, applied to the child with id layout_years.
      LayoutVipYearsBinding binding_layoutYears = LayoutVipYearsBinding.bind(layoutYears);

      id = R.id.ll_pay;
      QMUILinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.nsl;
      NestedScrollView nsl = ViewBindings.findChildViewById(rootView, id);
      if (nsl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fonder_tips_title;
      TextView tvFonderTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFonderTipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_equity;
      TextView tvTipsEquity = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsEquity == null) {
        break missingId;
      }

      id = R.id.tv_tips_fonder_original_price;
      TextView tvTipsFonderOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFonderOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_fonder_price;
      TextView tvTipsFonderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFonderPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_fonder_tag;
      TextView tvTipsFonderTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFonderTag == null) {
        break missingId;
      }

      id = R.id.tv_tips_fonder_validity;
      TextView tvTipsFonderValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsFonderValidity == null) {
        break missingId;
      }

      id = R.id.tv_tips_year_original_price;
      TextView tvTipsYearOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsYearOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_year_price;
      TextView tvTipsYearPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_tips_year_tag;
      TextView tvTipsYearTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsYearTag == null) {
        break missingId;
      }

      id = R.id.tv_tips_year_validity;
      TextView tvTipsYearValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsYearValidity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_tips_title;
      TextView tvYearTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTipsTitle == null) {
        break missingId;
      }

      id = R.id.view_choose_vip_bg_fonder;
      QMUILinearLayout viewChooseVipBgFonder = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseVipBgFonder == null) {
        break missingId;
      }

      id = R.id.view_choose_vip_bg_year;
      QMUILinearLayout viewChooseVipBgYear = ViewBindings.findChildViewById(rootView, id);
      if (viewChooseVipBgYear == null) {
        break missingId;
      }

      // Reached only once every listed lookup has succeeded, so each final field receives a
      // non-null view, matching its NonNull mark.
      return new ActivityMinePayChooseBinding((ConstraintLayout) rootView, clChoose, clVipFonder,
          clVipYear, imgBack, imgTipsFonder, imgTipsYear, binding_layoutCreation,
          binding_layoutYears, llPay, nsl, toolbar, tvFonderTipsTitle, tvTipsEquity,
          tvTipsFonderOriginalPrice, tvTipsFonderPrice, tvTipsFonderTag, tvTipsFonderValidity,
          tvTipsYearOriginalPrice, tvTipsYearPrice, tvTipsYearTag, tvTipsYearValidity, tvTitle,
          tvYearTipsTitle, viewChooseVipBgFonder, viewChooseVipBgYear);
    }
    // Turns the last id set before the break into its resource name, so the message shows the
    // view's name from the layout resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
