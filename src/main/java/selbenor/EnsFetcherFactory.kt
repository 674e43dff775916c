package selbenor

import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream

/**
 * Makes the fetcher that loads the avatar image of one ENS request.
 */
interface EnsFetcherFactory {
    fun create(ensRequest: EnsRequest): DataFetcher<InputStream>
}

/**
 * Gives the ENS fetcher factory to code that only sees the Application.
 */
interface EnsFetchFactoryProvider {
    fun provideEnsFetchFactory(): EnsFetcherFactory
}
