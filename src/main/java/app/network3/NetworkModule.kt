/*
 * Registers the network singletons: the Kotlin adapter factory, a Moshi qualified by DiTags.MOSHI
 * that resolves that factory, and the Logger.
 */
package app.network3

import com.walletconnect.foundation.util.Logger
import module.Module
import qualifier.QuoteStateLoader

val NetworkModule: Module.() -> Unit = {
    single(definition = KotlinAdapterFactoryProvider)
    single(QuoteStateLoader.named(DiTags.MOSHI), definition = MoshiProvider)
    single<Logger>(definition = LoggerProvider)
}
