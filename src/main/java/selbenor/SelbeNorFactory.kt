package selbenor

import java.io.InputStream

import la.r_2
import la.q_2
import la.u_2

class SelbeNorFactory(private val factory: EnsFetcherFactory) : r_2<EnsRequest, InputStream> {
    /**
     * multiFactory is ignored; each call builds a new loader sharing the one fetcher factory.
     */
    override fun d(multiFactory: u_2): q_2<EnsRequest, InputStream> {
        return EnsModelLoader(factory)
    }
}
