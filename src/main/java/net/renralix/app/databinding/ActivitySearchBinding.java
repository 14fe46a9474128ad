/*
 * Gives typed access to the views of the activity_search layout: a ConstraintLayout root and nine
 * required children, among them a BLEditText, a BLButton, a SmartRefreshLayout, a RecyclerView and
 * a Toolbar. inflate inflates the layout without attaching it, adds it to a parent on request and
 * delegates to bind. bind looks each child up by id in declaration order, then constructs the
 * immutable binding, or throws a NullPointerException with the resource name of the first id it
 * could not find.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLButton btnSearch;

  @NonNull
  public final BLEditText edtSearch;

  @NonNull
  public final ImageView imgNoSearch;

  @NonNull
  public final ImageView imgSearchBack;

  @NonNull
  public final LinearLayoutCompat llNoKey;

  /**
   * Typed as SmartRefreshLayout from com.scwang.smart.refresh.layout; the view with id refresh
   * must be that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * The id constant is R.id.toolBar with a capital B, unlike R.id.toolbar in activity_quote; the
   * constant must match the layout's id exactly or the lookup returns null.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSearchKey;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull BLButton btnSearch,
      @NonNull BLEditText edtSearch, @NonNull ImageView imgNoSearch,
      @NonNull ImageView imgSearchBack, @NonNull LinearLayoutCompat llNoKey,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvSearch,
      @NonNull Toolbar toolBar, @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgNoSearch = imgNoSearch;
    this.imgSearchBack = imgSearchBack;
    this.llNoKey = llNoKey;
    this.refresh = refresh;
    this.rvSearch = rvSearch;
    this.toolBar = toolBar;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent; a
    // non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnSearch;
      BLButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      BLEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgNoSearch;
      ImageView imgNoSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSearch == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case, as img_search_back and rv_search, with camelCase, while
      // every field name is camelCase; the R.id constant, not the field name, is what must stay in
      // step with the layout.
      id = R.id.img_search_back;
      ImageView imgSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchBack == null) {
        break missingId;
      }

      id = R.id.llNoKey;
      LinearLayoutCompat llNoKey = ViewBindings.findChildViewById(rootView, id);
      if (llNoKey == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSearchKey;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      // The root cast is not covered by the lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all nine children were found. The argument order must match
      // the constructor's parameters.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnSearch, edtSearch,
          imgNoSearch, imgSearchBack, llNoKey, refresh, rvSearch, toolBar, tvSearchKey);
    }
    // For example, a missing toolBar yields "Missing required view with ID:
    // net.renralix.app:id/toolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
