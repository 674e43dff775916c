// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served),
// written from its callers (the QR scanner's camera controller). There is no camera device: the
// camera's picture is the file named by the system property "lanrerex.camera.frame" (unset: no
// frames). Binding hands that picture once, as a frame, to each bound ImageAnalysis.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    public static final String FRAME_PROPERTY = "lanrerex.camera.frame";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return CallbackToFutureAdapter.getFuture(completer -> completer.set(INSTANCE));
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String path = System.getProperty(FRAME_PROPERTY);
        Bitmap picture = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        for (UseCase useCase : useCases) {
            if (picture != null && useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).deliver(frame(picture));
        }
        MutableLiveData<Integer> torch = new MutableLiveData<>(TorchState.OFF);
        CameraControl control = on -> {
            torch.postValue(on ? TorchState.ON : TorchState.OFF);
            return CallbackToFutureAdapter.getFuture(completer -> completer.set(null));
        };
        CameraInfo info = () -> torch;
        return new Camera() {
            @Override
            public CameraControl getCameraControl() {
                return control;
            }

            @Override
            public CameraInfo getCameraInfo() {
                return info;
            }
        };
    }

    public void unbindAll() {
    }

    private static ImageProxy frame(Bitmap picture) {
        ImageInfo info = () -> 0;
        return new ImageProxy() {
            @Override
            public Bitmap toBitmap() {
                return picture;
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public void close() {
            }
        };
    }
}
