/*
 * Drives the favourites, recent, search and catalogue screens end to end under Robolectric, on a
 * tall 400 by 2400 dp screen that gives lists room for many rows. Each test signs in its own
 * account and seeds documents over HTTP. It then opens the screen through the screens rule and
 * waits for rows, popups or toasts. Most tests end by reading the backend's lists to confirm the
 * change was stored. The view helpers walk down from a root view: shows and find search
 * depth-first, swipeMenuItem reaches into a row's menu, and popup looks for a dialog view inside
 * the decor view.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import java.util.ArrayList;
import java.util.List;
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback;
import net.renralix.app.commonlibs.base.ui.dialog.DeletePopupDialog;
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.FavoriteMorePopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.LatestMorePopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.MorePopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog;
import net.renralix.app.commonlibs.configs.Constants;
import net.renralix.app.fastmodule.ui.fragment.FastFragment;
import net.renralix.app.home.ui.activity.CatalogueMindActivity;
import net.renralix.app.home.ui.activity.CatalogueTreeActivity;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.activity.SearchActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs D1-D3 (favourites and recent documents), E1 (search) and C1-C4 (catalogue screens). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DocsJobsTest {

    /**
     * signIn sets this at the start of each test, and article and list send it with every call, so
     * they must run after that.
     */
    private String token;

    /**
     * JUnit calls the rule's after method once each test ends, which tears down every screen
     * opened through launch before the next test starts.
     */
    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return screens.launch(screen, intent);
    }

    private String article(String title, String parentId) throws Exception {
        // A null parentId leaves the field out and makes a top-level document. For example,
        // article("第一章", root) sends {"title":"第一章","parentId":"<root>"}. The reply's data field
        // is the new id.
        String parent = parentId == null ? "" : ",\"parentId\":\"" + parentId + "\"";
        return AppTest.call("POST", "api/Article/AddOrUpdateArticleCatalog", token,
                "{\"title\":\"" + title + "\"" + parent + "}").get("data").getAsString();
    }

    private JsonArray list(String path) throws Exception {
        // Returns the reply's data array. Its size is how the tests confirm what the backend
        // stored, such as zero favourites after a removal.
        return AppTest.call("GET", path, token, null).getAsJsonArray("data");
    }

    /** FastFragment, which nothing in the app hosts, put on the main screen by the test. */
    private static FastFragment openFast(MainActivity main) {
        FastFragment fast = new FastFragment();
        // commitNow adds the fragment to the content view at once, so its binding exists when this
        // returns. idleFor then runs the first 100 ms of its posted work.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fast).commitNow();
        AppTest.idleFor(100);
        return fast;
    }

    private static boolean shows(View view, String text) {
        // A hidden subtree never counts, even when its text matches.
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void waitShown(View root, String text) throws InterruptedException {
        AppTest.waitUntil("\"" + text + "\" shown", () -> {
            // Each poll also moves the looper clock on by 20 ms, so delayed posts fire while
            // waiting. waitUntil gives up after ten seconds of real time.
            AppTest.idleFor(20);
            return shows(root, text);
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first in child order and returns the root itself if it matches. Unlike
        // shows, it also searches hidden views.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** An item of the row's swipe menu (the menu view that has items). */
    private static View swipeMenuItem(View view, int index) {
        // A menu view with no more than index children is passed over and its children are
        // searched instead, so the first menu holding more than index items supplies the item.
        if (view instanceof SwipeMenuView && ((SwipeMenuView) view).getChildCount() > index) {
            return ((SwipeMenuView) view).getChildAt(index);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = swipeMenuItem(((ViewGroup) view).getChildAt(i), index);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T popup(Activity activity, Class<T> type) {
        T popup = find(activity.getWindow().getDecorView(), type);
        // A dialog that is not shown fails the test with its class name.
        assertNotNull(type.getSimpleName() + " is not shown", popup);
        return popup;
    }

    private static void typeAndConfirm(Activity activity, String text) {
        // Fills in edit_content and presses tv_confirm, both from the commonlibs resources.
        EditPopupDialog edit = popup(activity, EditPopupDialog.class);
        ((EditText) edit.findViewById(net.renralix.app.commonlibs.R.id.edit_content)).setText(text);
        edit.findViewById(net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Advances the looper 20 ms so pending layout can bind the row. A position that is not
        // laid out gives a null holder, which fails here.
        AppTest.idleFor(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void toast(String text) throws InterruptedException {
        // Only the most recent toast is compared with the text.
        AppTest.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- D: favourites and recent documents ---------------------------------------------------

    @Test
    public void d1FavouritesAreListed() throws Exception {
        token = AppTest.signIn("docs-d1");
        String id = article("收藏的文档", null);
        // The favourite is added over HTTP before the main screen opens, so the fragment's first
        // load already includes it.
        AppTest.call("POST", "api/User/AddFavorite", token, "{\"articleId\":\"" + id + "\"}");
        FastFragment fast = openFast(launch(MainActivity.class, null));
        waitShown(fast.binding.rvFavorite, "收藏的文档");
        // With a favourite row shown, the empty-favourites view stays gone.
        assertEquals(View.GONE, fast.binding.bclFavoriteGone.getVisibility());
    }

    @Test
    public void d2RecentDocumentsAreListed() throws Exception {
        token = AppTest.signIn("docs-d2");
        article("最近打开的文档", null);
        FastFragment fast = openFast(launch(MainActivity.class, null));
        waitShown(fast.binding.rvRecent, "最近打开的文档");
    }

    @Test
    public void emptyFavouritesAndRecentShowTheirEmptyViews() throws Exception {
        token = AppTest.signIn("docs-empty");
        FastFragment fast = openFast(launch(MainActivity.class, null));
        // For a fresh account, the favourites empty view turns visible and the fragment's load
        // service switches to EmptyNoDataCallback.
        AppTest.waitUntil("the empty views", () -> fast.binding.bclFavoriteGone.getVisibility() == View.VISIBLE
                && fast.getLoadService().getCurrentCallback() == EmptyNoDataCallback.class);
    }

    @Test
    public void d3RemovingAFavouriteFromItsMoreMenu() throws Exception {
        token = AppTest.signIn("docs-d3");
        String id = article("要移出的文档", null);
        AppTest.call("POST", "api/User/AddFavorite", token, "{\"articleId\":\"" + id + "\"}");
        MainActivity main = launch(MainActivity.class, null);
        FastFragment fast = openFast(main);
        waitShown(fast.binding.rvFavorite, "要移出的文档");
        // The row's img_list_right opens FavoriteMorePopupDialog, and its tv_popup_fast item
        // removes the favourite.
        row(fast.binding.rvFavorite, 0).findViewById(net.renralix.app.commonlibs.R.id.img_list_right).performClick();
        popup(main, FavoriteMorePopupDialog.class).findViewById(net.renralix.app.commonlibs.R.id.tv_popup_fast).performClick();
        AppTest.waitUntil("the empty favourites", () -> fast.binding.bclFavoriteGone.getVisibility() == View.VISIBLE);
        assertEquals(0, list("api/User/FavoriteList").size());
    }

    @Test
    public void d3RenamingARecentDocumentFromItsMoreMenu() throws Exception {
        token = AppTest.signIn("docs-d3-rename");
        article("旧标题", null);
        MainActivity main = launch(MainActivity.class, null);
        FastFragment fast = openFast(main);
        waitShown(fast.binding.rvRecent, "旧标题");
        // Recent rows take img_list_right from the fastmodule resources, while favourite rows take
        // it from commonlibs.
        row(fast.binding.rvRecent, 0).findViewById(net.renralix.app.fastmodule.R.id.img_list_right).performClick();
        popup(main, LatestMorePopupDialog.class).findViewById(net.renralix.app.commonlibs.R.id.tv_popup_rename).performClick();
        typeAndConfirm(main, "新标题");
        toast("重命名成功");
        waitShown(fast.binding.rvRecent, "新标题");
        // The first recent entry must carry the new title on the backend as well as on screen.
        assertEquals("新标题", list("api/Article/LatestArticleList").get(0).getAsJsonObject().get("title").getAsString());
    }

    // ---- E1: search ----------------------------------------------------------------------------

    private SearchActivity openSearch() throws Exception {
        // This adds one more document, 目录, to open the catalogue on. Under Robolectric, the search
        // button only records the SearchActivity intent, so the intent is launched here by hand.
        openCatalogue(article("目录", null), "目录").binding.tvSearch.performClick();
        Intent started = AppTest.nextStarted();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        return launch(SearchActivity.class, started);
    }

    @Test
    public void e1SearchShowsPagesOfMatches() throws Exception {
        token = AppTest.signIn("docs-e1");
        // Eleven documents match 读书, while neither 别的文档 nor 目录 does. With ten rows per page, the
        // first page holds 10 rows and loading more adds the eleventh.
        for (int i = 1; i <= 11; i++) article("读书笔记" + i, null);
        article("别的文档", null);
        SearchActivity search = openSearch();
        search.binding.edtSearch.setText("读书");
        search.binding.btnSearch.performClick();
        RecyclerView results = search.binding.rvSearch;
        AppTest.waitUntil("the first page", () -> results.getAdapter().getItemCount() == 10);
        // shows checks with contains, so 读书笔记11 matches only that title, which must be on the
        // first page.
        waitShown(results, "读书笔记11");
        // autoLoadMore starts the load-more as a pull would. Each poll adds 100 ms of looper time
        // for its delayed steps.
        search.binding.refresh.autoLoadMore();
        AppTest.waitUntil("the second page", () -> {
            AppTest.idleFor(100);
            return results.getAdapter().getItemCount() == 11;
        });
    }

    @Test
    public void searchWithoutKeywordOrMatch() throws Exception {
        token = AppTest.signIn("docs-e1-none");
        article("读书笔记", null);
        SearchActivity search = openSearch();
        // Searching with an empty keyword box shows the toast at once, so it is checked without
        // waiting.
        search.binding.btnSearch.performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        search.binding.edtSearch.setText("旅行");
        search.binding.btnSearch.performClick();
        // A keyword with no match puts the quoted keyword into tvSearchKey, shows llNoKey and
        // hides the result list.
        AppTest.waitUntil("the no-match text", () -> search.binding.tvSearchKey.getText().toString().equals("未能搜索到\"旅行\"模型树"));
        assertEquals(View.VISIBLE, search.binding.llNoKey.getVisibility());
        assertEquals(View.GONE, search.binding.refresh.getVisibility());
    }

    // ---- C: catalogue screens --------------------------------------------------------------------

    /** The catalogue as the editor's treeList() opens it: /App/CatalogueTreeActivity with articleId and webTitle. */
    private CatalogueTreeActivity openCatalogue(String articleId, String title) {
        // articleId picks the node and webTitle becomes the title text, as c1 checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatalogueTreeActivity.class)
                .putExtra("articleId", articleId).putExtra("webTitle", title);
        return launch(CatalogueTreeActivity.class, intent);
    }

    @Test
    public void c1CatalogueShowsTheDocumentsTree() throws Exception {
        token = AppTest.signIn("docs-c1");
        String root = article("根文档", null);
        String child = article("第一章", root);
        article("第一节", child);
        // Opened at the middle node, the catalogue still lists all three nodes, root included.
        CatalogueTreeActivity catalogue = openCatalogue(child, "第一章");
        assertEquals("第一章", catalogue.binding.tvTitle.getText().toString());
        waitShown(catalogue.binding.rvTree, "第一节");
        assertTrue(shows(catalogue.binding.rvTree, "根文档"));
        assertEquals(3, catalogue.getCatalogueTreeAdapter().getData().size());
    }

    @Test
    public void c2DeletingANodeFromTheSwipeMenu() throws Exception {
        token = AppTest.signIn("docs-c2");
        String root = article("根文档", null);
        article("要删的章", root);
        CatalogueTreeActivity catalogue = openCatalogue(root, "根文档");
        waitShown(catalogue.binding.rvTree, "要删的章");
        // Row 0 is the root. This opens the swipe menu of row 1, the chapter, whose first item
        // opens MorePopupDialog.
        catalogue.binding.rvTree.smoothOpenRightMenu(1);
        swipeMenuItem(row(catalogue.binding.rvTree, 1), 0).performClick();
        popup(catalogue, MorePopupDialog.class).findViewById(net.renralix.app.commonlibs.R.id.tv_popup_delete).performClick();
        popup(catalogue, DeletePopupDialog.class).findViewById(net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        toast("删除成功");
        // Only the root row remains in the adapter, and the backend lists no children under the
        // root.
        assertEquals(1, catalogue.getCatalogueTreeAdapter().getData().size());
        assertEquals(0, list("api/Article/ChildrenList/" + root + "?isOCI=false").size());
    }

    /** Swipe menu of the catalogue's second row → 更多 → 分享. */
    private static SharePopupDialog shareRow(CatalogueTreeActivity catalogue) {
        // shareRow runs twice in the sharing test, so a second of looper time lets the earlier
        // popup's timers run out before the menu is opened again.
        AppTest.idleFor(1000);
        catalogue.binding.rvTree.smoothOpenRightMenu(1);
        swipeMenuItem(row(catalogue.binding.rvTree, 1), 0).performClick();
        popup(catalogue, MorePopupDialog.class).findViewById(net.renralix.app.commonlibs.R.id.tv_popup_share).performClick();
        AppTest.idleFor(1000);
        return popup(catalogue, SharePopupDialog.class);
    }

    @Test
    public void c2SharingANodeFromTheSwipeMenu() throws Exception {
        token = AppTest.signIn("docs-c2-share");
        String root = article("根文档", null);
        String id = article("要分享的章", root);
        CatalogueTreeActivity catalogue = openCatalogue(root, "根文档");
        waitShown(catalogue.binding.rvTree, "要分享的章");
        // On the Robolectric device, ll_share_wechat gives the not-installed toast.
        shareRow(catalogue).findViewById(net.renralix.app.commonlibs.R.id.ll_share_wechat).performClick();
        assertEquals("您尚未安装微信,请安装后再试", ShadowToast.getTextOfLatestToast());
        shareRow(catalogue).findViewById(net.renralix.app.commonlibs.R.id.ll_share_link).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) catalogue.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is BASE_H5_URL followed by editor/, the token and the node id, so with
        // token t and id n it ends in editor/t/n.
        assertEquals(Constants.BASE_H5_URL + "editor/" + token + "/" + id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void c3RowIconsCollapseExpandAndAddAChild() throws Exception {
        token = AppTest.signIn("docs-c3");
        String root = article("根文档", null);
        article("第一章", root);
        CatalogueTreeActivity catalogue = openCatalogue(root, "根文档");
        waitShown(catalogue.binding.rvTree, "第一章");
        View rootRow = row(catalogue.binding.rvTree, 0);
        // The root row's expand icon collapses the row at once, leaving one row.
        rootRow.findViewById(net.renralix.app.commonlibs.R.id.img_list_expand).performClick();
        assertEquals(1, catalogue.getCatalogueTreeAdapter().getData().size());
        // Lets 600 ms of timers from the first click run before the icon is clicked again.
        AppTest.idleFor(600);
        row(catalogue.binding.rvTree, 0).findViewById(net.renralix.app.commonlibs.R.id.img_list_expand).performClick();
        // Expanding again takes a wait before the adapter is back to 2 rows, unlike the instant
        // collapse.
        AppTest.waitUntil("the children again", () -> catalogue.getCatalogueTreeAdapter().getData().size() == 2);
        // The root row's img_list_right adds a child. After that the backend holds 2 children, the
        // adapter holds 3 rows, and WebViewJsActivity is started.
        row(catalogue.binding.rvTree, 0).findViewById(net.renralix.app.commonlibs.R.id.img_list_right).performClick();
        toast("添加成功");
        assertEquals(2, list("api/Article/ChildrenList/" + root + "?isOCI=false").size());
        assertEquals(3, catalogue.getCatalogueTreeAdapter().getData().size());
        Intent editor = AppTest.nextStarted();
        assertEquals("net.renralix.app.home.ui.activity.WebViewJsActivity", editor.getComponent().getClassName());
    }

    @Test
    public void c4MindCatalogueRenamesFromThePage() throws Exception {
        token = AppTest.signIn("docs-c4");
        String id = article("导图文档", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CatalogueMindActivity.class)
                .putExtra("webUrl", "file:///android_asset/none.html").putExtra("webTitle", "导图文档");
        CatalogueMindActivity mind = launch(CatalogueMindActivity.class, intent);
        // mind.new JSBridge() builds the activity's inner bridge class. Calling onMindEditor with
        // the id and title, as the page's script would, brings up the rename popup.
        mind.new JSBridge().onMindEditor(id, "导图文档");
        typeAndConfirm(mind, "改名的导图");
        toast("重命名成功");
        // %20 is an encoded space, the same " " parent the view models use for the top level, so
        // entry 0 is this account's only top-level document.
        assertEquals("改名的导图", list("api/Article/ChildrenList/%20?isOCI=false").get(0).getAsJsonObject().get("title").getAsString());
        // onMindDelParent closes the mind catalogue screen.
        mind.new JSBridge().onMindDelParent();
        assertTrue(mind.isFinishing());
    }
}
