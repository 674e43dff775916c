package showcase.adapter

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

internal object IsSecondPointMessagePredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        // Matches only Point2 items; neither the list nor the position is consulted.
        return item is ShowcaseInfoMessage.Point2
    }
}
