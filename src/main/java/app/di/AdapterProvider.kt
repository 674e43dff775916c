/*
 * A Koin definition function that ignores its scope and parameters and returns the same entry on
 * every call.
 */
package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdapterProvider(val adapter: JsonAdapterEntry<Any>) : (Scope, ParametersHolder) -> JsonAdapterEntry<Any> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): JsonAdapterEntry<Any> = adapter
}
