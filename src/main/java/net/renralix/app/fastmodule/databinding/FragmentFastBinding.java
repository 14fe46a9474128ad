/*
 * Gives the fragment_fast screen typed access to eleven required children. These are a toolbar,
 * three text views, three image views, two SwipeRecyclerView lists and two containers of different
 * layout types. The inflate overloads create the tree and pass its root to bind. bind is the only
 * caller of the private constructor, so every field of a returned binding is non-null. getRoot
 * returns the same ConstraintLayout instance that bind received.
 */
package net.renralix.app.fastmodule.databinding;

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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import net.renralix.app.fastmodule.R;

public final class FragmentFastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two favorite containers have different view types, a ConstraintLayout and a
   * QMUILinearLayout. The layout must declare each id with a matching type, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bclFavorite;

  @NonNull
  public final QMUILinearLayout bclFavoriteGone;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgSearch;

  /**
   * Both lists are typed as SwipeRecyclerView, so an id declared in the layout as a plain
   * RecyclerView would fail on assignment in bind.
   */
  @NonNull
  public final SwipeRecyclerView rvFavorite;

  @NonNull
  public final SwipeRecyclerView rvRecent;

  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final TextView tvFastAccess;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever set to null.
   */
  private FragmentFastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bclFavorite, @NonNull QMUILinearLayout bclFavoriteGone,
      @NonNull ImageView imgBox, @NonNull ImageView imgChange, @NonNull ImageView imgSearch,
      @NonNull SwipeRecyclerView rvFavorite, @NonNull SwipeRecyclerView rvRecent,
      @NonNull Toolbar titleBar, @NonNull TextView tvFastAccess, @NonNull TextView tvRecent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bclFavorite = bclFavorite;
    this.bclFavoriteGone = bclFavoriteGone;
    this.imgBox = imgBox;
    this.imgChange = imgChange;
    this.imgSearch = imgSearch;
    this.rvFavorite = rvFavorite;
    this.rvRecent = rvRecent;
    this.titleBar = titleBar;
    this.tvFastAccess = tvFastAccess;
    this.tvRecent = tvRecent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFastBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-derived layout params and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root that parent's layout params without attaching it.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFastBinding bind(@NonNull View rootView) {
    // On a missing child, id still holds the one that was not found.
    int id;
    // The eleven lookups run top to bottom and stop at the first failure. For example, if
    // img_change and tv_title are both absent, id holds img_change when the block exits, and only
    // that id appears in the message.
    missingId: {
      id = R.id.bcl_favorite;
      ConstraintLayout bclFavorite = ViewBindings.findChildViewById(rootView, id);
      if (bclFavorite == null) {
        break missingId;
      }

      id = R.id.bcl_favorite_gone;
      QMUILinearLayout bclFavoriteGone = ViewBindings.findChildViewById(rootView, id);
      if (bclFavoriteGone == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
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

      id = R.id.rv_favorite;
      SwipeRecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.rv_recent;
      SwipeRecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_fast_access;
      TextView tvFastAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvFastAccess == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentFastBinding((ConstraintLayout) rootView, bclFavorite, bclFavoriteGone,
          imgBox, imgChange, imgSearch, rvFavorite, rvRecent, titleBar, tvFastAccess, tvRecent,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed; the error
    // surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
