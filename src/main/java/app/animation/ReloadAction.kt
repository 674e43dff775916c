/*
 * Deferred call that passes its collector and story layer holder to handleLayerResult with true
 * and 2.
 */
package app.animation

import kotlin.jvm.functions.Function0

class ReloadAction(private val itemCollector: ItemCollector, private val storyLayerHolder: StoryLayerHolder) : Function0<Unit> {

    override fun invoke() {
        ItemCollector.handleLayerResult(itemCollector, storyLayerHolder, true, 2)
    }

}
