// The host's part of ARouter under Robolectric: Android starts ARouter once per process, while
// Robolectric gives every test a new Application in the same JVM. Each ARouter.init from an
// Application's onCreate first drops the state a previous Application left, so ARouter starts again
// with the new one; the app's event bus and activity stack, and the picture picker's double-tap guard,
// begin empty too, as in a new process.
package net.renralix.app.host;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import net.renralix.app.commonlibs.utils.ActivityStack;
import net.renralix.app.commonlibs.utils.FlowBus;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ARouter.class)
public class ShadowARouter {

    @Implementation
    protected static void init(Application application) throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
        ReflectionHelpers.callStaticMethod(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear");
        Shadow.directlyOn(ARouter.class, "init", ClassParameter.from(Application.class, application));
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(FlowBus.INSTANCE, "events")).clear();
        ((java.util.List<?>) ReflectionHelpers.getField(ActivityStack.Companion.instance(), "activities")).clear();
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
    }
}
