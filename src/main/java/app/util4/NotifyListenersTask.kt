package app.util4

import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Runs on the registry's executor after a change of the image store at [uri]: the newest image
 * counts as a screenshot when it was added after the registry started observing and its path or
 * name says so; each registered callback then gets its file URI.
 */
internal class NotifyListenersTask(
    private val registry: MediaStoreChangeRegistry,
    private val uri: Uri,
) : Runnable {
    override fun run() {
        val screenshot = registry.context.contentResolver.query(
            uri,
            MediaStoreChangeRegistry.MEDIA_PROJECTION,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC",
        )?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val path = cursor.getString(0) ?: return@use null
            val name = cursor.getString(1).orEmpty()
            // DATE_ADDED is in seconds, registeredAt in milliseconds.
            val addedAt = cursor.getLong(3) * 1000
            val isScreenshot = path.contains("screenshot", ignoreCase = true) ||
                name.contains("screenshot", ignoreCase = true)
            if (addedAt >= registry.registeredAt && isScreenshot) Uri.fromFile(File(path)) else null
        } ?: return
        val callbacks = synchronized(registry) { registry.listeners.toList() }
        callbacks.forEach { it.onUri(screenshot) }
    }
}
