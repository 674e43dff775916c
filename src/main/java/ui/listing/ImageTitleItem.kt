/*
 * A list row with a title, an optional subtitle, an image and a url, where the url serves as its
 * identity. The item check, equals and hashCode all compare by url alone. areContentsTheSame also
 * checks title, subtitle and the image's imageUrl, so a changed title counts as the same item with
 * new content.
 */
package ui.listing

import app.diff.ItemDiffer
import io.lanrerex.android.data.model.Image

class ImageTitleItem(
    val title: String,
    val url: String,
    val image: Image,
    val subtitle: String?
) : ItemDiffer {

    override fun areItemTheSame(diff: Any): Boolean {
        return if (diff === this) {
            true
        } else {
            if (diff is ImageTitleItem) {
                diff.url == url
            } else {
                false
            }
        }
    }

    /**
     * Of the image, only imageUrl is compared, so a change to other Image fields is not a content
     * change; a null argument gives false.
     */
    override fun areContentsTheSame(diff: Any?): Boolean {
        return if (diff is ImageTitleItem) {
            this.url == diff.url &&
                    this.title == diff.title &&
                    this.image.imageUrl == diff.image.imageUrl &&
                    this.subtitle == diff.subtitle
        } else {
            false
        }
    }

    /**
     * Equality and hashCode both use url only, so they stay consistent; two items with the same
     * url are equal even if title or image differ.
     */
    override fun equals(other: Any?): Boolean {
        return url == (other as? ImageTitleItem)?.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    /**
     * Returning null means no partial-change payload is offered.
     */
    override fun getChangePayload(prevItem: Any?): Any? {
        return null
    }
}
