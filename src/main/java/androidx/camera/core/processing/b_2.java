/*
 * Starts one of three processing operations once CallbackToFutureAdapter supplies a completer. The
 * selector picks the operation, the two stored objects become its arguments, and the helper's
 * return value becomes the resolver's debug tag.
 */
package androidx.camera.core.processing;

import android.util.Size;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class b_2 implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.a) {
            case 0:
                return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.b, (ShaderProvider) this.c, completer);
            case 1:
                // The argument order differs from the other cases: the request comes from c and
                // the processor from b.
                return InternalImageProcessor.b((ImageProcessor.Request) this.c, (InternalImageProcessor) this.b, completer);
            default:
                return SettableSurface.d((SettableSurface) this.b, (Size) this.c, completer);
        }
    }
}
