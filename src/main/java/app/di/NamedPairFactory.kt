/*
 * A Koin definition function that returns the stored name and class as a pair, ignoring its scope
 * and parameters.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class NamedPairFactory(val name: String, val clazz: KClass<*>) : (Scope, ParametersHolder) -> Pair<String, KClass<*>> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Pair<String, KClass<*>> {
    // A new Pair is built on each call.
    return Pair(name, clazz)
  }

}
