/*
 * Carries a showcase dialog's content across Android component boundaries as a Parcelable: icons,
 * a title and description, a list of parcelable items, up to two buttons, request codes and a
 * shield flag. Each class writes its fields in a fixed order, and its CREATOR reads them back in
 * exactly that order. Every nullable value is preceded by a 0/1 presence flag. ShowcaseButton and
 * IconSize are written inline through their own writeToParcel and read back through their CREATOR,
 * so no class name is stored for them. List items go through writeParcelable, so the list can hold
 * any Parcelable, such as Point or Point2.
 */
package io.lanrerex.android.feature.showcase.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StyleRes
import io.lanrerex.android.R

/**
 * The field order in writeToParcel and CREATOR.createFromParcel must match one for one; a field
 * added in one place but not the other shifts every later read.
 */
@Keep
class ShowcaseInfoMessage(
    val mainIcon: Int?,
    val headerDrawable: Int? = null,
    val title: String,
    val description: String? = null,
    val list: List<Parcelable> = listOf(),
    val clickButtonsRequestCode: String?,
    val mainButton: ShowcaseButton? = null,
    val additionalButton: ShowcaseButton? = null,
    val dialogDismissedCode: String? = null,
    val shieldVisible: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null is written as a single 0, and a value as 1 followed by the int: mainIcon 5
            // becomes [1, 5], and null becomes [0].
            if (mainIcon == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(mainIcon)
            }
            if (headerDrawable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(headerDrawable)
            }
            writeString(title)
            writeString(description)
            // The count comes first so the reader knows how many entries follow; an empty list
            // writes only 0.
            writeInt(list.size)
            for (item in list) {
                // writeParcelable also records the item's class, so the reader can find the right
                // creator through a class loader.
                writeParcelable(item, flags)
            }
            writeString(clickButtonsRequestCode)
            if (mainButton == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The button's fields are written straight after its flag, and
                // ShowcaseButton.CREATOR reads them back from the same position.
                mainButton.writeToParcel(parcel, flags)
            }
            if (additionalButton == null) {
                writeInt(0)
            } else {
                writeInt(1)
                additionalButton.writeToParcel(parcel, flags)
            }
            writeString(dialogDismissedCode)
            // The Boolean is stored as an int, and createFromParcel turns any nonzero value back
            // into true.
            writeInt(if (shieldVisible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the same data as Point, but without a background tint.
     */
    data class Point2(
        val title: String,
        val description: String,
        @DrawableRes val iconRes: Int,
        @ColorInt val iconTint: Int?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(iconRes)
            // let returns Unit, which is not null, so the elvis branch runs only when iconTint is
            // null and exactly one of the two layouts is written.
            iconTint?.let {
                parcel.writeInt(1)
                parcel.writeInt(iconTint)
            } ?: parcel.writeInt(0)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Point2> {
            override fun createFromParcel(parcel: Parcel): Point2 {
                val title = parcel.readString()
                val description = parcel.readString()
                val icon = parcel.readInt()
                // The flag is read first, and a second readInt takes the tint only when the flag
                // is nonzero, which mirrors the writer.
                val tint = if (parcel.readInt() == 0) null else parcel.readInt()
                // The title and description are asserted non-null, so a parcel that holds null
                // strings there throws NullPointerException.
                return Point2(
                    iconRes = icon,
                    title = title!!,
                    description = description!!,
                    iconTint = tint
                )
            }

            override fun newArray(size: Int): Array<Point2?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Point(
        val title: String,
        val description: String,
        @DrawableRes val iconRes: Int,
        @ColorInt val backgroundTint: Int?,
        @ColorInt val iconTint: Int?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeInt(iconRes)
            backgroundTint?.let {
                parcel.writeInt(1)
                parcel.writeInt(backgroundTint)
            } ?: parcel.writeInt(0)
            iconTint?.let {
                parcel.writeInt(1)
                parcel.writeInt(iconTint)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Point> {
            override fun createFromParcel(parcel: Parcel): Point {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // the reads here run title, description, icon, background flag/value, icon
                // flag/value, which is the write order.
                return Point(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    iconRes = parcel.readInt(),
                    backgroundTint = if (parcel.readInt() == 0) null else parcel.readInt(),
                    iconTint = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * If no style is given, style defaults to the brand primary button style resource.
     */
    class ShowcaseButton(
        val title: String,
        val icon: IconSize? = null,
        @ColorInt val tint: Int? = null,
        @StyleRes val style: Int = R.style.Widget_LanreRex_Button_BrandPrimary,
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (icon == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                icon.writeToParcel(parcel, flags)
            }
            if (tint == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tint)
            }
            // style is not nullable, so it is always written without a flag.
            parcel.writeInt(style)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ShowcaseButton> {
            override fun createFromParcel(parcel: Parcel): ShowcaseButton {
                // When the icon flag is 1, IconSize.CREATOR consumes two ints (width, then height)
                // before the tint flag is read.
                return ShowcaseButton(
                    title = parcel.readString()!!,
                    icon = if (parcel.readInt() == 0) null else IconSize.CREATOR.createFromParcel(
                        parcel
                    ),
                    tint = if (parcel.readInt() == 0) null else parcel.readInt(),
                    style = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ShowcaseButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as two plain ints with no flags, so the reader must take exactly width and then
     * height.
     */
    class IconSize(
        val width: Int,
        val height: Int
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IconSize> {
            override fun createFromParcel(parcel: Parcel): IconSize {
                return IconSize(
                    width = parcel.readInt(),
                    height = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<IconSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ShowcaseInfoMessage> {
        /**
         * The suppression covers the cast from the List<Parcelable?> built below to
         * List<Parcelable>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ShowcaseInfoMessage {
            // The named arguments are evaluated top to bottom, which reproduces writeToParcel's
            // order: two flagged ints, title, description, list, request code, two flagged
            // buttons, dismiss code, shield int.
            return ShowcaseInfoMessage(
                mainIcon = if (parcel.readInt() == 0) null else parcel.readInt(),
                headerDrawable = if (parcel.readInt() == 0) null else parcel.readInt(),
                title = parcel.readString()!!,
                description = parcel.readString(),
                list = buildList<Parcelable?> {
                    // This reads the count written before the items; a count of 0 gives an empty
                    // list.
                    val size = parcel.readInt()
                    repeat(size) {
                        // This class's class loader is passed so the item types stored by
                        // writeParcelable can be resolved.
                        add(parcel.readParcelable(ShowcaseInfoMessage::class.java.classLoader))
                    }
                } as List<Parcelable>,
                clickButtonsRequestCode = parcel.readString(),
                mainButton = if (parcel.readInt() == 0) null else ShowcaseButton.CREATOR.createFromParcel(
                    parcel
                ),
                additionalButton = if (parcel.readInt() == 0) null else ShowcaseButton.CREATOR.createFromParcel(
                    parcel
                ),
                dialogDismissedCode = parcel.readString(),
                shieldVisible = parcel.readInt() != 0,
            )
        }

        /**
         * newArray lets the framework create typed arrays of this class, filled with nulls, when
         * unparcelling arrays.
         */
        override fun newArray(size: Int): Array<ShowcaseInfoMessage?> {
            return arrayOfNulls(size)
        }
    }
}
