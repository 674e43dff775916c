/*
 * Inflates the news-list row binding by calling the binding class's static inflate method through
 * reflection, passing the parent with attachToParent false; the method is looked up again on every
 * call.
 */
package app.news.catalog

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWeb3CatalogNewsListBinding

object NewsListBindingInflater : (LayoutInflater, ViewGroup) -> ItemWeb3CatalogNewsListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemWeb3CatalogNewsListBinding =
        ItemWeb3CatalogNewsListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemWeb3CatalogNewsListBinding
}
