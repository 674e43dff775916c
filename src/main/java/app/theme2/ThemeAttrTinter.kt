package app.theme2

import io.lanrerex.android.R

/**
 * Theme attributes set by the app's styles, and the check for attribute ids read from layout XML.
 */
class ThemeAttrTinter {

    /**
     * Style resource to (target, theme attribute) pairs, for the styles in res/values/styles.xml that
     * set a color from a theme attribute (target 7 = text color).
     */
    val attrsByStyle: Map<Int, IntArray> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.style.TextAppearance_LanreRex_Body_Bold,
            R.style.TextAppearance_LanreRex_Body_Regular,
            R.style.TextAppearance_LanreRex_Button_Bold,
            R.style.TextAppearance_LanreRex_Caption_Regular,
            R.style.TextAppearance_LanreRex_Footnote_Bold,
            R.style.TextAppearance_LanreRex_Footnote_Regular,
            R.style.TextAppearance_LanreRex_H1,
            R.style.TextAppearance_LanreRex_H3,
            R.style.TextAppearance_LanreRex_Special_L,
        ).associateWith { intArrayOf(7, R.attr.text_icons_main) }
    }

    /**
     * True for an id parsed from a "?attr" reference; 0 means the XML value was absent or not a
     * theme reference.
     */
    fun isThemeAttribute(attr: Int): Boolean = attr != 0
}
