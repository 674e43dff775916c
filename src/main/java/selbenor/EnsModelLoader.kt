package selbenor

import java.io.InputStream

import ab.d_2

import fa.i_2

import la.q_2

class EnsModelLoader(private val factory: EnsFetcherFactory) : q_2<EnsRequest, InputStream> {
    /**
     * Accepts every EnsRequest; this loader rejects no model.
     */
    override fun a(model: EnsRequest): Boolean {
        return true
    }

    override fun b(model: EnsRequest, width: Int, height: Int, options: i_2): q_2.a_2<InputStream>? {
        val key = d_2(model)
        // A fresh fetcher is created on every call.
        val dataFetcher = factory.create(model)
        return q_2.a_2(key, dataFetcher)
    }
}
