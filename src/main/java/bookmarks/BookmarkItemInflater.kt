/*
 * Inflates the bookmark row binding by looking up the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean) method through reflection.
 */
package bookmarks

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWeb3SearchBookmarkBinding

internal object BookmarkItemInflater : (LayoutInflater, ViewGroup) -> ItemWeb3SearchBookmarkBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
            ItemWeb3SearchBookmarkBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as ItemWeb3SearchBookmarkBinding
}
