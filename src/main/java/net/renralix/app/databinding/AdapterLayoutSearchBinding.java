/*
 * Inflates or wraps the search result row layout and returns typed references to its root and four
 * child views. Both inflate overloads end in bind, which looks each view up by id in a fixed order
 * and either builds the binding or throws naming the first missing id. The constructor is private,
 * so bind is the only way to get an instance, and every instance holds all four views.
 */
package net.renralix.app.databinding;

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

import net.renralix.app.R;

/**
 * Binding for R.layout.adapter_layout_search, one result row of SearchListAdapter.
 */
public final class AdapterLayoutSearchBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once in the constructor from a lookup that bind has
   * already checked for null, so callers can use it without their own null checks.
   */
  @NonNull
  public final ImageView imgListExpand;

  @NonNull
  public final ImageView imgListIcon;

  @NonNull
  public final ImageView imgListRight;

  @NonNull
  public final TextView tvListName;

  private AdapterLayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgListExpand, @NonNull ImageView imgListIcon,
      @NonNull ImageView imgListRight, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.imgListExpand = imgListExpand;
    this.imgListIcon = imgListIcon;
    this.imgListRight = imgListRight;
    this.tvListName = tvListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // view is returned unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. Parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.adapter_layout_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLayoutSearchBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      // Lookups run in the order expand, icon, right, name. If img_list_expand and tv_list_name
      // are both absent, the message names only img_list_expand.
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

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      return new AdapterLayoutSearchBinding((ConstraintLayout) rootView, imgListExpand, imgListIcon,
          imgListRight, tvListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
