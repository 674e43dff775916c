/*
 * Watches the internal and external image collections of the media store on behalf of a set of
 * callbacks. onRouteClosed adds a callback and, if not yet observing, registers both observers and
 * stamps registeredAt. onRouteOpened removes a callback and unregisters both observers once the
 * set is empty. When image-read permission is held, each change is passed to the executor as a
 * NotifyListenersTask.
 */
package app.util4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

class MediaStoreChangeRegistry(
  context: Context,
  private val executor: Executor
) : ScreenshotDetector {
  companion object {
    val MEDIA_PROJECTION = arrayOf(
      MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.DISPLAY_NAME,
      MediaStore.Images.Media.TITLE,
      MediaStore.Images.Media.DATE_ADDED
    )
  }

  @Volatile
  private var observing = false

  @Volatile
  internal var registeredAt = 0L
  internal val context = context.applicationContext
  internal val listeners = mutableListOf<ScreenshotDetector.UriCallback>()
  private val observers = mutableListOf<MediaContentObserver>()
  private val lock = ReentrantLock()

  init {
    observers += MediaContentObserver(
      MediaStore.Images.Media.INTERNAL_CONTENT_URI
    )
    observers += MediaContentObserver(
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    )
  }

  /**
   * Removing an absent callback changes nothing; observers are unregistered only when observation
   * is active and the set has just become empty.
   */
  @Synchronized
  override fun onRouteOpened(listener: ScreenshotDetector.UriCallback) {
    listeners -= listener
    if (observing && listeners.isEmpty()) {
      observing = false
      observers.forEach {
        this@MediaStoreChangeRegistry.context.contentResolver
          .unregisterContentObserver(it)
      }
    }
  }

  @Synchronized
  override fun onRouteClosed(listener: ScreenshotDetector.UriCallback) {
    // Duplicates are ignored, so a single removal always detaches a callback.
    if (listener !in listeners) {
      listeners += listener
    }
    if (!observing) {
      observing = true
      // Stamped only when observation starts, so a second callback keeps the first timestamp.
      registeredAt = System.currentTimeMillis()
      observers.forEach {
        context.contentResolver.registerContentObserver(
          it.uri, true, it
        )
      }
    }
  }

  private inner class MediaContentObserver(
    val uri: Uri
  ) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
      super.onChange(selfChange)
      // The change is dropped silently when the permission is missing.
      val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_EXTERNAL_STORAGE
      } else Manifest.permission.READ_MEDIA_IMAGES

      if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
        executor.execute(NotifyListenersTask(
          registry = this@MediaStoreChangeRegistry,
          uri = uri
        ))
      }
    }
  }
}
