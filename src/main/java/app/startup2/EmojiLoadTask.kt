/*
 * A single Runnable that picks one of four jobs by an integer kind and casts the payload to match.
 * Kind 0 loads an emoji font and its metadata, then reports success or failure to a callback held
 * under a lock. Kind 1 notifies task listeners. Kind 2 refreshes a story group. Every other kind
 * posts a scheduler task.
 */
package app.startup2

import app.animation.EmojiMetadataReader
import app.compat.Tracing
import app.scheduling.SchedulerTask
import app.scheduling.TaskScheduler
import app.ui.tasks.TaskExecutor

class EmojiLoadTask(val kind: Int, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val loadTask = payload as androidx.emoji2.text.g_2.b_2
                val emojiLock = loadTask.d
                // If no callback is registered when the task starts, it returns before doing any
                // font work.
                synchronized(emojiLock) {
                    if (loadTask.h == null) {
                        return
                    }
                }
                try {
                    val fontsResult = loadTask.d()
                    val fontResponseStatus = fontsResult.resultCode
                    if (fontResponseStatus == 2) {
                        val lock = loadTask.d
                        synchronized(lock) {}
                    }
                    // Any non-zero status throws. The outer catch below then hands that error to
                    // the callback.
                    if (fontResponseStatus != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($fontResponseStatus)")
                    }
                    var h: androidx.emoji2.text.h_2
                    // The two tracing sections are nested, and each ends in a finally block. Begin
                    // and end calls stay paired even when building the typeface or reading the
                    // metadata throws.
                    try {
                        Tracing.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typefaceBuilder =
                            o1.g_2.a.b(loadTask.a, arrayOf(fontsResult), 0)
                        val fontFile = o1.o_2.e(loadTask.a, fontsResult.uri)
                        // Both the typeface and the font file are required. A null from either
                        // becomes a failure that is reported through the catch.
                        if (fontFile == null || typefaceBuilder == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Tracing.begin("EmojiCompat.MetadataRepo.create")
                            h = androidx.emoji2.text.h_2(typefaceBuilder, EmojiMetadataReader.read(fontFile))
                        } finally {
                            Tracing.end()
                        }
                    } finally {
                        Tracing.end()
                    }
                    // The callback is read again under the lock instead of reusing the first
                    // check. If it is null at this point, the result is simply dropped.
                    synchronized(loadTask.d) {
                        val customMetadataLoader = loadTask.h
                        if (customMetadataLoader != null) {
                            customMetadataLoader.b(h)
                        }
                    }
                    // This call is reached on the success path, and the catch path makes the same
                    // call, so it runs whether the load works or fails.
                    loadTask.b()
                } catch (t: Throwable) {
                    synchronized(loadTask.d) {
                        val customMetadataLoader = loadTask.h
                        if (customMetadataLoader != null) {
                            customMetadataLoader.a(t)
                        }
                    }
                    loadTask.b()
                }
            }
            1 -> {
                val await = payload as TaskExecutor
                await.notifyListeners()
            }
            2 -> {
                val peltedorPresenter = payload as com.fentavio.peltedor.storylypresenter.b_2
                peltedorPresenter.t0()
                // The group is looked up by the presenter's selected index. If the lookup returns
                // null, the refresh is skipped.
                val group = peltedorPresenter.r0(peltedorPresenter.selectedPeltedorGroupIndex)
                group?.refresh()
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, so the payload must be a TaskScheduler
                // or the cast throws.
                val data = payload as TaskScheduler
                data.queue.post(SchedulerTask(data))
            }
        }
    }
}
