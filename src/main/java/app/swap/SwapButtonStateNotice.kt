/*
 * Button state carrying a swap preview; the two-argument constructor delegates to the one-argument
 * form.
 */
package app.swap

class SwapButtonStateNotice(val preview: SwapPreview) : ButtonState(preview) {
    constructor(swapState: SwapPreview, i: Int) : this(swapState)
}
