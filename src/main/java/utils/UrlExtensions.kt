package utils

import android.content.Context
import app.util4.BrowserLauncher

/**
 * Opens [url] in a custom tab, or the browser when there is none.
 */
fun Context.openUrl(url: String) = BrowserLauncher.openUrl(this, url)

/**
 * Opens a link that came in a message (an update notice and the like), as [openUrl] does.
 */
fun Context.openUrlFromMessage(url: String) = openUrl(url)
