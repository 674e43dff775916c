/*
 * Shows a GLB model rendered with Filament into a TextureView, with a preview image, an arc
 * progress spinner and an error view layered around it. setModelUri cancels any earlier load and
 * asks modelRepository whether the file is cached. It then collects download events on a
 * main-thread scope, updating the spinner and finally loading the file into the lazily built
 * ModelViewer. While the view is attached, a Choreographer callback renders frames. Detaching
 * stops that loop and cancels the download, and reattaching restarts a cancelled download for the
 * last URI.
 */
package model.viewer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.common.ext.animateVisibility
import app.common.ext.setImage
import app.drawable.ArcProgressDrawable
import app.settings3.LocalFileChecker
import com.google.android.filament.Skybox
import com.google.android.filament.utils.ModelViewer
import com.google.android.filament.utils.Utils
import data.download.RemoteFileLoader
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.design.ratio.RatioFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import java.nio.ByteBuffer

class GlModelViewerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RatioFrameLayout(context, attrs) {

    private val textureView: TextureView
    private val previewImage: ImageView
    private val loadingView: View
    private val progressBar: ProgressBar
    private val errorView: View

    /**
     * Installed as the progress bar's indeterminate drawable, so download progress is drawn by
     * setting this drawable's progress directly rather than the bar's.
     */
    private val loadingDrawable = ArcProgressDrawable(context)

    /**
     * Must be assigned before setModelUri gets a non-empty URI, since reading an unset lateinit
     * property throws.
     */
    lateinit var modelRepository: LocalFileChecker
    /**
     * Main dispatcher, so the event handlers in setModelUri can touch views directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_gl_model_viewer, this, true)
        textureView = view.findViewById(R.id.modelTextureView)
        previewImage = view.findViewById(R.id.modelPreviewImage)
        loadingView = view.findViewById(R.id.modelLoadingView)
        progressBar = view.findViewById(R.id.modelProgressBar)
        errorView = view.findViewById(R.id.modelErrorView)

        progressBar.isIndeterminate = true
        progressBar.max = 100
        progressBar.indeterminateDrawable = loadingDrawable
    }

    private var modelJob: Job? = null
    /**
     * Remembered so onAttachedToWindow can restart a load that a detach cancelled.
     */
    private var currentModelUri = ""
    private var viewer: ModelViewer? = null
    /**
     * Built on first access from touch, frame rendering or model loading. Color.WHITE has 255 in
     * every channel, so the skybox color is (1, 1, 1, 1).
     */
    private val modelViewer: ModelViewer
        get() {
            if (viewer == null) {
                val view = ModelViewer(textureView)
                // White background behind the model
                val skybox = Skybox.Builder()
                    .color(
                        Color.red(Color.WHITE) / 255f,
                        Color.green(Color.WHITE) / 255f,
                        Color.blue(Color.WHITE) / 255f,
                        Color.alpha(Color.WHITE) / 255f,
                    )
                    .build(view.engine)
                view.scene.skybox = skybox
                viewer = view
            }
            return viewer!!
        }

    companion object {
        /**
         * Loads Filament's native libraries once per process, before any ModelViewer can be
         * constructed.
         */
        init {
            Utils.init()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Gestures go to ModelViewer's own handling, and returning true keeps this view receiving
        // the rest of each gesture.
        modelViewer.onTouchEvent(event)
        return true
    }

    fun setModelUri(modelUri: String) {
        modelJob?.cancel()
        currentModelUri = modelUri
        errorView.isVisible = false

        // No download is started, so only the preview image stays visible.
        if (modelUri.isEmpty()) {
            previewImage.isVisible = true
            loadingView.animateVisibility(false)
        } else {
            // A cached model hides the spinner and preview immediately, so they do not flash
            // before the Success event arrives.
            val isCached = modelRepository.isDownloaded(modelUri)
            loadingView.isVisible = !isCached
            previewImage.isVisible = !isCached

            modelJob = modelRepository.download(modelUri).onEach { result ->
                when (result) {
                    is RemoteFileLoader.DownloadEvent.Idle -> Unit
                    is RemoteFileLoader.DownloadEvent.Progress -> {
                        // The fraction is scaled to the bar's max, so 0.42 becomes 42.
                        loadingDrawable.progress = result.progress * progressBar.max
                        loadingDrawable.invalidateSelf()
                    }
                    is RemoteFileLoader.DownloadEvent.Success -> {
                        setModelFile(result.file)
                        loadingDrawable.progress = 1f
                        loadingDrawable.invalidateSelf()

                        previewImage.isVisible = false
                        loadingView.isVisible = false
                    }
                    is RemoteFileLoader.DownloadEvent.Error -> {
                        errorView.isVisible = true
                        previewImage.isVisible = false
                        loadingView.isVisible = false
                    }
                }
            }.launchIn(scope)
        }
    }

    fun setPreviewImage(image: Image?) {
        previewImage.setImage(image)
    }

    private val frameRenderer = FrameRenderer(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only a job that was cancelled, for example by onDetachedFromWindow. A null job,
        // or one that is running or completed, is left alone.
        if (modelJob?.isCancelled == true) setModelUri(currentModelUri)
        Choreographer.getInstance().postFrameCallback(frameRenderer)
    }

    override fun onDetachedFromWindow() {
        // The callback is removed first so no further frame touches the viewer after detach.
        Choreographer.getInstance().removeFrameCallback(frameRenderer)
        modelJob?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Renders one throttled frame per Choreographer tick and re-posts itself first, so the loop
     * continues even on skipped frames. With 16.7 ms vsync frames, the check against a 30 ms gap
     * lets roughly every second frame render.
     */
    class FrameRenderer(private val view: GlModelViewerView) : Choreographer.FrameCallback {
        private val startTime = System.nanoTime()
        /**
         * Starts at 0, so the first frame always passes the throttle.
         */
        private var lastRenderTime = 0L

        override fun doFrame(frameTimeNanos: Long) {
            // Schedule the next frame
            Choreographer.getInstance().postFrameCallback(this)

            // Prevent rendering too much frames per second
            if (SystemClock.elapsedRealtime() - lastRenderTime <= 30L) return

            val modelViewer = view.modelViewer

            modelViewer.animator?.let {
                if (it.animationCount > 0) {
                    // Time since this renderer was created, in seconds; 1.5e9 ns gives 1.5 s. Only
                    // animation 0 is played.
                    val elapsedTime = (frameTimeNanos - startTime).toDouble() / 1_000_000_000
                    it.applyAnimation(0, elapsedTime.toFloat())
                }
                // Bone matrices are refreshed even when there are no animations.
                it.updateBoneMatrices()
            }

            // Render the scene, unless the renderer wants to skip the frame.
            modelViewer.render(frameTimeNanos)
            // Taken after render, so render time counts toward the 30 ms gap.
            lastRenderTime = SystemClock.elapsedRealtime()
        }
    }

    private fun setModelFile(file: File) {
        // The whole file is read into a heap buffer before Filament parses it.
        val buffer = ByteBuffer.wrap(file.readBytes())

        modelViewer.apply {
            // Filament's ModelViewer scales and centers the model into a unit cube so the default
            // camera frames it.
            loadModelGlb(buffer)
            // Zoom to fit
            transformToUnitCube()
        }
    }
}
