/*
 * Comparator that delegates by selector. Selector 0 orders SessionConfig output configurations
 * through the stored SurfaceSorter. Any other value passes both items and the stored Function2 to
 * a helper, whose int result is the comparison.
 */
package androidx.camera.core.internal.compat.workaround;

import androidx.camera.core.impl.SessionConfig;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class a_2 implements Comparator {
    public final int a;
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return SurfaceSorter.a((SurfaceSorter) this.b, (SessionConfig.OutputConfig) obj, (SessionConfig.OutputConfig) obj2);
            default:
                // Only this branch accepts elements of any type; under selector 0 an element that
                // is not an OutputConfig throws ClassCastException.
                return SelectionRegistrarImpl.a((Function2) this.b, obj, obj2);
        }
    }
}
