/*
 * Runnable that carries three objects for one of four deferred calls. Two of them are
 * image-processing steps that finish through a CallbackToFutureAdapter completer. The other two
 * are bridge calls that pass two strings to a web view activity or a web view fragment.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import net.renralix.app.home.ui.activity.WebViewJsActivity;
import net.renralix.app.home.ui.fragment.WebViewJsFragment;

public final class e implements Runnable {
    public final int a;
    /**
     * The fields are declared in a different order from the constructor's: c gets the first
     * argument, d the second and b the third.
     */
    public final Object c;
    public final Object d;
    public final Object b;

    /**
     * Fixes selector 1 and stores the request in d, the processor in c and the completer in b, so
     * case 1 in run passes them back in the order the helper expects.
     */
    public e(ImageProcessor.Request request, InternalImageProcessor internalImageProcessor, CallbackToFutureAdapter.Completer completer) {
        this.a = 1;
        this.c = internalImageProcessor;
        this.b = completer;
        this.d = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.c, (ShaderProvider) this.d, (CallbackToFutureAdapter.Completer) this.b);
                return;
            case 1:
                InternalImageProcessor.a((ImageProcessor.Request) this.d, (InternalImageProcessor) this.c, (CallbackToFutureAdapter.Completer) this.b);
                return;
            case 2:
                WebViewJsActivity.JSBridge.onMarkdownTitleUpdateUi((WebViewJsActivity) this.c, (String) this.d, (String) this.b);
                return;
            // Any selector other than 0–2 reaches the fragment bridge, so the fields must then
            // hold a WebViewJsFragment and two Strings.
            default:
                WebViewJsFragment.JSBridge.notifyTitleUpdated((WebViewJsFragment) this.c, (String) this.d, (String) this.b);
                return;
        }
    }

    /**
     * Stores the objects in the order c, d, b, and keeps the selector as a separate third
     * parameter.
     */
    public e(Object obj, Object obj2, int i, Object obj3) {
        this.a = i;
        this.c = obj;
        this.d = obj2;
        this.b = obj3;
    }
}
