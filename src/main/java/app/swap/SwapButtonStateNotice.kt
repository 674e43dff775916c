package app.swap

class SwapButtonStateNotice(swapState: SwapPreview) : ButtonState(swapState) {
    /**
     * The Int argument is ignored; the result equals the one-argument constructor.
     */
    constructor(swapState: SwapPreview, i: Int) : this(swapState)
}
