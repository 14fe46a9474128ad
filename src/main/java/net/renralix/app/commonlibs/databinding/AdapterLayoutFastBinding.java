/*
 * Binds the R.layout.adapter_layout_fast view tree, resolving three ImageViews and a TextView
 * under a ConstraintLayout root. The one-argument inflate forwards to the three-argument form with
 * no parent; that form inflates, optionally attaches, and hands the root to bind. bind performs
 * each lookup in order and either constructs the holder or throws a NullPointerException carrying
 * the missing view's resource name.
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

public final class AdapterLayoutFastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgListExpand;

  @NonNull
  public final ImageView imgListIcon;

  @NonNull
  public final ImageView imgListRight;

  @NonNull
  public final TextView tvListName;

  @NonNull
  public static AdapterLayoutFastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied as params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating and attaching are separate steps: attachToRoot is false, then addView runs only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_layout_fast, parent, false);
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
   * Three parameters share the ImageView type and are matched by position, so their order here
   * must agree with the call in bind.
   */
  private AdapterLayoutFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgListExpand, @NonNull ImageView imgListIcon,
      @NonNull ImageView imgListRight, @NonNull TextView tvListName) {
    this.rootView = rootView;
    this.imgListExpand = imgListExpand;
    this.imgListIcon = imgListIcon;
    this.imgListRight = imgListRight;
    this.tvListName = tvListName;
  }

  @NonNull
  public static AdapterLayoutFastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null result, and id still holds that view's ID for the message
    // below; if every child is present, the block returns and the throw is never reached.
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

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes after the lookups, so a wrong root type
      // surfaces as ClassCastException only when all children exist.
      return new AdapterLayoutFastBinding((ConstraintLayout) rootView, imgListExpand, imgListIcon,
          imgListRight, tvListName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
