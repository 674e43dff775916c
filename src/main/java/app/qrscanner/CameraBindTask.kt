/*
 * Binds a camera preview and an image analyzer to a lifecycle once the camera provider is
 * available. The provider, lens and bound camera are stored on the shared CameraHelper. Lens
 * choice comes first, then the use cases are built, then they are bound. Each failure path stops
 * the camera and calls onError(null) before returning.
 */
package app.qrscanner

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import app.log2.AppLogger
import com.google.common.util.concurrent.ListenableFuture

class CameraBindTask(
  private val cameraHelper: CameraHelper,
  private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
  private val lifecycleOwner: LifecycleOwner
) : Runnable {

  override fun run() {
    val helper = cameraHelper
    // get() blocks until the future completes, so this should only run once the provider is ready.
    helper.cameraProvider = cameraProviderFuture.get()
    val hasBackCamera = helper.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    // The back camera wins when present, and the front camera is the fallback; with neither,
    // binding is abandoned.
    val lensFacing = if (hasBackCamera) {
      CameraSelector.LENS_FACING_BACK
    } else {
      val hasFrontCamera = helper.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false

      if (hasFrontCamera) {
        CameraSelector.LENS_FACING_FRONT
      } else {
        helper.stopCamera()
        helper.onError(null)
        return
      }
    }
    helper.lensFacing = lensFacing

    // Checked again because cameraProvider is a mutable field on the helper, not a local value.
    val cameraProvider = helper.cameraProvider ?: run {
      helper.stopCamera()
      helper.onError(null)
      return
    }
    val selector = CameraSelector.Builder().requireLensFacing(helper.lensFacing).build()

    // -1 means no preferred aspect ratio, 0 is 4:3
    val previewAspectRatio = helper.aspectRatio()
    val preview = Preview.Builder()
      .setTargetAspectRatio(if (previewAspectRatio == -1) 0 else previewAspectRatio)
      .setTargetRotation(helper.previewView.display?.rotation ?: 0)
      .build()

    val analysisAspectRatio = helper.aspectRatio()
    val analysis = ImageAnalysis.Builder()
      .setTargetAspectRatio(if (analysisAspectRatio == -1) 0 else analysisAspectRatio)
      .setTargetRotation(helper.previewView.display?.rotation ?: 0)
      .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
      .setImageQueueDepth(10)
      .build()
    analysis.setAnalyzer(helper.executor, helper.analyzer)
    // Releases any use cases bound earlier, so running this again replaces them rather than adding
    // to them.
    cameraProvider.unbindAll()
    try {
      helper.camera = cameraProvider.bindToLifecycle(lifecycleOwner, selector, preview, analysis)
      // The surface is attached only after binding succeeds; if binding throws, the preview never
      // gets one.
      preview.setSurfaceProvider(helper.previewView.surfaceProvider)
    } catch (e: Exception) {
      helper.stopCamera()
      helper.onError(null)
      AppLogger.e(e, "Use case binding failed $e")
    }
  }

}
