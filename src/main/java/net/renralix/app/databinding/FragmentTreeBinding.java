/*
 * Binds the fragment_tree layout to typed fields. inflate loads the layout, optionally adds it to
 * a parent, and hands the root to bind. bind looks up eleven child views by id and passes them,
 * with the root, to the private constructor. Callers reach the root through getRoot and each child
 * through its public final field. If any child is missing, bind throws instead of returning a
 * partial binding.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ScrollFloatingButton;

public final class FragmentTreeBinding implements ViewBinding {
  /**
   * Holds the same view passed to bind, cast to ConstraintLayout; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddTree;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgGroup;

  /**
   * Unlike its neighbours this is the custom ScrollFloatingButton type, so the view found at
   * img_insight must be that class or a subclass.
   */
  @NonNull
  public final ScrollFloatingButton imgInsight;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTree;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; no field is ever
   * null.
   */
  private FragmentTreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAddTree,
      @NonNull ImageView imgChange, @NonNull ImageView imgGroup,
      @NonNull ScrollFloatingButton imgInsight, @NonNull ImageView imgMore,
      @NonNull ImageView imgSearch, @NonNull ImageView imgTitle,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvTree, @NonNull Toolbar toolBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAddTree = imgAddTree;
    this.imgChange = imgChange;
    this.imgGroup = imgGroup;
    this.imgInsight = imgInsight;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.imgTitle = imgTitle;
    this.refresh = refresh;
    this.rvTree = rvTree;
    this.toolBar = toolBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the view
    // stays detached, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because inflate with true would return the parent
    // rather than the layout's own root, and bind needs that root. The parent is still passed so
    // the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_tree, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_add_tree;
      ImageView imgAddTree = ViewBindings.findChildViewById(rootView, id);
      if (imgAddTree == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      id = R.id.img_insight;
      ScrollFloatingButton imgInsight = ViewBindings.findChildViewById(rootView, id);
      if (imgInsight == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvTree;
      RecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout; any other root type would make
      // this cast fail with ClassCastException.
      return new FragmentTreeBinding((ConstraintLayout) rootView, imgAddTree, imgChange, imgGroup,
          imgInsight, imgMore, imgSearch, imgTitle, refresh, rvTree, toolBar, tvTitle);
    }
    // Converts the numeric id into its full resource name, such as net.renralix.app:id/rvTree, so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
