/*
 * Checks backend rules through the app's view models against the local server that backend()
 * starts. Each test calls a view-model method and then polls its LiveData with AppTest.waitUntil,
 * because replies come back on other threads and reach the LiveData through the main looper.
 * Signed-in calls need a token in MMKV user data, taken either from the login reply or from
 * AppTest.signIn. Toast checks read ShadowToast, so they see whatever the app's error handling
 * showed last.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import java.util.List;
import net.renralix.app.apilibs.utils.ApiErrorHelper;
import net.renralix.app.apilibs.viewmodels.AccountViewModel;
import net.renralix.app.apilibs.viewmodels.ArticleViewModel;
import net.renralix.app.apilibs.viewmodels.TreeListViewModel;
import net.renralix.app.commonlibs.basebean.request.user.AccountLoginRequest;
import net.renralix.app.commonlibs.basebean.respone.TreeListResponse;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.home.ui.activity.LoginActivity;
import okhttp3.ResponseBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import retrofit2.HttpException;
import retrofit2.Response;

/** The backend rules the jobs rest on, through the app's own view models and Retrofit services against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRulesTest {

    @Before
    public void backend() throws Exception {
        Backend.get();
    }

    @Test
    public void loginGivesATokenThatAuthorisesTheNextCall() throws Exception {
        AppTest.launch(LoginActivity.class); // the login call shows its loading popup over the login screen
        AccountViewModel account = new AccountViewModel();
        account.postApiAccountLogin(null, new AccountLoginRequest("rules-bob", "secret1"));
        AppTest.waitUntil("the login", () -> account.getLoginPwdLive().getValue() != null);
        // The account call that follows can only pass because this token is stored where signIn
        // also puts it.
        MMKVUtils.INSTANCE.userData().encode("token", account.getLoginPwdLive().getValue().getTokenInfo().getToken());

        account.getApiAccountInfo(null);
        AppTest.waitUntil("the account", () -> account.getAccountInfoLive().getValue() != null);
        // This checks that a new account's nickname comes back as the name it logged in with.
        assertEquals("rules-bob", account.getAccountInfoLive().getValue().getNickName());
    }

    @Test
    public void aCallWithoutATokenGets401AndTheAppGoesToLogin() throws Exception {
        // A plain activity is put on screen so the 401 handling has a current screen to finish,
        // and the test checks below that it is finishing.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TreeListViewModel tree = new TreeListViewModel();
        // The " " argument asks for the top level of the tree, as in the node test below.
        tree.getApiTreeList(null, " ", false);
        AppTest.waitUntil("the login screen", () -> {
            Intent next = AppTest.nextStarted();
            // Each poll takes the next started intent off Robolectric's queue, so any other
            // screens started earlier are skipped. The short class name is relative to the
            // package, which is why it has a leading dot.
            return next != null && next.getComponent().getShortClassName().equals(".home.ui.activity.LoginActivity");
        });
        assertTrue(screen.isFinishing());
        // After the 401 reply, no list is posted to the tree LiveData.
        assertNull(tree.getTreeListLive().getValue());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCreatedNodeAndItsChildAppearInTheTree() throws Exception {
        AppTest.signIn("rules-carl");
        ArticleViewModel articles = new ArticleViewModel();
        TreeListResponse top = new TreeListResponse();
        top.setTitle("读书计划");
        top.setIconType(99);
        articles.postApiArticleUpdateList(null, top);
        // The new node's id arrives in getArticleUpdateNameLive.
        AppTest.waitUntil("the new node's id", () -> articles.getArticleUpdateNameLive().getValue() != null);
        String topId = articles.getArticleUpdateNameLive().getValue();

        TreeListResponse child = new TreeListResponse();
        child.setTitle("第一章");
        child.setParentId(topId);
        articles.postApiArticleUpdateList(null, child);
        // The child's id arrives in the same LiveData, so the wait is for a value that differs
        // from topId.
        AppTest.waitUntil("the child's id", () -> !topId.equals(articles.getArticleUpdateNameLive().getValue()));
        String childId = articles.getArticleUpdateNameLive().getValue();

        TreeListViewModel tree = new TreeListViewModel();
        tree.getApiTreeList(null, " ", false);
        AppTest.waitUntil("the top of the tree", () -> tree.getTreeListLive().getValue() != null);
        // only fails unless the reply holds exactly one node.
        TreeListResponse shown = only(tree.getTreeListLive().getValue());
        assertEquals(topId, shown.getId());
        assertEquals("读书计划", shown.getTitle());
        // This is true because the child was added under this node above.
        assertTrue(shown.getHasChildren());

        // Holding the old list lets the wait spot the new reply by identity, since both replies
        // hold a single node.
        List<TreeListResponse> before = tree.getTreeListLive().getValue();
        tree.getApiTreeList(null, topId, false);
        AppTest.waitUntil("the node's children", () -> tree.getTreeListLive().getValue() != before);
        TreeListResponse shownChild = only(tree.getTreeListLive().getValue());
        assertEquals(childId, shownChild.getId());
        assertEquals("第一章", shownChild.getTitle());
        assertEquals(topId, shownChild.getParentId());
    }

    @Test
    public void anHttpErrorStatusIsShownAsANetworkError() {
        // A bare 500 reply built with Response.error has the message "Response.error()". The toast
        // is "Network Error: " followed by the exception text "HTTP 500 Response.error()".
        ApiErrorHelper.INSTANCE.handleApiError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals("Network Error: HTTP 500 Response.error()", ShadowToast.getTextOfLatestToast());
    }

    private static TreeListResponse only(List<TreeListResponse> list) {
        assertEquals(1, list.size());
        return list.get(0);
    }
}
