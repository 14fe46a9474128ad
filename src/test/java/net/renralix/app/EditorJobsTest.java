/*
 * Robolectric tests that drive the document editor screen, the mind map screen and the mind map's
 * split-pane editor fragment against a backend reached through AppTest. Each test signs in a fresh
 * user, creates documents with REST calls, opens a screen through its ARouter route, and then
 * plays the web page by calling the screen's "webkit" JavaScript interface on a separate thread
 * through onPage. Assertions check what the app loads or evaluates in the WebView, which popups
 * and toasts it shows, which screens it starts, and what the backend then stores. Two fields are
 * shared: the token, used by every backend call and page URL, and the list of started screens,
 * which closeScreens shuts after each test. A screen must be opened with openEditor or openMind,
 * which also report the page as loaded, before any bridge call is made.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.lifecycle.LifecycleOwnerKt;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.ConfirmPopupView;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog;
import net.renralix.app.commonlibs.base.ui.dialog.LineHighPopupDialog;
import net.renralix.app.commonlibs.base.ui.dialog.LoadingPopupDialog;
import net.renralix.app.commonlibs.basebean.respone.article.Info;
import net.renralix.app.commonlibs.utils.FlowBus;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsDialog;
import net.renralix.app.home.ui.activity.CatalogueTreeActivity;
import net.renralix.app.home.ui.activity.WebViewJsActivity;
import net.renralix.app.home.ui.activity.WebViewJsSoftKeyBoardListener;
import net.renralix.app.home.ui.activity.WebViewMindActivity;
import net.renralix.app.home.ui.fragment.WebViewJsFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Jobs E2-E12 (document editor) and M1-M7 (mind map). The web page's part is played by calling the
 * screen's JavaScript bridge ("webkit") from a page thread, as the WebView's JavaBridge thread would.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {

    /**
     * Bearer token for every AppTest.call, also URL-encoded into each page URL built by pageUrl.
     */
    private String token;
    /**
     * Every controller created by start lands here, so closeScreens can end it even when the test
     * fails midway.
     */
    private final java.util.List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Runs before each test, so every helper that calls the backend or builds a page URL already
     * has a token.
     */
    @Before
    public void signIn() throws Exception {
        token = AppTest.signIn("editor" + System.nanoTime()); // a new user each test: the backend lives for the whole run
    }

    /** The screens end, as Android would end them; their bus listeners must not hear the next test. */
    @After
    public void closeScreens() {
        // Closing runs each screen through its remaining lifecycle, which ends the lifecycle-bound
        // FlowBus registrations those screens made.
        for (ActivityController<?> screen : screens) screen.close();
    }

    // ---- E2-E12: the document editor --------------------------------------------------------------

    @Test
    public void formattingButtonsSendTheirCommandsToThePage() {
        // A null fromPage makes openEditor pass the same extras as a home-list row that names no
        // source page.
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        // The formatting toolbar is only visible once the page has focus and the keyboard listener
        // has run, and typing asserts that.
        typing(editor);
        // The shadow records the last loadUrl, so each click's command is checked right after that
        // click, before the next one replaces it.
        ShadowWebView page = shadowOf(editor.binding.webView);
        editor.binding.ibMarkdownBold.performClick();
        assertEquals("javascript:window.__mxsNotification('formatBold', '')", page.getLastLoadedUrl());
        editor.binding.ibMarkdownTextTwo.performClick();
        assertEquals("javascript:window.__mxsNotification('formatH2', 'default')", page.getLastLoadedUrl());
        editor.binding.ibColorText4.performClick();
        assertEquals("javascript:window.__mxsNotification('formatForeColor','#0080FF')", page.getLastLoadedUrl());
        editor.binding.itvSortOrdered.performClick();
        assertEquals("javascript:window.__mxsNotification('formatOL','default')", page.getLastLoadedUrl());
        editor.binding.imgUndo.performClick();
        assertEquals("javascript:document.execCommand('undo')", page.getLastLoadedUrl());

        editor.binding.itvSpacing.performClick();
        // The spacing button adds this popup to the activity's content view, where the popup
        // helper finds it.
        LineHighPopupDialog spacing = popup(editor, LineHighPopupDialog.class);
        spacing.binding.btvLine150.performClick();
        // Picking 1.5 alone sends nothing; the command is only loaded after confirm.
        spacing.binding.tvConfirm.performClick();
        assertEquals("javascript:window.__mxsNotification('lineHeight','1.5')", page.getLastLoadedUrl());
    }

    @Test
    public void saveAsksThePageAndTheReplyIsStoredThenTheEditorCloses() throws Exception {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        // The save button only asks the page for its content; nothing reaches the backend until
        // the page answers through the bridge.
        editor.binding.itvSave.performClick();
        assertEquals("javascript:window.__mxsNotification('saveContent')", shadowOf(editor.binding.webView).getLastLoadedUrl());

        // The page's reply carries the document id and text; the app stores it and, once stored,
        // finishes the editor.
        onPage(() -> bridge(editor).onMarkdownSave(saveJson(id, "saved-text-e3")));
        AppTest.waitUntil("the editor closes", editor::isFinishing);
        // The saved text is unique to this test, so the first search hit must be this document.
        assertEquals(id, search("saved-text-e3").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void backWaitsForTheSaveReplyBeforeClosing() throws Exception {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        editor.binding.imgBack.performClick();
        assertEquals("javascript:window.__mxsNotification('saveContent')", shadowOf(editor.binding.webView).getLastLoadedUrl());
        // Back sends the same save request and must not close the editor before the reply arrives.
        assertFalse(editor.isFinishing());

        onPage(() -> bridge(editor).onMarkdownSave(saveJson(id, "saved-on-back")));
        AppTest.waitUntil("the editor closes", editor::isFinishing);
        assertEquals(1, search("saved-on-back").size());
    }

    @Test
    public void aRefusedSaveShowsTheServerMessageAndKeepsTheEditorOpen() throws Exception {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        // Removing the document first makes the later save come back refused from the server.
        AppTest.call("POST", "api/Article/v2/RemoveArticle/" + id, token, null); // deleted meanwhile elsewhere
        onPage(() -> bridge(editor).onMarkdownSave(saveJson(id, "lost")));
        AppTest.waitUntil("the refusal", () -> "文章已在回收站中".equals(ShadowToast.getTextOfLatestToast()));
        // Waiting half a second after the refusal toast gives a delayed finish time to happen
        // before the editor is checked.
        AppTest.idleFor(500);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void titleChangeInADocumentOpenedFromTheMindMapRenamesItThere() throws Exception {
        String id = newDoc("Old title", null);
        WebViewMindActivity mind = openMind(id);
        // The mind map's node-detail call starts the editor as a new screen here; the intent is
        // then started for real so the mind map and editor both run.
        onPage(() -> mindBridge(mind).onMindDetail(id, "0"));
        Intent started = AppTest.nextStarted();
        assertEquals(WebViewJsActivity.class.getName(), started.getComponent().getClassName());
        WebViewJsActivity editor = start(WebViewJsActivity.class, started);

        onPage(() -> bridge(editor).onMarkdownTitleUpdate(id, "New title"));
        // A title change from the page sets the save label to the saved text and makes it visible.
        AppTest.waitUntil("the label", () -> editor.binding.itvSave.getText().toString().equals("刚刚已保存"));
        assertEquals(View.VISIBLE, editor.binding.itvSave.getVisibility());
        // The backend title changes, and the still-open mind map is sent a mindRename notification
        // for the node.
        AppTest.waitUntil("the rename", () -> title(id).equals("New title"));
        AppTest.waitUntil("the mind map is told",
                () -> String.valueOf(shadowOf(mind.binding.webView).getLastLoadedUrl()).startsWith("javascript:window.__mxsNotification('mindRename'"));
        // The editor reloads its page exactly once after the rename.
        AppTest.waitUntil("the editor reloads", () -> shadowOf(editor.binding.webView).getReloadInvocations() == 1);
    }

    @Test
    public void galleryImageIsUploadedAndInsertedIntoThePage() throws Exception {
        // With both permissions already granted, the picture button goes straight to the gallery
        // without the explainer dialog.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        editor.binding.itvPic.performClick();
        // The pick is delivered through PictureSelector's result listener, as its gallery screen
        // would deliver it.
        pickFromGallery(picture());
        // The loading popup is shown while the picked image uploads.
        assertTrue("loading", popup(editor, LoadingPopupDialog.class).isShow());

        ShadowWebView page = shadowOf(editor.binding.webView);
        AppTest.waitUntil("the image is inserted",
                () -> String.valueOf(page.getLastLoadedUrl()).startsWith("javascript:window.__mxsNotification('timage','"));
        // The regex keeps only the second argument, so
        // "javascript:window.__mxsNotification('timage','U')" yields U.
        String url = page.getLastLoadedUrl().replaceAll(".*'timage','(.*)'\\)$", "$1");
        assertTrue(url, url.startsWith(AppTest.server().baseUrl() + "files/"));
        // Fetching the URL proves the upload was really stored on the backend's files path, not
        // just given a name.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
    }

    @Test
    public void withoutPhotoPermissionTheEditorExplainsAndOffersTheSettingsWhenDenied() {
        // No permission is granted here, so the picture button first shows the explainer dialog
        // instead of the gallery.
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        editor.binding.itvPic.performClick();
        CommonTipsDialog tips = popup(editor, CommonTipsDialog.class);
        assertNotNull("the permission explainer", tips);
        // Confirming the explainer is what makes the app ask the system for the permissions.
        tips.binding.tvConfirm.performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(editor).getLastRequestedPermission();
        assertNotNull("the system is asked", asked);
        // The denial array matches the requested permissions one for one, each set to denied.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        editor.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied); // the user denies
        // The settings offer is posted, so the main looper runs briefly before the dialog is
        // looked for.
        AppTest.idleFor(100);
        assertNotNull("the settings dialog", popup(editor, ConfirmPopupView.class));
    }

    @Test
    public void quotePanelListsTheUsersQuotesAndInsertsTheTappedOne() throws Exception {
        // The saved quote holds an apostrophe and double quotes, so the test can check how the app
        // escapes them into JavaScript.
        AppTest.call("POST", "api/Article/SaveTip", token, "{\"tip\":\"It's \\\"quoted\\\"\",\"sort\":0}");
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        typing(editor);
        editor.binding.ibMarkdownTextSymbol.performClick();
        // Hiding the keyboard must leave the symbol panel open, so both panel containers stay
        // visible.
        new WebViewJsSoftKeyBoardListener(editor).keyBoardHide(800); // the keyboard closes, the panel stays
        // The quote list loads from the backend in the background, so the adapter count is polled.
        AppTest.waitUntil("the quote list", () -> editor.binding.rvSymbol.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, editor.binding.clMore.getVisibility());
        assertEquals(View.VISIBLE, editor.binding.clMoreSymbol.getVisibility());

        // Measure and layout make the RecyclerView create its row views; without them
        // getChildAt(0) would have no row to click.
        editor.binding.rvSymbol.measure(0, 0);
        editor.binding.rvSymbol.layout(0, 0, 1000, 1000);
        editor.binding.rvSymbol.getChildAt(0).performClick();
        // The tip goes to the page as a JSON-style string literal: its double quotes are
        // backslash-escaped and the apostrophe is left as is.
        assertEquals("javascript:window.__mxsNotification('ttips',\"It's \\\"quoted\\\"\")",
                shadowOf(editor.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void addingAQuoteSavesItAndReloadsTheList() throws Exception {
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        // The add button opens an edit dialog whose title and input are read through its binding.
        editor.binding.itvSymbolAdd.performClick();
        EditPopupDialog dialog = popup(editor, EditPopupDialog.class);
        assertEquals("新增出处", dialog.binding.tvTitle.getText().toString());
        dialog.binding.editContent.setText("A new source");
        dialog.binding.tvConfirm.performClick();

        // A saved quote reloads the list, so one row appears for this fresh user.
        AppTest.waitUntil("the list reloads", () -> editor.binding.rvSymbol.getAdapter().getItemCount() == 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The backend's own tip list confirms the text that was typed.
        JsonArray tips = AppTest.call("GET", "api/Article/TipList", token, null).getAsJsonArray("data");
        assertEquals("A new source", tips.get(0).getAsJsonObject().get("tip").getAsString());
    }

    @Test
    public void anEmptyQuoteIsNotSaved() throws Exception {
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        editor.binding.itvSymbolAdd.performClick();
        // Confirming with the input left empty must be refused with the input prompt toast.
        popup(editor, EditPopupDialog.class).binding.tvConfirm.performClick();
        assertEquals("请输入出处", ShadowToast.getTextOfLatestToast());
        // The pause lets any save that was wrongly started reach the backend before the tip list
        // is checked.
        AppTest.idleFor(500);
        assertEquals(0, AppTest.call("GET", "api/Article/TipList", token, null).getAsJsonArray("data").size());
    }

    @Test
    public void mindIconAndPageOpenTheDocumentAsAMindMap() {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        // The mind icon opens the mind map for the same document, with its id as nodeId and a
        // mindmap route in the URL.
        editor.binding.imgMind.performClick();
        Intent mind = AppTest.nextStarted();
        assertEquals(WebViewMindActivity.class.getName(), mind.getComponent().getClassName());
        assertEquals(id, mind.getStringExtra("nodeId"));
        assertTrue(mind.getStringExtra("webUrl").contains("#/mindmap/" + URLEncoder.encode(token) + "/" + id + "/dark/000000"));

        // The page can name a node as JSON; its id becomes the started screen's nodeId.
        onPage(() -> bridge(editor).mindmap("{\"id\":\"child-7\"}"));
        assertEquals("child-7", AppTest.nextStarted().getStringExtra("nodeId"));
        // Text that is not JSON still opens a mind map, with the document's own id.
        onPage(() -> bridge(editor).mindmap("not json"));
        assertEquals("an unreadable id falls back to the document", id, AppTest.nextStarted().getStringExtra("nodeId"));
    }

    @Test
    public void catalogueIconAndPageOpenTheDocumentsCatalogue() {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        // The catalogue icon is visible for a document opened without a parent page.
        assertEquals(View.VISIBLE, editor.binding.imgCatalogue.getVisibility());
        editor.binding.imgCatalogue.performClick();
        Intent catalogue = AppTest.nextStarted();
        assertNotNull("the catalogue icon opens the catalogue", catalogue);
        assertEquals(CatalogueTreeActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals(id, catalogue.getStringExtra("articleId"));

        // The page's catalogue request opens the same screen for the same article id.
        onPage(() -> bridge(editor).treeList());
        AppTest.idleFor(100);
        // nextStartedBy checks the editor's own started intents first, then the application's.
        assertEquals(id, nextStartedBy(editor).getStringExtra("articleId"));
    }

    @Test
    public void copiedRichTextGoesToTheClipboardAndIsPastedBack() throws Exception {
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        // The page's copy sends both HTML and plain text, and both end up in the clipboard's first
        // item.
        onPage(() -> bridge(editor).setCopyboard("{\"html\":\"<b>bold</b>\",\"text\":\"bold\"}"));
        ClipData clip = clipboard().getPrimaryClip();
        assertEquals("<b>bold</b>", clip.getItemAt(0).getHtmlText());
        assertEquals("bold", clip.getItemAt(0).getText().toString());

        // Reading the clipboard answers through evaluateJavascript, not loadUrl, so the last
        // evaluated script is checked.
        onPage(() -> bridge(editor).getCopyboard());
        AppTest.idleFor(100);
        // HTML content goes back URL-encoded and tagged with type "string", and the whole payload
        // is passed as one quoted JSON string argument.
        assertEquals("window.__mxsNotification('pasteboardVal', "
                        + org.json.JSONObject.quote("{\"content\":\"" + URLEncoder.encode("<b>bold</b>", "UTF-8") + "\",\"type\":\"string\"}") + ")",
                shadowOf(editor.binding.webView).getLastEvaluatedJavascript());

        // A plain-text clip goes back as is, without URL encoding and without a type field.
        clipboard().setPrimaryClip(ClipData.newPlainText("t", "it's plain"));
        onPage(() -> bridge(editor).getCopyboard());
        AppTest.idleFor(100);
        assertEquals("window.__mxsNotification('pasteboardVal', " + org.json.JSONObject.quote("{\"content\":\"it's plain\"}") + ")",
                shadowOf(editor.binding.webView).getLastEvaluatedJavascript());
    }

    @Test
    public void imageThePageMadeIsSavedToTheGallery() throws Exception {
        WebViewJsActivity editor = openEditor(newDoc("Doc", null), null);
        // The page sends the image as a data URL, here built from the test PNG with a
        // "data:image/png;base64," prefix.
        String png = "data:image/png;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(picture().toPath()));
        onPage(() -> bridge(editor).downloadImage("outline.png", png));
        AppTest.waitUntil("the saved toast", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The image is written through the content resolver under the file name the page gave.
        assertEquals("outline.png", shadowOf(editor.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        // Empty image data is refused with the cannot-save toast and nothing is written.
        onPage(() -> bridge(editor).downloadImage("outline.png", ""));
        AppTest.idleFor(100);
        assertEquals("图片没生成，无法保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageBackAndADeletedDocumentCloseTheEditor() {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        // The page's back call finishes the editor at once; no idle is needed before the check.
        onPage(() -> bridge(editor).navBack());
        assertTrue(editor.isFinishing());

        WebViewJsActivity other = openEditor(id, null);
        Info deleted = new Info();
        deleted.setId("another-document");
        // The finished-document event carries an Info whose id is compared with the open
        // document's id.
        FlowBus.INSTANCE.<Info>with("bus_refresh_markdown_finish").post(LifecycleOwnerKt.getLifecycleScope(other), deleted);
        AppTest.idleFor(100);
        // An event for another id leaves this editor open.
        assertFalse("only the deleted document's editor closes", other.isFinishing());
        deleted.setId(id);
        FlowBus.INSTANCE.<Info>with("bus_refresh_markdown_finish").post(LifecycleOwnerKt.getLifecycleScope(other), deleted);
        AppTest.idleFor(100);
        assertTrue(other.isFinishing());
    }

    @Test
    public void aLinkToAnOutsidePageIsNotLoadedBesideTheBridge() {
        String id = newDoc("Doc", null);
        WebViewJsActivity editor = openEditor(id, null);
        WebViewClient pages = shadowOf(editor.binding.webView).getWebViewClient();
        // The app's own local page URL stays in the WebView, returning false.
        assertFalse(pages.shouldOverrideUrlLoading(editor.binding.webView, pageUrl("editable", id)));
        // An outside URL is taken over by the client, returning true, so the WebView does not load
        // it next to the bridge.
        assertTrue(pages.shouldOverrideUrlLoading(editor.binding.webView, "https://www.example.com/"));
        WebViewMindActivity mind = openMind(id);
        WebViewClient mindPages = shadowOf(mind.binding.webView).getWebViewClient();
        assertFalse(mindPages.shouldOverrideUrlLoading(mind.binding.webView, mindUrl(id)));
        assertTrue(mindPages.shouldOverrideUrlLoading(mind.binding.webView, "https://www.example.com/"));
    }

    // ---- M1-M7: the mind map ----------------------------------------------------------------------

    @Test
    public void mindMapLoadsItsPageWithTheBridge() {
        String id = newDoc("Doc", null);
        WebViewMindActivity mind = openMind(id);
        ShadowWebView page = shadowOf(mind.binding.webView);
        // The mind map loads the exact local page URL built by mindUrl, with JavaScript on and the
        // bridge added under "webkit".
        assertEquals(mindUrl(id), page.getLastLoadedUrl());
        assertNotNull(page.getJavascriptInterface("webkit"));
        assertTrue(mind.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void offlineTheMindMapShowsTheNetworkErrorAndRetryReloadsThePage() {
        // Going offline before the screen opens makes it show the shared network error view
        // instead of the page.
        online(false);
        WebViewMindActivity mind = openMind(newDoc("Doc", null));
        View retry = mind.findViewById(net.renralix.app.commonlibs.R.id.clNetError);
        assertTrue("the network error page", retry != null && retry.isShown());
        online(true);
        // Back online, tapping the error view reloads the WebView once.
        retry.performClick();
        assertEquals(1, shadowOf(mind.binding.webView).getReloadInvocations());
    }

    @Test
    public void nodeOpensFullScreenOrInTheSplitPane() {
        String id = newDoc("Doc", null);
        WebViewMindActivity mind = openMind(id);
        // Passing "1" opens the node full screen with hasChildren true and the mind map's route as
        // fromPage.
        onPage(() -> mindBridge(mind).onMindDetail(id, "1"));
        Intent full = AppTest.nextStarted();
        assertEquals(id, full.getStringExtra("treeId"));
        assertTrue(full.getBooleanExtra("hasChildren", false));
        assertEquals("/App/WebViewMindActivity", full.getStringExtra("fromPage"));
        assertTrue(full.getStringExtra("webUrl").contains("#/editable/" + URLEncoder.encode(token) + "/" + id + "/"));

        // This app-data flag switches the mind map to split mode, where nodes open in a pane
        // inside the same screen.
        MMKVUtils.INSTANCE.appData().encode("app_mind_window_model", true);
        onPage(() -> mindBridge(mind).onMindDetail(id, "0"));
        AppTest.idleFor(100);
        // In split mode no new screen is started; the pane fragment loads the editable route
        // instead.
        assertNull("no new screen in split mode", AppTest.nextStarted());
        WebViewJsFragment pane = pane(mind);
        assertTrue(shadowOf(pane.binding.webView).getLastLoadedUrl().contains("#/editable/"));
    }

    @Test
    public void splitPaneEditsSavesResizesAndCloses() throws Exception {
        String id = newDoc("Doc", null);
        // Split mode is set before the mind map opens, so the first node-detail call already uses
        // the pane.
        MMKVUtils.INSTANCE.appData().encode("app_mind_window_model", true);
        WebViewMindActivity mind = openMind(id);
        onPage(() -> mindBridge(mind).onMindDetail(id, "0"));
        AppTest.idleFor(100);
        WebViewJsFragment pane = pane(mind);
        ShadowWebView page = shadowOf(pane.binding.webView);

        // The pane sends its own command names, which differ from the full-screen editor's for the
        // same buttons.
        pane.binding.ibMarkdownBold.performClick();
        assertEquals("javascript:window.__mxsNotification('strong','bold')", page.getLastLoadedUrl());
        pane.binding.itvSave.performClick();
        assertEquals("javascript:window.__mxsNotification('saveObject')", page.getLastLoadedUrl());

        // Heights are checked in pixels, so the expected dp values are scaled by density and
        // rounded, e.g. 400 dp at density 2 is 800 px.
        float dp = mind.getResources().getDisplayMetrics().density;
        // The first back tap resizes the pane to 400 dp; the longer idle lets that change settle
        // before the second tap.
        pane.binding.imgBack.performClick();
        AppTest.idleFor(600);
        assertEquals(Math.round(400 * dp), mind.binding.fragmentView.getLayoutParams().height);
        // A second back tap sets the pane to 700 dp.
        pane.binding.imgBack.performClick();
        AppTest.idleFor(100);
        assertEquals(Math.round(700 * dp), mind.binding.fragmentView.getLayoutParams().height);

        // The page's update call sets the pane's save label to the saved text.
        onPage(() -> paneBridge(pane).onMarkdownUpdate());
        AppTest.idleFor(100);
        assertEquals("刚刚已保存", pane.binding.itvSave.getText().toString());
        // A title change from the pane reaches the backend through the mind map.
        onPage(() -> paneBridge(pane).onMarkdownTitleUpdate(id, "Pane title"));
        AppTest.waitUntil("the mind map renames the node", () -> title(id).equals("Pane title"));

        // Closing the pane removes the fragment from the mind map's pane container.
        pane.binding.imgClose.performClick();
        AppTest.idleFor(100);
        assertNull("the pane is removed", mind.getSupportFragmentManager().findFragmentById(mind.binding.fragmentView.getId()));
    }

    @Test
    public void renamingANodeFromTheMindMapStoresItAndTellsThePage() throws Exception {
        String id = newDoc("Old", null);
        WebViewMindActivity mind = openMind(id);
        // The rename dialog opens filled with the node's current title.
        onPage(() -> mindBridge(mind).onMindEditor(id, "Old"));
        AppTest.idleFor(100);
        EditPopupDialog dialog = popup(mind, EditPopupDialog.class);
        assertEquals("Old", dialog.binding.editContent.getText().toString());
        // An empty title is refused with the title prompt toast and no rename is sent.
        dialog.binding.editContent.setText("");
        dialog.binding.tvConfirm.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        onPage(() -> mindBridge(mind).onMindEditor(id, "Old"));
        AppTest.idleFor(100);
        dialog = popup(mind, EditPopupDialog.class);
        // The new title holds an apostrophe, which appears in the loaded command as \' inside the
        // single-quoted JavaScript string.
        dialog.binding.editContent.setText("It's new");
        dialog.binding.tvConfirm.performClick();
        AppTest.waitUntil("the page is told", () -> String.valueOf(shadowOf(mind.binding.webView).getLastLoadedUrl())
                .equals("javascript:window.__mxsNotification('mindRename','{\"id\":\"" + id + "\",\"title\":\"It\\'s new\"}')"));
        // The backend stores the title unescaped.
        assertEquals("It's new", title(id));
    }

    @Test
    public void nodeExtensionDataIsStored() throws Exception {
        String parent = newDoc("Parent", null);
        String id = newDoc("Task", parent);
        WebViewMindActivity mind = openMind(parent);
        // The data field is itself a JSON string, so its quotes are escaped twice in this Java
        // literal.
        onPage(() -> mindBridge(mind).setExts("{\"id\":\"" + id + "\",\"data\":\"{\\\"taskState\\\":2,\\\"taskStateMark\\\":\\\"done\\\"}\"}"));
        // The child row's exts object is polled until both parsed fields show up.
        AppTest.waitUntil("the extension data", () -> {
            JsonObject exts = child(parent, id).getAsJsonObject("exts");
            return exts != null && exts.get("taskState").getAsInt() == 2 && exts.get("taskStateMark").getAsString().equals("done");
        });
    }

    @Test
    public void mindMapChangesRefreshTheListsAndDeletingTheParentCloses() {
        WebViewMindActivity mind = openMind(newDoc("Doc", null));
        java.util.List<String> refreshed = new ArrayList<>();
        // These listeners record each refresh post on the two list buses, tied to the mind map's
        // lifecycle.
        FlowBus.INSTANCE.<String>with("bus_refresh_maim_list").register(mind, v -> { refreshed.add("main"); return kotlin.Unit.INSTANCE; });
        FlowBus.INSTANCE.<String>with("bus_refresh_catalogue_tree").register(mind, v -> { refreshed.add("catalogue"); return kotlin.Unit.INSTANCE; });
        // A short idle lets the registrations start collecting before the page posts.
        AppTest.idleFor(10);
        // A refresh posts once to each bus and leaves the screen open.
        onPage(() -> mindBridge(mind).onMindRefresh(null));
        AppTest.idleFor(100);
        assertTrue(refreshed.size() == 2 && refreshed.containsAll(java.util.List.of("main", "catalogue")));
        assertFalse(mind.isFinishing());

        // Deleting the parent posts both refreshes again, four in all, and then finishes the mind
        // map.
        onPage(() -> mindBridge(mind).onMindDelParent());
        AppTest.idleFor(100);
        assertEquals(4, refreshed.size());
        assertTrue(mind.isFinishing());
    }

    @Test
    public void mindMapSavesItsImageOpensTheCatalogueAndGoesBack() throws Exception {
        String id = newDoc("Doc", null);
        WebViewMindActivity mind = openMind(id);
        // An empty image is refused with the same toast as in the editor.
        onPage(() -> mindBridge(mind).downloadImage("", ""));
        AppTest.idleFor(100);
        assertEquals("图片没生成，无法保存", ShadowToast.getTextOfLatestToast());
        // Here the base64 is passed without a data-URL prefix and still saves.
        String png = Base64.getEncoder().encodeToString(Files.readAllBytes(picture().toPath()));
        onPage(() -> mindBridge(mind).downloadImage("mind.png", png));
        AppTest.waitUntil("the saved toast", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        onPage(() -> mindBridge(mind).treeList());
        AppTest.idleFor(100);
        Intent catalogue = nextStartedBy(mind);
        assertEquals(CatalogueTreeActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals(id, catalogue.getStringExtra("articleId"));

        // The page's back call finishes the mind map at once.
        onPage(() -> mindBridge(mind).navBack());
        assertTrue(mind.isFinishing());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private String newDoc(String title, String parentId) {
        // Creates a document, or a child when parentId is given, and returns the id from the
        // response's data field.
        try {
            // With no parent the field is left out; parentId "p" adds ,"parentId":"p" after the
            // title.
            String parent = parentId == null ? "" : ",\"parentId\":\"" + parentId + "\"";
            return AppTest.call("POST", "api/Article/AddOrUpdateArticleCatalog", token,
                    "{\"title\":\"" + title + "\"" + parent + "}").get("data").getAsString();
        } catch (Exception e) {
            // Checked failures become assertion errors, so callers and lambdas need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private String title(String id) {
        try {
            // The tree's first row is the document itself, and its title is under info.
            JsonObject tree = AppTest.call("GET", "api/Article/ArticelTree/" + id, token, null).getAsJsonArray("data").get(0).getAsJsonObject();
            return tree.getAsJsonObject("info").get("title").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject child(String parent, String id) {
        try {
            // Lists the parent's children and returns the row whose id matches.
            for (var row : AppTest.call("GET", "api/Article/ChildrenList/" + parent + "?isOCI=false", token, null).getAsJsonArray("data")) {
                if (row.getAsJsonObject().get("id").getAsString().equals(id)) return row.getAsJsonObject();
            }
            // AssertionError is an Error, not an Exception, so the catch below does not wrap it
            // again.
            throw new AssertionError("no child " + id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private JsonArray search(String word) throws Exception {
        // Returns the first ten matches for the keyword as the data array.
        return AppTest.call("GET", "api/Article/Search?keyword=" + word + "&PageNo=1&PageSize=10&isOCI=false", token, null).getAsJsonArray("data");
    }

    private static String saveJson(String id, String content) {
        // Builds the page's save reply for a single-paragraph document: id "a" and text "t" give
        // articleId, topArticleId and the one paragraph id all "a", with content "t".
        return "{\"articleId\":\"" + id + "\",\"content\":\"" + content + "\",\"topArticleId\":\"" + id
                + "\",\"articleParagraphModels\":[{\"id\":\"" + id + "\",\"content\":\"" + content + "\"}]}";
    }

    private String pageUrl(String route, String id) {
        // Local page path under the app's external documents directory, where the page lives.
        File docs = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // Route, URL-encoded token and id form the hash path, followed by the dark theme segments
        // and platform query.
        return "file://" + docs.getAbsolutePath() + "/renralix/index.html#/" + route + "/" + URLEncoder.encode(token) + "/" + id
                + "/dark/000000?platform=android&version=1.0";
    }

    private String mindUrl(String id) {
        return pageUrl("mindmap", id);
    }

    /** Opens the editor through its route, with what a home-list row passes (H7). */
    private WebViewJsActivity openEditor(String id, String fromPage) {
        // Navigates by route with the extras a home-list row passes, so the route table and extra
        // injection are exercised as in the app.
        ARouter.getInstance().build("/App/WebViewJsActivity").withString("webUrl", pageUrl("editable", id))
                .withString("webTitle", "").withString("treeId", id).withBoolean("hasChildren", false)
                .withInt("treeResponsePosition", 0).withString("fromPage", fromPage).navigation();
        Intent intent = AppTest.nextStarted();
        assertEquals(WebViewJsActivity.class.getName(), intent.getComponent().getClassName());
        WebViewJsActivity editor = start(WebViewJsActivity.class, intent);
        // The editor must load the webUrl extra exactly as given.
        assertEquals(intent.getStringExtra("webUrl"), shadowOf(editor.binding.webView).getLastLoadedUrl());
        // Reports the page loaded so the screen shows it before the test goes on.
        loaded(editor.binding.webView);
        return editor;
    }

    /** Opens the mind map through its route, as a home-list swipe does (H8). */
    private WebViewMindActivity openMind(String id) {
        // The mind map route gets its URL, title and node id.
        ARouter.getInstance().build("/App/WebViewMindActivity").withString("webUrl", mindUrl(id))
                .withString("webTitle", "Doc").withString("nodeId", id).navigation();
        WebViewMindActivity mind = start(WebViewMindActivity.class, AppTest.nextStarted());
        loaded(mind.binding.webView);
        return mind;
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume, so the screen is fully shown on return.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The engine reports the page loaded (the app's chrome client then shows the page). */
    private static void loaded(WebView webView) {
        // Progress 100 makes the app's chrome client treat the page as loaded.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
    }

    private static void online(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Capabilities with internet mean online; setting none on the active network means
        // offline.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online ? internet : null);
    }

    private static WebViewJsActivity.JSBridge bridge(WebViewJsActivity editor) {
        // The bridge object is the one the screen added under "webkit", cast to its own JSBridge
        // type.
        return (WebViewJsActivity.JSBridge) shadowOf(editor.binding.webView).getJavascriptInterface("webkit");
    }

    private static WebViewMindActivity.JSBridge mindBridge(WebViewMindActivity mind) {
        return (WebViewMindActivity.JSBridge) shadowOf(mind.binding.webView).getJavascriptInterface("webkit");
    }

    private static WebViewJsFragment.JSBridge paneBridge(WebViewJsFragment pane) {
        return (WebViewJsFragment.JSBridge) shadowOf(pane.binding.webView).getJavascriptInterface("webkit");
    }

    private static WebViewJsFragment pane(WebViewMindActivity mind) {
        // The pane is whatever fragment sits in the mind map's fragmentView container.
        WebViewJsFragment pane = (WebViewJsFragment) mind.getSupportFragmentManager().findFragmentById(mind.binding.fragmentView.getId());
        assertNotNull("the split pane", pane);
        return pane;
    }

    /** The page calls the bridge on the WebView's JavaBridge thread, not the main thread. */
    private static void onPage(Runnable call) {
        // A one-slot array carries the failure out of the lambda, which cannot assign a local.
        Throwable[] failure = new Throwable[1];
        Thread t = new Thread(() -> {
            try {
                call.run();
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "JavaBridge");
        t.start();
        try {
            // Waits at most ten seconds for the page call to finish.
            t.join(10_000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // A failure on the page thread is rethrown here so the test fails on the main thread.
        if (failure[0] != null) throw new AssertionError(failure[0]);
        // Running the main looper lets work the bridge posted to the main thread run before the
        // test checks anything.
        AppTest.idleFor(0);
    }

    /** The user types in the page: it holds the focus, the keyboard opens and the app's keyboard listener shows the toolbar. */
    private static void typing(WebViewJsActivity editor) {
        // Focus on the WebView is set first, since the toolbar is shown for the page's focus.
        shadowOf(editor).setCurrentFocus(editor.binding.webView);
        new WebViewJsSoftKeyBoardListener(editor).keyBoardShow(800);
        assertEquals(View.VISIBLE, editor.binding.clMarkdown.getVisibility());
    }

    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Searches from the last child, so the most recently added popup of the type is returned;
        // null if none is showing.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    private static Intent nextStartedBy(Activity activity) {
        // Intents started by the activity itself are checked before those started through the
        // application.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : AppTest.nextStarted();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** A small PNG, as a photo in the gallery. */
    private static File picture() throws Exception {
        // Writes the PNG to a fresh temp file so the tests can use a real path.
        File file = File.createTempFile("photo", ".png");
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        Files.write(file.toPath(), png);
        return file;
    }

    /** PictureSelector's gallery screen was started; the user picks one photo there. */
    private static void pickFromGallery(File photo) {
        // The gallery must have been opened by PictureSelector before a pick is made.
        Intent gallery = AppTest.nextStarted();
        assertNotNull("the gallery opens", gallery);
        assertTrue(gallery.getComponent().getClassName(), gallery.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        LocalMedia media = new LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setPath(photo.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the selector's registered result listener directly with the one picked photo, as
        // the gallery would on confirm.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }
}
