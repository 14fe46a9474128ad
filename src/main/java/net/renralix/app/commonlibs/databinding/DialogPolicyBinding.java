/*
 * Binds the R.layout.dialog_policy view tree: under a BLConstraintLayout root it resolves a
 * LinearLayout, three TextViews and a plain View by ID. inflate builds the tree and calls bind,
 * which looks each child up in a fixed order and either builds the holder or throws naming the
 * first missing ID. Fields are final and set once, so the holder always reflects the tree it was
 * bound to.
 */
package net.renralix.app.commonlibs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.commonlibs.R;

public final class DialogPolicyBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvReject;

  /**
   * Typed only as View, so any view class with ID view_center satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewCenter;

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the addView below
    // attaches when asked and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Three TextView parameters are matched by position, so their order here must agree with the
   * call in bind or tvAgree, tvPolicy and tvReject would point at the wrong views.
   */
  private DialogPolicyBinding(@NonNull BLConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvAgree, @NonNull TextView tvPolicy,
      @NonNull TextView tvReject, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAgree = tvAgree;
    this.tvPolicy = tvPolicy;
    this.tvReject = tvReject;
    this.viewCenter = viewCenter;
  }

  @NonNull
  public static DialogPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_content, tv_agree, tv_policy, tv_reject, view_center; for example, if
    // tv_policy and view_center are both absent, the break happens at tv_policy and only that name
    // is reported.
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout only after all five children are found, so a wrong
      // root type fails with ClassCastException at this point.
      return new DialogPolicyBinding((BLConstraintLayout) rootView, llContent, tvAgree, tvPolicy,
          tvReject, viewCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failing ID rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
