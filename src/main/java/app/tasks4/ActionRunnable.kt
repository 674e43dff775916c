/*
 * Runs one action on its target, chosen by the code. Code 0 hands the target to a static c call,
 * code 1 shows a view reached through it, and any other code stops it as an Animatable.
 */
package app.tasks4

import android.graphics.drawable.Animatable
import android.view.View

internal class ActionRunnable(
    private val action: Int,
    private val target: Any
) : Runnable {
    override fun run() {
        when (action) {
            0 -> androidx.work.impl.background.systemalarm.c_2.c(target as androidx.work.impl.background.systemalarm.c_2)
            1 -> (target as com.fentavio.peltedor.storylypresenter.storylyheader.a_2.c_2).a.a.b().visibility = View.VISIBLE
            else -> (target as Animatable).stop()
        }
    }
}
