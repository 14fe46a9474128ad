/*
 * Robolectric tests that launch the splash screen (AdActivity) with different values stored in
 * MMKV: agree_policy, token and binding_phone. After idling past the splash wait, each test checks
 * which screen was started next, or that none was.
 */
package net.renralix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.app.home.ui.activity.AdActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs S1-S4: the splash, the privacy policy on first run, and the route to the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void backend() throws Exception {
        // Called before every test; the returned instance is not kept.
        Backend.get();
    }

    /**
     * Fails the test if nothing was started, otherwise gives the started screen's class name
     * relative to the app package.
     */
    private static String nextScreen() {
        Intent next = AppTest.nextStarted();
        assertNotNull("no screen was started", next);
        return next.getComponent().getShortClassName();
    }

    @Test
    public void firstRunShowsPolicyAndAgreeingGoesToLogin() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        View agree = ad.getWindow().getDecorView().findViewById(net.renralix.app.commonlibs.R.id.tv_agree);
        // Null means the first-run policy dialog was not shown.
        assertNotNull("the policy dialog is not shown", agree);
        agree.performClick();
        assertTrue(MMKVUtils.INSTANCE.appData().decodeBool("agree_policy", false));
        // 2600 ms is past the 2100 ms splash wait used by the other tests.
        AppTest.idleFor(2600);
        assertEquals(".home.ui.activity.LoginActivity", nextScreen());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void rejectingThePolicyLeaves() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        ad.getWindow().getDecorView().findViewById(net.renralix.app.commonlibs.R.id.tv_reject).performClick();
        AppTest.idleFor(3000);
        assertTrue(ad.isFinishing());
        assertFalse(MMKVUtils.INSTANCE.appData().decodeBool("agree_policy", false));
        // Rejecting closes the splash without starting any screen.
        assertEquals(null, AppTest.nextStarted());
    }

    @Test
    public void leavingTheSplashDuringTheWaitOpensNothing() {
        MMKVUtils.INSTANCE.appData().encode("agree_policy", true);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // Back pressed during the splash wait must cancel the pending navigation.
        ad.getOnBackPressedDispatcher().onBackPressed();
        AppTest.idleFor(2100);
        assertTrue(ad.isFinishing());
        assertEquals(null, AppTest.nextStarted());
    }

    @Test
    public void signedInUserGoesToMainOrToPhoneBinding() {
        MMKVUtils.INSTANCE.appData().encode("agree_policy", true);
        // A token without binding_phone leads to phone binding; once binding_phone is stored, the
        // next launch goes to Main.
        MMKVUtils.INSTANCE.userData().encode("token", "t");
        Robolectric.buildActivity(AdActivity.class).setup();
        AppTest.idleFor(2100);
        assertEquals(".home.ui.activity.BindPhoneActivity", nextScreen());
        MMKVUtils.INSTANCE.appData().encode("binding_phone", true);
        Robolectric.buildActivity(AdActivity.class).setup();
        AppTest.idleFor(2100);
        assertEquals(".home.ui.activity.MainActivity", nextScreen());
    }
}
