package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.R;

/**
 * Binding for R.layout.activity_webview_mind. clContent and getRoot() are the same view object;
 * fragmentView is the split-screen pane that WebViewMindActivity fills with a WebViewJsFragment.
 */
public final class ActivityWebviewMindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final WebView webView;

  private ActivityWebviewMindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout fragmentView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.fragmentView = fragmentView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewMindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewMindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind. Parent is still passed so the root's
    // layout params are built for it.
    View root = inflater.inflate(R.layout.activity_webview_mind, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewMindBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id holding that view's id, so the exception names the
    // first missing view.
    int id;
    missingId: {
      // clContent is the root itself, cast rather than looked up: findChildViewById searches only
      // below rootView. A root of another type throws ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fragmentView;
      FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewMindBinding((ConstraintLayout) rootView, clContent, fragmentView,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
