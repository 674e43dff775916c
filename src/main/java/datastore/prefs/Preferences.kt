package datastore.prefs

/**
 * Typesafe key/value preferences.
 */
abstract class Preferences {

    abstract fun asMap(): Map<Key<*>, Any>

    /**
     * Gets the current value of the given preferences key.
     *
     * @param key the key for which to get the value
     * @return the value associated with the given preference key, or null  if no
     * value is associated with the key
     */
    abstract operator fun <T> get(key: Key<T>): T?

    class Key<T>(val name: String) {
        // Keys match by name only, so same-named keys of different T are equal and share one
        // entry.
        override fun equals(other: Any?): Boolean {
            return (other is Key<*>) && name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return name
        }
    }

    class PreferencesKeyType<T>
}
