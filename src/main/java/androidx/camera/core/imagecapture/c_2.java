/*
 * Wraps one of eight image-capture callbacks as a Runnable. The selector picks the static helper,
 * and the two stored objects are cast to that helper's argument types only when run executes.
 * Because the objects are held until then, the call runs on whichever thread or executor runs this
 * Runnable.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class c_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ProcessingNode.e((ProcessingRequest) this.b, (ImageCaptureException) this.c);
                return;
            case 1:
                ProcessingNode.b((ProcessingRequest) this.b, (ImageProxy) this.c);
                return;
            case 2:
                ProcessingNode.c((ProcessingRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
            case 3:
                ProcessingNode.d((ProcessingNode) this.b, (ProcessingNode.InputPacket) this.c);
                return;
            case 4:
                // Case 4 reads the fields the other way round, with c holding the
                // TakePictureManager and b the ProcessingRequest, which matches the second
                // constructor.
                TakePictureManager.a((TakePictureManager) this.c, (ProcessingRequest) this.b);
                return;
            case 5:
                TakePictureRequest.c((TakePictureRequest) this.b, (ImageProxy) this.c);
                return;
            case 6:
                TakePictureRequest.b((TakePictureRequest) this.b, (ImageCapture.OutputFileResults) this.c);
                return;
            default:
                TakePictureRequest.a((TakePictureRequest) this.b, (ImageCaptureException) this.c);
                return;
        }
    }

    /**
     * Fixes the selector at 4 and stores the manager in c and the request in b, so callers cannot
     * get the selector or the argument order wrong.
     */
    public c_2(TakePictureManager takePictureManager, ProcessingRequest processingRequest) {
        this.a = 4;
        this.c = takePictureManager;
        this.b = processingRequest;
    }
}
