/*
 * Turns one still-capture request into a pending image result. It reads JPEG quality and rotation
 * from the single capture config, asks the camera controller's pipeline processor to take the
 * picture, and wraps that one future in a combined result. When the pipeline is absent, the call
 * still returns normally, but its only future has already failed.
 */
package app.camera;

import concurrent.ResultFuture;
import core.ImageBuilder;
import core.ReceiveViewModel;
import app.vision.metrics.CollectionUtils;
import orders.ItemActionHandler;
import orders.SimpleType;
import orders.SnackbarMessage;
import tasks.CapturePipeline;
import validation.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Forwards a single still capture request to the capture pipeline. */
public final class TakePictureNode extends ItemActionHandler {

    public final CameraController.Control config;

    public TakePictureNode(SnackbarMessage inputEdge,
                          CameraComponent config){

        super(inputEdge);
        this.config = config;
    }

    @Override
    public final ResultFuture createCapture(int cameraState,
                                         int imageFormat, List captureConfigs) {
        // Exactly one config is accepted, so an empty or multi-entry list fails here before any
        // camera work, and get(0) below is always in range.
        Checks.checkArgument(captureConfigs.size() == 1, "Only support one capture config.");

        // Get capture configs.
        int jpegQuality = Objects.requireNonNull(((SimpleType) captureConfigs.get(0)).options.retrieveOption(
                SimpleType.JPEG_QUALITY, 100));
        // 100 for quality and 0 for rotation are passed as fallbacks to retrieveOption;
        // requireNonNull then rejects a null result before it is unboxed to int.
        int rotationDegrees = Objects.requireNonNull(((SimpleType) captureConfigs.get(0)).options.retrieveOption(
                SimpleType.ROTATION, 0));

        // Send capture request to camera.
        CapturePipeline pipeline = ((CameraController) ((CameraComponent) config).controller).pipeline;
        // A null pipeline does not throw; the caller instead gets a Failure future carrying the
        // "pipeline is not ready" exception.
        ResultFuture imageProxyFuture =
                pipeline != null ? pipeline.processor.takePicture(jpegQuality,
                                rotationDegrees) : new ImageBuilder.Failure<>(
                                        new Exception("Failed to take picture: pipeline is not ready."));

        List<ResultFuture> futureList =
                Collections.singletonList(imageProxyFuture);

        // The single future is copied into a mutable ArrayList before ReceiveViewModel combines
        // it.
        return new ReceiveViewModel<>(new ArrayList<>
                (futureList), true, CollectionUtils.getPrimaryInstance());
    }
}
