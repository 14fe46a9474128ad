/*
 * Binds the R.layout.adapter_layout_clone_move view tree: under a ConstraintLayout root it
 * resolves two ImageViews, a TextView and a BLView by ID. inflate builds the tree and delegates to
 * bind, which either returns a fully populated holder or throws naming the first child it could
 * not find. The holder has no mutable state, and getRoot returns the root it was built from.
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

import com.noober.background.view.BLView;

import net.renralix.app.commonlibs.R;

public final class AdapterLayoutCloneMoveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgListExpand;

  @NonNull
  public final ImageView imgListIcon;

  @NonNull
  public final TextView tvListName;

  /**
   * Declared as BLView, so the view with ID viewSelect must be of that class; the generic result
   * of findChildViewById is cast on assignment, and a different class fails with
   * ClassCastException.
   */
  @NonNull
  public final BLView viewSelect;

  @NonNull
  public static AdapterLayoutCloneMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLayoutCloneMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below controls attachment; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_layout_clone_move, parent, false);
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

  private AdapterLayoutCloneMoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgListExpand, @NonNull ImageView imgListIcon, @NonNull TextView tvListName,
      @NonNull BLView viewSelect) {
    this.rootView = rootView;
    this.imgListExpand = imgListExpand;
    this.imgListIcon = imgListIcon;
    this.tvListName = tvListName;
    this.viewSelect = viewSelect;
  }

  @NonNull
  public static AdapterLayoutCloneMoveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching so that, on break, id names the missing view; for
    // example, a layout lacking viewSelect passes the first three checks and fails on the fourth.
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

      id = R.id.tv_list_name;
      TextView tvListName = ViewBindings.findChildViewById(rootView, id);
      if (tvListName == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      BLView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children were found.
      return new AdapterLayoutCloneMoveBinding((ConstraintLayout) rootView, imgListExpand,
          imgListIcon, tvListName, viewSelect);
    }
    // The message carries the full resource name of the first missing child, not the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
