/*
 * Exercises the quotes editor, the insights list and the recycle bin. Each test seeds data through
 * direct API calls, acts through the screens, then reads the server's lists back to check the
 * result. post and list send the token field, so every test signs in and sets token before
 * seeding. shows, waitShown, popup, find and row walk the live view tree and the RecyclerView
 * holders, idling the main looper briefly so that pending layout and callbacks run first.
 * openInsights and openBin reach their screens from MainActivity the way a user would, then launch
 * them with the intent the app started.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import net.renralix.app.commonlibs.base.actions.loadsir.EmptyNoDataCallback;
import net.renralix.app.commonlibs.base.ui.dialog.EditPopupDialog;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.activity.QuoteEditorActivity;
import net.renralix.app.home.ui.activity.insight.InsightActivity;
import net.renralix.app.home.ui.fragment.home.HomeFragment;
import net.renralix.app.home.ui.fragment.home.HomeTreeFragment;
import net.renralix.app.home.ui.views.dialogs.insight.InsightEditPopup;
import net.renralix.app.minemodule.ui.activity.RecycleBinActivity;
import net.renralix.app.minemodule.ui.dialog.RecycleDeleteEmptyDialog;
import net.renralix.app.minemodule.ui.fragment.MineFragment;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs Q1-Q4 (quotes), I1-I4 (insights) and R1-R4 (recycle bin). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class NotesJobsTest {

    /**
     * Set by each test's signIn. post and list send it, so they must not run before the sign-in.
     */
    private String token;

    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    private <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return screens.launch(screen, intent);
    }

    /**
     * POSTs the JSON and returns the response's data field as a string. removedTree uses that
     * string as the new document's id.
     */
    private String post(String path, String json) throws Exception {
        return AppTest.call("POST", path, token, json).get("data").getAsString();
    }

    /**
     * GETs the path and returns the response's data array, which tests use to read the server's
     * lists back.
     */
    private JsonArray list(String path) throws Exception {
        return AppTest.call("GET", path, token, null).getAsJsonArray("data");
    }

    /**
     * Returns field of the item at index i as a string. A missing item or field throws instead of
     * returning null.
     */
    private String title(JsonArray items, int i, String field) {
        return items.get(i).getAsJsonObject().get(field).getAsString();
    }

    /**
     * Depth-first search for a shown TextView whose text contains text. A view that is not shown
     * stops the search at once, so text in hidden or collapsed parts never counts.
     */
    private static boolean shows(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Each poll idles 20 ms before searching, so that adapter updates and layout have run.
     */
    private static void waitShown(View root, String text) throws InterruptedException {
        AppTest.waitUntil("\"" + text + "\" shown", () -> {
            AppTest.idleFor(20);
            return shows(root, text);
        });
    }

    /**
     * Finds the first view of the given type anywhere in the activity window, where popups are
     * attached.
     */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        T found = find(activity.getWindow().getDecorView(), type);
        assertNotNull(type.getSimpleName() + " is not shown", found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Idles first so the RecyclerView lays out pending changes. findViewHolderForAdapterPosition
     * only returns holders for rows that are laid out, so a missing or off-screen row fails here.
     */
    private static View row(RecyclerView list, int position) {
        AppTest.idleFor(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static void toast(String text) throws InterruptedException {
        // Waits instead of reading once, because these toasts follow a server round trip.
        AppTest.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, including rows that are not laid out.
        return list.getAdapter().getItemCount();
    }

    // ---- Q: quotes -------------------------------------------------------------------------------

    /** /App/QuoteEditorActivity, as the editor's quote panel opens it. */
    private QuoteEditorActivity openQuotes() {
        return launch(QuoteEditorActivity.class, null);
    }

    private void quote(String text, int sort) throws Exception {
        // Saves a quote with the given sort value straight through the API.
        post("api/Article/SaveTip", "{\"tip\":\"" + text + "\",\"sort\":" + sort + "}");
    }

    @Test
    public void q1QuotesAreListed() throws Exception {
        token = AppTest.signIn("notes-q1");
        quote("论语", 0);
        quote("孟子", 1);
        QuoteEditorActivity quotes = openQuotes();
        // Waits for one quote, then expects the other to be shown already.
        waitShown(quotes.binding.rv, "孟子");
        assertTrue(shows(quotes.binding.rv, "论语"));
    }

    @Test
    public void q2AddingAQuoteGoesAfterTheLast() throws Exception {
        token = AppTest.signIn("notes-q2");
        quote("论语", 4);
        QuoteEditorActivity quotes = openQuotes();
        waitShown(quotes.binding.rv, "论语");
        quotes.binding.btvAdd.performClick();
        EditPopupDialog edit = popup(quotes, EditPopupDialog.class);
        // Confirming an empty field shows the prompt and adds nothing.
        edit.findViewById(net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        assertEquals("请输入出处", ShadowToast.getTextOfLatestToast());
        quotes.binding.btvAdd.performClick();
        edit = popup(quotes, EditPopupDialog.class);
        ((EditText) edit.findViewById(net.renralix.app.commonlibs.R.id.edit_content)).setText("大学");
        edit.findViewById(net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        toast("操作成功");
        waitShown(quotes.binding.rv, "大学");
        JsonArray saved = list("api/Article/TipList");
        // The new quote is listed second with sort 5, one more than the existing quote's 4.
        assertEquals("大学", title(saved, 1, "tip"));
        assertEquals(5, saved.get(1).getAsJsonObject().get("sort").getAsInt());
    }

    @Test
    public void q3PinningAQuoteMovesItToTheTop() throws Exception {
        token = AppTest.signIn("notes-q3");
        quote("论语", 0);
        quote("孟子", 1);
        QuoteEditorActivity quotes = openQuotes();
        waitShown(quotes.binding.rv, "孟子");
        // The top row's pin button refuses, since that row is already first.
        row(quotes.binding.rv, 0).findViewById(R.id.imgTop).performClick();
        assertEquals("已经在顶部了", ShadowToast.getTextOfLatestToast());
        // Pinning the second row moves it first with sort -1, below the other quote's 0, and the
        // list still holds 2 quotes.
        row(quotes.binding.rv, 1).findViewById(R.id.imgTop).performClick();
        toast("操作成功");
        JsonArray saved = list("api/Article/TipList");
        assertEquals("孟子", title(saved, 0, "tip"));
        assertEquals(-1, saved.get(0).getAsJsonObject().get("sort").getAsInt());
        assertEquals(2, saved.size());
    }

    @Test
    public void q4DeletingAQuote() throws Exception {
        token = AppTest.signIn("notes-q4");
        quote("论语", 0);
        QuoteEditorActivity quotes = openQuotes();
        waitShown(quotes.binding.rv, "论语");
        row(quotes.binding.rv, 0).findViewById(R.id.imgRemove).performClick();
        toast("移除成功");
        // The adapter empties once the removal has been handled.
        AppTest.waitUntil("the empty list", () -> count(quotes.binding.rv) == 0);
        assertEquals(0, list("api/Article/TipList").size());
    }

    // ---- I: insights -------------------------------------------------------------------------------

    /** The home tree's floating button, as the user taps it after start. */
    private InsightActivity openInsights() {
        MainActivity main = launch(MainActivity.class, null);
        HomeFragment home = null;
        // Keeps the last HomeFragment found; the code below assumes there is one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        // The home page hosts a NavHostFragment in fragment_container, and its primary navigation
        // fragment is the tree page with the insight button.
        NavHostFragment host = (NavHostFragment) home.getChildFragmentManager().findFragmentById(R.id.fragment_container);
        HomeTreeFragment tree = (HomeTreeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        tree.binding.imgInsight.performClick();
        Intent started = AppTest.nextStarted();
        assertNotNull("nothing was started", started);
        assertEquals(InsightActivity.class.getName(), started.getComponent().getClassName());
        // Launched with the started intent so that its extras arrive.
        return launch(InsightActivity.class, started);
    }

    private void insight(String title, String content) throws Exception {
        // Every seeded insight gets insightType 1.
        post("api/Insight/Save", "{\"title\":\"" + title + "\",\"content\":\"" + content + "\",\"insightType\":1}");
    }

    @Test
    public void i1InsightsArePaged() throws Exception {
        token = AppTest.signIn("notes-i1");
        // Eleven insights, one more than the 10 rows the first page is expected to show.
        for (int i = 1; i <= 11; i++) insight("闪念" + i, "内容" + i);
        InsightActivity insights = openInsights();
        AppTest.waitUntil("the first page", () -> count(insights.binding.rvInsight) == 10);
        // The newest insight, 闪念11, must be on the first page.
        waitShown(insights.binding.rvInsight, "闪念11");
        // Triggers load more on the refresh layout. The loop keeps idling until the eleventh row
        // is added.
        insights.binding.refresh.autoLoadMore();
        AppTest.waitUntil("the second page", () -> {
            AppTest.idleFor(100);
            return count(insights.binding.rvInsight) == 11;
        });
    }

    @Test
    public void noInsightsShowTheEmptyView() throws Exception {
        token = AppTest.signIn("notes-i1-empty");
        InsightActivity insights = openInsights();
        // getLoadService may still be null, so it is checked before reading the callback.
        AppTest.waitUntil("the empty view", () -> insights.getLoadService() != null
                && insights.getLoadService().getCurrentCallback() == EmptyNoDataCallback.class);
    }

    @Test
    public void i2WritingAndEditingAnInsight() throws Exception {
        token = AppTest.signIn("notes-i2");
        InsightActivity insights = openInsights();
        // The editor button opens the same popup that row edits use.
        insights.binding.bclEditor.performClick();
        InsightEditPopup edit = popup(insights, InsightEditPopup.class);
        edit.binding.edtTitle.setText("新想法");
        edit.binding.edtContent.setText("先写下来");
        edit.binding.imgSubmit.performClick();
        waitShown(insights.binding.rvInsight, "新想法");
        JsonArray saved = list("api/Insight/List?PageNo=1&PageSize=10");
        assertEquals("先写下来", title(saved, 0, "content"));

        // Editing the row prefills its title. After submitting, the server still holds exactly one
        // insight with the new content, so the edit did not add a second.
        row(insights.binding.rvInsight, 0).findViewById(R.id.imgEdit).performClick();
        edit = popup(insights, InsightEditPopup.class);
        assertEquals("新想法", edit.binding.edtTitle.getText().toString());
        edit.binding.edtContent.setText("改过的内容");
        edit.binding.imgSubmit.performClick();
        waitShown(insights.binding.rvInsight, "改过的内容");
        saved = list("api/Insight/List?PageNo=1&PageSize=10");
        assertEquals(1, saved.size());
        assertEquals("改过的内容", title(saved, 0, "content"));
    }

    @Test
    public void editingAnInsightShowsItsOwnTextNotTheUnsentDraft() throws Exception {
        token = AppTest.signIn("notes-i2d");
        insight("旧想法", "旧内容");
        InsightActivity insights = openInsights();
        waitShown(insights.binding.rvInsight, "旧想法");
        insights.binding.bclEditor.performClick();
        InsightEditPopup draft = popup(insights, InsightEditPopup.class);
        draft.binding.edtTitle.setText("草稿标题");
        draft.binding.edtContent.setText("草稿内容");
        // The draft is dismissed without being submitted. Editing an existing row must then show
        // that row's own text.
        draft.dismiss();
        row(insights.binding.rvInsight, 0).findViewById(R.id.imgEdit).performClick();
        InsightEditPopup edit = popup(insights, InsightEditPopup.class);
        assertEquals("旧想法", edit.binding.edtTitle.getText().toString());
        assertEquals("旧内容", edit.binding.edtContent.getText().toString());
    }

    @Test
    public void i3DeletingAnInsight() throws Exception {
        token = AppTest.signIn("notes-i3");
        insight("要删的闪念", "内容");
        InsightActivity insights = openInsights();
        waitShown(insights.binding.rvInsight, "要删的闪念");
        row(insights.binding.rvInsight, 0).findViewById(R.id.imgDelete).performClick();
        toast("删除成功");
        // Checked right after the toast without waiting, so the row has to be gone by the time the
        // toast appears.
        assertEquals(0, count(insights.binding.rvInsight));
        assertEquals(0, list("api/Insight/List?PageNo=1&PageSize=10").size());
    }

    @Test
    public void i4CopyingAnInsight() throws Exception {
        token = AppTest.signIn("notes-i4");
        // An insight with empty content, used for the refused copy below.
        insight("只有标题", "");
        insight("可复制的", "复制这段话");
        InsightActivity insights = openInsights();
        waitShown(insights.binding.rvInsight, "可复制的");
        // Row 0 is the insight saved last, the one with content, so the list shows the newest
        // first.
        row(insights.binding.rvInsight, 0).findViewById(R.id.imgCopy).performClick();
        assertEquals("以将内容复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制这段话", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Row 1 is the insight with empty content, and copying it is refused with a toast.
        row(insights.binding.rvInsight, 1).findViewById(R.id.imgCopy).performClick();
        assertEquals("闪念内容为空,无法复制", ShadowToast.getTextOfLatestToast());
    }

    // ---- R: recycle bin ----------------------------------------------------------------------------

    /** Me tab → 回收站, as the user reaches it after start. */
    private RecycleBinActivity openBin() {
        MainActivity main = launch(MainActivity.class, null);
        main.binding.clUser.performClick();
        // Gives the tab switch time to add the Me fragment.
        AppTest.idleFor(100);
        MineFragment mine = null;
        // Keeps the last MineFragment found; the click below assumes there is one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        mine.binding.clMineRecycle.performClick();
        Intent started = AppTest.nextStarted();
        assertNotNull("nothing was started", started);
        assertEquals(RecycleBinActivity.class.getName(), started.getComponent().getClassName());
        return launch(RecycleBinActivity.class, started);
    }

    /** A removed document with one removed child. */
    private void removedTree(String title) throws Exception {
        // Creates a root document, adds a child under the root's returned id, then removes the
        // root through the v2 endpoint. Tests expect the child in the bin under the root's
        // children.
        String root = post("api/Article/AddOrUpdateArticleCatalog", "{\"title\":\"" + title + "\"}");
        post("api/Article/AddOrUpdateArticleCatalog", "{\"title\":\"" + title + "的子文档\",\"parentId\":\"" + root + "\"}");
        post("api/Article/v2/RemoveArticle/" + root, "{}");
    }

    /**
     * Idles 600 ms of looper time before tapping, so that taps following another tap on the same
     * screen are spaced apart.
     */
    private static void click(View view) {
        AppTest.idleFor(600);
        view.performClick();
    }

    @Test
    public void r1BinListsExpandsAndSelectsAll() throws Exception {
        token = AppTest.signIn("notes-r1");
        removedTree("旧文档");
        removedTree("另一篇");
        RecycleBinActivity bin = openBin();
        RecyclerView rows = bin.binding.rvRecycleBin;
        waitShown(rows, "旧文档");
        // The bottom bar is visible while the bin has items.
        assertEquals(View.VISIBLE, bin.binding.clBottom.getVisibility());
        row(rows, 0).findViewById(net.renralix.app.minemodule.R.id.imgRecycleBinExpand).performClick();
        // Expanding row 0 shows 另一篇's child, so the document removed last is listed first.
        waitShown(rows, "另一篇的子文档");
        click(row(rows, 0).findViewById(net.renralix.app.minemodule.R.id.imgRecycleBinExpand));
        // Collapsing goes back to the two root rows.
        AppTest.waitUntil("the collapsed list", () -> count(rows) == 2);
        bin.binding.itvSelectAll.performClick();
        assertTrue(bin.binding.itvSelectAll.isSelected());
        // Select all queues the whole tree, the collapsed child too: deleting it empties the bin.
        bin.binding.btvDelete.performClick();
        popup(bin, RecycleDeleteEmptyDialog.class).binding.tvConfirm.performClick();
        toast("清除成功");
        // The server's bin tree is empty afterwards.
        assertEquals(0, list("api/Article/v2/UnActiveArticleTree").size());
    }

    @Test
    public void r1SelectedChildStillShowsSelectedAfterCollapseAndExpand() throws Exception {
        token = AppTest.signIn("notes-r1b");
        removedTree("父文档");
        RecycleBinActivity bin = openBin();
        RecyclerView rows = bin.binding.rvRecycleBin;
        waitShown(rows, "父文档");
        row(rows, 0).findViewById(net.renralix.app.minemodule.R.id.imgRecycleBinExpand).performClick();
        waitShown(rows, "父文档的子文档");
        // Selects the child row.
        click(row(rows, 1));
        click(row(rows, 0).findViewById(net.renralix.app.minemodule.R.id.imgRecycleBinExpand));
        AppTest.waitUntil("the collapsed list", () -> count(rows) == 1);
        click(row(rows, 0).findViewById(net.renralix.app.minemodule.R.id.imgRecycleBinExpand));
        AppTest.waitUntil("the expanded list", () -> count(rows) == 2);
        // The child is still queued for delete/restore, so its row shows it.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(net.renralix.app.minemodule.R.id.viewSelect).getVisibility());
    }

    @Test
    public void r2RestoringTheSelectedDocument() throws Exception {
        token = AppTest.signIn("notes-r2");
        removedTree("恢复的文档");
        RecycleBinActivity bin = openBin();
        waitShown(bin.binding.rvRecycleBin, "恢复的文档");
        bin.binding.btvResume.performClick();
        // Restoring with nothing selected is refused.
        assertEquals("请选择要恢复的文件", ShadowToast.getTextOfLatestToast());
        // Tapping a row selects it.
        row(bin.binding.rvRecycleBin, 0).performClick();
        click(bin.binding.btvResume);
        // The bottom bar hides once the bin is empty.
        AppTest.waitUntil("the empty bin", () -> bin.binding.clBottom.getVisibility() == View.GONE);
        assertEquals(0, list("api/Article/v2/UnActiveArticleTree").size());
        // The root-level children list now holds the restored document, and hasChildren shows that
        // its child came back with it.
        JsonArray home = list("api/Article/ChildrenList/%20?isOCI=false");
        assertEquals("恢复的文档", title(home, 0, "title"));
        assertTrue(home.get(0).getAsJsonObject().get("hasChildren").getAsBoolean());
    }

    @Test
    public void r3DeletingTheSelectedForGood() throws Exception {
        token = AppTest.signIn("notes-r3");
        removedTree("删除的文档");
        removedTree("留下的文档");
        RecycleBinActivity bin = openBin();
        waitShown(bin.binding.rvRecycleBin, "删除的文档");
        bin.binding.btvDelete.performClick();
        assertEquals("请选择要删除的文件", ShadowToast.getTextOfLatestToast());
        View first = row(bin.binding.rvRecycleBin, 0);
        // Reads the first row's name rather than assuming which document is listed first.
        String name = ((TextView) first.findViewById(net.renralix.app.minemodule.R.id.tvRecycleBinName)).getText().toString();
        first.performClick();
        click(bin.binding.btvDelete);
        RecycleDeleteEmptyDialog confirm = popup(bin, RecycleDeleteEmptyDialog.class);
        assertEquals("确定要删除吗？", confirm.binding.tvContent.getText().toString());
        confirm.binding.tvConfirm.performClick();
        toast("清除成功");
        JsonArray left = list("api/Article/v2/UnActiveArticleTree");
        assertEquals(1, left.size());
        // The document left in the bin is the one that was not selected.
        assertNotEquals(name, title(left, 0, "title"));
    }

    @Test
    public void r3DeselectedDocumentKeepsItsChildrenInTheBin() throws Exception {
        token = AppTest.signIn("notes-r3b");
        removedTree("留下的文档");
        removedTree("删除的文档");
        RecycleBinActivity bin = openBin();
        waitShown(bin.binding.rvRecycleBin, "留下的文档");
        View kept = row(bin.binding.rvRecycleBin, 0);
        String name = ((TextView) kept.findViewById(net.renralix.app.minemodule.R.id.tvRecycleBinName)).getText().toString();
        // Row 0 is tapped twice, which selects and then deselects it, and row 1 is selected, so
        // only row 1's tree is deleted.
        kept.performClick();
        click(row(bin.binding.rvRecycleBin, 0));
        click(row(bin.binding.rvRecycleBin, 1));
        click(bin.binding.btvDelete);
        popup(bin, RecycleDeleteEmptyDialog.class).binding.tvConfirm.performClick();
        toast("清除成功");
        JsonArray left = list("api/Article/v2/UnActiveArticleTree");
        assertEquals(1, left.size());
        assertEquals(name, title(left, 0, "title"));
        // The deselected root keeps its one child, so deselecting a parent leaves its child out of
        // the delete as well.
        assertEquals(1, left.get(0).getAsJsonObject().getAsJsonArray("children").size());
    }

    @Test
    public void r4EmptyingTheBin() throws Exception {
        token = AppTest.signIn("notes-r4");
        RecycleBinActivity empty = openBin();
        AppTest.waitUntil("the empty bin", () -> empty.getLoadService().getCurrentCallback() == EmptyNoDataCallback.class);
        // With the bin empty, the clear button only shows a toast.
        empty.binding.imgDelete.performClick();
        assertEquals("当前无可删除文件", ShadowToast.getTextOfLatestToast());

        // Seeded after the first bin screen was opened, so a second bin screen is opened to load
        // the new items.
        removedTree("第一篇");
        removedTree("第二篇");
        RecycleBinActivity bin = openBin();
        waitShown(bin.binding.rvRecycleBin, "第二篇");
        bin.binding.imgDelete.performClick();
        popup(bin, RecycleDeleteEmptyDialog.class).binding.tvConfirm.performClick();
        toast("清除成功");
        assertEquals(0, list("api/Article/v2/UnActiveArticleTree").size());
        // The screen switches to the empty view after clearing.
        AppTest.waitUntil("the empty view", () -> bin.getLoadService().getCurrentCallback() == EmptyNoDataCallback.class);
    }
}
