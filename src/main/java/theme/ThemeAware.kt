package theme

/**
 * A view that paints itself with theme colors it resolves on its own; [updateColors] recolors it,
 * with [fraction] the progress of a theme change (1.0 when the new colors apply at once).
 */
interface ThemeAware {
    fun updateColors(fraction: Float)
}
