/*
 * Robolectric tests that drive the OCI home page (HomeOciFragment inside MainActivity) against the
 * backend reached through AppTest.call. Each test first calls signIn, which stores the token that
 * every API helper sends, and may seed OCI nodes before calling openOci, so the first load already
 * shows them. openOci writes a cached VIP profile into MMKV, launches MainActivity and switches
 * the home model to OCI through the title popup. The helpers then find the shown page through the
 * nested fragment managers, rows through the adapter's data, popups as views stacked on
 * android.R.id.content, and started screens from AppTest.nextStarted. Each test checks both the
 * on-screen rows and the backend's copy.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.commonlibs.utils.views.dialog.CommonTipsSingleDialog;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreChangeOCIIconPopupDialog;
import net.renralix.app.commonlibs.utils.views.dialog.HomeMoreOCIPopupDialog;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.fragment.home.HomeFragment;
import net.renralix.app.home.ui.fragment.home.HomeOciFragment;
import net.renralix.app.home.ui.views.dialogs.GroupEditPopDialog;
import net.renralix.app.home.ui.views.dialogs.GroupMainPopDialog;
import net.renralix.app.home.ui.views.dialogs.HomeModelChoosePop;
import net.renralix.app.home.ui.views.dialogs.TreeMorePopDialog;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs O1-O4 and the OCI side of H5, H20 and H22 (shared/jobs.md section 3b): HomeOciFragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class HomeOciJobsTest {

    /**
     * Supplies launch(), which openOci uses to start MainActivity.
     */
    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    /**
     * Session token set by signIn; ociNode, topNode and the direct API calls send it, so signIn
     * must run before any of them.
     */
    private String token;
    /**
     * Set by openOci; the page and popup lookups read it, so they only work after openOci.
     */
    private MainActivity main;

    /**
     * Creates a top-level OCI node (no parentId, empty exts) through the backend and returns the
     * new id from the response's "data".
     */
    private String ociNode(String title) throws Exception {
        return AppTest.call("POST", "api/Article/AddOrUpdateArticleCatalog", token,
                "{\"title\":\"" + title + "\",\"isOCI\":true,\"exts\":{}}").get("data").getAsString();
    }

    /**
     * Lists the top-level OCI nodes (an encoded space as the parent id, as the tree test's
     * children(null) also sends) and returns the one at the given index; it throws if the list is
     * shorter.
     */
    private JsonObject topNode(int index) throws Exception {
        return AppTest.call("GET", "api/Article/ChildrenList/%20?isOCI=true", token, null)
                .getAsJsonArray("data").get(index).getAsJsonObject();
    }

    /** A VIP member (as the app caches the profile) signs in and switches the home model to OCI. */
    private void signIn(String name) throws Exception {
        // Only stores the token; the VIP profile and the switch to OCI happen in openOci.
        token = AppTest.signIn(name);
    }

    private void openOci() throws Exception {
        // The cached user id and VIP level must be in MMKV before MainActivity starts; the tree
        // test's h1_ociIsRefusedWithoutRole shows the chooser refusing OCI when they are absent.
        MMKVUtils.INSTANCE.userData().encode("user_id", "cached");
        MMKVUtils.INSTANCE.userData().encode("user_vip_level", 20);
        main = screens.launch(MainActivity.class, null);
        AppTest.waitUntil("the home page", () -> shownHomePage() != null);
        // The shown page sits in a host fragment whose parent is the HomeFragment, the same
        // nesting shownHomePage walks down.
        HomeFragment home = (HomeFragment) shownHomePage().getParentFragment().getParentFragment();
        click(home.getBinding().imgTitle);
        RecyclerView models = popup(HomeModelChoosePop.class).findViewById(R.id.rv_models);
        tapListRow(models, "OCI");
        // oci() stays null until the primary page is a HomeOciFragment with a view, so this waits
        // for both the switch and the end of its first load.
        AppTest.waitUntil("the OCI tree", () -> oci() != null && !oci().isLoading());
        settle();
    }

    /**
     * Walks HomeFragment, then the fragment in R.id.fragment_container, then that host's primary
     * navigation fragment; it returns null until the page has a view, so the waits in openOci can
     * poll it. Only the first HomeFragment found is examined.
     */
    private Fragment shownHomePage() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                Fragment host = f.getChildFragmentManager().findFragmentById(R.id.fragment_container);
                Fragment page = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
                return page != null && page.getView() != null ? page : null;
            }
        }
        return null;
    }

    /**
     * Null while any other home page is shown.
     */
    private HomeOciFragment oci() {
        Fragment page = shownHomePage();
        return page instanceof HomeOciFragment ? (HomeOciFragment) page : null;
    }

    /**
     * Adapter data holds only the rows currently listed, in display order.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (TreeListResponse r : oci().getMAdapter().getData()) titles.add(r.getTitle());
        return titles;
    }

    private TreeListResponse item(String title) {
        // When the title is missing, fail throws with the titles present, so the return after it
        // is never reached.
        for (TreeListResponse r : oci().getMAdapter().getData()) if (title.equals(r.getTitle())) return r;
        fail("no row \"" + title + "\" in " + titles());
        return null;
    }

    /**
     * Same 600 ms idle as the tree test's settle, letting layout finish and the single-click guard
     * pass.
     */
    private static void settle() {
        AppTest.idleFor(600);
    }

    /**
     * Scrolls to the position and settles twice so the holder is bound; unlike the tree test's
     * version it tries once and fails at once if no holder is shown.
     */
    private static View holderView(RecyclerView list, int position) {
        settle();
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    private View row(String title) {
        // getItemPosition looks up the data object itself, so the position matches the row item()
        // found.
        return holderView(oci().getBinding().rvTree, oci().getMAdapter().getItemPosition(item(title)));
    }

    /**
     * Binds each position in turn (two settles each) and clicks the first item view whose subtree
     * shows exactly this text; the whole row is clicked, not the matching TextView.
     */
    private static void tapListRow(RecyclerView list, String text) {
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
     * Depth-first search in child order for a TextView whose full text equals the argument; a
     * partial match does not count.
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
        // Scans from the last child so the most recently added popup of the type wins.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) return content.getChildAt(i);
        }
        return null;
    }

    /**
     * Settling after every click keeps the next click from landing inside the click guard.
     */
    private static void click(View view) {
        view.performClick();
        settle();
    }

    private HomeMoreOCIPopupDialog rowMenu(String title) throws InterruptedException {
        click(row(title).findViewById(R.id.img_more));
        return popup(HomeMoreOCIPopupDialog.class);
    }

    private static void waitForToast(String text) throws InterruptedException {
        // showedToast matches any toast with this exact text since the last ShadowToast.reset, so
        // a repeated text needs a reset in between.
        AppTest.waitUntil("the toast \"" + text + "\"", () -> ShadowToast.showedToast(text));
    }

    /**
     * Drains the queue of started intents until one whose class name ends in "." plus the screen
     * name; intents read before it are lost to later calls, and the test fails when the queue runs
     * out.
     */
    private static Intent started(String screen) {
        Intent next;
        while ((next = AppTest.nextStarted()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + screen)) return next;
        }
        fail(screen + " was not started");
        return null;
    }

    @Test
    public void h5_theAddButtonCreatesAnOciNode() throws Exception {
        signIn("ociadd");
        openOci();
        click(oci().getBinding().imgAddTree);
        waitForToast("添加成功");
        // The tree was empty before the add, so index 0 is the node just created.
        JsonObject created = topNode(0);
        assertTrue(created.get("isOCI").getAsBoolean());
        assertEquals(List.of("新建模型"), titles());
        assertEquals(created.get("id").getAsString(), started("WebViewJsActivity").getStringExtra("treeId"));
    }

    @Test
    public void o1_theTaskIconMarksANodeDoneAndTheMenuUndoesIt() throws Exception {
        signIn("o1");
        openOci();
        click(oci().getBinding().imgAddTree);
        waitForToast("添加成功");
        ShadowToast.reset();
        click(row("新建模型").findViewById(R.id.img_list_icon));
        waitForToast("成功");
        // Tapping the list icon sets exts.taskState to 2 in the adapter row and on the backend;
        // the menu item then toggles it back to 1.
        assertEquals(Integer.valueOf(2), item("新建模型").getExts().getTaskState());
        assertEquals(2, topNode(0).getAsJsonObject("exts").get("taskState").getAsInt());
        HomeMoreOCIPopupDialog menu = rowMenu("新建模型");
        assertEquals("取消OCI已完成", ((TextView) menu.findViewById(R.id.itvMarked)).getText().toString());
        // Without this reset the second wait would pass on the toast from marking the node done.
        ShadowToast.reset();
        click(menu.findViewById(R.id.itvMarked));
        waitForToast("成功");
        assertEquals(Integer.valueOf(1), item("新建模型").getExts().getTaskState());
        assertEquals(1, topNode(0).getAsJsonObject("exts").get("taskState").getAsInt());
    }

    @Test
    public void o2_changeIconPutsAColourMarkOnTheNode() throws Exception {
        signIn("o2");
        // Seeded before openOci so the first load lists it.
        ociNode("Task");
        openOci();
        tapListRow(rowMenu("Task").findViewById(R.id.rvAction), "切换图标");
        click(popup(HomeMoreChangeOCIIconPopupDialog.class).findViewById(R.id.itv_change_red));
        waitForToast("成功");
        // The red option stores its colour string in exts.taskStateMark, both in the row and on
        // the backend.
        assertEquals("#E13737", item("Task").getExts().getTaskStateMark());
        assertEquals("#E13737", topNode(0).getAsJsonObject("exts").get("taskStateMark").getAsString());
    }

    @Test
    public void o4_theMoreMenuSearchesTheOciTreeAndPullingRefreshes() throws Exception {
        signIn("o4");
        openOci();
        click(oci().getBinding().imgMore);
        click(popup(TreeMorePopDialog.class).findViewById(R.id.itvSearch));
        assertTrue(started("SearchActivity").getBooleanExtra("isOCI", false));
        // Created after the page loaded, so the node only shows once the pull-to-refresh reloads
        // the list.
        ociNode("Fresh");
        oci().getBinding().refresh.autoRefresh();
        AppTest.idleFor(1500);
        AppTest.waitUntil("the refreshed list", () -> titles().equals(List.of("Fresh")));
    }

    @Test
    public void h20_aGroupMadeOnTheOciPageIsAnOciGroup() throws Exception {
        signIn("ocigroup");
        openOci();
        click(oci().getBinding().imgGroup);
        click(popup(GroupMainPopDialog.class).findViewById(R.id.itvAdd));
        GroupEditPopDialog edit = popup(GroupEditPopDialog.class);
        ((EditText) edit.findViewById(R.id.bEdtName)).setText("Sprint");
        click(edit.findViewById(R.id.tvSubmit));
        waitForToast("操作成功");
        JsonArray oci = AppTest.call("GET", "api/Article/SimpleGroupList?isOCI=true", token, null).getAsJsonArray("data");
        assertEquals("Sprint", oci.get(0).getAsJsonObject().get("groupName").getAsString());
        // The group appears only in the OCI group list, so the page sends isOCI=true when saving.
        assertEquals(0, AppTest.call("GET", "api/Article/SimpleGroupList?isOCI=false", token, null).getAsJsonArray("data").size());
    }

    @Test
    public void h22_theFloatingButtonSaysInsightsAreNotOpenYet() throws Exception {
        signIn("ociinsight");
        openOci();
        click(oci().getBinding().imgInsight);
        CommonTipsSingleDialog tip = popup(CommonTipsSingleDialog.class);
        assertNotNull(findText(tip, "此功能暂未开放，敬请期待"));
        // Null means the insight button started no screen, only showed the tip popup.
        assertNull(AppTest.nextStarted());
    }
}
