/*
 * Binds the views of the layout_vip_creation layout to typed fields. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root view to bind. The short
 * inflate delegates to the long one, and that one in turn ends in bind. bind looks up 22
 * ImageViews and 8 TextViews among the root's descendants by resource ID and, only if all 30 are
 * found, passes them with the root to the private constructor. Every reference is final and set
 * exactly once, so a binding never changes after it is built and holds no other state.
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
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the full lookup of all 30 child views.
 */
public final class LayoutVipCreationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers see the root only as a LinearLayout, the
   * type bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and, after bind succeeds, refers to a view that was found in
   * the hierarchy under rootView, so callers can use the field without a null check.
   */
  @NonNull
  public final ImageView imgCatalogueBasic;

  @NonNull
  public final ImageView imgCatalogueGroup;

  @NonNull
  public final ImageView imgCatalogueMind;

  @NonNull
  public final ImageView imgCatalogueMore;

  @NonNull
  public final ImageView imgContentAvatar;

  @NonNull
  public final ImageView imgContentGift;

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
  public final ImageView imgKnowledgeService;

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

  /**
   * The TextView fields follow the same rule as the ImageView fields: they are found by ID in bind
   * and are never null once an instance exists.
   */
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

  private LayoutVipCreationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCatalogueBasic, @NonNull ImageView imgCatalogueGroup,
      @NonNull ImageView imgCatalogueMind, @NonNull ImageView imgCatalogueMore,
      @NonNull ImageView imgContentAvatar, @NonNull ImageView imgContentGift,
      @NonNull ImageView imgContentId, @NonNull ImageView imgDocEditor,
      @NonNull ImageView imgFunctionLocal, @NonNull ImageView imgFunctionOci,
      @NonNull ImageView imgKnowledgeGroup, @NonNull ImageView imgKnowledgeGuide,
      @NonNull ImageView imgKnowledgeService, @NonNull ImageView imgMindBack,
      @NonNull ImageView imgMindBasic, @NonNull ImageView imgMindDownload,
      @NonNull ImageView imgMindExpand, @NonNull ImageView imgMindLink,
      @NonNull ImageView imgMindSync, @NonNull ImageView imgPluginAi,
      @NonNull ImageView imgPluginTransfer, @NonNull ImageView imgVariedMulti,
      @NonNull TextView tvCatalogueTips, @NonNull TextView tvContentTips,
      @NonNull TextView tvDocTips, @NonNull TextView tvFunctionTips,
      @NonNull TextView tvKnowledgeTips, @NonNull TextView tvMindTips,
      @NonNull TextView tvPluginTips, @NonNull TextView tvVariedTips) {
    this.rootView = rootView;
    this.imgCatalogueBasic = imgCatalogueBasic;
    this.imgCatalogueGroup = imgCatalogueGroup;
    this.imgCatalogueMind = imgCatalogueMind;
    this.imgCatalogueMore = imgCatalogueMore;
    this.imgContentAvatar = imgContentAvatar;
    this.imgContentGift = imgContentGift;
    this.imgContentId = imgContentId;
    this.imgDocEditor = imgDocEditor;
    this.imgFunctionLocal = imgFunctionLocal;
    this.imgFunctionOci = imgFunctionOci;
    this.imgKnowledgeGroup = imgKnowledgeGroup;
    this.imgKnowledgeGuide = imgKnowledgeGuide;
    this.imgKnowledgeService = imgKnowledgeService;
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

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, returning the same object bind
   * received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the inflated root gets no LayoutParams from a parent, so
   * the caller must add getRoot() to a container itself, for example when setting it as an
   * activity's content view.
   */
  @NonNull
  public static LayoutVipCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static LayoutVipCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false even when attaching, so the return value is the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // LayoutParams that match that parent's type.
    View root = inflater.inflate(R.layout.layout_vip_creation, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the same result as letting the inflater attach it, while
      // root still points at the inflated layout, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a LinearLayout; any other root type fails the cast
   * at the end with a ClassCastException, even when every child ID is found.
   */
  @NonNull
  public static LayoutVipCreationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID for the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. The order of the checks decides which ID is reported: if both img_mind_back and
    // tv_doc_tips were absent, the error would name img_mind_back, since it is checked first.
    missingId: {
      // Each lookup uses ViewBindings.findChildViewById, which searches rootView's descendants for
      // the ID and gives null when none matches.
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

      id = R.id.img_content_avatar;
      ImageView imgContentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgContentAvatar == null) {
        break missingId;
      }

      id = R.id.img_content_gift;
      ImageView imgContentGift = ViewBindings.findChildViewById(rootView, id);
      if (imgContentGift == null) {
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

      id = R.id.img_knowledge_service;
      ImageView imgKnowledgeService = ViewBindings.findChildViewById(rootView, id);
      if (imgKnowledgeService == null) {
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

      // The TextViews are checked only after all 22 ImageViews are found, so a missing image is
      // reported ahead of any missing text view.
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

      // Reached only when all 30 lookups returned a view; the cast of rootView is the last check
      // and the only one that can still fail here.
      return new LayoutVipCreationBinding((LinearLayout) rootView, imgCatalogueBasic,
          imgCatalogueGroup, imgCatalogueMind, imgCatalogueMore, imgContentAvatar, imgContentGift,
          imgContentId, imgDocEditor, imgFunctionLocal, imgFunctionOci, imgKnowledgeGroup,
          imgKnowledgeGuide, imgKnowledgeService, imgMindBack, imgMindBasic, imgMindDownload,
          imgMindExpand, imgMindLink, imgMindSync, imgPluginAi, imgPluginTransfer,
          imgVariedMulti, tvCatalogueTips, tvContentTips, tvDocTips, tvFunctionTips,
          tvKnowledgeTips, tvMindTips, tvPluginTips, tvVariedTips);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the name of the first absent view instead of returning a partly filled
    // binding; callers get no binding at all when any required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
