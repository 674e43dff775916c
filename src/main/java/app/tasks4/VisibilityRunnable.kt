/*
 * Runs one action on its target, chosen by the code. Code 0 hands the target to a static b call,
 * and any other code hides a view reached through it.
 */
package app.tasks4

import android.view.View

internal class VisibilityRunnable(
    private val action: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> androidx.work.impl.background.systemalarm.c_2.b(target as androidx.work.impl.background.systemalarm.c_2)
            else -> (target as com.fentavio.peltedor.storylypresenter.storylyheader.a_2.c_2).a.a.b().visibility = View.GONE
        }
    }
}
