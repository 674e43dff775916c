package app.prilerix

import java.util.concurrent.ThreadFactory

/**
 * Makes the background thread that generates QR bitmaps; a daemon thread so it never keeps the
 * process alive.
 */
internal class QrThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "QrCodeDrawable").apply { isDaemon = true }
}
