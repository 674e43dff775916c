/*
 * Registers a PairingHandler singleton under the default qualifier, with PairingDependencies as
 * its creating function. It binds the definition to the registry and queues the factory for eager
 * creation only when the registry is flagged createdAtStart.
 */
package app.modules

import app.registry.RequestRegistry
import definition.BeanDefinition
import definition.Kind
import injection.ModuleBinder
import pairing.PairingHandler
import registry.Qualifiers

object PairingModule : (RequestRegistry) -> Unit {
    override fun invoke(registry: RequestRegistry) {
        val definition = BeanDefinition(
            Qualifiers.Default,
            PairingHandler::class,
            null,
            PairingDependencies,
            Kind.Singleton
        )
        val factory = ModuleBinder.bind(definition, registry)
        // Singletons of a module marked for eager creation are instantiated at start
        if (registry.createdAtStart) {
            registry.eagerInstances.add(factory)
        }
    }
}
