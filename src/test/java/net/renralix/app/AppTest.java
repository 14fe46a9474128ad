package net.renralix.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.renralix.app.commonlibs.utils.MMKVUtils;
import net.renralix.server.StubServer;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

/** What the jobs' tests share: the backend stand-in, a signed-in user, waiting for the app, finding views. */
public final class AppTest {

    public static StubServer server() throws Exception {
        return Backend.get();
    }

    /** Calls the backend as a client would (not through the app); returns the envelope. */
    public static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server().baseUrl() + path).openConnection();
        http.setRequestMethod(method);
        http.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        if (token != null) http.setRequestProperty("mindmap_token", token);
        if (json != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A user who agreed to the policy, signed in with a password and has a bound phone, as the app stores them. */
    public static String signIn(String accountName) throws Exception {
        JsonObject login = call("POST", "api/Account/PwdLogin", null,
                "{\"accountName\":\"" + accountName + "\",\"password\":\"secret1\"}");
        String token = login.getAsJsonObject("data").getAsJsonObject("tokenInfo").get("token").getAsString();
        MMKVUtils.INSTANCE.appData().encode("agree_policy", true);
        MMKVUtils.INSTANCE.appData().encode("binding_phone", true);
        MMKVUtils.INSTANCE.userData().encode("token", token);
        return token;
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the app's own timers run (postDelayed). */
    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The screens a test opened, closed after it so none of them reacts to a later test's events. */
    public static final class Screens extends ExternalResource {
        private final List<ActivityController<?>> opened = new ArrayList<>();

        public <T extends Activity> T launch(Class<T> screen, Intent intent) {
            ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
            opened.add(controller);
            return controller.setup().get();
        }

        @Override
        protected void after() {
            idleFor(100);
            for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
            idleFor(100);
        }
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent WeChat starts the app's entry activity with, carrying the given message. */
    public static Intent fromWeChat(Bundle message) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendreq";
        args.bundle = message;
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** The shown view whose text contains the given text, searched from the activity's window. */
    public static TextView findText(Activity activity, String text) {
        TextView view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        return view;
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
