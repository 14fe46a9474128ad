/*
 * Binds the R.layout.adapter_home_oci view tree to typed fields: four ImageViews and one TextView
 * found by ID under a ConstraintLayout root. inflate creates the tree, optionally adds it to a
 * parent, and calls bind; bind can also be called directly on a view inflated elsewhere. All
 * references are resolved once, in bind, and kept in final fields, so callers read them without
 * further lookups.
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

public final class AdapterHomeOciBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view passed in to be a ConstraintLayout, but the cast
   * happens only after every child lookup has succeeded, so a wrong type shows up as
   * ClassCastException at that point.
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
  public static AdapterHomeOciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeOciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done by addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.adapter_home_oci, parent, false);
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
   * Arguments are matched by position and four of them are ImageView, so reordering them here or
   * in the call in bind would still compile yet wire fields to the wrong views.
   */
  private AdapterHomeOciBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterHomeOciBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in fixed order; the first null result exits the block with id left at that ID.
    // Example: if img_list_icon and img_more are both absent, the block stops at img_list_icon, so
    // only that name reaches the message.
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

      return new AdapterHomeOciBinding((ConstraintLayout) rootView, imgListExpand, imgListIcon,
          imgListRight, imgMore, tvListName);
    }
    // Converts the failing ID to its resource entry name for the NullPointerException message;
    // this path is reached only by a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
