/*
 * Holds typed references to the activity_mind_think layout's views: an editor container, a
 * GysoTreeView, two add buttons, three images and a toolbar. Both inflate overloads end in bind,
 * which resolves the eight children by id in a fixed order. If one is missing, bind throws and
 * names the first missing view by its resource name. getRoot returns the ConstraintLayout at the
 * layout's root.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gyso.treeview.GysoTreeView;

import net.renralix.app.R;

public final class ActivityMindThinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditor;

  @NonNull
  public final GysoTreeView gtvMind;

  @NonNull
  public final ImageButton ibChildAdd;

  @NonNull
  public final ImageButton ibSameAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final Toolbar toolbarMindThink;

  private ActivityMindThinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditor, @NonNull GysoTreeView gtvMind,
      @NonNull ImageButton ibChildAdd, @NonNull ImageButton ibSameAdd,
      @NonNull ImageView imgBack, @NonNull ImageView imgChange, @NonNull ImageView imgMore,
      @NonNull Toolbar toolbarMindThink) {
    this.rootView = rootView;
    this.clEditor = clEditor;
    this.gtvMind = gtvMind;
    this.ibChildAdd = ibChildAdd;
    this.ibSameAdd = ibSameAdd;
    this.imgBack = imgBack;
    this.imgChange = imgChange;
    this.imgMore = imgMore;
    this.toolbarMindThink = toolbarMindThink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMindThinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMindThinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the root view itself
    // rather than the parent, and bind receives the right view. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mind_think, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMindThinkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor and fall through to the throw,
    // with id still holding that lookup's resource id. For example, if ib_same_add is absent,
    // cl_editor, gtv_mind and ib_child_add are found first and the message names ib_same_add.
    missingId: {
      id = R.id.cl_editor;
      ConstraintLayout clEditor = ViewBindings.findChildViewById(rootView, id);
      if (clEditor == null) {
        break missingId;
      }

      id = R.id.gtv_mind;
      GysoTreeView gtvMind = ViewBindings.findChildViewById(rootView, id);
      if (gtvMind == null) {
        break missingId;
      }

      id = R.id.ib_child_add;
      ImageButton ibChildAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibChildAdd == null) {
        break missingId;
      }

      id = R.id.ib_same_add;
      ImageButton ibSameAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibSameAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_change;
      ImageView imgChange = ViewBindings.findChildViewById(rootView, id);
      if (imgChange == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.toolbar_mind_think;
      Toolbar toolbarMindThink = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMindThink == null) {
        break missingId;
      }

      // Succeeds only once all eight lookups are non-null; rootView itself must be a
      // ConstraintLayout or the cast throws.
      return new ActivityMindThinkBinding((ConstraintLayout) rootView, clEditor, gtvMind, ibChildAdd,
          ibSameAdd, imgBack, imgChange, imgMore, toolbarMindThink);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
