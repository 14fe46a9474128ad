/*
 * Binds the R.layout.adapter_layout_treelist view tree: a ConstraintLayout root with four
 * ImageViews and a TextView resolved by ID. Both inflate overloads end in bind, which can also be
 * used on its own for a view inflated elsewhere. Every field is final and set once in the private
 * constructor, so callers hold the returned instance and read its fields directly, and getRoot
 * gives the root view.
 */
package net.renralix.app.commonlibs.databinding;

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

import net.renralix.app.commonlibs.R;

public final class AdapterLayoutTreelistBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view given to bind, which happens only after
   * the five child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgListExpand;

  @NonNull
  public final ImageView imgListIcon;

  @NonNull
  public final ImageView imgListRight;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public static AdapterLayoutTreelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutTreelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; addView below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_layout_treelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Four ImageView parameters are matched by position, so reordering them here or at the call in
   * bind would compile yet swap which field points at which view.
   */
  private AdapterLayoutTreelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgListExpand, @NonNull ImageView imgListIcon,
      @NonNull ImageView imgListRight, @NonNull ImageView imgMore, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.imgListExpand = imgListExpand;
    this.imgListIcon = imgListIcon;
    this.imgListRight = imgListRight;
    this.imgMore = imgMore;
    this.tvListName = tvListName;
  }

  @NonNull
  public static AdapterLayoutTreelistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow img_list_expand, img_list_icon, img_list_right, img_more, tv_list_name; if,
    // say, only img_more is missing, the first three succeed and the break leaves id at img_more.
    missingId: {
      id = R.id.img_list_expand;
      ImageView imgListExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgListExpand == null) {
        break missingId;
      }

      id = R.id.img_list_icon;
      ImageView imgListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgListIcon == null) {
        break missingId;
      }

      id = R.id.img_list_right;
      ImageView imgListRight = ViewBindings.findChildViewById(rootView, id);
      if (imgListRight == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      return new AdapterLayoutTreelistBinding((ConstraintLayout) rootView, imgListExpand,
          imgListIcon, imgListRight, imgMore, tvListName);
    }
    // Reached only through a break; the exception names the first child in lookup order that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
