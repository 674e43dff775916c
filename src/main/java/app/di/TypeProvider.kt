/*
 * A Koin definition function that returns the stored class on every call, without using its scope
 * or parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Wraps a type into a provider
 */
class TypeProvider(val kClass: KClass<Any>) : (Scope, ParametersHolder) -> KClass<Any> {
  override fun invoke(p1: Scope, p2: ParametersHolder): KClass<Any> {
    return kClass
  }

}
