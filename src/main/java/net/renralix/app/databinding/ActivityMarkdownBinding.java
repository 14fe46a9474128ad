/*
 * Gives typed access to the views of the activity_markdown layout, so callers read a final field
 * instead of looking each view up by id. A caller gets an instance from one of two inflate
 * methods, which inflate the layout, may add it to a parent and then hand it to bind, or from bind
 * directly when the view tree already exists. bind looks up every required child by its R.id
 * constant in a fixed order and, only if all are present, passes them with the root to the private
 * constructor, so a returned binding never holds a null field. If any child is absent it builds
 * nothing and throws a NullPointerException naming the first missing id.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;

import net.renralix.app.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, and bind
 * is the only caller of that constructor.
 */
public final class ActivityMarkdownBinding implements ViewBinding {
  /**
   * The layout's top view, the same object getRoot returns; bind gets it by casting the view it is
   * given, not by an id lookup, so it is the one view here with no R.id check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarkdown;

  /**
   * Typed as BLConstraintLayout, so the view with id cl_markdown_font must be of that class; bind
   * assigns the generic result of findChildViewById to this type, and a view of another class
   * fails with ClassCastException there.
   */
  @NonNull
  public final BLConstraintLayout clMarkdownFont;

  @NonNull
  public final BLConstraintLayout clMarkdownText;

  @NonNull
  public final EditText editContent;

  /**
   * This field and the nineteen ImageButton fields after it are declared in the same order as the
   * constructor parameters and the lookups in bind; keep all three in step when a button is added
   * or removed.
   */
  @NonNull
  public final ImageButton ibMarkdownAdd;

  @NonNull
  public final ImageButton ibMarkdownAlign;

  @NonNull
  public final ImageButton ibMarkdownCheck;

  @NonNull
  public final ImageButton ibMarkdownFont;

  @NonNull
  public final ImageButton ibMarkdownFontBold;

  @NonNull
  public final ImageButton ibMarkdownFontItalic;

  @NonNull
  public final ImageButton ibMarkdownFontMiddle;

  @NonNull
  public final ImageButton ibMarkdownFontOther;

  @NonNull
  public final ImageButton ibMarkdownFontUnder;

  @NonNull
  public final ImageButton ibMarkdownKeyboard;

  @NonNull
  public final ImageButton ibMarkdownLink;

  @NonNull
  public final ImageButton ibMarkdownPic;

  @NonNull
  public final ImageButton ibMarkdownText;

  @NonNull
  public final ImageButton ibMarkdownTextCheck;

  @NonNull
  public final ImageButton ibMarkdownTextOne;

  @NonNull
  public final ImageButton ibMarkdownTextStyleOne;

  @NonNull
  public final ImageButton ibMarkdownTextStyleTwo;

  @NonNull
  public final ImageButton ibMarkdownTextSymbol;

  @NonNull
  public final ImageButton ibMarkdownTextThree;

  @NonNull
  public final ImageButton ibMarkdownTextTwo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChange;

  @NonNull
  public final ImageView imgMore;

  /**
   * This is the androidx.appcompat Toolbar from the imports, so the layout's toolbar_markdown view
   * must be of that class, not the platform android.widget.Toolbar, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarMarkdown;

  /**
   * These three fields are typed only as View, so bind accepts any view class for view_line_f,
   * view_line_s and view_line_t; only their presence is checked.
   */
  @NonNull
  public final View viewLineF;

  @NonNull
  public final View viewLineS;

  @NonNull
  public final View viewLineT;

  private ActivityMarkdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarkdown, @NonNull BLConstraintLayout clMarkdownFont,
      @NonNull BLConstraintLayout clMarkdownText, @NonNull EditText editContent,
      @NonNull ImageButton ibMarkdownAdd, @NonNull ImageButton ibMarkdownAlign,
      @NonNull ImageButton ibMarkdownCheck, @NonNull ImageButton ibMarkdownFont,
      @NonNull ImageButton ibMarkdownFontBold, @NonNull ImageButton ibMarkdownFontItalic,
      @NonNull ImageButton ibMarkdownFontMiddle, @NonNull ImageButton ibMarkdownFontOther,
      @NonNull ImageButton ibMarkdownFontUnder, @NonNull ImageButton ibMarkdownKeyboard,
      @NonNull ImageButton ibMarkdownLink, @NonNull ImageButton ibMarkdownPic,
      @NonNull ImageButton ibMarkdownText, @NonNull ImageButton ibMarkdownTextCheck,
      @NonNull ImageButton ibMarkdownTextOne, @NonNull ImageButton ibMarkdownTextStyleOne,
      @NonNull ImageButton ibMarkdownTextStyleTwo, @NonNull ImageButton ibMarkdownTextSymbol,
      @NonNull ImageButton ibMarkdownTextThree, @NonNull ImageButton ibMarkdownTextTwo,
      @NonNull ImageView imgBack, @NonNull ImageView imgChange, @NonNull ImageView imgMore,
      @NonNull Toolbar toolbarMarkdown, @NonNull View viewLineF, @NonNull View viewLineS,
      @NonNull View viewLineT) {
    this.rootView = rootView;
    this.clMarkdown = clMarkdown;
    this.clMarkdownFont = clMarkdownFont;
    this.clMarkdownText = clMarkdownText;
    this.editContent = editContent;
    this.ibMarkdownAdd = ibMarkdownAdd;
    this.ibMarkdownAlign = ibMarkdownAlign;
    this.ibMarkdownCheck = ibMarkdownCheck;
    this.ibMarkdownFont = ibMarkdownFont;
    this.ibMarkdownFontBold = ibMarkdownFontBold;
    this.ibMarkdownFontItalic = ibMarkdownFontItalic;
    this.ibMarkdownFontMiddle = ibMarkdownFontMiddle;
    this.ibMarkdownFontOther = ibMarkdownFontOther;
    this.ibMarkdownFontUnder = ibMarkdownFontUnder;
    this.ibMarkdownKeyboard = ibMarkdownKeyboard;
    this.ibMarkdownLink = ibMarkdownLink;
    this.ibMarkdownPic = ibMarkdownPic;
    this.ibMarkdownText = ibMarkdownText;
    this.ibMarkdownTextCheck = ibMarkdownTextCheck;
    this.ibMarkdownTextOne = ibMarkdownTextOne;
    this.ibMarkdownTextStyleOne = ibMarkdownTextStyleOne;
    this.ibMarkdownTextStyleTwo = ibMarkdownTextStyleTwo;
    this.ibMarkdownTextSymbol = ibMarkdownTextSymbol;
    this.ibMarkdownTextThree = ibMarkdownTextThree;
    this.ibMarkdownTextTwo = ibMarkdownTextTwo;
    this.imgBack = imgBack;
    this.imgChange = imgChange;
    this.imgMore = imgMore;
    this.toolbarMarkdown = toolbarMarkdown;
    this.viewLineF = viewLineF;
    this.viewLineS = viewLineS;
    this.viewLineT = viewLineT;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent: passes null and false, so the inflater has no parent from
   * which to generate layout params for the root, and nothing is attached.
   */
  @NonNull
  public static ActivityMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives addView; when false,
   * parent may be null and is used only for layout params.
   */
  @NonNull
  public static ActivityMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: with true, LayoutInflater would return parent
    // rather than the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_markdown, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, with the layout params the inflater derived from
      // parent, and before bind runs its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout holding all thirty-one
   * required ids; inflate reaches it too, so its checks cover both paths.
   */
  @NonNull
  public static ActivityMarkdownBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    // Labeled block used as an early exit: each lookup writes its id before searching, so a break
    // leaves exactly the failing id for the message built after the block; when every lookup
    // succeeds, the return inside the block runs and the code after it never does.
    missingId: {
      id = R.id.cl_markdown;
      // findChildViewById searches the descendants of rootView for the id; its generic result is
      // cast to the variable's type on assignment, so a view with the right id but another class
      // throws ClassCastException here rather than reaching the null check.
      ConstraintLayout clMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdown == null) {
        break missingId;
      }

      id = R.id.cl_markdown_font;
      BLConstraintLayout clMarkdownFont = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdownFont == null) {
        break missingId;
      }

      id = R.id.cl_markdown_text;
      BLConstraintLayout clMarkdownText = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdownText == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ib_markdown_add;
      ImageButton ibMarkdownAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownAdd == null) {
        break missingId;
      }

      id = R.id.ib_markdown_align;
      ImageButton ibMarkdownAlign = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownAlign == null) {
        break missingId;
      }

      id = R.id.ib_markdown_check;
      ImageButton ibMarkdownCheck = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownCheck == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font;
      ImageButton ibMarkdownFont = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFont == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font_bold;
      ImageButton ibMarkdownFontBold = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFontBold == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font_italic;
      ImageButton ibMarkdownFontItalic = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFontItalic == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font_middle;
      ImageButton ibMarkdownFontMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFontMiddle == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font_other;
      ImageButton ibMarkdownFontOther = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFontOther == null) {
        break missingId;
      }

      id = R.id.ib_markdown_font_under;
      ImageButton ibMarkdownFontUnder = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownFontUnder == null) {
        break missingId;
      }

      id = R.id.ib_markdown_keyboard;
      ImageButton ibMarkdownKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_markdown_link;
      ImageButton ibMarkdownLink = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownLink == null) {
        break missingId;
      }

      id = R.id.ib_markdown_pic;
      ImageButton ibMarkdownPic = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownPic == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text;
      ImageButton ibMarkdownText = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownText == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_check;
      ImageButton ibMarkdownTextCheck = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextCheck == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_one;
      ImageButton ibMarkdownTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextOne == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_style_one;
      ImageButton ibMarkdownTextStyleOne = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextStyleOne == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_style_two;
      ImageButton ibMarkdownTextStyleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextStyleTwo == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_symbol;
      ImageButton ibMarkdownTextSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextSymbol == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_three;
      ImageButton ibMarkdownTextThree = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextThree == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_two;
      ImageButton ibMarkdownTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextTwo == null) {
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

      id = R.id.toolbar_markdown;
      Toolbar toolbarMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMarkdown == null) {
        break missingId;
      }

      id = R.id.view_line_f;
      View viewLineF = ViewBindings.findChildViewById(rootView, id);
      if (viewLineF == null) {
        break missingId;
      }

      id = R.id.view_line_s;
      View viewLineS = ViewBindings.findChildViewById(rootView, id);
      if (viewLineS == null) {
        break missingId;
      }

      id = R.id.view_line_t;
      View viewLineT = ViewBindings.findChildViewById(rootView, id);
      if (viewLineT == null) {
        break missingId;
      }

      // The root cast is not checked by the lookups above: a root that is not a ConstraintLayout
      // throws ClassCastException here, after all thirty-one children were found. The argument
      // order must match the constructor's, where many neighbours share a type, so swapping two
      // ImageButtons would still compile but bind the wrong views.
      return new ActivityMarkdownBinding((ConstraintLayout) rootView, clMarkdown, clMarkdownFont,
          clMarkdownText, editContent, ibMarkdownAdd, ibMarkdownAlign, ibMarkdownCheck,
          ibMarkdownFont, ibMarkdownFontBold, ibMarkdownFontItalic, ibMarkdownFontMiddle,
          ibMarkdownFontOther, ibMarkdownFontUnder, ibMarkdownKeyboard, ibMarkdownLink,
          ibMarkdownPic, ibMarkdownText, ibMarkdownTextCheck, ibMarkdownTextOne,
          ibMarkdownTextStyleOne, ibMarkdownTextStyleTwo, ibMarkdownTextSymbol, ibMarkdownTextThree,
          ibMarkdownTextTwo, imgBack, imgChange, imgMore, toolbarMarkdown, viewLineF, viewLineS,
          viewLineT);
    }
    // The resource name has the form package:type/entry, e.g. "net.renralix.app:id/cl_markdown"
    // when cl_markdown was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException though nothing is dereferenced, so a caller that wants to
    // catch a missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
