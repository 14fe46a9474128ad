/*
 * Binds the model tree page, giving typed access to six children: the group, more and insight
 * buttons, the refresh wrapper, the tree list and the title. bind resolves them in the same order
 * as the fields and wraps the root only once all six are found; a missing one raises
 * NullPointerException naming it. inflate only creates the view tree from fragment_home_tree and
 * calls bind, so both paths check the same views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ScrollFloatingButton;

/**
 * Binding for R.layout.fragment_home_tree, the model tree page of the home graph. rvTree sits
 * inside refresh, which is its only content view.
 */
public final class FragmentHomeTreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGroup;

  /**
   * A ScrollFloatingButton from the shared views package, bound under the snake_case id
   * img_insight while its neighbours use camel-case ids.
   */
  @NonNull
  public final ScrollFloatingButton imgInsight;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTree;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeTreeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGroup,
      @NonNull ScrollFloatingButton imgInsight, @NonNull ImageView imgMore,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvTree,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGroup = imgGroup;
    this.imgInsight = imgInsight;
    this.imgMore = imgMore;
    this.refresh = refresh;
    this.rvTree = rvTree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.fragment_home_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTreeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      id = R.id.imgGroup;
      ImageView imgGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgGroup == null) {
        break missingId;
      }

      // The id here is img_insight, not a camel-case form, so renaming it in the layout must be
      // matched here.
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

      id = R.id.refresh;
      // refresh is required even though rvTree is its only content; a layout without the refresh
      // wrapper fails here before rvTree is checked.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvTree;
      // rvTree sits inside refresh, but findChildViewById still finds it from rootView, because
      // findViewById on each child searches that child's whole subtree.
      RecyclerView rvTree = ViewBindings.findChildViewById(rootView, id);
      if (rvTree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all six lookups, so a wrongly typed root throws
      // ClassCastException only when no child is missing.
      return new FragmentHomeTreeBinding((ConstraintLayout) rootView, imgGroup, imgInsight, imgMore,
          refresh, rvTree, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
