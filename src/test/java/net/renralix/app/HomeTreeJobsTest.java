/*
 * Robolectric tests that drive the regular model tree (HomeTreeFragment inside MainActivity)
 * against the backend reached through AppTest.call. Each test calls signIn first, since every API
 * helper sends the stored token, seeds nodes and groups through the backend, and only then calls
 * openHome, so the first load already reflects them. openHome launches MainActivity and waits for
 * both the tree's first load and the app's cached profile. The tests then tap rows, row menus,
 * popups and the copy or move screen, and check the adapter's rows, toasts, started intents and
 * the backend's state. Popups are found as views stacked on android.R.id.content and started
 * screens come from AppTest.nextStarted, which started consumes in order.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.renralix.app.commonlibs.base.ui.dialog.DeletePopupDialog;
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog;
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse;
import net.renralix.app.commonlibs.configs.Constants;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreChangeIconPopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMorePopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.SharePopupDialog;
import net.renralix.app.commonlibs.utils.views.recycleview.RecyclerViewSwipeHelper;
import net.renralix.app.home.ui.activity.CloneMoveTreeActivity;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.fragment.home.HomeFragment;
import net.renralix.app.home.ui.fragment.home.HomeOciFragment;
import net.renralix.app.home.ui.fragment.home.HomeTreeFragment;
import net.renralix.app.home.ui.views.dialogs.GroupChoosePopDialog;
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog;
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog;
import net.renralix.app.home.ui.views.dialogs.HomeModelChoosePop;
import net.renralix.app.home.ui.views.dialogs.TreeMorePopDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs H1-H22 (shared/jobs.md section 3): the home model tree of a signed-in user, in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTreeJobsTest {

    /**
     * Supplies launch(), which openHome uses to start MainActivity.
     */
    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    /**
     * Set by signIn; every API helper and several expected URLs use it.
     */
    private String token;
    /**
     * Set by openHome; every lookup of pages and popups goes through it.
     */
    private MainActivity main;

    // ---- the user's tree on the backend (set up as another client would) ----------------------

    private void signIn(String name) throws Exception {
        token = AppTest.signIn(name);
    }

    /**
     * Creates a non-OCI node, at the top level when parentId is null (the key is then left out of
     * the JSON), and returns its id from "data".
     */
    private String node(String title, String parentId) throws Exception {
        return AppTest.call("POST", "api/Article/AddOrUpdateArticleCatalog", token, "{\"title\":\"" + title
                + "\",\"isOCI\":false" + (parentId == null ? "" : ",\"parentId\":\"" + parentId + "\"") + "}")
                .get("data").getAsString();
    }

    /**
     * Creates a non-OCI group and returns its id; tests use the id to check memberships.
     */
    private String group(String name) throws Exception {
        return AppTest.call("POST", "api/Article/SaveGroupRequest", token,
                "{\"groupName\":\"" + name + "\",\"isOCI\":false}").get("data").getAsString();
    }

    /**
     * A null id is sent as an encoded space, which lists the top-level nodes.
     */
    private JsonArray children(String id) throws Exception {
        return AppTest.call("GET", "api/Article/ChildrenList/" + (id == null ? "%20" : id) + "?isOCI=false", token, null)
                .getAsJsonArray("data");
    }

    /**
     * Index follows the backend's order, which the tests treat as creation order.
     */
    private JsonObject child(String parentId, int index) throws Exception {
        return children(parentId).get(index).getAsJsonObject();
    }

    /**
     * Any GET whose "data" is a JSON array.
     */
    private JsonArray get(String path) throws Exception {
        return AppTest.call("GET", path, token, null).getAsJsonArray("data");
    }

    // ---- the screen ----------------------------------------------------------------------------

    private void openHome() throws Exception {
        main = screens.launch(MainActivity.class, null);
        AppTest.waitUntil("the model tree", () -> tree() != null && !tree().isLoading());
        // The app itself fetches the profile here (h1 writes it beforehand); actions that depend
        // on user_id need it cached, and the empty-string default makes an absent key count as not
        // yet loaded.
        AppTest.waitUntil("the user's profile", () -> !MMKVUtils.INSTANCE.userData().decodeString("user_id", "").isEmpty());
        settle();
    }

    /**
     * Unlike the OCI test's version this does not check for a view; tree() adds that check.
     */
    private Fragment shownHomePage() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                Fragment host = f.getChildFragmentManager().findFragmentById(R.id.fragment_container);
                return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            }
        }
        return null;
    }

    private HomeTreeFragment tree() {
        Fragment page = shownHomePage();
        // Null while the OCI page is shown or before the tree page has a view;
        // h1_ociIsRefusedWithoutRole relies on it being non-null after a refusal.
        return page instanceof HomeTreeFragment && page.getView() != null ? (HomeTreeFragment) page : null;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (TreeListResponse r : tree().getMAdapter().getData()) titles.add(r.getTitle());
        return titles;
    }

    private TreeListResponse item(String title) {
        for (TreeListResponse r : tree().getMAdapter().getData()) if (title.equals(r.getTitle())) return r;
        fail("no row \"" + title + "\" in " + titles());
        return null;
    }

    /** Lays out what changed and lets a single-click guard (500 ms) pass. */
    private static void settle() {
        AppTest.idleFor(600);
    }

    /**
     * Up to ten attempts, each scrolling and settling twice (up to 12 s), because a row may not be
     * bound yet right after the list changes; only then does the assertion fail.
     */
    private static View holderView(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 10 && holder == null; i++) {
            settle();
            list.scrollToPosition(position);
            settle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    /** The view of a row of the home tree, found by the row's title. */
    private View row(String title) {
        // Position comes from the data object item() found, so the title must be unique among
        // shown rows.
        return holderView(tree().getBinding().rvTree, tree().getMAdapter().getItemPosition(item(title)));
    }

    /** Taps a row of a popup's list (a BaseQuickAdapter list) by the text it shows. */
    private static void tapListRow(RecyclerView list, String text) {
        // Every position examined costs at least two settles, so rows further down the list take
        // longer to reach.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View itemView = holderView(list, i);
            if (findText(itemView, text) != null) {
                itemView.performClick();
                settle();
                return;
            }
        }
        fail("no list row shows \"" + text + "\"");
    }

    /**
     * Depth-first search in child order for a TextView whose full text equals the argument.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown popup of this type (popups are layers added to the activity's content view). */
    @SuppressWarnings("unchecked")
    private <T extends View> T popup(Class<T> type) throws InterruptedException {
        // The settle lets the popup be added before polling; the cast is sound because shownPopup
        // only returns instances of the type.
        settle();
        AppTest.waitUntil("a " + type.getSimpleName(), () -> shownPopup(type) != null);
        return (T) shownPopup(type);
    }

    private View shownPopup(Class<?> type) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // Scanning from the last child returns the most recently added popup; null when none is
        // shown, which h18 uses to prove no chooser opened.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return content.getChildAt(i);
        }
        return null;
    }

    /**
     * Settling after each click keeps the next one clear of the click guard.
     */
    private static void click(View view) {
        view.performClick();
        settle();
    }

    /** Opens the row's "more" menu (the ⋯ icon of the row). */
    private HomeMorePopupDialog rowMenu(String title) throws InterruptedException {
        click(row(title).findViewById(R.id.img_more));
        return popup(HomeMorePopupDialog.class);
    }

    /**
     * Actions listed in the menu's rvAction list are chosen by their text; delete, copy, move,
     * share, group and mark are fixed views that tests click by id.
     */
    private void rowMenuAction(String title, String action) throws InterruptedException {
        tapListRow(rowMenu(title).findViewById(R.id.rvAction), action);
    }

    /**
     * The cast fails if the view is not an EditText.
     */
    private static void type(View edit, String text) {
        ((EditText) edit).setText(text);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // showedToast matches any toast with this exact text since the last ShadowToast.reset.
        AppTest.waitUntil("the toast \"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    /**
     * Drains started intents until one whose class name ends in "." plus the screen name; earlier
     * ones are discarded, and the test fails when none is left.
     */
    private static Intent started(String screen) {
        Intent next;
        while ((next = AppTest.nextStarted()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + screen)) return next;
        }
        fail(screen + " was not started");
        return null;
    }

    // ---- H1 --------------------------------------------------------------------------------------

    @Test
    public void h1_aVipMemberSwitchesTheHomeModelToOci() throws Exception {
        signIn("h1vip");
        // The cached id lets openHome's profile wait pass at once and, with the VIP level, lets
        // the chooser offer OCI.
        MMKVUtils.INSTANCE.userData().encode("user_id", "cached");
        MMKVUtils.INSTANCE.userData().encode("user_vip_level", 10);
        openHome();
        // The tree page sits in a host fragment whose parent is the HomeFragment.
        HomeFragment home = (HomeFragment) tree().getParentFragment().getParentFragment();
        click(home.getBinding().imgTitle);
        tapListRow(popup(HomeModelChoosePop.class).findViewById(R.id.rv_models), "OCI");
        AppTest.waitUntil("the OCI page", () -> shownHomePage() instanceof HomeOciFragment
                && shownHomePage().getView() != null && !((HomeOciFragment) shownHomePage()).isLoading());
        AppTest.findText(main, "我的OCI");
    }

    @Test
    public void h1_ociIsRefusedWithoutRole() throws Exception {
        // No VIP profile is cached, so choosing OCI must be refused with a toast and the tree page
        // stays shown.
        signIn("h1plain");
        openHome();
        HomeFragment home = (HomeFragment) tree().getParentFragment().getParentFragment();
        click(home.getBinding().imgTitle);
        tapListRow(popup(HomeModelChoosePop.class).findViewById(R.id.rv_models), "OCI");
        assertEquals("抱歉，您暂无权限访问OCI功能！", ShadowToast.getTextOfLatestToast());
        assertNotNull(tree());
    }

    // ---- H2-H8 -----------------------------------------------------------------------------------

    @Test
    public void h2_theTreeShowsTheTopNodesAndRefreshes() throws Exception {
        signIn("h2");
        node("Alpha", null);
        node("Beta", null);
        openHome();
        // Rows follow the backend's creation order.
        assertEquals(List.of("Alpha", "Beta"), titles());
        assertEquals("Beta", ((TextView) row("Beta").findViewById(R.id.tv_list_name)).getText().toString());
        // Created after the first load, so it only appears after the pull-to-refresh reloads the
        // list.
        node("Gamma", null);
        tree().getBinding().refresh.autoRefresh();
        AppTest.idleFor(1500);
        AppTest.waitUntil("the refreshed list", () -> titles().contains("Gamma"));
    }

    @Test
    public void h2_anEmptyTreeShowsTheEmptyViewWhoseButtonCreatesANode() throws Exception {
        signIn("h2empty");
        openHome();
        // With no nodes the page shows its empty view, whose button creates a top node.
        click(AppTest.findText(main, "新建"));
        waitForToast("添加成功");
        assertEquals(1, children(null).size());
        assertEquals(List.of("新建模型"), titles());
    }

    @Test
    public void h3_expandingLoadsTheChildrenAndCollapsingHidesThem() throws Exception {
        signIn("h3");
        String parent = node("Parent", null);
        node("Kid", parent);
        openHome();
        // The first tap loads the children and inserts them under the parent at level 1; the
        // second tap removes them again.
        click(row("Parent").findViewById(R.id.img_list_expand));
        AppTest.waitUntil("the child row", () -> titles().equals(List.of("Parent", "Kid")));
        assertEquals(1, item("Kid").getLevel());
        click(row("Parent").findViewById(R.id.img_list_expand));
        assertEquals(List.of("Parent"), titles());
    }

    @Test
    public void h4_expandAllInsertsTheWholeSubtreeAndShrinkAllRemovesIt() throws Exception {
        signIn("h4");
        // A three-level chain, so expand-all must insert grandchildren too (C at level 2).
        String a = node("A", null);
        String b = node("B", a);
        node("C", b);
        openHome();
        rowMenuAction("A", "一键展开");
        AppTest.waitUntil("the subtree", () -> titles().equals(List.of("A", "B", "C")));
        assertEquals(2, item("C").getLevel());
        rowMenuAction("A", "一键收缩");
        assertEquals(List.of("A"), titles());
    }

    @Test
    public void h4_aLeafHasNothingToExpand() throws Exception {
        signIn("h4leaf");
        // A node with no children gets the same toast for both expand-all and shrink-all.
        node("Leaf", null);
        openHome();
        rowMenuAction("Leaf", "一键展开");
        assertEquals("暂无子集", ShadowToast.getTextOfLatestToast());
        rowMenuAction("Leaf", "一键收缩");
        assertEquals("暂无子集", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void h5_theMoreMenuCreatesATopNodeAndOpensTheEditor() throws Exception {
        signIn("h5");
        node("Old", null);
        openHome();
        click(tree().getBinding().imgMore);
        click(popup(TreeMorePopDialog.class).findViewById(R.id.itvAdd));
        waitForToast("添加成功");
        // Index 1 because Old already existed; the more-menu add gives iconType 99, while the row
        // add icon in h6 gives 0.
        JsonObject created = child(null, 1);
        assertEquals(99, created.get("iconType").getAsInt());
        assertEquals(List.of("Old", "新建模型"), titles());
        Intent editor = started("WebViewJsActivity");
        assertEquals(created.get("id").getAsString(), editor.getStringExtra("treeId"));
        // The editor URL embeds the token and the new node's id.
        assertTrue(editor.getStringExtra("webUrl").contains("#/editable/" + token + "/" + created.get("id").getAsString()));
    }

    @Test
    public void h6_theAddIconOfARowCreatesAChild() throws Exception {
        signIn("h6");
        String parent = node("Parent", null);
        openHome();
        // The row's add icon creates a child, marks the parent as having children and opens the
        // editor for the child.
        click(row("Parent").findViewById(R.id.img_list_right));
        waitForToast("添加成功");
        JsonObject kid = child(parent, 0);
        assertEquals(0, kid.get("iconType").getAsInt());
        assertEquals(List.of("Parent", "新建模型"), titles());
        assertTrue(item("Parent").getHasChildren());
        assertEquals(kid.get("id").getAsString(), started("WebViewJsActivity").getStringExtra("treeId"));
    }

    @Test
    public void h7_tappingATitleOpensTheDocumentEditor() throws Exception {
        signIn("h7");
        String id = node("Doc", null);
        openHome();
        click(row("Doc").findViewById(R.id.tv_list_name));
        Intent editor = started("WebViewJsActivity");
        assertEquals(id, editor.getStringExtra("treeId"));
        assertEquals("Doc", editor.getStringExtra("webTitle"));
        // Tapping the title opens the editor on that node, with its title and an editable-route
        // URL.
        assertTrue(editor.getStringExtra("webUrl").contains("/renralix/index.html#/editable/" + token + "/" + id + "/"));
    }

    @Test
    public void h8_swipingRightOrTheMenuOpensTheMindMap() throws Exception {
        signIn("h8");
        String id = node("Map", null);
        openHome();
        RecyclerView list = tree().getBinding().rvTree;
        // Calls the swipe helper directly with RIGHT instead of simulating a gesture; the menu and
        // the more-menu mind-map paths follow, the latter passing "total" as the node id.
        RecyclerViewSwipeHelper.INSTANCE.onSwipe(list.getChildViewHolder(row("Map")), ItemTouchHelper.RIGHT);
        Intent mind = started("WebViewMindActivity");
        assertEquals(id, mind.getStringExtra("nodeId"));
        assertTrue(mind.getStringExtra("webUrl").contains("#/mindmap/" + token + "/" + id + "/"));
        rowMenuAction("Map", "切换导图");
        assertEquals(id, started("WebViewMindActivity").getStringExtra("nodeId"));
        click(tree().getBinding().imgMore);
        click(popup(TreeMorePopDialog.class).findViewById(R.id.itvMind));
        assertEquals("total", started("WebViewMindActivity").getStringExtra("nodeId"));
    }

    @Test
    public void h8_theWholeTreeMindMapNeedsNodes() throws Exception {
        signIn("h8empty");
        // With no nodes the whole-tree mind map is refused with a toast and nothing is started.
        openHome();
        click(tree().getBinding().imgMore);
        click(popup(TreeMorePopDialog.class).findViewById(R.id.itvMind));
        assertEquals("当前节点无子节点", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());
    }

    // ---- H9-H17 ----------------------------------------------------------------------------------

    @Test
    public void h9_renameChangesTheTitle() throws Exception {
        signIn("h9");
        node("Draft", null);
        openHome();
        rowMenuAction("Draft", "重命名");
        EditPopupDialog edit = popup(EditPopupDialog.class);
        // Renaming sends the new title to the backend and updates the row.
        type(edit.findViewById(R.id.edit_content), "Final");
        click(edit.findViewById(R.id.tv_confirm));
        waitForToast("重命名成功");
        assertEquals("Final", child(null, 0).get("title").getAsString());
        assertEquals(List.of("Final"), titles());
    }

    @Test
    public void h9_anEmptyTitleIsRefused() throws Exception {
        signIn("h9empty");
        node("Draft", null);
        openHome();
        rowMenuAction("Draft", "重命名");
        EditPopupDialog edit = popup(EditPopupDialog.class);
        // An empty title is refused with a toast and the backend keeps the old title.
        type(edit.findViewById(R.id.edit_content), "");
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertEquals("Draft", child(null, 0).get("title").getAsString());
    }

    @Test
    public void h10_deleteMovesTheNodeToTheRecycleBin() throws Exception {
        signIn("h10");
        node("Keep", null);
        String gone = node("Gone", null);
        openHome();
        // The delete confirmation moves the node out of the tree and into the inactive list on the
        // backend.
        click(rowMenu("Gone").findViewById(R.id.itvDelete));
        click(popup(DeletePopupDialog.class).findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        assertEquals(List.of("Keep"), titles());
        assertEquals(1, children(null).size());
        assertEquals(gone, get("api/Article/v2/UnActiveArticleTree").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void h10_deletingTheLastChildMakesTheParentALeaf() throws Exception {
        signIn("h10kid");
        String parent = node("Parent", null);
        node("Only", parent);
        openHome();
        // The child row must be shown before its menu can be opened.
        click(row("Parent").findViewById(R.id.img_list_expand));
        AppTest.waitUntil("the child row", () -> titles().size() == 2);
        click(rowMenu("Only").findViewById(R.id.itvDelete));
        click(popup(DeletePopupDialog.class).findViewById(R.id.tv_confirm));
        waitForToast("删除成功");
        assertEquals(List.of("Parent"), titles());
        // After the only child is deleted the parent row must show as a collapsed leaf.
        assertFalse(item("Parent").getHasChildren());
        assertFalse(item("Parent").getHasShow());
    }

    /** The row menu's copy or move starts CloneMoveTreeActivity; returns it, started as the system would. */
    private CloneMoveTreeActivity cloneMoveScreen(String title, String menuItem, String pageTitle) throws Exception {
        click(rowMenu(title).findViewById(menuItem.equals("copy") ? R.id.itvCopy : R.id.itvMove));
        Intent intent = started("CloneMoveTreeActivity");
        assertEquals(pageTitle, intent.getStringExtra("pageTitle"));
        CloneMoveTreeActivity screen = Robolectric.buildActivity(CloneMoveTreeActivity.class, intent).setup().get();
        AppTest.waitUntil("the target list", () -> screen.getTreeCloneMoveAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Selects the target row by its text, then submits.
     */
    private static void pickTarget(CloneMoveTreeActivity screen, String title) {
        RecyclerView list = screen.findViewById(R.id.rvTree);
        tapListRow(list, title);
        click(screen.findViewById(R.id.btvSubmit));
    }

    @Test
    public void h11_copyPutsACopyUnderTheChosenNode() throws Exception {
        signIn("h11");
        String source = node("Source", null);
        node("Part", source);
        String target = node("Target", null);
        openHome();
        CloneMoveTreeActivity screen = cloneMoveScreen("Source", "copy", "复制模型到");
        pickTarget(screen, "Target");
        waitForToast("复制成功");
        assertTrue(screen.isFinishing());
        JsonObject copy = child(target, 0);
        assertEquals("Source", copy.get("title").getAsString());
        // The copy carries the subtree (Part under the copy), and the top level still has two
        // nodes, so the source stays in place.
        assertEquals("Part", child(copy.get("id").getAsString(), 0).get("title").getAsString());
        assertEquals(2, children(null).size());
        // The home list refreshes after the copy screen finishes, so Target now shows children.
        AppTest.waitUntil("the home list refreshed", () -> item("Target").getHasChildren());
    }

    @Test
    public void h12_moveReparentsTheNode() throws Exception {
        signIn("h12");
        String mover = node("Mover", null);
        String target = node("Target", null);
        openHome();
        CloneMoveTreeActivity screen = cloneMoveScreen("Mover", "move", "移动模型到");
        pickTarget(screen, "Target");
        waitForToast("移动成功");
        assertTrue(screen.isFinishing());
        assertEquals(mover, child(target, 0).get("id").getAsString());
        // After the move only Target is left at the top level.
        AppTest.waitUntil("the home list refreshed", () -> titles().equals(List.of("Target")));
    }

    @Test
    public void h11_h12_theTargetCannotBeTheNodeItsParentOrItsDescendant() throws Exception {
        signIn("h12rules");
        String parent = node("Parent", null);
        String mover = node("Mover", parent);
        node("Below", mover);
        openHome();
        // Expanding Parent on the home page makes the Mover row reachable for its menu.
        click(row("Parent").findViewById(R.id.img_list_expand));
        AppTest.waitUntil("the child row", () -> titles().size() == 2);
        CloneMoveTreeActivity screen = cloneMoveScreen("Mover", "move", "移动模型到");
        RecyclerView list = screen.findViewById(R.id.rvTree);
        // The target screen starts collapsed; expanding Parent and then Mover lists all three
        // nodes so each can be picked.
        click(holderView(list, 0).findViewById(R.id.img_list_expand));
        AppTest.waitUntil("Mover in the list", () -> screen.getTreeCloneMoveAdapter().getItemCount() == 2);
        click(holderView(list, 1).findViewById(R.id.img_list_expand));
        AppTest.waitUntil("Below in the list", () -> screen.getTreeCloneMoveAdapter().getItemCount() == 3);
        // Each pick is refused with its own toast: the node itself, its current parent, and its
        // descendant.
        pickTarget(screen, "Mover");
        assertEquals("不能选择自己作为操作目标", ShadowToast.getTextOfLatestToast());
        pickTarget(screen, "Parent");
        assertEquals("当前仍在此位置，无需操作", ShadowToast.getTextOfLatestToast());
        pickTarget(screen, "Below");
        assertEquals("当前无可操作路径", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Nothing was moved and the screen stayed open.
        assertEquals(mover, child(parent, 0).get("id").getAsString());
    }

    @Test
    public void h13_changeIconSetsTheIconType() throws Exception {
        signIn("h13");
        node("Wood", null);
        openHome();
        rowMenuAction("Wood", "切换图标");
        // The forest option sets iconType 2 in the row and on the backend.
        click(popup(HomeMoreChangeIconPopupDialog.class).findViewById(R.id.itvChangeForest));
        AppTest.waitUntil("the forest icon", () -> item("Wood").getIconType() == 2);
        assertEquals(2, child(null, 0).get("iconType").getAsInt());
    }

    @Test
    public void h15_theMarkItemFlagsAndUnflagsTheNode() throws Exception {
        signIn("h15");
        node("Key", null);
        openHome();
        HomeMorePopupDialog menu = rowMenu("Key");
        // The menu label reflects the current state, so reopening the menu after marking shows the
        // unmark label.
        assertEquals("标记为重点", ((TextView) menu.findViewById(R.id.itvMarked)).getText().toString());
        click(menu.findViewById(R.id.itvMarked));
        AppTest.waitUntil("the marker", () -> item("Key").getIconDetail() != null && Boolean.TRUE.equals(item("Key").getIconDetail().getMarked()));
        assertTrue(child(null, 0).getAsJsonObject("iconDetail").get("marked").getAsBoolean());
        menu = rowMenu("Key");
        assertEquals("取消重点标记", ((TextView) menu.findViewById(R.id.itvMarked)).getText().toString());
        click(menu.findViewById(R.id.itvMarked));
        // iconDetail is already non-null after the first mark, so only the flag is checked here.
        AppTest.waitUntil("no marker", () -> Boolean.FALSE.equals(item("Key").getIconDetail().getMarked()));
        assertFalse(child(null, 0).getAsJsonObject("iconDetail").get("marked").getAsBoolean());
    }

    @Test
    public void h17_shareNeedsWeChatAndCopiesTheLink() throws Exception {
        signIn("h17");
        String id = node("Shared", null);
        openHome();
        click(rowMenu("Shared").findViewById(R.id.itvShare));
        // No messaging app is installed under Robolectric, so that share option only shows a
        // toast; the link option copies the editor URL (BASE_H5_URL, "editor/", token and id) to
        // the clipboard.
        click(popup(SharePopupDialog.class).findViewById(R.id.ll_share_wechat));
        assertEquals("您尚未安装微信,请安装后再试", ShadowToast.getTextOfLatestToast());
        click(rowMenu("Shared").findViewById(R.id.itvShare));
        click(popup(SharePopupDialog.class).findViewById(R.id.ll_share_link));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.BASE_H5_URL + "editor/" + token + "/" + id,
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- H18-H22 ---------------------------------------------------------------------------------

    @Test
    public void h18_theGroupItemPutsATopNodeIntoTheChosenGroups() throws Exception {
        signIn("h18");
        String id = node("Topic", null);
        String g = group("Work");
        openHome();
        // Only top-level nodes can join groups; choosing Work and submitting records one
        // membership and closes the chooser.
        click(rowMenu("Topic").findViewById(R.id.clGroup));
        GroupChoosePopDialog choose = popup(GroupChoosePopDialog.class);
        tapListRow(choose.findViewById(R.id.rvGroup), "Work");
        click(choose.findViewById(R.id.btvSubmit));
        waitForToast("操作成功");
        assertFalse(choose.isShow());
        JsonArray groups = get("api/Article/ArticleGroupList?articleId=" + id);
        assertEquals(1, groups.size());
        assertEquals(g, groups.get(0).getAsJsonObject().get("groupId").getAsString());
    }

    @Test
    public void h18_nothingChosenIsRefusedAndChildNodesCannotBeGrouped() throws Exception {
        signIn("h18rules");
        String parent = node("Topic", null);
        String kid = node("Kid", parent);
        group("Work");
        openHome();
        click(rowMenu("Topic").findViewById(R.id.clGroup));
        // Submitting with no group chosen is refused, and the chooser must be dismissed by hand
        // before continuing.
        click(popup(GroupChoosePopDialog.class).findViewById(R.id.btvSubmit));
        assertEquals("请先选择分组", ShadowToast.getTextOfLatestToast());
        popup(GroupChoosePopDialog.class).dismiss();
        click(row("Topic").findViewById(R.id.img_list_expand));
        AppTest.waitUntil("the child row", () -> titles().size() == 2);
        click(rowMenu("Kid").findViewById(R.id.clGroup));
        // The idle gives a chooser time to appear; none must appear for a child node, and no
        // membership is stored.
        AppTest.idleFor(1000);
        assertNull(shownPopup(GroupChoosePopDialog.class));
        assertEquals(0, get("api/Article/ArticleGroupList?articleId=" + kid).size());
    }

    @Test
    public void h19_choosingAGroupFiltersTheTreeAndAllRestoresIt() throws Exception {
        signIn("h19");
        String in = node("Inside", null);
        node("Outside", null);
        String g = group("Focus");
        // Membership is set through the backend before openHome, so the group filter can be tested
        // without the chooser.
        AppTest.call("POST", "api/Article/UpdateItemBatch", token, "{\"articleId\":\"" + in + "\",\"groupIds\":[\"" + g + "\"]}");
        openHome();
        click(tree().getBinding().imgGroup);
        tapListRow(popup(GroupMainPopDialog.class).findViewById(R.id.rvGroups), "Focus");
        AppTest.waitUntil("the group's nodes", () -> titles().equals(List.of("Inside")));
        // Filtering by a group shows only its nodes and puts the group's name in the title; the
        // "all" entry restores the full tree and the default title.
        assertEquals("Focus", tree().getBinding().tvTitle.getText().toString());
        click(tree().getBinding().imgGroup);
        tapListRow(popup(GroupMainPopDialog.class).findViewById(R.id.rvGroups), "全部");
        AppTest.waitUntil("the whole tree", () -> titles().equals(List.of("Inside", "Outside")));
        assertEquals("我的模型树", tree().getBinding().tvTitle.getText().toString());
    }

    @Test
    public void h19_aNodeCreatedWhileFilteredJoinsTheGroup() throws Exception {
        signIn("h19add");
        String g = group("Focus");
        openHome();
        click(tree().getBinding().imgGroup);
        tapListRow(popup(GroupMainPopDialog.class).findViewById(R.id.rvGroups), "Focus");
        // The filtered group starts empty, so the node created next is the user's only node.
        AppTest.waitUntil("the empty group", () -> !tree().isLoading() && titles().isEmpty());
        click(tree().getBinding().imgMore);
        click(popup(TreeMorePopDialog.class).findViewById(R.id.itvAdd));
        waitForToast("添加成功");
        String id = child(null, 0).get("id").getAsString();
        AppTest.waitUntil("the membership", () -> {
            try {
                // Backend failures are rethrown as AssertionError so a failed call ends the test.
                return get("api/Article/GroupItemList/" + g).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(id, get("api/Article/GroupItemList/" + g).get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void h20_theGroupMenuCreatesAGroup() throws Exception {
        signIn("h20");
        group("First");
        openHome();
        click(tree().getBinding().imgGroup);
        click(popup(GroupMainPopDialog.class).findViewById(R.id.itvAdd));
        GroupEditPopDialog edit = popup(GroupEditPopDialog.class);
        assertEquals("新建分组", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        type(edit.findViewById(R.id.bEdtName), "Second");
        click(edit.findViewById(R.id.tvSubmit));
        waitForToast("操作成功");
        JsonArray groups = get("api/Article/SimpleGroupList?isOCI=false");
        assertEquals(2, groups.size());
        // The new group comes second in the list with sort 1, after the seeded First.
        JsonObject created = groups.get(1).getAsJsonObject();
        assertEquals("Second", created.get("groupName").getAsString());
        assertEquals(1, created.get("sort").getAsInt());
    }

    @Test
    public void h20_aGroupNeedsAName() throws Exception {
        signIn("h20empty");
        openHome();
        click(tree().getBinding().imgGroup);
        click(popup(GroupMainPopDialog.class).findViewById(R.id.itvAdd));
        GroupEditPopDialog edit = popup(GroupEditPopDialog.class);
        // Submitting with no name is refused, the edit popup stays open and no group is stored.
        click(edit.findViewById(R.id.tvSubmit));
        assertEquals("请输入分组标题", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShow());
        assertEquals(0, get("api/Article/SimpleGroupList?isOCI=false").size());
    }

    @Test
    public void h21_renameAGroupFromTheGroupChooser() throws Exception {
        signIn("h21");
        node("Topic", null);
        String g = group("Old name");
        openHome();
        click(rowMenu("Topic").findViewById(R.id.clGroup));
        RecyclerView groups = popup(GroupChoosePopDialog.class).findViewById(R.id.rvGroup);
        // Tapping a group's name in the chooser opens the edit popup, prefilled, in edit mode;
        // saving keeps the group's id and changes only its name.
        click(holderView(groups, 0).findViewById(R.id.itvGroupName));
        GroupEditPopDialog edit = popup(GroupEditPopDialog.class);
        assertEquals("编辑分组", ((TextView) edit.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Old name", ((EditText) edit.findViewById(R.id.bEdtName)).getText().toString());
        type(edit.findViewById(R.id.bEdtName), "New name");
        click(edit.findViewById(R.id.tvSubmit));
        waitForToast("操作成功");
        JsonObject renamed = get("api/Article/SimpleGroupList?isOCI=false").get(0).getAsJsonObject();
        assertEquals(g, renamed.get("id").getAsString());
        assertEquals("New name", renamed.get("groupName").getAsString());
    }

    @Test
    public void h22_theFloatingButtonOpensInsights() throws Exception {
        signIn("h22");
        openHome();
        click(tree().getBinding().imgInsight);
        // started fails the test unless InsightActivity was started.
        started("InsightActivity");
    }
}
