/*
 * Key/value chip row for a ListItem-based diffing list. Equality and hashing compare the text by
 * its characters and skip animationPayload and the extra paddings. animationPayload instead serves
 * item identity and the change payload.
 */
package ui.cells

import androidx.annotation.AttrRes
import androidx.annotation.Dimension
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import app.orders.ui.ListItem
import io.lanrerex.android.R
import io.lanrerex.android.data.model.Image

class ChipItem(
    val keyText: CharSequence,
    val valueText: CharSequence?,
    @AttrRes val valueColorAttr: Int = R.attr.text_icons_main,
    @StyleRes val valueTextAppearance: Int = R.style.TextAppearance_LanreRex_Body_Regular,
    val valueImageStart: Image? = null,
    val valueImageEnd: Image? = null,
    val keyImageEnd: Image? = null,
    @IdRes val clickableId: Int? = null,
    val isValueCanBlurred: Boolean = false,
    val animationPayload: Pair<String, Any>? = null,
    @AttrRes override val bkgAttrColor: Int = 0,
    @Dimension override val additionalPaddingTop: Int = 0,
    @Dimension override val additionalPaddingBottom: Int = 0
) : ListItem(
    bkgAttrColor = bkgAttrColor
) {

    /**
     * && binds tighter than ||, so this reads as "same key text, or both carry the same payload
     * id". For example, keys "Fee" and "Gas" that both carry payload id "amount" are the same
     * item. A null payload on this side falls back to false.
     */
    override fun areItemTheSame(other: Any): Boolean =
        other is ListItem && other is ChipItem && other.keyText == keyText ||
                (animationPayload?.first?.let { payloadId ->
                    other is ChipItem && other.animationPayload?.first == payloadId
                } ?: false)

    /**
     * Needs both the ListItem check and the equals below to pass; other == this calls other's
     * equals.
     */
    override fun areContentsTheSame(other: Any): Boolean = super.areContentsTheSame(other) && other == this

    /**
     * Both texts are compared through toString, so a styled CharSequence and a plain String with
     * the same characters are equal. The exact class check means subclasses never match.
     */
    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other?.javaClass != javaClass)
            return false

        // Already implied by the class check; this only smart-casts other for the field reads
        // below.
        if (other !is ChipItem)
            return false

        if (keyText.toString() != other.keyText.toString())
            return false

        if (valueText?.toString() != other.valueText?.toString())
            return false

        if (valueColorAttr != other.valueColorAttr)
            return false

        if (valueTextAppearance != other.valueTextAppearance)
            return false

        if (valueImageStart != other.valueImageStart)
            return false

        if (valueImageEnd != other.valueImageEnd)
            return false

        if (keyImageEnd != other.keyImageEnd)
            return false

        if (clickableId != other.clickableId)
            return false

        if (isValueCanBlurred != other.isValueCanBlurred)
            return false

        // animationPayload, additionalPaddingTop and additionalPaddingBottom are not compared, so
        // items differing only in these are equal.
        return bkgAttrColor == other.bkgAttrColor
    }

    /**
     * When the new item carries an animationPayload, the new item itself becomes the payload;
     * otherwise null requests a full rebind.
     */
    override fun getChangePayload(other: Any): Any? =
        (other as? ChipItem)?.animationPayload?.let { other }

    /**
     * Hashes exactly the fields that equals compares, using the text characters, so equal items
     * always share a hash.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun hashCode(): Int {
        var result = keyText.toString().hashCode()
        result = 31 * result + (valueText?.toString()?.hashCode() ?: 0)
        result = 31 * result + valueColorAttr
        result = 31 * result + valueTextAppearance
        result = 31 * result + (valueImageStart?.hashCode() ?: 0)
        result = 31 * result + (valueImageEnd?.hashCode() ?: 0)
        result = 31 * result + (keyImageEnd?.hashCode() ?: 0)
        result = 31 * result + (clickableId?.hashCode() ?: 0)
        // 1231 and 1237 are the values Java's Boolean.hashCode gives for true and false.
        result = 31 * result + (if (isValueCanBlurred) 1231 else 1237)
        result = 31 * result + bkgAttrColor
        return result
    }

    override fun toString(): String =
        "KeyValueCell(keyText=$keyText, valueText=$valueText, valueColorAttr=$valueColorAttr, " +
                "valueTextAppearance=$valueTextAppearance, valueImageStart=$valueImageStart, " +
                "valueImageEnd=$valueImageEnd, keyImageEnd=$keyImageEnd, clickableId=$clickableId, " +
                "isValueCanBlurred=$isValueCanBlurred, animationPayload=$animationPayload, " +
                "bkgAttrColor=$bkgAttrColor, additionalPaddingTop=$additionalPaddingTop, " +
                "additionalPaddingBottom=$additionalPaddingBottom)"
}
