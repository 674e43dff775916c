/*
 * Registers a singleton definition for CacheStore under the default qualifier, created by
 * CacheProvider. It binds the definition to the registry and, when the registry is flagged
 * createdAtStart, queues the returned factory for eager creation.
 */
package app.modules

import cache.CacheStore
import app.registry.RequestRegistry
import definition.BeanDefinition
import definition.Kind
import injection.ModuleBinder
import registry.Qualifiers

object CacheModule : (RequestRegistry) -> Unit {
    override fun invoke(registry: RequestRegistry) {
        // The positional order is qualifier, bound type, a null third argument, the creating
        // function, then the kind.
        val definition = BeanDefinition(
            Qualifiers.Default,
            CacheStore::class,
            null,
            CacheProvider,
            Kind.Singleton
        )
        val factory = ModuleBinder.bind(definition, registry)
        // Singletons of a module marked for eager creation are instantiated at start
        if (registry.createdAtStart) {
            registry.eagerInstances.add(factory)
        }
    }
}
