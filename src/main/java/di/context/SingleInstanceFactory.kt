/*
 * Keeps one instance per factory. The first getInstance call builds it under a lock on the factory
 * and stores it, and later calls return the stored value.
 */
package di.context

import di.definition.Definition

open class SingleInstanceFactory<T>(definition: Definition<T>?) : InstanceFactory<T>(definition) {
    var instance: T? = null

    /**
     * This method never writes instance, so a direct call while it is null builds a new value each
     * time.
     */
    override fun create(context: InjectionContext): T {
        var _instance = instance
        return if (_instance == null) {
            _instance = super.create(context)
            _instance
        } else {
            _instance ?: throw IllegalStateException("Single instance created couldn't return value")
        }
    }

    override fun getInstance(context: InjectionContext): T {
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }

        return instance
            ?: throw IllegalStateException("Single instance created couldn't return value")
    }
}
