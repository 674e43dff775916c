package showcase.adapter

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

internal object IsPointMessagePredicate : Function3<ShowcaseInfoMessage, List<ShowcaseInfoMessage>, Int, Boolean> {
    override fun invoke(item: ShowcaseInfoMessage, items: List<ShowcaseInfoMessage>, position: Int): Boolean {
        // Matches only Point2 items; the list and position are ignored.
        return item is ShowcaseInfoMessage.Point2
    }
}
