package net.renralix.app;

import static org.junit.Assert.assertEquals;

import net.renralix.app.home.ui.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs S5-S12: the main screen and the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void mainShowsTheSignedInUserInTheBottomBar() throws Exception {
        AppTest.signIn("alice");
        MainActivity main = AppTest.launch(MainActivity.class);
        AppTest.waitUntil("the user's name", () -> main.binding.tvName.getText().toString().equals("alice"));
    }
}
