/*
 * Creates a new EnsFetcherImpl for each EnsRequest, and every fetcher gets the same avatar
 * repository and OkHttpClient held by this factory.
 */
package addressbook

import addressbook2.EnsAvatarRepository
import selbenor.EnsFetcherFactory
import selbenor.EnsRequest
import okhttp3.OkHttpClient

class EnsRequestFactory(
    private val service: EnsAvatarRepository,
    private val okHttpClient: OkHttpClient,
) : EnsFetcherFactory {

    override fun create(ensRequest: EnsRequest): EnsFetcherImpl {
        return EnsFetcherImpl(
            avatarRepository = service,
            okHttpClient = okHttpClient,
            ens = ensRequest,
        )
    }
}
