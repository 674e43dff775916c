/*
 * A Glide factory that builds a new EnsModelLoader over the same EnsFetcherFactory on each build
 * call and ignores multiFactory; teardown has nothing to release.
 */
package selbenor

import java.io.InputStream

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class SelbeNorFactory(private val factory: EnsFetcherFactory) : ModelLoaderFactory<EnsRequest, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<EnsRequest, InputStream> {
        return EnsModelLoader(factory)
    }

    override fun teardown() {
    }
}
