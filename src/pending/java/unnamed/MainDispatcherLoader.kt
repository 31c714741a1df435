package unnamed

import java.util.ServiceLoader

internal object MainDispatcherLoader {
    private const val FAST_SERVICE_LOADER_ENABLED = false

    init {
        // The property is read, but the result is not used
        systemProp("kotlinx.coroutines.fast.service.loader", true)
    }

    /**
     * Resolved once, when the object is first initialised, and then reused.
     */
    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadMainDispatcher()

    private fun loadMainDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories = ServiceLoader.load(
                MainDispatcherFactory::class.java,
                MainDispatcherFactory::class.java.classLoader
            ).iterator().asSequence().toList()
            // Highest loadPriority wins and receives the full list. An empty list, or a throw
            // while loading, yields the missing-dispatcher fallback.
            factories.maxByOrNull { it.loadPriority }
                ?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            // Service loader can throw an exception as well
            createMissingDispatcher(e)
        }
    }
}
