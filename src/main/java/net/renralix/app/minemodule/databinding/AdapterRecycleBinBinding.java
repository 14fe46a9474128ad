/*
 * Holds typed references to the five required children of the adapter_recycle_bin layout and to
 * its ConstraintLayout root. inflate creates the view tree and passes it to bind. Only bind calls
 * the private constructor, and only once every child id resolves; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.noober.background.view.BLView;

import net.renralix.app.minemodule.R;

public final class AdapterRecycleBinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChoose;

  @NonNull
  public final ImageView imgRecycleBinExpand;

  @NonNull
  public final ImageView imgRecycleListIcon;

  @NonNull
  public final TextView tvRecycleBinName;

  @NonNull
  public final BLView viewSelect;

  private AdapterRecycleBinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChoose,
      @NonNull ImageView imgRecycleBinExpand, @NonNull ImageView imgRecycleListIcon,
      @NonNull TextView tvRecycleBinName, @NonNull BLView viewSelect) {
    this.rootView = rootView;
    this.imgChoose = imgChoose;
    this.imgRecycleBinExpand = imgRecycleBinExpand;
    this.imgRecycleListIcon = imgRecycleListIcon;
    this.tvRecycleBinName = tvRecycleBinName;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params for the inflated root; it must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static AdapterRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.adapter_recycle_bin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order; if, say, imgChoose and imgRecycleBinExpand are found but
   * img_recycle_list_icon is not, the error names img_recycle_list_icon.
   */
  @NonNull
  public static AdapterRecycleBinBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.imgChoose;
      ImageView imgChoose = ViewBindings.findChildViewById(rootView, id);
      if (imgChoose == null) {
        break missingId;
      }

      id = R.id.imgRecycleBinExpand;
      ImageView imgRecycleBinExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleBinExpand == null) {
        break missingId;
      }

      // The id is img_recycle_list_icon while the field is imgRecycleListIcon; the lookup depends
      // only on the id.
      id = R.id.img_recycle_list_icon;
      ImageView imgRecycleListIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRecycleListIcon == null) {
        break missingId;
      }

      id = R.id.tvRecycleBinName;
      TextView tvRecycleBinName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycleBinName == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      BLView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and it runs only after all five
      // lookups succeed.
      return new AdapterRecycleBinBinding((ConstraintLayout) rootView, imgChoose,
          imgRecycleBinExpand, imgRecycleListIcon, tvRecycleBinName, viewSelect);
    }
    // Converts the id left by the failed lookup into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
