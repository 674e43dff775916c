package app.theme2

/**
 * A view or drawable that animates its own colors during a theme change; ViewTreeTinter forwards
 * each animation frame's progress (0 to 1) to it.
 */
interface ProgressTintable {
    fun setProgress(progress: Float)
}
