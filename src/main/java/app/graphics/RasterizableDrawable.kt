package app.graphics

/**
 * Written from its caller (the image viewer): marks a drawable that is drawn into a bitmap at its
 * intrinsic size before the viewer wraps it in rounded corners.
 */
interface RasterizableDrawable
