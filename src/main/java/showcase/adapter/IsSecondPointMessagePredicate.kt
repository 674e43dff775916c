package showcase.adapter

import io.lanrerex.android.feature.showcase.api.ShowcaseInfoMessage

internal object IsSecondPointMessagePredicate : Function3<ShowcaseInfoMessage, List<ShowcaseInfoMessage>, Int, Boolean> {
    override fun invoke(item: ShowcaseInfoMessage, items: List<ShowcaseInfoMessage>, position: Int): Boolean {
        // Matches only SimplePoint items; neither the list nor the position is consulted.
        return item is ShowcaseInfoMessage.SimplePoint
    }
}
