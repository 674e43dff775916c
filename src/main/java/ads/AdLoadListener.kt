/*
 * When an ad view finishes loading, this listener records it in the shared AdCache and claims a
 * pending bookmark item to attach it to. The claim runs under a lock on the cache, because
 * pendingIds, items, start and end are read and changed there. It then builds a one-story ad group
 * from the cache's layer template, filling the layers from the ad's custom data. Finally it hands
 * the claimed item and the new group to cache.listener.
 */
package ads

import androidx.datastore.preferences.protobuf.f1_2
import app.layout.AdLayer
import app.layout.BookmarkItem
import app.layout.ImageLayer
import app.layout.ItemMedia
import app.layout.SearchItem
import app.layout.ShapeEnum
import app.layout.ShapeLayer
import app.layout.PeltedorLayerItem
import app.layout.TextLayer
import app.layout.VideoLayer
import com.fentavio.peltedor.ShareType
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewListener

/**
 * Used to load Peltedor Ad
 */
class AdLoadListener(
    private val cache: AdCache,
    private val callback: BookmarkItem,
    private val index: Int
) : PeltedorAdViewListener {
    override fun onLoad(adView: PeltedorAdView) {
        cache.loadedAds.add(adView)

        // A local copy shadows the constructor property so the ad can be moved to a different item
        // if this one was already claimed.
        var callback: BookmarkItem? = this.callback
        synchronized(cache) {
            // Once [index] is within range, drop the ids of the items from [start] up to [end]
            val end = cache.end
            // Example: with start 2, end 5 and index 3, the ids of items 2, 3 and 4 leave
            // pendingIds; with index 6 nothing is removed.
            if (index <= end) {
                for (position in cache.start until end) {
                    cache.pendingIds.remove(cache.items[position].id)
                }
            }

            // If [callback] item is already taken by other ad, take the item of a pending id
            if (callback?.id !in cache.pendingIds) {
                // This falls back to the item whose id equals the first remaining pending id; the
                // result is null if no item has that id.
                callback = cache.items.firstOrNull { it.id == cache.pendingIds.firstOrNull() }
            }
            if (callback != null) {
                // Removing the id claims the item, so a later onLoad call cannot pick the same
                // one.
                cache.pendingIds.remove(callback.id)
            }
        }
        // With no item to attach to, the ad stays in loadedAds but no group is built or reported.
        if (callback == null) return

        val layers = cache.layers
        val title = adView.title
        val iconUrl = adView.icon.toString()
        val story = SearchItem(
            "0",
            ItemMedia(null, null),
            7000L,
            adView.title,
            0,
            StoryType.Ad,
            null,
            null,
            null,
            null,
            ShareType.Disabled,
            null,
            null,
            null
        )
        // Template layers hold keys into customData; a layer whose key has no entry keeps its old
        // value but is filtered out.
        val customData = adView.customData
        // Keep only the layers that could be filled from the ad
        story.media.items = layers?.layers
            ?.mapNotNull { it?.toItem() }
            ?.filter { layer ->
                val layerContent = layer.content
                // Example: a TextLayer with text "headline" and customData {"headline" to "Buy"}
                // gets text "Buy" and is kept; without that key it is dropped.
                when (layerContent) {
                    is AdLayer -> {
                        // Ad layers are always kept and receive the loaded view.
                        layerContent.ad = adView
                        true
                    }
                    is ShapeLayer -> {
                        when (layerContent.kind) {
                            // Plain rectangles and circles need no ad data, so they are always
                            // kept.
                            ShapeEnum.Rectangle,
                            ShapeEnum.Circle -> true
                            ShapeEnum.RoundedRectangle -> {
                                // For rounded rectangles the text is the lookup key; a null text
                                // is looked up as "".
                                val text = customData[layerContent.text ?: ""]
                                // A customData value that is not a String makes this cast throw,
                                // and the same holds for the other layer kinds below.
                                layerContent.text = (text ?: layerContent.text) as String
                                text != null
                            }
                            else -> true
                        }
                    }
                    is ImageLayer -> {
                        val url = customData[layerContent.url]
                        layerContent.url = (url ?: layerContent.url) as String
                        url != null
                    }
                    is TextLayer -> {
                        val text = customData[layerContent.text]
                        layerContent.text = (text ?: layerContent.text) as String
                        text != null
                    }
                    is VideoLayer -> {
                        val url = customData[layerContent.url]
                        layerContent.url = (url ?: layerContent.url) as String
                        url != null
                    }
                    else -> false
                }
            } ?: ArrayList<PeltedorLayerItem>()

        // Wrap the ad story into a group of its own
        val group = BookmarkItem(
            "0",
            title,
            iconUrl,
            0,
            f1_2.f(arrayOf(story)),
            null,
            StoryGroupType.Ad,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false
        )

        // Here callback is non-null, and it may differ from the item this listener was created
        // for.
        cache.listener(callback, group)
    }
}
