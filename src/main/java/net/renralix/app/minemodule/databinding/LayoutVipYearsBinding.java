/*
 * Wraps an inflated layout_vip_years tree whose root is a LinearLayout, and holds direct
 * references to its nineteen ImageView and eight TextView children so callers skip repeated
 * lookups. Both inflate overloads end in bind, which resolves every child by resource id in a
 * fixed order and only then calls the private constructor, so a binding exists only when all
 * twenty-seven views were found. Instances share no state: each inflate call builds a new view
 * tree and a new binding around it.
 */
package net.renralix.app.minemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.renralix.app.minemodule.R;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout root
 * through getRoot.
 */
public final class LayoutVipYearsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCatalogueBasic;

  @NonNull
  public final ImageView imgCatalogueGroup;

  @NonNull
  public final ImageView imgCatalogueMind;

  @NonNull
  public final ImageView imgCatalogueMore;

  @NonNull
  public final ImageView imgContentId;

  @NonNull
  public final ImageView imgDocEditor;

  @NonNull
  public final ImageView imgFunctionLocal;

  @NonNull
  public final ImageView imgFunctionOci;

  @NonNull
  public final ImageView imgKnowledgeGroup;

  @NonNull
  public final ImageView imgKnowledgeGuide;

  @NonNull
  public final ImageView imgMindBack;

  @NonNull
  public final ImageView imgMindBasic;

  @NonNull
  public final ImageView imgMindDownload;

  @NonNull
  public final ImageView imgMindExpand;

  @NonNull
  public final ImageView imgMindLink;

  @NonNull
  public final ImageView imgMindSync;

  @NonNull
  public final ImageView imgPluginAi;

  @NonNull
  public final ImageView imgPluginTransfer;

  @NonNull
  public final ImageView imgVariedMulti;

  @NonNull
  public final TextView tvCatalogueTips;

  @NonNull
  public final TextView tvContentTips;

  @NonNull
  public final TextView tvDocTips;

  @NonNull
  public final TextView tvFunctionTips;

  @NonNull
  public final TextView tvKnowledgeTips;

  @NonNull
  public final TextView tvMindTips;

  @NonNull
  public final TextView tvPluginTips;

  @NonNull
  public final TextView tvVariedTips;

  /**
   * Private, so the only route to an instance is bind, directly or through inflate, and bind calls
   * it only after every lookup returned a non-null view.
   */
  private LayoutVipYearsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCatalogueBasic, @NonNull ImageView imgCatalogueGroup,
      @NonNull ImageView imgCatalogueMind, @NonNull ImageView imgCatalogueMore,
      @NonNull ImageView imgContentId, @NonNull ImageView imgDocEditor,
      @NonNull ImageView imgFunctionLocal, @NonNull ImageView imgFunctionOci,
      @NonNull ImageView imgKnowledgeGroup, @NonNull ImageView imgKnowledgeGuide,
      @NonNull ImageView imgMindBack, @NonNull ImageView imgMindBasic,
      @NonNull ImageView imgMindDownload, @NonNull ImageView imgMindExpand,
      @NonNull ImageView imgMindLink, @NonNull ImageView imgMindSync, @NonNull ImageView imgPluginAi,
      @NonNull ImageView imgPluginTransfer, @NonNull ImageView imgVariedMulti,
      @NonNull TextView tvCatalogueTips, @NonNull TextView tvContentTips, @NonNull TextView tvDocTips,
      @NonNull TextView tvFunctionTips, @NonNull TextView tvKnowledgeTips,
      @NonNull TextView tvMindTips, @NonNull TextView tvPluginTips,
      @NonNull TextView tvVariedTips) {
    this.rootView = rootView;
    this.imgCatalogueBasic = imgCatalogueBasic;
    this.imgCatalogueGroup = imgCatalogueGroup;
    this.imgCatalogueMind = imgCatalogueMind;
    this.imgCatalogueMore = imgCatalogueMore;
    this.imgContentId = imgContentId;
    this.imgDocEditor = imgDocEditor;
    this.imgFunctionLocal = imgFunctionLocal;
    this.imgFunctionOci = imgFunctionOci;
    this.imgKnowledgeGroup = imgKnowledgeGroup;
    this.imgKnowledgeGuide = imgKnowledgeGuide;
    this.imgMindBack = imgMindBack;
    this.imgMindBasic = imgMindBasic;
    this.imgMindDownload = imgMindDownload;
    this.imgMindExpand = imgMindExpand;
    this.imgMindLink = imgMindLink;
    this.imgMindSync = imgMindSync;
    this.imgPluginAi = imgPluginAi;
    this.imgPluginTransfer = imgPluginTransfer;
    this.imgVariedMulti = imgVariedMulti;
    this.tvCatalogueTips = tvCatalogueTips;
    this.tvContentTips = tvContentTips;
    this.tvDocTips = tvDocTips;
    this.tvFunctionTips = tvFunctionTips;
    this.tvKnowledgeTips = tvKnowledgeTips;
    this.tvMindTips = tvMindTips;
    this.tvPluginTips = tvPluginTips;
    this.tvVariedTips = tvVariedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns exactly the view given to bind, already narrowed to LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static LayoutVipYearsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_* attributes are ignored and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipYearsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent is used only to build the
    // root's layout params and inflate returns the layout root rather than parent; bind needs that
    // root, and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_vip_years, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with ViewBindings.findChildViewById, which searches the descendants of
   * rootView by id, so rootView must be the layout root itself and not a container holding it.
   * Worked case: if both img_mind_sync and tv_doc_tips are missing, the checks stop at
   * img_mind_sync and the exception names only that id.
   */
  @NonNull
  public static LayoutVipYearsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // The labeled block lets any failed check jump past the constructor call with id still holding
    // the id being looked up; this is why id is declared outside the block.
    missingId: {
      // The lookup order decides which id is reported when several are missing: the nineteen
      // ImageViews first, then the eight TextViews.
      id = R.id.img_catalogue_basic;
      ImageView imgCatalogueBasic = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogueBasic == null) {
        break missingId;
      }

      id = R.id.img_catalogue_group;
      ImageView imgCatalogueGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogueGroup == null) {
        break missingId;
      }

      id = R.id.img_catalogue_mind;
      ImageView imgCatalogueMind = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogueMind == null) {
        break missingId;
      }

      id = R.id.img_catalogue_more;
      ImageView imgCatalogueMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogueMore == null) {
        break missingId;
      }

      id = R.id.img_content_id;
      ImageView imgContentId = ViewBindings.findChildViewById(rootView, id);
      if (imgContentId == null) {
        break missingId;
      }

      id = R.id.img_doc_editor;
      ImageView imgDocEditor = ViewBindings.findChildViewById(rootView, id);
      if (imgDocEditor == null) {
        break missingId;
      }

      id = R.id.img_function_local;
      ImageView imgFunctionLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionLocal == null) {
        break missingId;
      }

      id = R.id.img_function_oci;
      ImageView imgFunctionOci = ViewBindings.findChildViewById(rootView, id);
      if (imgFunctionOci == null) {
        break missingId;
      }

      id = R.id.img_knowledge_group;
      ImageView imgKnowledgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledgeGroup == null) {
        break missingId;
      }

      id = R.id.img_knowledge_guide;
      ImageView imgKnowledgeGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledgeGuide == null) {
        break missingId;
      }

      id = R.id.img_mind_back;
      ImageView imgMindBack = ViewBindings.findChildViewById(rootView, id);
      if (imgMindBack == null) {
        break missingId;
      }

      id = R.id.img_mind_basic;
      ImageView imgMindBasic = ViewBindings.findChildViewById(rootView, id);
      if (imgMindBasic == null) {
        break missingId;
      }

      id = R.id.img_mind_download;
      ImageView imgMindDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgMindDownload == null) {
        break missingId;
      }

      id = R.id.img_mind_expand;
      ImageView imgMindExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgMindExpand == null) {
        break missingId;
      }

      id = R.id.img_mind_link;
      ImageView imgMindLink = ViewBindings.findChildViewById(rootView, id);
      if (imgMindLink == null) {
        break missingId;
      }

      id = R.id.img_mind_sync;
      ImageView imgMindSync = ViewBindings.findChildViewById(rootView, id);
      if (imgMindSync == null) {
        break missingId;
      }

      id = R.id.img_plugin_ai;
      ImageView imgPluginAi = ViewBindings.findChildViewById(rootView, id);
      if (imgPluginAi == null) {
        break missingId;
      }

      id = R.id.img_plugin_transfer;
      ImageView imgPluginTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgPluginTransfer == null) {
        break missingId;
      }

      id = R.id.img_varied_multi;
      ImageView imgVariedMulti = ViewBindings.findChildViewById(rootView, id);
      if (imgVariedMulti == null) {
        break missingId;
      }

      // From here the TextViews are checked; a view found under one of these ids that is not a
      // TextView fails the assignment with ClassCastException instead of the missing-id error.
      id = R.id.tv_catalogue_tips;
      TextView tvCatalogueTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueTips == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      TextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_doc_tips;
      TextView tvDocTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTips == null) {
        break missingId;
      }

      id = R.id.tv_function_tips;
      TextView tvFunctionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTips == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_tips;
      TextView tvKnowledgeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTips == null) {
        break missingId;
      }

      id = R.id.tv_mind_tips;
      TextView tvMindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMindTips == null) {
        break missingId;
      }

      id = R.id.tv_plugin_tips;
      TextView tvPluginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPluginTips == null) {
        break missingId;
      }

      id = R.id.tv_varied_tips;
      TextView tvVariedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVariedTips == null) {
        break missingId;
      }

      // The root of the bound tree must be a LinearLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new LayoutVipYearsBinding((LinearLayout) rootView, imgCatalogueBasic,
          imgCatalogueGroup, imgCatalogueMind, imgCatalogueMore, imgContentId, imgDocEditor,
          imgFunctionLocal, imgFunctionOci, imgKnowledgeGroup, imgKnowledgeGuide, imgMindBack,
          imgMindBasic, imgMindDownload, imgMindExpand, imgMindLink, imgMindSync, imgPluginAi,
          imgPluginTransfer, imgVariedMulti, tvCatalogueTips, tvContentTips, tvDocTips,
          tvFunctionTips, tvKnowledgeTips, tvMindTips, tvPluginTips, tvVariedTips);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, so fixing that one can expose the next
    // missing id on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
