/*
 * Supplies the dependency container with a new reflective Kotlin adapter factory for Moshi on each
 * call, ignoring the scope and parameters passed in.
 */
package app.network3

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import parameter.ParametersHolder
import scope.Scope

object KotlinAdapterFactoryProvider : Function2<Scope, ParametersHolder, KotlinJsonAdapterFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): KotlinJsonAdapterFactory {
        return KotlinJsonAdapterFactory()
    }
}
