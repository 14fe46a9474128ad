/*
 * Defers one of five surface-processing calls as a Runnable. The selector picks a static helper on
 * SurfaceOutputImpl, DefaultSurfaceProcessor or SurfaceProcessorWithExecutor, and the two stored
 * objects become its arguments. Casts happen only when run executes, so a wrong pairing fails on
 * the thread that runs it.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class h implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public h(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // In case 0 the second object is an AtomicReference that the helper reads or
                // fills, not a surface object.
                SurfaceOutputImpl.b((SurfaceOutputImpl) this.b, (AtomicReference) this.c);
                return;
            case 1:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                return;
            case 2:
                DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 3:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
            // Selector 4 and any other value not listed pass the SurfaceOutput to
            // SurfaceProcessorWithExecutor's helper a.
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceOutput) this.c);
                return;
        }
    }
}
