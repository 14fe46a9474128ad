/*
 * Runs one of two calls on a stored TakePictureManager: selector 0 calls its static helper b, and
 * any other value calls its instance method c.
 */
package androidx.camera.core.imagecapture;

public final class f implements Runnable {
    public final int a;
    public final TakePictureManager b;

    public f(TakePictureManager takePictureManager, int i) {
        this.a = i;
        this.b = takePictureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                TakePictureManager.b(this.b);
                return;
            default:
                this.b.c();
                return;
        }
    }
}
