/*
 * Holds typed references to the views of the activity_markdown_show layout: the back, change and
 * more images, the toolbar and the markdown text view. inflate builds the layout and hands its
 * root to bind, which looks up each child by id and throws on the first one absent. getRoot
 * returns the ConstraintLayout root. Call bind directly when the layout is already inflated.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yydcdut.markdown.MarkdownTextView;

import net.renralix.app.R;

public final class ActivityMarkdownShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final Toolbar toolbarMarkdownShow;

  @NonNull
  public final MarkdownTextView tvContent;

  private ActivityMarkdownShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView imgChange, @NonNull ImageView imgMore,
      @NonNull Toolbar toolbarMarkdownShow, @NonNull MarkdownTextView tvContent) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgChange = imgChange;
    this.imgMore = imgMore;
    this.toolbarMarkdownShow = toolbarMarkdownShow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkdownShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkdownShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent while
    // attaching happens below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_markdown_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkdownShowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the missing view; lookup order
    // decides which id is reported when several are absent.
    missingId: {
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

      id = R.id.toolbar_markdown_show;
      Toolbar toolbarMarkdownShow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMarkdownShow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarkdownTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityMarkdownShowBinding((ConstraintLayout) rootView, imgBack, imgChange,
          imgMore, toolbarMarkdownShow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
