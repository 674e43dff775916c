package app.animation

import android.view.View

class RemoveAssetSettingsContinuation(
    val repository: AppUpdateRepository,
) : () -> Unit {
    /**
     * Resets every TileSwitchItem child of the container; other child views are skipped.
     */
    override fun invoke() {
        val iterator: Iterator<View> = a2.c1_2(repository.container)
        while (iterator.hasNext()) {
            val child = iterator.next()
            if (child is TileSwitchItem) child.reset()
        }
    }
}
