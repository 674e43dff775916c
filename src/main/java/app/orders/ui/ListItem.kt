package app.orders.ui

import androidx.annotation.AttrRes
import app.diff.ItemDiffer
import java.util.Objects

/**
 * Base of the list cells (tokens, token values, wallets, chips, asset blocks): the cell's
 * background, the list's backgrounds above and below it, and the shape it takes in a grid. Two
 * items are the same row when they are of one class; their contents are the same when these base
 * values are (subclasses add their own fields to both checks).
 */
abstract class ListItem private constructor(
    @AttrRes open val bkgAttrColor: Int,
    @AttrRes val listBkgAttrColor: Int,
    @AttrRes val listBkgBottomAttrColor: Int,
    val visible: Boolean,
    val roundedTop: Boolean,
    val roundedBottom: Boolean,
    val spanSize: Int,
    val hasRoundedShape: Boolean,
    val shadowSize: Int,
) : ItemDiffer {

    constructor(@AttrRes bkgAttrColor: Int = 0, @AttrRes listBkgAttrColor: Int = 0, visible: Boolean = true) :
        this(bkgAttrColor, listBkgAttrColor, listBkgAttrColor, visible, false, false, 1, false, 0)

    /** A cell between two list backgrounds, rounded at the top and bottom as given. */
    constructor(
        @AttrRes bkgAttrColor: Int,
        @AttrRes listBkgAttrColor: Int,
        @AttrRes listBkgBottomAttrColor: Int,
        roundedTop: Boolean,
        roundedBottom: Boolean,
    ) : this(bkgAttrColor, listBkgAttrColor, listBkgBottomAttrColor, true, roundedTop, roundedBottom, 1, false, 0)

    /** A block of a grid list taking [spanSize] columns. */
    constructor(@AttrRes backgroundRes: Int, spanSize: Int, hasRoundedShape: Boolean, shadowSize: Int) :
        this(backgroundRes, 0, 0, true, false, false, spanSize, hasRoundedShape, shadowSize)

    open val additionalPaddingTop: Int get() = 0

    open val additionalPaddingBottom: Int get() = 0

    /** What the screen attached to the row (a picker's token model, for one). */
    open val customData: Any? get() = null

    override fun areItemTheSame(other: Any): Boolean = other.javaClass == javaClass

    override fun areContentsTheSame(other: Any): Boolean = other is ListItem && sameBase(other)

    override fun getChangePayload(other: Any): Any? = null

    private fun sameBase(other: ListItem) = bkgAttrColor == other.bkgAttrColor &&
        listBkgAttrColor == other.listBkgAttrColor && listBkgBottomAttrColor == other.listBkgBottomAttrColor &&
        visible == other.visible && roundedTop == other.roundedTop && roundedBottom == other.roundedBottom &&
        spanSize == other.spanSize && hasRoundedShape == other.hasRoundedShape && shadowSize == other.shadowSize

    override fun equals(other: Any?): Boolean = other is ListItem && other.javaClass == javaClass && sameBase(other)

    override fun hashCode(): Int = Objects.hash(bkgAttrColor, listBkgAttrColor, visible, spanSize, shadowSize)
}
