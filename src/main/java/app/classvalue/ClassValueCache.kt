package app.classvalue

object ClassValueCache {

    // Probed at load time, but the map-backed cache below is always used.
    private val supportsClassValue = runCatching {
        Class.forName("java.lang.ClassValue")
    }.getOrNull() != null

    fun createCache(compute: (Any) -> Any?): SwapScreenUiState<Any?, Any?, Any?> {
        // Builds a new cache on every call; nothing is shared between callers.
        return SwapScreenUiState(compute)
    }
}
