package showcase.adapter

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

internal object IsPointMessagePredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean {
        // Matches only Point items; the list and position are ignored.
        return item is ShowcaseInfoMessage.Point
    }
}
