/*
 * Holds typed references to the views of the main screen layout. An inflate overload expands
 * R.layout.activity_main and passes its root to bind. bind looks up all ten required children,
 * throws on the first absent ID, and otherwise hands them to the private constructor. The fields
 * are final and set once, and getRoot returns the top-level layout.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout bclBottom;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageTextView tvTabTree;

  @NonNull
  public final BLView viewBgTabTree;

  @NonNull
  public final BLView viewBgTabUser;

  /**
   * Declared as a plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewShadow;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclBottom, @NonNull ConstraintLayout clUser,
      @NonNull CardView cvAvatar, @NonNull ImageView imgAvatar, @NonNull LinearLayout llFragment,
      @NonNull TextView tvName, @NonNull ImageTextView tvTabTree, @NonNull BLView viewBgTabTree,
      @NonNull BLView viewBgTabUser, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bclBottom = bclBottom;
    this.clUser = clUser;
    this.cvAvatar = cvAvatar;
    this.imgAvatar = imgAvatar;
    this.llFragment = llFragment;
    this.tvName = tvName;
    this.tvTabTree = tvTabTree;
    this.viewBgTabTree = viewBgTabTree;
    this.viewBgTabUser = viewBgTabUser;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no layout params from a container and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than the
    // parent, which is what bind needs; when a parent is given, it still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a null result breaks out, it identifies the
    // first view missing in this order; views after it are not searched.
    missingId: {
      id = R.id.bcl_bottom;
      BLConstraintLayout bclBottom = ViewBindings.findChildViewById(rootView, id);
      if (bclBottom == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cv_avatar;
      CardView cvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.llFragment;
      LinearLayout llFragment = ViewBindings.findChildViewById(rootView, id);
      if (llFragment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTabTree;
      // The typed assignment means a view with this ID but of another class fails with
      // ClassCastException rather than giving a null result.
      ImageTextView tvTabTree = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTree == null) {
        break missingId;
      }

      id = R.id.view_bg_tab_tree;
      BLView viewBgTabTree = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTabTree == null) {
        break missingId;
      }

      id = R.id.view_bg_tab_user;
      BLView viewBgTabUser = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTabUser == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bclBottom, clUser, cvAvatar,
          imgAvatar, llFragment, tvName, tvTabTree, viewBgTabTree, viewBgTabUser, viewShadow);
    }
    // Only reached through a break. The resource name, for example one ending in id/tv_name when
    // tvName is absent, makes the message name the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
