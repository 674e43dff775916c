package onramp.settings

/** Remote feature switches the asset lists read (written from their calls). */
interface FeatureFlags {
    val isNftEnabled: Boolean
}
