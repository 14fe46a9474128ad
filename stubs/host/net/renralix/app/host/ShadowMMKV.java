// Stand-in for MMKV's native storage under Robolectric, the app's host here: the real MMKV classes
// load, but its Android-only native library can't. This shadow keeps the values of each MMKV id in
// memory for the members the app calls, from the app's start (MMKV.initialize) on.
package net.renralix.app.host;

import android.content.Context;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final Map<String, Object> data = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        instances.clear();
        return context.getFilesDir() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        return instances.computeIfAbsent(id, k -> ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 0L)));
    }

    private boolean put(String key, Object value) {
        if (value == null) data.remove(key); else data.put(key, value);
        return true;
    }

    @Implementation protected boolean encode(String key, String value) { return put(key, value); }
    @Implementation protected boolean encode(String key, int value) { return put(key, value); }
    @Implementation protected boolean encode(String key, boolean value) { return put(key, value); }

    @Implementation
    protected String decodeString(String key) {
        return decodeString(key, null);
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected int decodeInt(String key, int defaultValue) {
        Object value = data.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object value = data.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected void removeValueForKey(String key) {
        data.remove(key);
    }
}
