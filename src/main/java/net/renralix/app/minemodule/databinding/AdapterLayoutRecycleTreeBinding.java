/*
 * Keeps direct references to the views of the adapter_layout_recycle_tree layout: a
 * ConstraintLayout root, four ImageViews and one TextView. Callers get an instance through
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on an already
 * inflated view. bind looks up each child by id and throws with the missing id's resource name, so
 * every public field is non-null once an instance exists.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

public final class AdapterLayoutRecycleTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRecycleListExpand;

  @NonNull
  public final ImageView imgRecycleListIcon;

  @NonNull
  public final ImageView imgRecycleListMore;

  @NonNull
  public final ImageView imgRecycleListRight;

  @NonNull
  public final TextView tvRecycleListName;

  /**
   * Private, so instances come only from bind after all five children were found.
   */
  private AdapterLayoutRecycleTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRecycleListExpand, @NonNull ImageView imgRecycleListIcon,
      @NonNull ImageView imgRecycleListMore, @NonNull ImageView imgRecycleListRight,
      @NonNull TextView tvRecycleListName) {
    this.rootView = rootView;
    this.imgRecycleListExpand = imgRecycleListExpand;
    this.imgRecycleListIcon = imgRecycleListIcon;
    this.imgRecycleListMore = imgRecycleListMore;
    this.imgRecycleListRight = imgRecycleListRight;
    this.tvRecycleListName = tvRecycleListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutRecycleTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutRecycleTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params apply but the view is not yet
    // added; it is added explicitly below. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_recycle_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutRecycleTreeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing
    int id;
    // Each lookup that returns null breaks out of this labeled block and skips the remaining
    // lookups. Only when all five views are found does the return inside the block run.
    missingId: {
      id = R.id.img_recycle_list_expand;
      ImageView imgRecycleListExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleListExpand == null) {
        break missingId;
      }

      id = R.id.img_recycle_list_icon;
      ImageView imgRecycleListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleListIcon == null) {
        break missingId;
      }

      id = R.id.img_recycle_list_more;
      ImageView imgRecycleListMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleListMore == null) {
        break missingId;
      }

      id = R.id.img_recycle_list_right;
      ImageView imgRecycleListRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleListRight == null) {
        break missingId;
      }

      id = R.id.tv_recycle_list_name;
      TextView tvRecycleListName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleListName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new AdapterLayoutRecycleTreeBinding((ConstraintLayout) rootView, imgRecycleListExpand,
          imgRecycleListIcon, imgRecycleListMore, imgRecycleListRight, tvRecycleListName);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
