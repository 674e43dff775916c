package runnables

import androidx.fragment.app.DialogFragment

/** Closes [dialog] when run (posted, so it runs after the current callback returns); [id] is its case. */
class ClosingRunnable(private val id: Int, private val dialog: DialogFragment) : Runnable {
    override fun run() = dialog.dismiss()
}
