/*
 * Three stored objects serve two unrelated callbacks. On cancellation they go to
 * FragmentTransitionSupport as a Runnable, a Transition and a Runnable. On a transformation update
 * they go, with the new info, to SurfaceProcessorNode as a SurfaceOutput and two SettableSurfaces.
 * There is no selector, so the types passed at construction decide which callback can fire without
 * a ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

public final class j_2 implements SurfaceRequest.TransformationInfoListener, CancellationSignal.OnCancelListener {
    public final Object a;
    public final Object b;
    public final Object c;

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.a, (Transition) this.b, (Runnable) this.c);
    }

    /**
     * Stores the three objects in order without checking their types.
     */
    public j_2(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        SurfaceProcessorNode.b((SurfaceOutput) this.a, (SettableSurface) this.b, (SettableSurface) this.c, transformationInfo);
    }
}
