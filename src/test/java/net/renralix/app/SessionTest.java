/*
 * Robolectric tests for the main screen, the in-app web page and the WeChat entry screen. Most
 * tests sign a user in through AppTest, then launch a screen with the screens rule or by building
 * it directly. Because results arrive after launch, they poll with AppTest.waitUntil or run the
 * looper with AppTest.idleFor. The tests share state that outlives a single test: MMKV storage,
 * the DoubleClickHelper singleton and the shadowed ConnectivityManager. Each test therefore sets
 * the parts it depends on before launching.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import java.io.File;
import net.renralix.app.commonlibs.utils.DoubleClickHelper;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.activity.WebViewActivity;
import net.renralix.app.home.ui.fragment.home.HomeFragment;
import net.renralix.app.minemodule.ui.fragment.MineFragment;
import net.renralix.app.wxapi.SSDKWXEntryActivity;
import net.renralix.app.wxapi.WXEntryActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs S5-S12: the main screen and the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Launcher used by most tests; S9 builds its activity by hand instead, because it has to drive
     * pause and stop itself.
     */
    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    @Test
    public void mainShowsTheSignedInUserInTheBottomBar() throws Exception {
        AppTest.signIn("alice");
        MainActivity main = screens.launch(MainActivity.class, null);
        // Polled rather than asserted once, because the name is not required to be in the bottom
        // bar the moment launch returns.
        AppTest.waitUntil("the user's name", () -> main.binding.tvName.getText().toString().equals("alice"));
    }

    // S5
    @Test
    public void mainDownloadsAndUnpacksANewWebBundle() throws Exception {
        AppTest.signIn("s5-reader");
        // The expected version comes from the backend's latest-release answer for this appId, so
        // the test holds whatever version the server reports rather than a fixed one.
        String version = AppTest.call("GET", "api/Support/Latest?appId=Bcur0FgD", null, null)
                .getAsJsonObject("data").get("version").getAsString();
        MainActivity main = screens.launch(MainActivity.class, null);
        File bundle = webBundle();
        // The idle lets the download begin; the wait then treats the job as done only when
        // index.html exists and web.zip is gone, meaning the archive was unpacked and then
        // removed.
        AppTest.idleFor(1500);
        AppTest.waitUntil("the unpacked bundle", () -> new File(bundle, "index.html").exists() && !new File(bundle, "web.zip").exists());
        // After unpacking, the activity must record the server's version as its local version.
        assertEquals(version, main.getLocalFileVersion());
    }

    // S5: the same version is fetched again only when its entry file is gone
    @Test
    public void sameWebBundleVersionIsFetchedAgainWhenItsEntryFileIsMissing() throws Exception {
        AppTest.signIn("s5-again");
        String version = AppTest.call("GET", "api/Support/Latest?appId=Bcur0FgD", null, null)
                .getAsJsonObject("data").get("version").getAsString();
        // Storing the latest version locally makes the version check alone say "up to date"; with
        // index.html absent, the download must still happen.
        MMKVUtils.INSTANCE.appData().encode("local_file_version", version);
        File bundle = webBundle();
        assertFalse(new File(bundle, "index.html").exists());
        screens.launch(MainActivity.class, null);
        AppTest.idleFor(1500);
        AppTest.waitUntil("the entry file", () -> new File(bundle, "index.html").exists() && !new File(bundle, "web.zip").exists());
    }

    // S7
    @Test
    public void tabsSwitchBetweenTreeAndMe() throws Exception {
        AppTest.signIn("s7-tabs");
        MainActivity main = screens.launch(MainActivity.class, null);
        // fragment() finds the fragment by type; Home is the tab expected to be shown at launch.
        Fragment home = fragment(main, HomeFragment.class);
        assertTrue(home.isVisible());
        assertEquals(View.VISIBLE, main.binding.viewBgTabTree.getVisibility());

        // Tapping the user area opens the Me tab; idleFor(0) runs the pending fragment transaction
        // before visibility is read.
        main.binding.clUser.performClick();
        AppTest.idleFor(0);
        Fragment mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
        assertEquals(View.VISIBLE, main.binding.viewBgTabUser.getVisibility());
        // The unselected tab's highlight is INVISIBLE, not GONE, so the assertion names that exact
        // state.
        assertEquals(View.INVISIBLE, main.binding.viewBgTabTree.getVisibility());

        main.binding.tvTabTree.performClick();
        AppTest.idleFor(0);
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());
        assertEquals(View.VISIBLE, main.binding.viewBgTabTree.getVisibility());
    }

    // S8
    @Test
    public void doubleBackLeavesTheApp() throws Exception {
        // Must run before the first press, or a press left in the shared helper by another test
        // would turn this first press into the second.
        forgetEarlierBackPresses();
        AppTest.signIn("s8-leaver");
        MainActivity main = screens.launch(MainActivity.class, null);
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTest.idleFor(0);
        // The first press only shows the exit hint; 300 ms later the screen is still open.
        assertEquals(main.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());
        AppTest.idleFor(300);
        assertFalse(main.isFinishing());

        // A second press 300 ms after the first falls inside the double-back window and finishes
        // the screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppTest.idleFor(300);
        assertTrue(main.isFinishing());
    }

    // S9
    @Test
    public void leavingTheAppUploadsTheStudyTime() throws Exception {
        AppTest.signIn("s9-learner");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppTest.idleFor(1000);
        // Pause then stop is the lifecycle step that sends the study time; after the 1000 ms idle
        // the server must report at least one second for this user.
        main.pause().stop();
        AppTest.waitUntil("the study time on the server", () -> {
            try {
                return AppTest.server().studySeconds("s9-learner") >= 1;
            } catch (Exception e) {
                // Wrapped because the condition lambda cannot throw the checked exception that
                // studySeconds may raise.
                throw new AssertionError(e);
            }
        });
    }

    // S10
    @Test
    public void anExpiredTokenSendsTheUserToLogin() throws Exception {
        AppTest.signIn("s10-expire");
        // Replaces the token signIn stored with one the backend rejects, so the first
        // authenticated request fails.
        MMKVUtils.INSTANCE.userData().encode("token", "a-token-the-server-no-longer-knows");
        MainActivity main = screens.launch(MainActivity.class, null);
        AppTest.waitUntil("the login screen", () -> {
            Intent next = AppTest.nextStarted();
            // Compared by short class name, which is relative to the app package.
            return next != null && next.getComponent().getShortClassName().equals(".home.ui.activity.LoginActivity");
        });
        assertTrue(main.isFinishing());
    }

    // S11
    @Test
    public void losingTheConnectionShowsTheNoNetworkNotice() throws Exception {
        AppTest.signIn("s11-off");
        // Online first, so the first broadcast is a baseline that must produce no toast at all.
        setConnected(true);
        MainActivity main = screens.launch(MainActivity.class, null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTest.idleFor(0);
        assertNull(ShadowToast.getTextOfLatestToast());

        setConnected(false);
        // The active network is cleared and the broadcast flags no connectivity; the notice is
        // matched against its literal text.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        AppTest.waitUntil("the no-network notice", () -> "当前无网络,请连接Wifi或移动网络！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // S11: the no-network view retries only once the connection is back
    @Test
    public void noNetworkPageRetriesWhenTheConnectionIsBack() throws Exception {
        // Starting offline makes the web page show its error view instead of loading the URL.
        setConnected(false);
        WebViewActivity page = AppTest.launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webUrl", AppTest.server().baseUrl()).putExtra("webTitle", "用户协议"));
        AppTest.idleFor(1000);
        // A null here means the common library's error view was never added to the page.
        View retry = page.findViewById(net.renralix.app.commonlibs.R.id.clNetError);
        assertNotNull("the no-network view is not shown", retry);

        retry.performClick();
        AppTest.idleFor(0);
        assertEquals(page.getString(net.renralix.app.commonlibs.R.string.common_request_no_network), ShadowToast.getTextOfLatestToast());
        // An offline tap only shows the no-network toast and does not reload.
        assertEquals(0, shadowOf(page.binding.webView).getReloadInvocations());

        setConnected(true);
        retry.performClick();
        // Asserted with no idle, so the reload must happen inside the click handler itself.
        assertEquals(1, shadowOf(page.binding.webView).getReloadInvocations());
    }

    // S12
    @Test
    public void tappingAShareCardInWeChatShowsItsInfo() {
        // Builds the request WeChat sends when a share card is tapped, carrying the card's extInfo
        // text, and serialises it into a Bundle for the launch intent.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        WXAppExtendObject card = new WXAppExtendObject();
        card.extInfo = "来自人人力的分享";
        req.message = new WXMediaMessage(card);
        Bundle message = new Bundle();
        req.toBundle(message);
        WXEntryActivity entry = AppTest.launch(WXEntryActivity.class, AppTest.fromWeChat(message));
        AppTest.idleFor(0);
        // The card's extInfo is shown verbatim as a toast, and the entry screen closes.
        assertEquals("来自人人力的分享", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    // S12: WeChat asking for content opens the app; a share result is handed on to ShareSDK's entry
    @Test
    public void weChatRequestOpensTheAppAndShareResultIsHandedOn() {
        Bundle ask = new Bundle();
        // An empty content request from WeChat.
        new GetMessageFromWX.Req().toBundle(ask);
        AppTest.launch(WXEntryActivity.class, AppTest.fromWeChat(ask));
        // The entry screen answers it by opening the splash screen.
        assertEquals(".home.ui.activity.AdActivity", AppTest.nextStarted().getComponent().getShortClassName());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // A successful share result (errCode 0) with a transaction id, so the id can be followed
        // through the hand-off.
        resp.errCode = 0;
        resp.transaction = "share-1";
        Bundle result = new Bundle();
        resp.toBundle(result);
        WXEntryActivity entry = AppTest.launch(WXEntryActivity.class, AppTest.fromWeChat(result));
        Intent forwarded = AppTest.nextStarted();
        assertEquals(SSDKWXEntryActivity.class.getName(), forwarded.getComponent().getClassName());
        // The transaction must survive in the forwarded intent under the SDK's extra key.
        assertEquals("share-1", forwarded.getStringExtra("_wxapi_baseresp_transaction"));
        assertTrue(entry.isFinishing());
        // Only the forward is started, nothing else.
        assertNull(AppTest.nextStarted());
    }

    /**
     * Directory the web bundle is unpacked into: "renralix" under the app's external Documents
     * files directory. The S5 tests look for index.html and web.zip here.
     */
    private static File webBundle() {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "renralix");
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first attached fragment of the requested type and fails the test if there is
        // none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the main screen");
    }

    /** The double-back window is kept in a process-wide object; a press from an earlier test must not count. */
    private static void forgetEarlierBackPresses() throws Exception {
        // The field is private, so it is set by reflection; zero makes the next press count as a
        // first press.
        java.lang.reflect.Field last = DoubleClickHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(DoubleClickHelper.INSTANCE, 0L);
    }

    /** Wi-Fi with internet access, or no active network at all. */
    private static void setConnected(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!connected) {
            // No active network info at all stands for "offline".
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        // Online means a connected Wi-Fi NetworkInfo plus capabilities with Wi-Fi transport and
        // INTERNET, tied to the active network. Both the NetworkInfo check and the capabilities
        // check then report a connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
    }
}
