/*
 * Binds the children of the activity_webview_js layout to typed final fields, so callers reach
 * each view through one object instead of repeated id lookups. Both inflate overloads inflate that
 * layout and pass the resulting root to bind. bind looks up each required child by resource id in
 * a fixed order and stops at the first one it cannot find. If every lookup succeeds, bind hands
 * the root and all found children to the private constructor, which only stores them. getRoot then
 * exposes that root as a ConstraintLayout, which fulfils the ViewBinding interface.
 */
package net.renralix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * assigned once, so a binding always reflects the view tree that existed when bind ran; replacing
 * a view later in that tree leaves the field pointing at the old view.
 */
public final class ActivityWebviewJsBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and returned through getRoot; bind casts
   * the incoming root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * QMUIRoundButton children found under ids btnClean1 and btnClean2; like every public field,
   * each is non-null once construction has finished, since bind never constructs with a missing
   * view.
   */
  @NonNull
  public final QMUIRoundButton btnClean1;

  @NonNull
  public final QMUIRoundButton btnClean2;

  /**
   * Container children of the root: three plain ConstraintLayouts and two QMUIConstraintLayouts
   * under the cl_markdown ids, then the clMore family; the two library types are kept so callers
   * can use QMUI-specific methods without casting.
   */
  @NonNull
  public final ConstraintLayout clMarkdown;

  @NonNull
  public final QMUIConstraintLayout clMarkdownFont;

  @NonNull
  public final QMUIConstraintLayout clMarkdownText;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clMoreColorBg;

  @NonNull
  public final ConstraintLayout clMoreColorText;

  @NonNull
  public final ConstraintLayout clMoreSetting;

  @NonNull
  public final ConstraintLayout clMoreSymbol;

  /**
   * ImageButtons found under ids ibColorBg1 to ibColorBg7, declared and looked up in numeric
   * order, so when several are absent bind reports the lowest-numbered one.
   */
  @NonNull
  public final ImageButton ibColorBg1;

  @NonNull
  public final ImageButton ibColorBg2;

  @NonNull
  public final ImageButton ibColorBg3;

  @NonNull
  public final ImageButton ibColorBg4;

  @NonNull
  public final ImageButton ibColorBg5;

  @NonNull
  public final ImageButton ibColorBg6;

  @NonNull
  public final ImageButton ibColorBg7;

  /**
   * ImageButtons found under ids ibColorText1 to ibColorText7, looked up in bind straight after
   * the ibColorBg group.
   */
  @NonNull
  public final ImageButton ibColorText1;

  @NonNull
  public final ImageButton ibColorText2;

  @NonNull
  public final ImageButton ibColorText3;

  @NonNull
  public final ImageButton ibColorText4;

  @NonNull
  public final ImageButton ibColorText5;

  @NonNull
  public final ImageButton ibColorText6;

  @NonNull
  public final ImageButton ibColorText7;

  /**
   * ImageButtons whose layout ids mix snake_case, such as ib_markdown_add, and camelCase, such as
   * ibMarkdownBgOld; the field name is camelCase either way, so check the R.id name used in bind
   * before renaming an id in the layout.
   */
  @NonNull
  public final ImageButton ibMarkdownAdd;

  @NonNull
  public final ImageButton ibMarkdownBgOld;

  @NonNull
  public final ImageButton ibMarkdownBold;

  @NonNull
  public final ImageButton ibMarkdownClean;

  @NonNull
  public final ImageButton ibMarkdownColorBackground;

  @NonNull
  public final ImageButton ibMarkdownColorText;

  @NonNull
  public final ImageButton ibMarkdownFont;

  @NonNull
  public final ImageButton ibMarkdownFontBold;

  @NonNull
  public final ImageButton ibMarkdownFontItalic;

  @NonNull
  public final ImageButton ibMarkdownFontMiddle;

  @NonNull
  public final ImageButton ibMarkdownKeyboard;

  @NonNull
  public final ImageButton ibMarkdownText;

  @NonNull
  public final ImageButton ibMarkdownTextColor;

  @NonNull
  public final ImageButton ibMarkdownTextFive;

  @NonNull
  public final ImageButton ibMarkdownTextFour;

  @NonNull
  public final ImageButton ibMarkdownTextOne;

  @NonNull
  public final ImageButton ibMarkdownTextSymbol;

  @NonNull
  public final ImageButton ibMarkdownTextThree;

  @NonNull
  public final ImageButton ibMarkdownTextTwo;

  /**
   * Plain ImageViews under camelCase ids that match the field names exactly, such as imgBack,
   * imgUndo and imgRedo.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCatalogue;

  @NonNull
  public final ImageView imgMind;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  /**
   * Children typed as the app's own ImageTextView; a view under one of these ids that is not an
   * ImageTextView makes bind fail with a ClassCastException rather than a NullPointerException.
   */
  @NonNull
  public final ImageTextView itvFormula;

  @NonNull
  public final ImageTextView itvPic;

  @NonNull
  public final ImageTextView itvSave;

  @NonNull
  public final ImageTextView itvSortOrdered;

  @NonNull
  public final ImageTextView itvSortUnordered;

  @NonNull
  public final ImageTextView itvSpacing;

  @NonNull
  public final ImageTextView itvSymbolAdd;

  @NonNull
  public final ImageTextView itvSymbolEditor;

  /**
   * RecyclerView under id rvSymbol; the binding only holds the reference, and no adapter or layout
   * manager is attached here.
   */
  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * The androidx appcompat Toolbar, not the framework android.widget.Toolbar; a framework Toolbar
   * under this id would fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbarWeb;

  /**
   * Untyped View children; the three line fields use snake_case ids view_line_f, view_line_s and
   * view_line_t, while viewLineSymbol and viewShadow use camelCase ids.
   */
  @NonNull
  public final View viewLineF;

  @NonNull
  public final View viewLineS;

  @NonNull
  public final View viewLineSymbol;

  @NonNull
  public final View viewLineT;

  @NonNull
  public final View viewShadow;

  /**
   * The WebView under id webView, looked up last in bind, so it is reported missing only when
   * every earlier view was found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private constructor that stores the given references and nothing else; bind is its only caller
   * and supplies arguments in exactly the order the fields are declared, so adding a view means
   * changing the parameter list, this body and the call in bind together.
   */
  private ActivityWebviewJsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnClean1, @NonNull QMUIRoundButton btnClean2,
      @NonNull ConstraintLayout clMarkdown, @NonNull QMUIConstraintLayout clMarkdownFont,
      @NonNull QMUIConstraintLayout clMarkdownText, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clMoreColorBg, @NonNull ConstraintLayout clMoreColorText,
      @NonNull ConstraintLayout clMoreSetting, @NonNull ConstraintLayout clMoreSymbol,
      @NonNull ImageButton ibColorBg1, @NonNull ImageButton ibColorBg2,
      @NonNull ImageButton ibColorBg3, @NonNull ImageButton ibColorBg4,
      @NonNull ImageButton ibColorBg5, @NonNull ImageButton ibColorBg6,
      @NonNull ImageButton ibColorBg7, @NonNull ImageButton ibColorText1,
      @NonNull ImageButton ibColorText2, @NonNull ImageButton ibColorText3,
      @NonNull ImageButton ibColorText4, @NonNull ImageButton ibColorText5,
      @NonNull ImageButton ibColorText6, @NonNull ImageButton ibColorText7,
      @NonNull ImageButton ibMarkdownAdd, @NonNull ImageButton ibMarkdownBgOld,
      @NonNull ImageButton ibMarkdownBold, @NonNull ImageButton ibMarkdownClean,
      @NonNull ImageButton ibMarkdownColorBackground, @NonNull ImageButton ibMarkdownColorText,
      @NonNull ImageButton ibMarkdownFont, @NonNull ImageButton ibMarkdownFontBold,
      @NonNull ImageButton ibMarkdownFontItalic, @NonNull ImageButton ibMarkdownFontMiddle,
      @NonNull ImageButton ibMarkdownKeyboard, @NonNull ImageButton ibMarkdownText,
      @NonNull ImageButton ibMarkdownTextColor, @NonNull ImageButton ibMarkdownTextFive,
      @NonNull ImageButton ibMarkdownTextFour, @NonNull ImageButton ibMarkdownTextOne,
      @NonNull ImageButton ibMarkdownTextSymbol, @NonNull ImageButton ibMarkdownTextThree,
      @NonNull ImageButton ibMarkdownTextTwo, @NonNull ImageView imgBack,
      @NonNull ImageView imgCatalogue, @NonNull ImageView imgMind, @NonNull ImageView imgMore,
      @NonNull ImageView imgRedo, @NonNull ImageView imgUndo, @NonNull ImageTextView itvFormula,
      @NonNull ImageTextView itvPic, @NonNull ImageTextView itvSave,
      @NonNull ImageTextView itvSortOrdered, @NonNull ImageTextView itvSortUnordered,
      @NonNull ImageTextView itvSpacing, @NonNull ImageTextView itvSymbolAdd,
      @NonNull ImageTextView itvSymbolEditor, @NonNull RecyclerView rvSymbol,
      @NonNull Toolbar toolbarWeb, @NonNull View viewLineF, @NonNull View viewLineS,
      @NonNull View viewLineSymbol, @NonNull View viewLineT, @NonNull View viewShadow,
      @NonNull WebView webView) {
    // Plain field assignments with no checks; the non-null guarantee comes entirely from bind
    // having tested each reference first.
    this.rootView = rootView;
    this.btnClean1 = btnClean1;
    this.btnClean2 = btnClean2;
    this.clMarkdown = clMarkdown;
    this.clMarkdownFont = clMarkdownFont;
    this.clMarkdownText = clMarkdownText;
    this.clMore = clMore;
    this.clMoreColorBg = clMoreColorBg;
    this.clMoreColorText = clMoreColorText;
    this.clMoreSetting = clMoreSetting;
    this.clMoreSymbol = clMoreSymbol;
    this.ibColorBg1 = ibColorBg1;
    this.ibColorBg2 = ibColorBg2;
    this.ibColorBg3 = ibColorBg3;
    this.ibColorBg4 = ibColorBg4;
    this.ibColorBg5 = ibColorBg5;
    this.ibColorBg6 = ibColorBg6;
    this.ibColorBg7 = ibColorBg7;
    this.ibColorText1 = ibColorText1;
    this.ibColorText2 = ibColorText2;
    this.ibColorText3 = ibColorText3;
    this.ibColorText4 = ibColorText4;
    this.ibColorText5 = ibColorText5;
    this.ibColorText6 = ibColorText6;
    this.ibColorText7 = ibColorText7;
    this.ibMarkdownAdd = ibMarkdownAdd;
    this.ibMarkdownBgOld = ibMarkdownBgOld;
    this.ibMarkdownBold = ibMarkdownBold;
    this.ibMarkdownClean = ibMarkdownClean;
    this.ibMarkdownColorBackground = ibMarkdownColorBackground;
    this.ibMarkdownColorText = ibMarkdownColorText;
    this.ibMarkdownFont = ibMarkdownFont;
    this.ibMarkdownFontBold = ibMarkdownFontBold;
    this.ibMarkdownFontItalic = ibMarkdownFontItalic;
    this.ibMarkdownFontMiddle = ibMarkdownFontMiddle;
    this.ibMarkdownKeyboard = ibMarkdownKeyboard;
    this.ibMarkdownText = ibMarkdownText;
    this.ibMarkdownTextColor = ibMarkdownTextColor;
    this.ibMarkdownTextFive = ibMarkdownTextFive;
    this.ibMarkdownTextFour = ibMarkdownTextFour;
    this.ibMarkdownTextOne = ibMarkdownTextOne;
    this.ibMarkdownTextSymbol = ibMarkdownTextSymbol;
    this.ibMarkdownTextThree = ibMarkdownTextThree;
    this.ibMarkdownTextTwo = ibMarkdownTextTwo;
    this.imgBack = imgBack;
    this.imgCatalogue = imgCatalogue;
    this.imgMind = imgMind;
    this.imgMore = imgMore;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.itvFormula = itvFormula;
    this.itvPic = itvPic;
    this.itvSave = itvSave;
    this.itvSortOrdered = itvSortOrdered;
    this.itvSortUnordered = itvSortUnordered;
    this.itvSpacing = itvSpacing;
    this.itvSymbolAdd = itvSymbolAdd;
    this.itvSymbolEditor = itvSymbolEditor;
    this.rvSymbol = rvSymbol;
    this.toolbarWeb = toolbarWeb;
    this.viewLineF = viewLineF;
    this.viewLineS = viewLineS;
    this.viewLineSymbol = viewLineSymbol;
    this.viewLineT = viewLineT;
    this.viewShadow = viewShadow;
    this.webView = webView;
  }

  /**
   * Returns the same root instance on every call, with the narrower ConstraintLayout return type
   * the ViewBinding contract allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflation: with a null parent and false, the root gets no layout
   * params from any parent and is attached nowhere.
   */
  @NonNull
  public static ActivityWebviewJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it to parent, then binds it. When attachToParent is
   * true, parent must be non-null, because parent.addView is called directly on it.
   */
  @NonNull
  public static ActivityWebviewJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params from it, but always passes false for
    // attaching, so inflate returns the layout's own root view rather than the parent, which bind
    // needs to receive.
    View root = inflater.inflate(R.layout.activity_webview_js, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view; the root is added
    // as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this call throw, so with attachToParent true the root has already
    // been added to parent before that exception propagates.
    return bind(root);
  }

  /**
   * Looks up every required child of rootView in declaration order and builds the binding.
   * Example: if imgBack and webView are both absent, the imgBack check runs first and the thrown
   * message names that id only. A child of the wrong class throws ClassCastException at its
   * assignment. A root that is not a ConstraintLayout passes every lookup but fails the cast in
   * the final constructor call.
   */
  @NonNull
  public static ActivityWebviewJsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is updated before each lookup, so after a break
    // it still identifies the view that was not found.
    int id;
    // Labeled block used as a single failure exit: each null check breaks out of it, and the code
    // after the block handles every missing view the same way. The label and the later local
    // variable share a name but live in separate Java namespaces.
    missingId: {
      // The id is assigned on its own line before the lookup, so that on failure the error code
      // after the block can read it.
      id = R.id.btnClean1;
      // ViewBindings.findChildViewById searches below rootView and returns null when no matching
      // view exists; its generic result is converted to the local variable's declared type at this
      // assignment.
      QMUIRoundButton btnClean1 = ViewBindings.findChildViewById(rootView, id);
      // A null result stops the whole bind immediately, and none of the later lookups run.
      if (btnClean1 == null) {
        break missingId;
      }

      id = R.id.btnClean2;
      QMUIRoundButton btnClean2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClean2 == null) {
        break missingId;
      }

      id = R.id.cl_markdown;
      ConstraintLayout clMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdown == null) {
        break missingId;
      }

      id = R.id.cl_markdown_font;
      QMUIConstraintLayout clMarkdownFont = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdownFont == null) {
        break missingId;
      }

      id = R.id.cl_markdown_text;
      QMUIConstraintLayout clMarkdownText = ViewBindings.findChildViewById(rootView, id);
      if (clMarkdownText == null) {
        break missingId;
      }

      id = R.id.clMore;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clMoreColorBg;
      ConstraintLayout clMoreColorBg = ViewBindings.findChildViewById(rootView, id);
      if (clMoreColorBg == null) {
        break missingId;
      }

      id = R.id.clMoreColorText;
      ConstraintLayout clMoreColorText = ViewBindings.findChildViewById(rootView, id);
      if (clMoreColorText == null) {
        break missingId;
      }

      id = R.id.clMoreSetting;
      ConstraintLayout clMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSetting == null) {
        break missingId;
      }

      id = R.id.clMoreSymbol;
      ConstraintLayout clMoreSymbol = ViewBindings.findChildViewById(rootView, id);
      if (clMoreSymbol == null) {
        break missingId;
      }

      id = R.id.ibColorBg1;
      ImageButton ibColorBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg1 == null) {
        break missingId;
      }

      id = R.id.ibColorBg2;
      ImageButton ibColorBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg2 == null) {
        break missingId;
      }

      id = R.id.ibColorBg3;
      ImageButton ibColorBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg3 == null) {
        break missingId;
      }

      id = R.id.ibColorBg4;
      ImageButton ibColorBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg4 == null) {
        break missingId;
      }

      id = R.id.ibColorBg5;
      ImageButton ibColorBg5 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg5 == null) {
        break missingId;
      }

      id = R.id.ibColorBg6;
      ImageButton ibColorBg6 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg6 == null) {
        break missingId;
      }

      id = R.id.ibColorBg7;
      ImageButton ibColorBg7 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorBg7 == null) {
        break missingId;
      }

      id = R.id.ibColorText1;
      ImageButton ibColorText1 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText1 == null) {
        break missingId;
      }

      id = R.id.ibColorText2;
      ImageButton ibColorText2 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText2 == null) {
        break missingId;
      }

      id = R.id.ibColorText3;
      ImageButton ibColorText3 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText3 == null) {
        break missingId;
      }

      id = R.id.ibColorText4;
      ImageButton ibColorText4 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText4 == null) {
        break missingId;
      }

      id = R.id.ibColorText5;
      ImageButton ibColorText5 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText5 == null) {
        break missingId;
      }

      id = R.id.ibColorText6;
      ImageButton ibColorText6 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText6 == null) {
        break missingId;
      }

      id = R.id.ibColorText7;
      ImageButton ibColorText7 = ViewBindings.findChildViewById(rootView, id);
      if (ibColorText7 == null) {
        break missingId;
      }

      // Beginning of the ImageButton group whose R.id names are partly snake_case; each lookup
      // must use the R.id constant exactly as it is declared in the layout.
      id = R.id.ib_markdown_add;
      ImageButton ibMarkdownAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownAdd == null) {
        break missingId;
      }

      id = R.id.ibMarkdownBgOld;
      ImageButton ibMarkdownBgOld = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownBgOld == null) {
        break missingId;
      }

      id = R.id.ibMarkdownBold;
      ImageButton ibMarkdownBold = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownBold == null) {
        break missingId;
      }

      id = R.id.ibMarkdownClean;
      ImageButton ibMarkdownClean = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownClean == null) {
        break missingId;
      }

      id = R.id.ibMarkdownColorBackground;
      ImageButton ibMarkdownColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownColorBackground == null) {
        break missingId;
      }

      id = R.id.ibMarkdownColorText;
      ImageButton ibMarkdownColorText = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownColorText == null) {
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

      id = R.id.ib_markdown_keyboard;
      ImageButton ibMarkdownKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownKeyboard == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text;
      ImageButton ibMarkdownText = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownText == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_color;
      ImageButton ibMarkdownTextColor = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextColor == null) {
        break missingId;
      }

      id = R.id.ibMarkdownTextFive;
      ImageButton ibMarkdownTextFive = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextFive == null) {
        break missingId;
      }

      id = R.id.ibMarkdownTextFour;
      ImageButton ibMarkdownTextFour = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextFour == null) {
        break missingId;
      }

      id = R.id.ib_markdown_text_one;
      ImageButton ibMarkdownTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownTextOne == null) {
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

      // The ImageView lookups; any view type that extends ImageView would also pass the implicit
      // cast here.
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCatalogue;
      ImageView imgCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (imgCatalogue == null) {
        break missingId;
      }

      id = R.id.imgMind;
      ImageView imgMind = ViewBindings.findChildViewById(rootView, id);
      if (imgMind == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      // ImageTextView lookups; these succeed only when the layout declares the app's own view
      // class, or a subclass, under each id.
      id = R.id.itvFormula;
      ImageTextView itvFormula = ViewBindings.findChildViewById(rootView, id);
      if (itvFormula == null) {
        break missingId;
      }

      id = R.id.itvPic;
      ImageTextView itvPic = ViewBindings.findChildViewById(rootView, id);
      if (itvPic == null) {
        break missingId;
      }

      id = R.id.itvSave;
      ImageTextView itvSave = ViewBindings.findChildViewById(rootView, id);
      if (itvSave == null) {
        break missingId;
      }

      id = R.id.itvSortOrdered;
      ImageTextView itvSortOrdered = ViewBindings.findChildViewById(rootView, id);
      if (itvSortOrdered == null) {
        break missingId;
      }

      id = R.id.itvSortUnordered;
      ImageTextView itvSortUnordered = ViewBindings.findChildViewById(rootView, id);
      if (itvSortUnordered == null) {
        break missingId;
      }

      id = R.id.itvSpacing;
      ImageTextView itvSpacing = ViewBindings.findChildViewById(rootView, id);
      if (itvSpacing == null) {
        break missingId;
      }

      id = R.id.itvSymbolAdd;
      ImageTextView itvSymbolAdd = ViewBindings.findChildViewById(rootView, id);
      if (itvSymbolAdd == null) {
        break missingId;
      }

      id = R.id.itvSymbolEditor;
      ImageTextView itvSymbolEditor = ViewBindings.findChildViewById(rootView, id);
      if (itvSymbolEditor == null) {
        break missingId;
      }

      id = R.id.rvSymbol;
      RecyclerView rvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbol == null) {
        break missingId;
      }

      // The assignment casts the found view to androidx.appcompat.widget.Toolbar, so a framework
      // Toolbar under this id throws ClassCastException at this line.
      id = R.id.toolbarWeb;
      Toolbar toolbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeb == null) {
        break missingId;
      }

      // Plain View lookups; any view class satisfies these, so they fail only when the id is
      // absent from the tree.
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

      id = R.id.viewLineSymbol;
      View viewLineSymbol = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSymbol == null) {
        break missingId;
      }

      id = R.id.view_line_t;
      View viewLineT = ViewBindings.findChildViewById(rootView, id);
      if (viewLineT == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Final lookup; after this check passes, every local passed to the constructor is known to
      // be non-null.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when no break happened. The explicit cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout, even though every child was found.
      return new ActivityWebviewJsBinding((ConstraintLayout) rootView, btnClean1, btnClean2,
          clMarkdown, clMarkdownFont, clMarkdownText, clMore, clMoreColorBg, clMoreColorText,
          clMoreSetting, clMoreSymbol, ibColorBg1, ibColorBg2, ibColorBg3, ibColorBg4, ibColorBg5,
          ibColorBg6, ibColorBg7, ibColorText1, ibColorText2, ibColorText3, ibColorText4,
          ibColorText5, ibColorText6, ibColorText7, ibMarkdownAdd, ibMarkdownBgOld, ibMarkdownBold,
          ibMarkdownClean, ibMarkdownColorBackground, ibMarkdownColorText, ibMarkdownFont,
          ibMarkdownFontBold, ibMarkdownFontItalic, ibMarkdownFontMiddle, ibMarkdownKeyboard,
          ibMarkdownText, ibMarkdownTextColor, ibMarkdownTextFive, ibMarkdownTextFour,
          ibMarkdownTextOne, ibMarkdownTextSymbol, ibMarkdownTextThree, ibMarkdownTextTwo, imgBack,
          imgCatalogue, imgMind, imgMore, imgRedo, imgUndo, itvFormula, itvPic, itvSave,
          itvSortOrdered, itvSortUnordered, itvSpacing, itvSymbolAdd, itvSymbolEditor, rvSymbol,
          toolbarWeb, viewLineF, viewLineS, viewLineSymbol, viewLineT, viewShadow, webView);
    }
    // Runs only after a break. getResourceName turns the stored int id into its package:type/entry
    // form; for example, a missing webView yields net.renralix.app:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose to signal a required view absent from the layout;
    // the message carries the readable resource name rather than the raw int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
