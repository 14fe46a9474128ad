/*
 * Binds the activity_mine_pay layout, whose ConstraintLayout root holds 18 required children, some
 * of them QMUI layout classes alongside platform and androidx widgets. inflate builds the tree,
 * and bind looks up each child below the root in field order. The private constructor then stores
 * the results in public final fields. If an id is missing, bind throws a NullPointerException
 * naming the first missing one, so callers never receive a binding with an absent view.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import net.renralix.app.minemodule.R;

public final class ActivityMinePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView imgAlipay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChooseAlipay;

  @NonNull
  public final ImageView imgChooseWechat;

  @NonNull
  public final ImageView imgWechat;

  /**
   * llPay is a QMUILinearLayout while llPrice is a plain LinearLayout. Each declared type must
   * match the class used in the layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout llPay;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final QMUIConstraintLayout qmuiContentAlipay;

  @NonNull
  public final QMUIConstraintLayout qmuiContentWechat;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTipsFonderPrice;

  @NonNull
  public final TextView tvTipsFonderTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipType;

  /**
   * Despite the view prefix, both background fields are QMUILinearLayout, so QMUI layout methods
   * are available on them without a cast.
   */
  @NonNull
  public final QMUILinearLayout viewPayBgAlipay;

  @NonNull
  public final QMUILinearLayout viewPayBgWechat;

  /**
   * Only bind calls this constructor. Several parameters share a type (five ImageView, four
   * TextView, three QMUILinearLayout), so an argument-order mistake in bind would compile yet wire
   * the wrong views.
   */
  private ActivityMinePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlipay, @NonNull ConstraintLayout clWechat,
      @NonNull ImageView imgAlipay, @NonNull ImageView imgBack,
      @NonNull ImageView imgChooseAlipay, @NonNull ImageView imgChooseWechat,
      @NonNull ImageView imgWechat, @NonNull QMUILinearLayout llPay, @NonNull LinearLayout llPrice,
      @NonNull QMUIConstraintLayout qmuiContentAlipay,
      @NonNull QMUIConstraintLayout qmuiContentWechat, @NonNull Toolbar toolbar,
      @NonNull TextView tvTipsFonderPrice, @NonNull TextView tvTipsFonderTag,
      @NonNull TextView tvTitle, @NonNull TextView tvVipType,
      @NonNull QMUILinearLayout viewPayBgAlipay, @NonNull QMUILinearLayout viewPayBgWechat) {
    this.rootView = rootView;
    this.clAlipay = clAlipay;
    this.clWechat = clWechat;
    this.imgAlipay = imgAlipay;
    this.imgBack = imgBack;
    this.imgChooseAlipay = imgChooseAlipay;
    this.imgChooseWechat = imgChooseWechat;
    this.imgWechat = imgWechat;
    this.llPay = llPay;
    this.llPrice = llPrice;
    this.qmuiContentAlipay = qmuiContentAlipay;
    this.qmuiContentWechat = qmuiContentWechat;
    this.toolbar = toolbar;
    this.tvTipsFonderPrice = tvTipsFonderPrice;
    this.tvTipsFonderTag = tvTipsFonderTag;
    this.tvTitle = tvTitle;
    this.tvVipType = tvVipType;
    this.viewPayBgAlipay = viewPayBgAlipay;
    this.viewPayBgWechat = viewPayBgWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and the manual addView below does the attaching. The returned root
    // is therefore always the layout's ConstraintLayout, never the parent.
    View root = inflater.inflate(R.layout.activity_mine_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can name
    // whichever view stopped it.
    int id;
    missingId: {
      // Most ids here are snake_case and map to camelCase fields (cl_alipay to clAlipay), while
      // imgBack, toolbar and tvTitle keep their own forms. Renaming an id in the layout changes
      // the R.id constant each lookup needs.
      id = R.id.cl_alipay;
      ConstraintLayout clAlipay = ViewBindings.findChildViewById(rootView, id);
      if (clAlipay == null) {
        break missingId;
      }

      id = R.id.cl_wechat;
      ConstraintLayout clWechat = ViewBindings.findChildViewById(rootView, id);
      if (clWechat == null) {
        break missingId;
      }

      id = R.id.img_alipay;
      ImageView imgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgAlipay == null) {
        break missingId;
      }

      // The personal and update bindings look up the same imgBack id. This causes no clash,
      // because each lookup searches only under its own rootView.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_choose_alipay;
      ImageView imgChooseAlipay = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseAlipay == null) {
        break missingId;
      }

      id = R.id.img_choose_wechat;
      ImageView imgChooseWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseWechat == null) {
        break missingId;
      }

      id = R.id.img_wechat;
      ImageView imgWechat = ViewBindings.findChildViewById(rootView, id);
      if (imgWechat == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      QMUILinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.qmui_content_alipay;
      QMUIConstraintLayout qmuiContentAlipay = ViewBindings.findChildViewById(rootView, id);
      if (qmuiContentAlipay == null) {
        break missingId;
      }

      id = R.id.qmui_content_wechat;
      QMUIConstraintLayout qmuiContentWechat = ViewBindings.findChildViewById(rootView, id);
      if (qmuiContentWechat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      id = R.id.view_pay_bg_alipay;
      QMUILinearLayout viewPayBgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBgAlipay == null) {
        break missingId;
      }

      id = R.id.view_pay_bg_wechat;
      QMUILinearLayout viewPayBgWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBgWechat == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The cast assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivityMinePayBinding((ConstraintLayout) rootView, clAlipay, clWechat, imgAlipay,
          imgBack, imgChooseAlipay, imgChooseWechat, imgWechat, llPay, llPrice, qmuiContentAlipay,
          qmuiContentWechat, toolbar, tvTipsFonderPrice, tvTipsFonderTag, tvTitle, tvVipType,
          viewPayBgAlipay, viewPayBgWechat);
    }
    // For example, if ll_price were absent, the eight lookups before it succeed, id still equals
    // R.id.ll_price, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
