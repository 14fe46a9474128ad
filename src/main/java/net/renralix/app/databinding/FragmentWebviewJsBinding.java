/*
 * Holds direct references to the views of the fragment_webview_js layout so callers can reach them
 * without repeated lookups. A binding is made by inflate, which inflates the layout and hands its
 * root to bind, or by calling bind on a root view that already exists. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor, which stores them
 * in final fields whose references never change afterwards. If any lookup fails, no binding is
 * built and a NullPointerException naming the first missing id is thrown instead.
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

import com.noober.background.view.BLConstraintLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.renralix.app.R;
import net.renralix.app.commonlibs.utils.views.ImageTextView;

/**
 * Implements ViewBinding so generic code can get the layout's root through getRoot. The class is
 * final and its constructor private, so instances come only from bind, either directly or through
 * one of the two inflate overloads.
 */
public final class FragmentWebviewJsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, this is non-null once construction finishes, because bind refuses to
   * call the constructor when a lookup returns null.
   */
  @NonNull
  public final BLConstraintLayout bclToolBar;

  /**
   * btnClean1 and btnClean2 are both QMUIRoundButton. bind looks them up in this order, so if both
   * are absent the error names btnClean1.
   */
  @NonNull
  public final QMUIRoundButton btnClean1;

  @NonNull
  public final QMUIRoundButton btnClean2;

  /**
   * Field names are camel-case forms of the layout ids. This one comes from cl_markdown, while
   * clMore below comes from clMore. Search the layout by the id used in bind, not by the field
   * name.
   */
  @NonNull
  public final ConstraintLayout clMarkdown;

  /**
   * Typed as QMUIConstraintLayout, not plain ConstraintLayout. Changing the widget class in the
   * layout needs the same change here and in bind, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout clMarkdownFont;

  @NonNull
  public final QMUIConstraintLayout clMarkdownText;

  /**
   * clMore is grouped with clMoreColorBg, clMoreColorText, clMoreSetting and clMoreSymbol only by
   * name. The binding records no parent-child relation between them, and each is found on its own
   * somewhere under the root.
   */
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
   * ibColorBg1 to ibColorBg7 form one numbered run of seven buttons, and ibColorText1 to
   * ibColorText7 form another. Each number is a separate id, field, constructor parameter and
   * lookup, so adding an eighth means touching all four places.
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
   * The ibMarkdown fields come from ids in two styles: some are snake case, such as
   * ib_markdown_add, and others are camel case, such as ibMarkdownBold. Every field name is camel
   * case either way.
   */
  @NonNull
  public final ImageButton ibMarkdownAdd;

  @NonNull
  public final ImageButton ibMarkdownBg;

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

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  /**
   * ImageTextView is the app's own widget class from its commonlibs package. bind assigns whatever
   * view carries this id to that type, so the layout must declare that class or a subclass.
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
   * Found like any other child. This class sets no adapter on it, so filling it is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvSymbol;

  /**
   * Uses the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout's widget must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbarWeb;

  /**
   * viewLineF, viewLineS, viewLineSymbol and viewLineT are typed as plain View, so any widget
   * class in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewLineF;

  @NonNull
  public final View viewLineS;

  /**
   * viewLineSymbol keeps a camel-case id, unlike the snake-case view_line_f, view_line_s and
   * view_line_t around it.
   */
  @NonNull
  public final View viewLineSymbol;

  @NonNull
  public final View viewLineT;

  /**
   * The WebView is the last view looked up in bind, so it is reported as missing only when every
   * other required view was found.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this constructor, and it passes views it has already checked for null. The
   * parameter order must match the argument list at the end of bind exactly, because many
   * parameters share a type and a swapped pair would still compile.
   */
  private FragmentWebviewJsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout bclToolBar, @NonNull QMUIRoundButton btnClean1,
      @NonNull QMUIRoundButton btnClean2, @NonNull ConstraintLayout clMarkdown,
      @NonNull QMUIConstraintLayout clMarkdownFont, @NonNull QMUIConstraintLayout clMarkdownText,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clMoreColorBg,
      @NonNull ConstraintLayout clMoreColorText, @NonNull ConstraintLayout clMoreSetting,
      @NonNull ConstraintLayout clMoreSymbol, @NonNull ImageButton ibColorBg1,
      @NonNull ImageButton ibColorBg2, @NonNull ImageButton ibColorBg3,
      @NonNull ImageButton ibColorBg4, @NonNull ImageButton ibColorBg5,
      @NonNull ImageButton ibColorBg6, @NonNull ImageButton ibColorBg7,
      @NonNull ImageButton ibColorText1, @NonNull ImageButton ibColorText2,
      @NonNull ImageButton ibColorText3, @NonNull ImageButton ibColorText4,
      @NonNull ImageButton ibColorText5, @NonNull ImageButton ibColorText6,
      @NonNull ImageButton ibColorText7, @NonNull ImageButton ibMarkdownAdd,
      @NonNull ImageButton ibMarkdownBg, @NonNull ImageButton ibMarkdownBold,
      @NonNull ImageButton ibMarkdownClean, @NonNull ImageButton ibMarkdownColorBackground,
      @NonNull ImageButton ibMarkdownColorText, @NonNull ImageButton ibMarkdownFont,
      @NonNull ImageButton ibMarkdownFontBold, @NonNull ImageButton ibMarkdownFontItalic,
      @NonNull ImageButton ibMarkdownFontMiddle, @NonNull ImageButton ibMarkdownKeyboard,
      @NonNull ImageButton ibMarkdownText, @NonNull ImageButton ibMarkdownTextColor,
      @NonNull ImageButton ibMarkdownTextFive, @NonNull ImageButton ibMarkdownTextFour,
      @NonNull ImageButton ibMarkdownTextOne, @NonNull ImageButton ibMarkdownTextSymbol,
      @NonNull ImageButton ibMarkdownTextThree, @NonNull ImageButton ibMarkdownTextTwo,
      @NonNull ImageView imgBack, @NonNull ImageView imgClose, @NonNull ImageView imgRedo,
      @NonNull ImageView imgUndo, @NonNull ImageTextView itvFormula,
      @NonNull ImageTextView itvPic, @NonNull ImageTextView itvSave,
      @NonNull ImageTextView itvSortOrdered, @NonNull ImageTextView itvSortUnordered,
      @NonNull ImageTextView itvSpacing, @NonNull ImageTextView itvSymbolAdd,
      @NonNull ImageTextView itvSymbolEditor, @NonNull RecyclerView rvSymbol,
      @NonNull Toolbar toolbarWeb, @NonNull View viewLineF, @NonNull View viewLineS,
      @NonNull View viewLineSymbol, @NonNull View viewLineT, @NonNull WebView webView) {
    // Plain field assignments with no copying or validation. The @NonNull marks on the parameters
    // are annotations only and check nothing at run time.
    this.rootView = rootView;
    this.bclToolBar = bclToolBar;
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
    this.ibMarkdownBg = ibMarkdownBg;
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
    this.imgClose = imgClose;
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
    this.webView = webView;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to ConstraintLayout. After inflate,
   * this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the root is added to some container.
   */
  @NonNull
  public static FragmentWebviewJsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). Because attachToParent is false, the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because attaching calls
   * parent.addView.
   */
  @NonNull
  public static FragmentWebviewJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. The parent still supplies LayoutParams for the
    // root, and bind needs the root, whereas inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_webview_js, parent, false);
    if (attachToParent) {
      // Attaches only after inflation succeeds, adding the root after the parent's existing
      // children.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, such as one inflated elsewhere. The view
   * itself must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static FragmentWebviewJsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Control reaches
    // the code after the block only when some view is missing, and id then holds the id that was
    // tried last.
    missingId: {
      id = R.id.bclToolBar;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // id. The result is cast to the declared type, so a view of another class throws
      // ClassCastException here rather than NullPointerException.
      BLConstraintLayout bclToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bclToolBar == null) {
        break missingId;
      }

      id = R.id.btnClean1;
      QMUIRoundButton btnClean1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClean1 == null) {
        break missingId;
      }

      id = R.id.btnClean2;
      QMUIRoundButton btnClean2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClean2 == null) {
        break missingId;
      }

      // Ids here are the raw layout names, such as cl_markdown, while the local and the field are
      // camel case. Renaming an id in the layout changes the R.id constant used here.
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

      // The numbered buttons are looked up one id at a time in numeric order. The binding holds no
      // array of them, so code that wants to loop over them has to build its own list.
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

      id = R.id.ib_markdown_add;
      ImageButton ibMarkdownAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownAdd == null) {
        break missingId;
      }

      id = R.id.ib_markdown_bg;
      ImageButton ibMarkdownBg = ViewBindings.findChildViewById(rootView, id);
      if (ibMarkdownBg == null) {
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

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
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

      id = R.id.toolbarWeb;
      Toolbar toolbarWeb = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWeb == null) {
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

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The rootView cast is the only check on
      // the root's type, and the argument order must line up with the constructor's parameters.
      return new FragmentWebviewJsBinding((ConstraintLayout) rootView, bclToolBar, btnClean1,
          btnClean2, clMarkdown, clMarkdownFont, clMarkdownText, clMore, clMoreColorBg,
          clMoreColorText, clMoreSetting, clMoreSymbol, ibColorBg1, ibColorBg2, ibColorBg3,
          ibColorBg4, ibColorBg5, ibColorBg6, ibColorBg7, ibColorText1, ibColorText2, ibColorText3,
          ibColorText4, ibColorText5, ibColorText6, ibColorText7, ibMarkdownAdd, ibMarkdownBg,
          ibMarkdownBold, ibMarkdownClean, ibMarkdownColorBackground, ibMarkdownColorText,
          ibMarkdownFont, ibMarkdownFontBold, ibMarkdownFontItalic, ibMarkdownFontMiddle,
          ibMarkdownKeyboard, ibMarkdownText, ibMarkdownTextColor, ibMarkdownTextFive,
          ibMarkdownTextFour, ibMarkdownTextOne, ibMarkdownTextSymbol, ibMarkdownTextThree,
          ibMarkdownTextTwo, imgBack, imgClose, imgRedo, imgUndo, itvFormula, itvPic, itvSave,
          itvSortOrdered, itvSortUnordered, itvSpacing, itvSymbolAdd, itvSymbolEditor, rvSymbol,
          toolbarWeb, viewLineF, viewLineS, viewLineSymbol, viewLineT, webView);
    }
    // Example: if bclToolBar and btnClean1 are found but btnClean2 is not, the break leaves id at
    // R.id.btnClean2. getResourceName then returns its full name in package:type/entry form,
    // ending with id/btnClean2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on the @NonNull return. Only the first
    // missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
