/*
 * Gives typed access to the fragment_model_tree layout: add-tree, change and search images, a
 * SwipeRecyclerView, a toolbar and a title text. inflate builds the layout and passes its root to
 * bind. bind resolves the six children by id. It either returns a binding holding them with the
 * ConstraintLayout root, or throws naming the first one it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.renralix.app.R;

public final class FragmentModelTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAddTree;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final SwipeRecyclerView rvTree;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvTitle;

  private FragmentModelTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAddTree, @NonNull ImageView imgChange, @NonNull ImageView imgSearch,
      @NonNull SwipeRecyclerView rvTree, @NonNull Toolbar titleBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgAddTree = imgAddTree;
    this.imgChange = imgChange;
    this.imgSearch = imgSearch;
    this.rvTree = rvTree;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelTreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false. Here parent only
    // supplies layout params, and addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_model_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelTreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks here to the throw with id still set to
    // that view, so later views are not searched.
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

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rv_tree;
      SwipeRecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast requires the root itself to be a
      // ConstraintLayout.
      return new FragmentModelTreeBinding((ConstraintLayout) rootView, imgAddTree, imgChange,
          imgSearch, rvTree, titleBar, tvTitle);
    }
    // The message uses the full resource name, e.g. one ending in id/rv_tree if the
    // SwipeRecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
