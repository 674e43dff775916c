/*
 * Builds the Moshi instance, consulting the topic adapter factory first and the reflective Kotlin
 * factory last, which must already be registered in the scope.
 */
package app.network3

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import parameter.ParametersHolder
import scope.Scope

object MoshiProvider : Function2<Scope, ParametersHolder, Moshi> {
    override fun invoke(scope: Scope, params: ParametersHolder): Moshi {
        return Moshi.Builder()
            .add(TopicAdapterFactory())
            .addLast(scope.get<KotlinJsonAdapterFactory>())
            .build()
    }

}
