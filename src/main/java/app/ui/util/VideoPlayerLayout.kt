/*
 * Abstract frame layout that plays one looping video URI in ExoPlayer, reading through a disk
 * cache placed in front of HTTP, and reflects player events in views that subclasses provide.
 * setContentUri builds the player lazily or reuses it, loads the item, then reapplies the stored
 * sound, seek and play flags, so those setters work before or after a player exists. The player
 * listener drives the loading view, the error view, auto-hiding of the controls and a progress
 * loop timed on mainHandler. Subclasses draw play and sound state through setUiPlaying and
 * setUiSoundOn. releasePlayer drops the player, and the next setContentUri builds a new one.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import app.cache.CacheHolder
import app.common.ext.DrawableCallback
import app.common.ext.animateVisibility
import app.common.ext.resolveThemeColor
import app.common.ext.setImage
import app.util4.CrashReporter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import app.camera.adapter.MediaItem
import app.camera.adapter.PlaybackException
import app.camera.adapter.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image
import io.lanrerex.android.design.ratio.RatioFrameLayout
import io.lanrerex.android.design.ratio.AspectRatioView

/**
 * Subclasses supply every view; captureFrame throws unless playerView is a SurfaceView or a
 * TextureView.
 */
abstract class VideoPlayerLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet
) : RatioFrameLayout(context, attrs) {

  abstract val errorView: View

  abstract val loadingView: View

  abstract val playerControls: List<View>

  abstract val playerView: AspectRatioView

  abstract val previewImage: ImageView

  val mainHandler: Handler = Handler(Looper.getMainLooper())

  // These are the wanted states, kept even when there is no player; both start true, so new
  // content plays with sound unless a setter changes them first.
  private var playing = true

  private var soundOn = true

  // When true, the controls fade out 2 seconds after playback starts; nothing else reads it.
  private var controlsHidden = true

  private var controlsVisible = true

  // The last requested seek, replayed after prepare in setContentUri; zero means no seek.
  private var seekPositionMs: Long = 0

  // Makes first-frame handling run once per content; both content changes and releasePlayer reset
  // it.
  private var renderedFirstFrame = false

  var player: ExoPlayer? = null
    private set

  private var callback: Callback? = null

  init {
    setBackgroundColor(context.resolveThemeColor(R.attr.static_black))
  }

  private val playerListener = object : Player.Listener {
    override fun onEvents(player: Player, events: Player.Events) {
      // A batch can carry several events, and each one is handled in index order.
      var i = 0
      val size: Int = events.size()
      while (i < size) {
        when (events.get(i)) {
          Player.EVENT_RENDERED_FIRST_FRAME -> {
            if (!renderedFirstFrame) {
              renderedFirstFrame = true
              // The preview is hidden here only while isAdPlaying holds.
              if (isAdPlaying) previewImage.isVisible = false
              setUiPlaying(true)
            }
          }

          Player.EVENT_VIDEO_SIZE_CHANGED -> {
            val videoSize = player.videoSize
            applyVideoRatio(videoSize.width, videoSize.height)
          }

          Player.EVENT_VOLUME_CHANGED -> {
            setUiSoundOn(player.volume > 0f)
          }

          Player.EVENT_PLAYBACK_STATE_CHANGED -> {
            // On Buffering - show loading
            if (player.playbackState == Player.STATE_BUFFERING) {
              // Only buffering turns loading on; it is turned off when isPlaying becomes true.
              setLoading(true)
            }
          }

          Player.EVENT_IS_PLAYING_CHANGED -> {
            val playing: Boolean = player.isPlaying
            // Removing any pending hide first means each resume starts one fresh 2-second timer
            // instead of stacking them.
            mainHandler.removeCallbacks(controlsHider)
            if (playing) {
              setLoading(false)
              mainHandler.postDelayed(progressRunnable, 0)
              if (controlsHidden) mainHandler.postDelayed(controlsHider, 2_000)
            } else {
              mainHandler.removeCallbacks(progressRunnable)
            }
            setUiPlaying(playing)
          }

          Player.EVENT_PLAYER_ERROR -> {
            val error = player.playerError
            error?.logThrowable()
            val hasError = player.playerError != null
            errorView.isVisible = hasError
            loadingView.isVisible = !hasError
            // On error the controls are hidden at once without animation and loading is hidden
            // too, so only the error view shows.
            setControlsVisible(!hasError, false)
          }
        }
        i++
      }
    }
  }

  private val progressRunnable = object : Runnable {
    override fun run() {
      // Progress is position over duration: 1500 ms of 6000 ms gives 0.25. The runnable reposts
      // itself every 16 ms until playback stops or releasePlayer removes it.
      onProgressChanged(currentPositionMs.toFloat() / durationMs)
      mainHandler.postDelayed(this, 16)
    }
  }

  private val controlsHider = Runnable {
    setControlsVisible(false, true)
  }

  private val previewTarget = object : DrawableCallback {
    override fun onLoadStarted() {}
    override fun onImageReady(drawable: Drawable?) {
      if (drawable != null) {
        // The preview's intrinsic size sets the ratio until the video reports its own size.
        applyVideoRatio(drawable.intrinsicWidth, drawable.intrinsicHeight)
      }
    }
  }

  fun applyVideoRatio(width: Int, height: Int) {
    playerView.isRatioFromWidth = true
    // The ratio is width over height, so 1920 by 1080 gives about 1.78.
    playerView.ratio = width.toFloat() / height
  }

  fun setPreviewImage(image: Image?) {
    // Drawable resources are centered unscaled and other images are fitted; a null image keeps the
    // old scale type but still goes to setImage.
    if (image != null) previewImage.scaleType = if (image.isDrawableRes) ImageView.ScaleType.CENTER else ImageView.ScaleType.FIT_CENTER
    previewImage.setImage(image, callback = previewTarget)
  }

  fun setPreviewBitmap(bitmap: Bitmap) {
    previewImage.scaleType = ImageView.ScaleType.FIT_CENTER
    previewImage.setImageBitmap(bitmap)
    applyVideoRatio(bitmap.width, bitmap.height)
  }

  fun setContentUri(contentUri: String?) {
    if (contentUri == null) {
      releasePlayer()
      return
    }
    if (player == null) {
      // Media is read through CacheDataSource over HTTP that follows cross-protocol redirects, so
      // repeated reads of a URI can come from the shared cache.
      val cacheDataSourceFactory = CacheDataSource.Factory()
          .setCache(CacheHolder.getCache(context))
          .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
      val mediaSourceFactory = DefaultMediaSourceFactory(
          cacheDataSourceFactory
      )

      player = ExoPlayer.Builder(context)
          .setMediaSourceFactory(mediaSourceFactory)
          .build()
          .apply {
            addListener(playerListener)
            when (val playerView = playerView) {
              is SurfaceView -> {
                setVideoSurfaceView(playerView)
                // The scaling mode is set only on the SurfaceView path.
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
              }
              is TextureView -> setVideoTextureView(playerView)
              else -> null
            }
            // The single item loops, so playback never reaches an ended state on its own.
            repeatMode = Player.REPEAT_MODE_ONE
          }
    } else {
      // A reused player starts the new content from 0 and handles its first frame again.
      seekPositionMs = 0
      renderedFirstFrame = false
    }
    // Each new content starts with the UI paused and the preview shown.
    setUiPlaying(false)
    previewImage.visibility = View.VISIBLE
    player?.apply {
      setMediaItems(listOf(MediaItem.fromUri(contentUri)))
      prepare()
    }
    // Stored state is applied after prepare; the seek is replayed only when nonzero, which never
    // happens for a reused player because it was just reset.
    setPlayerSoundOn(soundOn)
    if (seekPositionMs != 0L) seekTo(seekPositionMs)
    setPlayerPlaying(playing)
  }

  fun releasePlayer() {
    mainHandler.removeCallbacks(progressRunnable)
    player?.release()
    player = null
    seekPositionMs = 0
    renderedFirstFrame = false
  }

  fun startPlayback() {
    player?.apply {
      // An idle player, such as one after an error, is prepared again before it resumes.
      if (playbackState == Player.STATE_IDLE) prepare()
      playWhenReady = true
    }
  }

  fun setLoading(isLoading: Boolean) {
    loadingView.animateVisibility(isLoading, true, 0L, true, null)
  }

  fun setPlayerSoundOn(soundOn: Boolean) {
    this.soundOn = soundOn
    // Volume is either 1 or 0; the callback fires even when there is no player.
    player?.volume = if (soundOn) 1f else 0f
    callback?.onSoundOnChanged(soundOn)
  }

  fun setPlayerPlaying(isPlaying: Boolean) {
    playing = isPlaying
    // With no player only the flag is stored, and the next setContentUri applies it.
    player?.playWhenReady = isPlaying
  }

  fun setPlayerControlsHidden(hidden: Boolean) {
    controlsHidden = hidden
  }

  open fun onProgressChanged(progress: Float) {}

  fun setControlsVisible(visible: Boolean, animate: Boolean) {
    controlsVisible = visible
    playerControls.forEach { view ->
      when (animate) {
        true -> {
          // Cancelling first stops an old fade from fighting the new one; the animated path
          // changes only alpha, so the views keep their visibility.
          view.animate().cancel()
          view.animate().alpha(if (visible) 1f else 0f).setDuration(200).start()
        }

        false -> {
          view.isVisible = visible
        }
      }
    }
  }

  open fun setUiSoundOn(isOn: Boolean) {}
  open fun setUiPlaying(isPlaying: Boolean) {}

  fun seekTo(positionMs: Long) {
    seekPositionMs = positionMs
    // The position is kept so that setContentUri can replay it on a new player.
    player?.seekTo(positionMs)
  }

  fun togglePlayback() {
    player?.run {
      // Ignore toggling while the first video track is shown before the first frame is rendered
      if (renderedFirstFrame || isAdPlaying.not()) {
        // This works from the player's real isPlaying, so a buffering player that is not yet
        // playing gets asked to play; the UI updates at once instead of waiting for the event.
        val shouldPlay = !isPlaying
        setPlayerPlaying(shouldPlay)
        setUiPlaying(shouldPlay)
      }
    }
  }

  fun setCallback(callback: Callback) {
    this.callback = callback
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    val isVisible = visibility != INVISIBLE
    (playerView as? SurfaceView)?.visibility = if (isVisible) VISIBLE else GONE
  }

  /** Whether the first track group of the current tracks is a video track */
  val isAdPlaying: Boolean
    get() {
      return player
          ?.currentTracks
          ?.groups
          ?.firstOrNull()
          ?.type == C.TRACK_TYPE_VIDEO
    }

  interface Callback {
    fun onSoundOnChanged(isOn: Boolean)
  }

  fun captureFrame(listener: (bitmap: Bitmap?) -> Unit) {
    when (val playerView = playerView) {
      is TextureView -> {
        // A TextureView copies its frame synchronously.
        val bitmap = playerView.bitmap
        listener(bitmap)
      }

      is SurfaceView -> {
        // The bitmap matches the view's current size; PixelCopy reports on mainHandler to a
        // PixelCopyCallback built from the listener and bitmap, and below API 24 the listener gets
        // null.
        val bitmap = Bitmap.createBitmap(playerView.width, playerView.height, Bitmap.Config.ARGB_8888)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
          PixelCopy.request(playerView, bitmap, PixelCopyCallback(listener, bitmap), mainHandler)
        } else {
          listener(null)
        }
      }

      else -> {
        throw IllegalStateException("$playerView must be TextureView or SurfaceView")
      }
    }
  }

  val currentPositionMs: Long
    get() = player?.currentPosition ?: 0

  val durationMs: Long
    get() = player?.duration ?: 0

  private fun PlaybackException.logThrowable() {
    // Playback errors go to CrashReporter as throwables.
    CrashReporter.logThrowable(throwable = this)
  }
}
