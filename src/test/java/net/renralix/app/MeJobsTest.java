/*
 * Drives the Me tab, personal info, account, settings, VIP and payment screens end to end under
 * Robolectric, checking both what the screens show and what the server holds afterwards. Most
 * tests go through openMe, which starts the server, signs a user in, opens MainActivity and waits
 * until the Me page shows that user's name. openPersonalInfo and openPay build on openMe by
 * tapping through the screens and following the intent the app started. openMe sets the token and
 * main fields, and accountOnServer and mine read them, so openMe, or a test's own sign-in and
 * launch, must run before those helpers. Each test signs in under a distinct user name.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import net.renralix.app.apilibs.viewmodels.AccountViewModel;
import net.renralix.app.commonlibs.basebean.respone.order.OrderProductsResponse;
import net.renralix.app.commonlibs.basebean.respone.user.AccountInfoResponse;
import net.renralix.app.commonlibs.basebean.respone.user.VipInfo;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.home.ui.activity.LoginActivity;
import net.renralix.app.home.ui.activity.MainActivity;
import net.renralix.app.home.ui.activity.WebViewActivity;
import net.renralix.app.home.ui.activity.WebViewJsActivity;
import net.renralix.app.minemodule.ui.activity.AboutUsActivity;
import net.renralix.app.minemodule.ui.activity.ContactUsActivity;
import net.renralix.app.minemodule.ui.activity.LogoutActivity;
import net.renralix.app.minemodule.ui.activity.PayActivity;
import net.renralix.app.minemodule.ui.activity.PersonalInfoActivity;
import net.renralix.app.minemodule.ui.activity.VipChooseActivity;
import net.renralix.app.minemodule.ui.fragment.MineFragment;
import net.renralix.app.wxapi.WXPayEntryActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Jobs P1-P12 (Me: profile, account, settings) and V1-V3 (VIP and payment). */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Rule
    public final AppTest.Screens screens = new AppTest.Screens();

    /**
     * Session token from AppTest.signIn. accountOnServer and the direct AppTest.call in
     * paidResultClosesPayAndRefreshesMe send it, so it stays null until openMe or a test's own
     * sign-in sets it.
     */
    private String token;
    /**
     * Main screen, set by openMe or by personalInfoWaitsForTheAccount. mine() searches its
     * fragments, and tests check whether it is finishing and what name its tab bar shows.
     */
    private MainActivity main;

    // ---- helpers ---------------------------------------------------------------------------

    /** Signs in, starts the main screen and taps the Me tab; returns the Me page once the account has loaded. */
    private MineFragment openMe(String name) throws Exception {
        // The server is started first, so that signIn runs against it.
        AppTest.server();
        token = AppTest.signIn(name);
        main = screens.launch(MainActivity.class, null);
        // Tapping the user area in the tab bar switches to the Me page. The fragment is not
        // assumed to exist until the wait below passes.
        main.binding.clUser.performClick();
        // Polls until the fragment exists, has a view and shows the signed-in name. getView is
        // checked first so that binding is read only once the view exists.
        AppTest.waitUntil("the Me page with the account", () -> {
            MineFragment me = mine();
            return me != null && me.getView() != null && me.binding.tvName.getText().toString().equals(name);
        });
        // Looked up again, because the lambda's local variable is not visible here.
        return mine();
    }

    private MineFragment mine() {
        // Returns the first MineFragment among the main screen's fragments, or null before the Me
        // tab has been added. openMe's wait relies on that null.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return (MineFragment) f;
        }
        return null;
    }

    /** Starts the screen the app asked for, with the app's own intent (ARouter's extras included). */
    private static <T extends Activity> T follow(Class<T> screen) {
        // Checks that the next started intent targets screen, then launches the screen with that
        // same intent so the extras the app set reach the new activity.
        Intent next = startedIntent(screen);
        return AppTest.launch(screen, next);
    }

    private static Intent startedIntent(Class<?> screen) {
        // Consumes the next started intent. It fails if none was started or if the intent names
        // another class, so a wrong navigation fails here rather than at a later click.
        Intent next = AppTest.nextStarted();
        assertNotNull("no screen was started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private PersonalInfoActivity openPersonalInfo(String name) throws Exception {
        // Tapping the name on the Me page is the way into personal info.
        openMe(name).binding.tvName.performClick();
        return follow(PersonalInfoActivity.class);
    }

    private static View popupView(Activity activity, int id) {
        // Popups are looked up by id in the activity's decor view. A missing view fails with a
        // message instead of a NullPointerException at the click.
        View view = activity.getWindow().getDecorView().findViewById(id);
        assertNotNull("the popup is not shown", view);
        return view;
    }

    private static void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a null latest toast into "null", so polling does not throw while no
        // toast has been shown yet.
        AppTest.waitUntil("the toast \"" + text + "\"", () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private JsonObject accountOnServer() throws Exception {
        // Reads the account from the server with the current token. Tests read data.accountId,
        // data.nickName, data.headImage and data.vipInfo from it, and code 401 after deactivation.
        return AppTest.call("GET", "api/Account/AccountInfo", token, null);
    }

    /**
     * Reaches the pay screen the way a user would: Me page, VIP button, plan chooser, then the
     * chooser's pay row.
     */
    private PayActivity openPay(String name) throws Exception {
        MineFragment me = openMe(name);
        me.binding.btvVip.performClick();
        VipChooseActivity choose = follow(VipChooseActivity.class);
        // llPay becomes visible only once the plans have loaded. Tapping it before then would
        // leave follow with no started intent.
        AppTest.waitUntil("the VIP plans", () -> choose.binding.llPay.getVisibility() == View.VISIBLE);
        choose.binding.llPay.performClick();
        return follow(PayActivity.class);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- P1 - P12 ----------------------------------------------------------------------------

    @Test
    public void meTabShowsProfileAndMembership() throws Exception {
        MineFragment me = openMe("p1user");
        // The server's account id. The last assertion compares it with what the app stored in MMKV
        // under user_id.
        String id = accountOnServer().getAsJsonObject("data").get("accountId").getAsString();
        assertEquals("Tree ID：(激活会员可查看)", me.binding.tvId.getText().toString());
        assertEquals("未开通会员", me.binding.tvMineVipExpire.getText().toString());
        assertEquals(View.VISIBLE, me.binding.bclVip.getVisibility());
        // The VIP button may carry either label, so both are accepted.
        assertTrue(Arrays.asList("激活 tree ID", "升级会员").contains(me.binding.btvVip.getText().toString()));
        assertEquals(id, MMKVUtils.INSTANCE.userData().decodeString("user_id", ""));
    }

    @Test
    public void nameOpensPersonalInfo() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p2user");
        String id = accountOnServer().getAsJsonObject("data").get("accountId").getAsString();
        assertEquals("p2user", info.binding.tvName.getText().toString());
        assertEquals(id, info.binding.tvPersonalId.getText().toString());
    }

    @Test
    public void personalInfoWaitsForTheAccount() throws Exception {
        AppTest.server();
        AppTest.signIn("p2early");
        main = screens.launch(MainActivity.class, null);
        main.binding.clUser.performClick();
        // Runs the pending fragment transaction so that mine() finds the Me page at once, without
        // waiting for the account the way openMe does.
        main.getSupportFragmentManager().executePendingTransactions();
        // The account request is under way but its answer has not been handled yet.
        mine().binding.tvName.performClick();
        // A short idle lets the toast show. No screen may start, since the account is not there
        // yet.
        AppTest.idleFor(100);
        assertEquals("获取用户信息错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void changeNickname() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p3user");
        info.binding.clName.performClick();
        ((EditText) popupView(info, net.renralix.app.commonlibs.R.id.edit_content)).setText("新名字");
        popupView(info, net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        waitForToast("昵称更新成功");
        assertEquals("新名字", info.binding.tvName.getText().toString());
        // Checked on the server as well as on the personal info screen.
        assertEquals("新名字", accountOnServer().getAsJsonObject("data").get("nickName").getAsString());
        // The new name must reach both the Me page and the tab bar. These are polled rather than
        // read once, because they change later than the personal info screen.
        AppTest.waitUntil("the new name on the Me page and in the tab bar", () ->
                mine().binding.tvName.getText().toString().equals("新名字") && main.binding.tvName.getText().toString().equals("新名字"));
    }

    @Test
    public void nicknameMustHaveOneToTenCharacters() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p3rules");
        info.binding.clName.performClick();
        ((EditText) popupView(info, net.renralix.app.commonlibs.R.id.edit_content)).setText("");
        popupView(info, net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        info.binding.clName.performClick();
        ((EditText) popupView(info, net.renralix.app.commonlibs.R.id.edit_content)).setText("一二三四五六七八九十一");
        popupView(info, net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        assertEquals("昵称最长10个字", ShadowToast.getTextOfLatestToast());
        // Idles so that any request sent for the rejected inputs would have been handled, then
        // checks that the server still holds the original name.
        AppTest.idleFor(500);
        assertEquals("p3rules", accountOnServer().getAsJsonObject("data").get("nickName").getAsString());
    }

    @Test
    public void changeAvatar() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p4user");
        info.binding.imgCamera.performClick();
        // The app explains why it needs the permissions, then the system asks; the user allows.
        popupView(info, net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        // PictureSelector drops a start within 600 ms of its last one on the boot clock, which starts near 0 here.
        AppTest.idleFor(1000);
        // Robolectric records the permission request instead of showing a system dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertNotNull("no permission was asked for", asked);
        // The request also shows up as a started intent with the permissions action. Consuming it
        // here keeps it from being taken for the next screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppTest.nextStarted().getAction());
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so every permission is
        // reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        AppTest.idleFor(100);
        // The picker activity must have been started, but it is not launched. Its result is handed
        // in directly below.
        startedIntent(PictureSelectorSupporterActivity.class);

        // The picture the user picks, handed back as PictureSelector's result callback does.
        File picture = File.createTempFile("avatar", ".png");
        // File content that is later compared byte for byte with what the avatar URL serves.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the listener registered in the shared selector config, which is how picked files
        // reach the app.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);

        waitForToast("头像更新成功");
        String url = accountOnServer().getAsJsonObject("data").get("headImage").getAsString();
        // Downloads the headImage URL the server now stores and checks that it serves exactly the
        // written bytes.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(bytes, in.readAllBytes()));
        }
        // The app must also keep the new URL under user_avatar.
        assertEquals(url, MMKVUtils.INSTANCE.userData().decodeString("user_avatar", ""));
    }

    @Test
    public void avatarPermissionsDeniedForGoodPointsToSettings() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p4denied");
        info.binding.imgCamera.performClick();
        popupView(info, net.renralix.app.commonlibs.R.id.tv_confirm).performClick();
        AppTest.idleFor(100);
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppTest.nextStarted().getAction());
        // A new array filled with PERMISSION_DENIED reports every requested permission as refused.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        AppTest.idleFor(100);
        // The app shows the settings hint text and starts nothing.
        AppTest.findText(info, "获取权限失败，请手动授予");
        assertNull(AppTest.nextStarted());
    }

    @Test
    public void signOut() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p5user");
        info.binding.clPersonalLogout.performClick();
        // This confirm button comes from the minemodule resources, not from commonlibs like the
        // nickname popup.
        popupView(info, net.renralix.app.minemodule.R.id.tv_confirm).performClick();
        AppTest.idleFor(100);
        startedIntent(LoginActivity.class);
        // Signing out finishes both the personal info screen and the main screen, and clears the
        // stored token to an empty string.
        assertTrue(info.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", MMKVUtils.INSTANCE.userData().decodeString("token", ""));
    }

    @Test
    public void deactivateAccount() throws Exception {
        PersonalInfoActivity info = openPersonalInfo("p6user");
        info.binding.clPersonalLogoff.performClick();
        LogoutActivity logout = follow(LogoutActivity.class);
        // The notice checkbox has to be ticked before the button acts;
        // deactivateNeedsTheNoticeChecked covers the unticked case.
        logout.binding.imgLogoutCheck.performClick();
        logout.binding.btvLogout.performClick();
        waitForToast("操作成功，7日后自动注销！期间重新登录自动终止注销！");
        AppTest.idleFor(100);
        startedIntent(LoginActivity.class);
        // After deactivation the server answers the old token with code 401.
        assertEquals(401, accountOnServer().get("code").getAsInt());
    }

    @Test
    public void deactivateNeedsTheNoticeChecked() throws Exception {
        AppTest.server();
        token = AppTest.signIn("p6rules");
        // Launched directly rather than through the Me page, since only the button's guard is
        // under test.
        LogoutActivity logout = AppTest.launch(LogoutActivity.class);
        logout.binding.btvLogout.performClick();
        assertEquals("请先勾选同意注销协议", ShadowToast.getTextOfLatestToast());
        AppTest.idleFor(500);
        // Code 0 shows that the account still answers normally, so no deactivation took place.
        assertEquals(0, accountOnServer().get("code").getAsInt());
    }

    @Test
    public void switchTheme() throws Exception {
        MineFragment me = openMe("p7user");
        // The black theme is the one selected at start.
        assertTrue(me.binding.itvModelBlack.isSelected());
        me.binding.itvModelGrey.performClick();
        AppTest.idleFor(100);
        // The chosen theme is kept in app data under app_theme_model.
        assertEquals("grey", MMKVUtils.INSTANCE.appData().decodeString("app_theme_model", ""));
        assertTrue(me.binding.itvModelGrey.isSelected());
        assertFalse(me.binding.itvModelBlack.isSelected());
        assertFalse(me.binding.itvModelWhite.isSelected());
        // The current QMUI skin index must be 4 after the switch.
        assertEquals(4, QMUISkinManager.defaultInstance(app()).getCurrentSkin());
    }

    @Test
    public void splitScreenSwitch() throws Exception {
        MineFragment me = openMe("p8user");
        me.binding.toggleMineMind.performClick();
        // Each tap flips the stored flag. The default passed to decodeBool is the opposite of the
        // expected value, so a missing key fails the assertion.
        assertTrue(MMKVUtils.INSTANCE.appData().decodeBool("app_mind_window_model", false));
        me.binding.toggleMineMind.performClick();
        assertFalse(MMKVUtils.INSTANCE.appData().decodeBool("app_mind_window_model", true));
    }

    @Test
    public void functionSettingsOpensTheWebPage() throws Exception {
        MineFragment me = openMe("p9user");
        me.binding.clMineSetting.performClick();
        Intent web = startedIntent(WebViewJsActivity.class);
        assertEquals("功能设置", web.getStringExtra("webTitle"));
        String url = web.getStringExtra("webUrl");
        // The page is a local file whose hash route carries the token, the dark segment and the
        // platform query. Only the part up to version= is checked, not the version value.
        assertTrue(url, url.startsWith("file://") && url.contains("/renralix/index.html#/config/" + token + "/dark/000000?platform=android&version="));
    }

    @Test
    public void contactUsSavesTheQrCode() throws Exception {
        MineFragment me = openMe("p10user");
        me.binding.clMineContact.performClick();
        ContactUsActivity contact = follow(ContactUsActivity.class);
        contact.binding.btvSave.performClick();
        waitForToast("保存成功");
        boolean saved = false;
        // Searches the content resolver's recorded inserts. saved becomes true if any row went
        // into the external images table with a display name that starts with the expected prefix.
        for (ShadowContentResolver.InsertStatement row : shadowOf(app().getContentResolver()).getInsertStatements()) {
            saved |= row.getUri().equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    && String.valueOf(row.getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME)).startsWith("示例应用_");
        }
        assertTrue(saved);
    }

    @Test
    public void aboutUsShowsVersionAndLinks() throws Exception {
        MineFragment me = openMe("p11user");
        me.binding.clMineAbout.performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertTrue(about.binding.tvVersion.getText().toString().startsWith("示例应用"));
        about.binding.tvQueryLink.performClick();
        Intent record = startedIntent(WebViewActivity.class);
        assertEquals("备案号查询", record.getStringExtra("webTitle"));
        assertEquals("https://beian.miit.gov.cn/", record.getStringExtra("webUrl"));
        Spanned policy = (Spanned) about.binding.tvPrivacy.getText();
        // Clicks the first ClickableSpan in the privacy text directly and expects it to open the
        // user agreement page.
        policy.getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(about.binding.tvPrivacy);
        Intent agreement = startedIntent(WebViewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("webTitle"));
        // Only the suffix of the agreement URL is checked.
        assertTrue(agreement.getStringExtra("webUrl").endsWith("/agreement/dark"));
    }

    @Test
    public void updateLogOpensTheWebPage() throws Exception {
        MineFragment me = openMe("p12user");
        me.binding.clMineLogger.performClick();
        Intent log = startedIntent(WebViewActivity.class);
        assertEquals("更新日志", log.getStringExtra("webTitle"));
        assertEquals("https://www.appsite.example/version/dark", log.getStringExtra("webUrl"));
    }

    // ---- V1 - V3 -----------------------------------------------------------------------------

    @Test
    public void chooseAVipPlan() throws Exception {
        MineFragment me = openMe("v1user");
        me.binding.btvVip.performClick();
        VipChooseActivity choose = follow(VipChooseActivity.class);
        AppTest.waitUntil("the VIP plans", () -> choose.binding.llPay.getVisibility() == View.VISIBLE);
        assertEquals("298", choose.binding.tvTipsFonderPrice.getText().toString());
        assertEquals("98", choose.binding.tvTipsYearPrice.getText().toString());
        // Choosing the year plan shows its layout. The pay intent then carries an
        // OrderProductsResponse with product code VIP_YEAR as a serializable extra.
        choose.binding.clVipYear.performClick();
        assertEquals(View.VISIBLE, choose.binding.layoutYears.getRoot().getVisibility());
        choose.binding.llPay.performClick();
        Intent pay = startedIntent(PayActivity.class);
        assertEquals("VIP_YEAR", ((OrderProductsResponse) pay.getSerializableExtra("orderProductsResponse")).getProductCode());
    }

    @Test
    public void payCreatesTheOrderButWeChatIsNotThere() throws Exception {
        PayActivity pay = openPay("v2user");
        assertEquals("298", pay.binding.tvTipsFonderPrice.getText().toString());
        // WeChat is not installed here, so the app shows this toast. The pay screen stays open and
        // the account's vipType stays 0.
        pay.binding.llPay.performClick();
        waitForToast("无法调起微信，请确认是否已安装微信");
        assertFalse(pay.isFinishing());
        JsonObject vip = accountOnServer().getAsJsonObject("data").getAsJsonObject("vipInfo");
        assertEquals(0, vip.get("vipType").getAsInt());
    }

    @Test
    public void alipayIsNotOffered() throws Exception {
        PayActivity pay = openPay("v2alipay");
        pay.binding.qmuiContentAlipay.performClick();
        pay.binding.llPay.performClick();
        assertEquals("当前暂不支持支付宝支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidResultClosesPayAndRefreshesMe() throws Exception {
        PayActivity pay = openPay("v2paid");
        // Changes the nickname on the server directly. The Me page can only show it after fetching
        // the account again.
        AppTest.call("POST", "api/Account/UpdateNickname", token, "{\"nickname\":\"已付款\"}");
        // WeChat Pay is not rebuilt: the test answers as WeChat would after a payment.
        PayResp paid = new PayResp();
        // errCode 0 is WeChat's success result.
        paid.errCode = 0;
        // A fresh WXPayEntryActivity receives the response, as it would when WeChat returns to the
        // app. The pay screen must react to what that activity does.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        // bus_update_user_info makes the Me page fetch the account again; the backend never turns membership on.
        AppTest.waitUntil("the refreshed Me page", () -> mine().binding.tvName.getText().toString().equals("已付款"));
        assertEquals("未开通会员", mine().binding.tvMineVipExpire.getText().toString());
    }

    @Test
    public void cancelledOrFailedPaymentKeepsPayOpen() throws Exception {
        PayActivity pay = openPay("v2cancel");
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // Each result goes to a new WXPayEntryActivity instance. Neither a cancel nor a failure
        // may finish the pay screen.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        waitForToast("支付取消");
        PayResp failed = new PayResp();
        failed.errCode = PayResp.ErrCode.ERR_COMM;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(failed);
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
    }

    @Test
    public void memberSeesCertificateButtonThatOpensNothing() throws Exception {
        MineFragment me = openMe("v3user");
        // Membership never turns on at the backend stand-in; the account a member would get is set by code.
        AccountInfoResponse member = new AccountInfoResponse();
        member.setAccountId("m1");
        member.setNickName("v3user");
        member.setVipInfo(new VipInfo(10, "2027-12-31"));
        // Setting the Me page's AccountViewModel live data updates the page as a loaded account
        // would.
        new ViewModelProvider(me).get(AccountViewModel.class).getAccountInfoLive().setValue(member);
        assertEquals("证书", me.binding.btvVip.getText().toString());
        assertEquals("2027-12-31", me.binding.tvMineVipExpire.getText().toString());
        // Idles more than five seconds, after which the label must still read the same.
        AppTest.idleFor(5100);
        assertEquals("证书", me.binding.btvVip.getText().toString());
        me.binding.btvVip.performClick();
        AppTest.idleFor(100);
        // Tapping the certificate button starts no screen.
        assertNull(AppTest.nextStarted());
    }
}
