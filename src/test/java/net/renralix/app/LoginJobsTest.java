/*
 * Exercises the login flows under Robolectric: password and SMS login, the GIF captcha, WeChat
 * login and phone binding. Each test reaches its screen as the app does: it builds AdActivity,
 * lets 2100 ms of scheduler time pass, and builds whichever activity the resulting start intent
 * names. Screens are driven through their view bindings. Outcomes are read from the latest toast,
 * the next started intent, and the token and binding_phone values stored through MMKVUtils, which
 * backend calls via AppTest then check. Captcha and SMS codes are read from AppTest.server(),
 * which plays the part of the user's phone.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.util.ArrayList;
import java.util.List;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.home.ui.activity.AdActivity;
import net.renralix.app.home.ui.activity.BindPhoneActivity;
import net.renralix.app.home.ui.activity.LoginActivity;
import net.renralix.app.home.ui.fragment.ThirdLoginFragment;
import net.renralix.app.home.ui.views.dialogs.GifVerifyPopDialog;
import net.renralix.app.wxapi.WXEntryActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs L1-L9: password and SMS login, the GIF captcha, WeChat login, and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Toast shown when a login is tried with the agreement box unticked. The password, SMS and
     * WeChat tests all compare against it.
     */
    private static final String PROTOCOL = "请先阅读并同意服务条款和隐私政策";
    /**
     * Toast for an empty or malformed phone number, such as "12345" or "1390000" in the captcha
     * and bind tests.
     */
    private static final String BAD_PHONE = "请输入正确的手机号";
    /**
     * Toast for a code of the wrong length, such as "123" on the login screen or "12" on the bind
     * screen.
     */
    private static final String BAD_CODE = "请输入正确的验证码";

    /**
     * Kept as a field so the lambda in waitForScreen can store the intent it polls, since a lambda
     * cannot assign a local variable.
     */
    private Intent started;

    @Before
    public void backend() throws Exception {
        // Runs before every test and before any screen is built. Later calls to AppTest.server()
        // supply the captcha and SMS codes.
        AppTest.server();
        // Stores agree_policy as true before each test. The imgLoginCheck box on the login screen
        // is separate and still starts unticked, as the agreement tests show.
        MMKVUtils.INSTANCE.appData().encode("agree_policy", true);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The app's start: AdActivity routes to the next screen, which is then built from that intent. */
    private <T extends Activity> T fromStart(Class<T> screen) {
        return controllerFromStart(screen).get();
    }

    private <T extends Activity> ActivityController<T> controllerFromStart(Class<T> screen) {
        // setup() takes the start screen through create, start and resume.
        Robolectric.buildActivity(AdActivity.class).setup();
        // Advances the clock 2100 ms so the start screen has routed before the next intent is
        // read. l8 and l9 use the same wait.
        AppTest.idleFor(2100);
        Intent next = AppTest.nextStarted();
        assertNotNull("the start opened no screen", next);
        // Compares full class names, so a route to any other screen fails the test here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the target from the very intent the start screen sent, so any extras it carries
        // reach that screen.
        return Robolectric.buildActivity(screen, next).setup();
    }

    private String waitForScreen() throws InterruptedException {
        // Polls until an intent is started, storing it in the field on the same pass. The short
        // class name is relative to the package, e.g. ".home.ui.activity.MainActivity".
        AppTest.waitUntil("a new screen", () -> (started = AppTest.nextStarted()) != null);
        return started.getComponent().getShortClassName();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Waits rather than asserting at once because these toasts follow a server reply.
        // text.equals also copes with there being no toast yet (null).
        AppTest.waitUntil("the toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String token() {
        // Defaults to the empty string, so "" in the assertions means no login was stored.
        return MMKVUtils.INSTANCE.userData().decodeString("token", "");
    }

    private static boolean bindingPhone() {
        // Reads the flag with a default of false, so an unset flag counts as not bound.
        return MMKVUtils.INSTANCE.appData().decodeBool("binding_phone", false);
    }

    private static List<GifVerifyPopDialog> popups(Activity activity) {
        // The captcha popup is added as a child view of the content root, so it is found by
        // scanning the root's children.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns a list rather than the first match, so tests can assert that exactly one popup
        // exists.
        List<GifVerifyPopDialog> found = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof GifVerifyPopDialog) found.add((GifVerifyPopDialog) content.getChildAt(i));
        }
        return found;
    }

    /** SMS mode, the phone typed, "get code" tapped, until the captcha popup shows. */
    private static GifVerifyPopDialog openCaptcha(LoginActivity login, String phone) throws InterruptedException {
        // The screen opens in password mode, so a single click switches it to SMS mode.
        login.binding.tvChangeLoginMethod.performClick();
        login.binding.edtPhone.setText(phone);
        login.binding.btnGifVerify.performClick();
        // Requires both that exactly one popup exists and that it is showing.
        AppTest.waitUntil("the captcha popup", () -> popups(login).size() == 1 && popups(login).get(0).isShow());
        return popups(login).get(0);
    }

    /** L3 + L4 as the user does them: the captcha read off "the phone" and confirmed. */
    private static String receiveSmsCode(LoginActivity login, String phone) throws Exception {
        GifVerifyPopDialog popup = openCaptcha(login, phone);
        // Types the answer the server last issued, as the user would read it off the GIF.
        popup.binding.blEdtVerify.setText(AppTest.server().lastCaptcha());
        popup.binding.tvConfirm.performClick();
        AppTest.waitUntil("the popup to close", () -> !popup.isShow());
        // Returns the SMS code, or null if the server recorded none for that number.
        return sms(phone);
    }

    /** The SMS code "the phone" last received. */
    private static String sms(String phone) {
        // Wraps the checked exception so this can be called inside the lambdas passed to
        // AppTest.waitUntil.
        try {
            return AppTest.server().lastSmsCode(phone);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private BindPhoneActivity bindScreen(String user) throws Exception {
        AppTest.signIn(user); // password account, no phone yet
        // Clearing the flag sends the next start to BindPhoneActivity, and fromStart asserts that
        // route.
        MMKVUtils.INSTANCE.appData().encode("binding_phone", false);
        return fromStart(BindPhoneActivity.class);
    }

    // ---- L1 password login ---------------------------------------------------------------------

    @Test
    public void l1PasswordLoginOpensMain() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        login.binding.edtPhone.setText("lina");
        login.binding.edtPassword.setText("secret1");
        // Ticks the agreement box; without it the login stops at the PROTOCOL toast.
        login.binding.imgLoginCheck.performClick();
        login.binding.btnLogin.performClick();
        assertEquals(".home.ui.activity.MainActivity", waitForScreen());
        assertTrue(login.isFinishing());
        assertTrue(bindingPhone());
        // A code of 0 from AccountInfo shows the stored token is accepted by the backend.
        assertEquals(0, AppTest.call("GET", "api/Account/AccountInfo", token(), null).get("code").getAsInt());
    }

    @Test
    public void passwordLoginChecksAccountPasswordAndAgreement() {
        LoginActivity login = fromStart(LoginActivity.class);
        // Each click fails at the first unmet check, in the order account, then password, then
        // agreement, so all three toasts appear in turn.
        login.binding.btnLogin.performClick();
        assertEquals("账号输入有误", ShadowToast.getTextOfLatestToast());
        login.binding.edtPhone.setText("lina");
        login.binding.btnLogin.performClick();
        assertEquals("密码输入有误", ShadowToast.getTextOfLatestToast());
        login.binding.edtPassword.setText("secret1");
        login.binding.btnLogin.performClick();
        assertEquals(PROTOCOL, ShadowToast.getTextOfLatestToast());
        // Lets 500 ms pass to show that no screen starts late and no token is stored.
        AppTest.idleFor(500);
        assertNull(AppTest.nextStarted());
        assertEquals("", token());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        // A direct PwdLogin with the right password runs first, so the screen's attempt differs
        // only in the password.
        AppTest.call("POST", "api/Account/PwdLogin", null, "{\"accountName\":\"mira\",\"password\":\"secret1\"}");
        LoginActivity login = fromStart(LoginActivity.class);
        login.binding.edtPhone.setText("mira");
        login.binding.edtPassword.setText("wrong12");
        login.binding.imgLoginCheck.performClick();
        login.binding.btnLogin.performClick();
        waitForToast("账号或密码错误");
        assertNull(AppTest.nextStarted());
        assertFalse(login.isFinishing());
        assertEquals("", token());
    }

    // ---- L2 switching mode ---------------------------------------------------------------------

    @Test
    public void l2ChangingModeSwapsPasswordForTheCodeRow() {
        LoginActivity login = fromStart(LoginActivity.class);
        // In password mode the code row is hidden.
        assertFalse(login.binding.edtImgVerify.isShown());
        login.binding.tvChangeLoginMethod.performClick();
        assertEquals("账号密码登录", login.binding.tvChangeLoginMethod.getText().toString());
        assertEquals("请输入手机号", login.binding.edtPhone.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_PHONE, login.binding.edtPhone.getInputType());
        assertTrue(login.binding.edtImgVerify.isShown());
        assertTrue(login.binding.btnGifVerify.isShown());
        // The password field becomes INVISIBLE, not GONE, so the layout keeps its space.
        assertEquals(View.INVISIBLE, login.binding.edtPassword.getVisibility());
        // Lets 600 ms of scheduler time pass before toggling back to password mode.
        AppTest.idleFor(600);
        login.binding.tvChangeLoginMethod.performClick();
        assertEquals("验证码登录", login.binding.tvChangeLoginMethod.getText().toString());
        assertEquals("请输入账号", login.binding.edtPhone.getHint().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT, login.binding.edtPhone.getInputType());
        assertFalse(login.binding.edtImgVerify.isShown());
        assertTrue(login.binding.edtPassword.isShown());
    }

    // ---- L3 GIF captcha ------------------------------------------------------------------------

    @Test
    public void l3CaptchaPopupShowsTheGifAndRefreshSwapsIt() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        GifVerifyPopDialog popup = openCaptcha(login, "13800000003");
        // The GIF arrives asynchronously, so the test waits for a drawable before keeping it.
        AppTest.waitUntil("the GIF", () -> popup.binding.imgGifVerify.getDrawable() != null);
        Drawable first = popup.binding.imgGifVerify.getDrawable();
        popup.binding.imgRefresh.performClick();
        // Compares by reference, so a refresh passes only once a different drawable object is set.
        AppTest.waitUntil("a new GIF", () -> popup.binding.imgGifVerify.getDrawable() != null
                && popup.binding.imgGifVerify.getDrawable() != first);
        // Refreshing reuses the same popup rather than stacking a second one.
        assertEquals(1, popups(login).size());
        assertSame(popup, popups(login).get(0));
    }

    @Test
    public void captchaShowsAgainWhenTheScreenIsRecreated() throws Exception {
        ActivityController<LoginActivity> screen = controllerFromStart(LoginActivity.class);
        GifVerifyPopDialog popup = openCaptcha(screen.get(), "13800000013");
        AppTest.waitUntil("the GIF", () -> popup.binding.imgGifVerify.getDrawable() != null);
        // recreate() destroys the activity and builds a new instance, so the popup has to be
        // rebuilt there and its GIF loaded again.
        LoginActivity recreated = screen.recreate().get();
        AppTest.waitUntil("the captcha popup again", () -> popups(recreated).size() == 1);
        AppTest.waitUntil("the GIF again", () -> popups(recreated).get(0).binding.imgGifVerify.getDrawable() != null);
    }

    @Test
    public void captchaNeedsAValidPhone() {
        LoginActivity login = fromStart(LoginActivity.class);
        login.binding.tvChangeLoginMethod.performClick();
        login.binding.btnGifVerify.performClick();
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next assertion cannot pass on the old text.
        ShadowToast.reset();
        login.binding.edtPhone.setText("12345");
        login.binding.btnGifVerify.performClick();
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());
        AppTest.idleFor(500);
        // Neither invalid number opened a popup.
        assertTrue(popups(login).isEmpty());
    }

    // ---- L4 sending the SMS code ---------------------------------------------------------------

    @Test
    public void l4ConfirmingTheCaptchaSendsTheSmsAndCountsDown() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        assertNotNull("no SMS code was sent", receiveSmsCode(login, "13800000004"));
        // After 1.5 s the button shows a countdown label and stays disabled.
        AppTest.idleFor(1500);
        assertTrue(login.binding.btnGifVerify.getText().toString().endsWith("S后重新获取"));
        assertFalse(login.binding.btnGifVerify.isEnabled());
        // After a further 60 s the countdown has ended, and the button is back to its label and
        // enabled.
        AppTest.idleFor(60_000);
        assertEquals("获取验证码", login.binding.btnGifVerify.getText().toString());
        assertTrue(login.binding.btnGifVerify.isEnabled());
    }

    @Test
    public void wrongCaptchaKeepsThePopupAndSendsNothing() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        GifVerifyPopDialog popup = openCaptcha(login, "13800000014");
        // Prefixing "x" makes the answer wrong whatever the captcha is.
        popup.binding.blEdtVerify.setText("x" + AppTest.server().lastCaptcha());
        popup.binding.tvConfirm.performClick();
        waitForToast("图形验证码错误或已过期");
        assertTrue(popup.isShow());
        // A null SMS confirms nothing was sent to this number.
        assertNull(sms("13800000014"));
        assertEquals("获取验证码", login.binding.btnGifVerify.getText().toString());
    }

    // ---- L5 phone + code login -----------------------------------------------------------------

    @Test
    public void l5PhoneAndSmsCodeLoginOpensMain() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        String code = receiveSmsCode(login, "13800000005");
        // In SMS mode the code goes into edtImgVerify, the field shown in place of the password.
        login.binding.edtImgVerify.setText(code);
        login.binding.imgLoginCheck.performClick();
        login.binding.btnLogin.performClick();
        assertEquals(".home.ui.activity.MainActivity", waitForScreen());
        assertTrue(login.isFinishing());
        assertTrue(bindingPhone());
        assertEquals("13800000005", AppTest.call("GET", "api/Account/AccountInfo", token(), null)
                .getAsJsonObject("data").get("mobile").getAsString());
    }

    @Test
    public void smsLoginChecksPhoneCodeAgreementAndTheCodeItself() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        login.binding.tvChangeLoginMethod.performClick();
        login.binding.btnLogin.performClick();
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());
        login.binding.edtPhone.setText("13800000015");
        // "123" is too short. "000000" passes the length check but is sent before any SMS exists,
        // so the server rejects it.
        login.binding.edtImgVerify.setText("123");
        login.binding.btnLogin.performClick();
        assertEquals(BAD_CODE, ShadowToast.getTextOfLatestToast());
        login.binding.edtImgVerify.setText("000000");
        login.binding.btnLogin.performClick();
        assertEquals(PROTOCOL, ShadowToast.getTextOfLatestToast());
        login.binding.imgLoginCheck.performClick();
        login.binding.btnLogin.performClick();
        waitForToast("验证码错误或已过期");
        assertNull(AppTest.nextStarted());
        assertEquals("", token());
    }

    // ---- L6 WeChat login -----------------------------------------------------------------------

    private static View wechatButton(LoginActivity login) {
        // The WeChat button belongs to the fragment in layoutThirdLogin, not to the activity's own
        // binding.
        ThirdLoginFragment third = (ThirdLoginFragment) login.getSupportFragmentManager()
                .findFragmentById(net.renralix.app.R.id.layoutThirdLogin);
        assertNotNull("the third-party login part is not shown", third);
        assertTrue(third.binding.imgWechat.isShown());
        return third.binding.imgWechat;
    }

    @Test
    public void l6WechatLoginWithoutWechatAsksToInstallIt() {
        LoginActivity login = fromStart(LoginActivity.class);
        login.binding.imgLoginCheck.performClick();
        wechatButton(login).performClick();
        // With no WeChat app in the test environment, the click only shows the install toast.
        assertEquals("您尚未安装微信,请安装后再试", ShadowToast.getTextOfLatestToast());
        assertNull(AppTest.nextStarted());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wechatLoginOpensTheNextScreenAndBackThenLeavesLogin() throws Exception {
        LoginActivity login = fromStart(LoginActivity.class);
        // Only checks that the button is present; it is never clicked here.
        wechatButton(login);
        // Builds a successful auth response (errCode 0), bundles it and launches WXEntryActivity
        // as if WeChat had returned it.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = 0;
        auth.code = "wx-l6";
        Bundle result = new Bundle();
        auth.toBundle(result);
        AppTest.launch(WXEntryActivity.class, AppTest.fromWeChat(result));
        // The WeChat account has no phone yet, so the next screen is phone binding.
        assertEquals(".home.ui.activity.BindPhoneActivity", waitForScreen());
        // Pressing back on the login screen afterwards finishes it.
        login.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatLoginNeedsTheAgreementTicked() {
        LoginActivity login = fromStart(LoginActivity.class);
        View wechat = wechatButton(login);
        wechat.performClick();
        assertEquals(PROTOCOL, ShadowToast.getTextOfLatestToast());
        login.binding.imgLoginCheck.performClick();
        // Two clicks leave the box unticked again, so the second WeChat click must still be
        // refused. The reset ensures the toast checked is a new one.
        login.binding.imgLoginCheck.performClick(); // ticked and unticked again
        ShadowToast.reset();
        wechat.performClick();
        assertEquals(PROTOCOL, ShadowToast.getTextOfLatestToast());
    }

    // ---- L7-L9 phone binding -------------------------------------------------------------------

    @Test
    public void l7BindPhoneSendsACodeAndCountsDown() throws Exception {
        BindPhoneActivity bind = bindScreen("bo7");
        bind.binding.edtPhone.setText("13900000007");
        bind.binding.tvVerify.performClick();
        // Waits for the countdown label on tvVerify.
        AppTest.waitUntil("the countdown", () -> bind.binding.tvVerify.getText().toString().endsWith("S后重新获取"));
        assertNotNull(sms("13900000007"));
    }

    @Test
    public void bindCodeNeedsAValidPhone() throws Exception {
        BindPhoneActivity bind = bindScreen("bo17");
        bind.binding.edtPhone.setText("1390000");
        bind.binding.tvVerify.performClick();
        assertEquals(BAD_PHONE, ShadowToast.getTextOfLatestToast());
        AppTest.idleFor(500);
        // No SMS was recorded for the invalid number, and the button label is unchanged.
        assertNull(sms("1390000"));
        assertEquals("获取验证码", bind.binding.tvVerify.getText().toString());
    }

    @Test
    public void l8BindingThePhoneOpensMainAndTheNextStartToo() throws Exception {
        BindPhoneActivity bind = bindScreen("bo8");
        bind.binding.edtPhone.setText("13900000008");
        bind.binding.tvVerify.performClick();
        // Waits for the server to record the SMS before typing it in.
        AppTest.waitUntil("the SMS", () -> sms("13900000008") != null);
        bind.binding.edtSmsVerify.setText(sms("13900000008"));
        bind.binding.btnLogin.performClick();
        assertEquals(".home.ui.activity.MainActivity", waitForScreen());
        assertTrue(bind.isFinishing());
        assertTrue(bindingPhone());
        assertEquals("13900000008", AppTest.call("GET", "api/Account/AccountInfo", token(), null)
                .getAsJsonObject("data").get("mobile").getAsString());
        // A fresh start after binding routes straight to MainActivity.
        Robolectric.buildActivity(AdActivity.class).setup();
        AppTest.idleFor(2100);
        assertEquals(".home.ui.activity.MainActivity", AppTest.nextStarted().getComponent().getShortClassName());
    }

    @Test
    public void bindingChecksTheCodeAndAWrongCodeKeepsTheFlag() throws Exception {
        BindPhoneActivity bind = bindScreen("bo18");
        bind.binding.edtPhone.setText("13900000018");
        bind.binding.tvVerify.performClick();
        AppTest.waitUntil("the SMS", () -> sms("13900000018") != null);
        bind.binding.edtSmsVerify.setText("12");
        bind.binding.btnLogin.performClick();
        assertEquals(BAD_CODE, ShadowToast.getTextOfLatestToast());
        // Picks whichever of two codes differs from the real one, so the attempt is always wrong.
        String wrong = sms("13900000018").equals("000000") ? "111111" : "000000";
        bind.binding.edtSmsVerify.setText(wrong);
        bind.binding.btnLogin.performClick();
        waitForToast("验证码错误或已过期");
        assertNull(AppTest.nextStarted());
        // A rejected code leaves binding_phone false.
        assertFalse(bindingPhone());
    }

    @Test
    public void l9SkippingOpensMainAndTheNextStartAsksAgain() throws Exception {
        BindPhoneActivity bind = bindScreen("bo9");
        // The skip button opens MainActivity without binding.
        bind.binding.tvBindPass.performClick();
        assertEquals(".home.ui.activity.MainActivity", waitForScreen());
        assertTrue(bind.isFinishing());
        assertFalse(bindingPhone());
        // binding_phone stays false, so the next start sends the user back to BindPhoneActivity.
        Robolectric.buildActivity(AdActivity.class).setup();
        AppTest.idleFor(2100);
        assertEquals(".home.ui.activity.BindPhoneActivity", AppTest.nextStarted().getComponent().getShortClassName());
    }
}
