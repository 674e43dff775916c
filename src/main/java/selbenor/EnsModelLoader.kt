/*
 * A Glide model loader that accepts every EnsRequest and loads it as an InputStream through a
 * fetcher from EnsFetcherFactory.
 */
package selbenor

import java.io.InputStream

import com.bumptech.glide.signature.ObjectKey

import com.bumptech.glide.load.Options

import com.bumptech.glide.load.model.ModelLoader

class EnsModelLoader(private val factory: EnsFetcherFactory) : ModelLoader<EnsRequest, InputStream> {
    override fun handles(model: EnsRequest): Boolean {
        return true
    }

    override fun buildLoadData(model: EnsRequest, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? {
        // The cache key wraps the request itself, so it follows EnsRequest equality and ignores
        // width, height and options.
        val key = ObjectKey(model)
        val dataFetcher = factory.create(model)
        return ModelLoader.LoadData(key, dataFetcher)
    }
}
