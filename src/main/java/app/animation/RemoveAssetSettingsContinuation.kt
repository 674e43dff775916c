/*
 * Goes through each direct child of the repository's container and resets the ones that are
 * TileSwitchItem. Other children and nested descendants are left untouched.
 */
package app.animation

import android.view.View
import androidx.core.view.iterator

class RemoveAssetSettingsContinuation(
    val repository: AppUpdateRepository,
) : () -> Unit {
    override fun invoke() {
        val iterator: Iterator<View> = repository.container.iterator()
        while (iterator.hasNext()) {
            val child = iterator.next()
            if (child is TileSwitchItem) child.reset()
        }
    }
}
