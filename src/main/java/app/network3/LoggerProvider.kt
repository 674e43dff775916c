/*
 * Builds a new ConsoleLogger per call; scope and parameters go unused.
 */
package app.network3

import parameter.ParametersHolder
import scope.Scope

object LoggerProvider : Function2<Scope, ParametersHolder, ConsoleLogger> {
    override fun invoke(scope: Scope, params: ParametersHolder): ConsoleLogger {
        return ConsoleLogger()
    }
}
