/*
 * Carries the logger, scope and optional parameters that a factory receives when it creates a
 * value.
 */
package di.context

import di.logger.Logger
import di.logger.LoggerImpl
import di.parameter.Parameters
import di.scope.Scope

class InjectionContext(logger: LoggerImpl, scope: Scope, qualifier: Parameters?) {
    val logger: Logger = logger
    val scope = scope
    val qualifier = qualifier
}
