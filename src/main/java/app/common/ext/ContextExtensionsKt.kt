/*
 * Gathers Context helpers for resources, theming, clipboard, keyboard, vibration and transient
 * messages. Several build on each other: makeSnackbar finds its host view through findActivity and
 * findNavHostChildFragmentManager, then styles the bar with getTintedDrawableNonNull,
 * resolveThemeColor and getDimensionPixelSize. copyAndShowToast chains copyToClipboard, vibrate
 * and makeSnackbar. The only shared state is typedValueHolder, a per-thread TypedValue that
 * getActionBarSize reuses so a lookup doesn't allocate a new one. Pixel helpers scale by this
 * context's display density, except getActionBarSize, which converts with the system display
 * metrics.
 */
package app.common.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.drawable.TintedDrawableWrapper
import app.theme2.ThemeTinter
import app.util4.AddressColor
import app.util4.CrashReporter
import app.util4.Dimensions
import app.util4.FontWeight
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import io.lanrerex.android.R
import popup.PopupMessageConfig
import kotlin.math.roundToInt

/**
 * Each thread gets its own TypedValue, so getActionBarSize can overwrite it in resolveAttribute
 * without clashing with calls on other threads.
 */
internal val typedValueHolder = TypedValueThreadLocal();

/**
 * Returns the first context in a ContextWrapper chain that is an instance of Activity.
 */
fun Context.findActivity(): Activity? {
    var context = this
    // Walks down the baseContext links and returns null at the first context that is neither an
    // Activity nor a ContextWrapper, so an Application context yields null.
    while (true) {
        if (context is Activity) return context
        if (context is ContextWrapper) context = context.baseContext else return null
    }
}

/**
 * On 8.0 (API level 26) and above vibrate using the VibrationEffect API.
 * Below 8.0 (API level 26) vibrate using the deprecated method.
 */
@Suppress("DEPRECATION")
fun Context.vibrate(milliseconds: Long) {
    // The !! throws NullPointerException when the device offers no Vibrator service.
    val vibrator = getSystemService(Vibrator::class.java)!!
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // DEFAULT_AMPLITUDE leaves the strength to the device, so only the duration is set.
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
    else {
        vibrator.vibrate(milliseconds)
    }
}

fun Application.vibrateBriefly() = vibrate(150)

/**
 * Resolves the color that the given theme attribute points to.
 */
fun Context.resolveThemeColor(@AttrRes colorAttr: Int): Int = ThemeTinter.getThemeColor(this, colorAttr)

/**
 * Returns the color for the given color resource.
 * @param resId the resource ID of the color
 */
@ColorInt
fun Context.getCompatColor(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun Context.copyToClipboard(content: String) {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)!!
    // The label "clipboard" is the clip's description, not part of the copied text.
    val clip = ClipData.newPlainText("clipboard", content)
    clipboard.setPrimaryClip(clip)
}

fun Context.copyAndShowToast(
    copyText: String,
    message: String,
    @IdRes view: Int?,
) {
    copyToClipboard(copyText)
    vibrate(150)
    // The snackbar is shown only up to API 32 (S_V2); on newer versions only the copy and the 150
    // ms vibration happen. No view is passed, so the host view comes from the nav host lookup in
    // makeSnackbar, and nothing is shown when that lookup finds none.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
        makeSnackbar(message = message, anchorId = view)
    }
}

fun Context.getDimension2(@DimenRes id: Int): Float = resources.getDimension(id)

fun getActionBarSize(context: Context): Int {
    // Returns 0 when the theme doesn't resolve actionBarSize; otherwise the complex dimension is
    // converted with the system display metrics rather than this context's.
    val typedValue = typedValueHolder.get() ?: return 0
    return if (context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        TypedValue.complexToDimensionPixelSize(typedValue.data, Resources.getSystem().displayMetrics)
    } else 0
}

/**
 * toInt truncates instead of rounding, so 10.7 px becomes 10.
 */
fun Context.getDimensionPixelSize(@DimenRes id: Int): Int = getDimension2(id).toInt()

/**
 * A null id yields null without reading any resource.
 */
fun getDimensionPixelSizeOrNull(context: Context, id: Int?): Int? = id?.let { context.getDimension2(id) }?.toInt()

/**
 * Multiplies by the display density, so 16 dp at density 2.75 gives 44 px.
 */
fun Context.dpToPx(value: Float): Float = value * resources.displayMetrics.density

/**
 * Converts dp to px and rounds the float result to an Int.
 */
fun Context.dpToPxInt(value: Int) = dpToPx(value.toFloat()).roundToInt()

fun Context.getTintedDrawable(@DrawableRes id: Int, @ColorInt tintColor: Int?): Drawable? {
    // Resource id 0 means no drawable, so null comes back without a lookup.
    if (id == 0) {
        return null
    }
    var newDrawable: Drawable? = AppCompatResources.getDrawable(this, id);

    if (tintColor != null) {
        // mutate gives this drawable its own state, so the tint doesn't spread to other drawables
        // loaded from the same resource.
        newDrawable = newDrawable?.mutate()
        newDrawable?.setTint(tintColor)
    }

    return newDrawable
}

@AttrRes
fun resolveThemeResourceId(context: Context, @AttrRes themeAttr: Int): Int {
    val attrs = intArrayOf(themeAttr)
    // The attribute is read from the style of the current ThemeTinter theme, falling back to the
    // light theme style, not from the theme this context applies. The result is 0 when that style
    // doesn't set the attribute.
    val typedArray = context.theme.obtainStyledAttributes(ThemeTinter.currentTheme?.styleRes ?: R.style.LanreRex_Theme_Light, attrs)
    val themeId = typedArray.getResourceId(0, 0)
    // recycle must follow getResourceId, because a TypedArray can't be read once it has been
    // returned to the pool.
    typedArray.recycle()
    return themeId
}

fun Context.createIconInfo(@DrawableRes id: Int, @AttrRes tintAttr: Int): TintedDrawableWrapper? {
    // Loaded untinted because TintedDrawableWrapper applies the colour of tintAttr itself.
    val drawable = getTintedDrawable(id, null) ?: return null
    return TintedDrawableWrapper(tintAttr, context = this, drawable)
}

/**
 * Throws NullPointerException when id is 0 or the drawable can't be loaded.
 */
fun Context.getTintedDrawableNonNull(@DrawableRes id: Int, @ColorInt tintColor: Int?): Drawable =
    getTintedDrawable(id, tintColor)!!

fun Context.getTypeface(fontType: FontWeight): Typeface? {

    // Below API 28 (P), BOLD, MEDIUM and REGULAR use system font families. MONO falls through to
    // the resource lookup below, as does every weight from API 28 up.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        when (fontType) {
            FontWeight.BOLD -> return Typeface.create("sans-serif-medium", Typeface.BOLD)
            FontWeight.MEDIUM -> return Typeface.create("sans-serif-medium", Typeface.NORMAL)
            // the monospace font is loaded from resources on every version
            FontWeight.MONO -> {}
            FontWeight.REGULAR -> return Typeface.create("sans-serif", Typeface.NORMAL)
        }
    }

    @FontRes
    val res = when (fontType) {
        FontWeight.BOLD -> R.font.roboto_flex_semi_bold_600
        FontWeight.MEDIUM -> R.font.roboto_flex_medium_500
        FontWeight.MONO -> R.font.roboto_mono_regular
        FontWeight.REGULAR -> R.font.roboto_flex_regular_400
    }

    return ResourcesCompat.getFont(this, res)
}

fun Context.getContrastStyle(assetAddress: String): Dimensions {
    val lightMode = resolveThemeColor(R.attr.text_icons_main)
    val darkMode = resolveThemeColor(R.attr.static_white)

    val bgColor = AddressColor.colorFromAddress(assetAddress)

    // Whichever theme colour has the higher contrast against the address-derived background wins.
    // When the contrast is equal, the static_white colour is chosen.
    val colorOnTaken = if (ColorUtils.calculateContrast(lightMode, bgColor) > ColorUtils.calculateContrast(darkMode, bgColor)) {
        lightMode
    } else {
        darkMode
    }
    // width holds the background color and height the content color.
    return Dimensions(bgColor, colorOnTaken)
}

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.hideKeyboard(view: View? = null) {
    // Hiding uses the window token of the given view, else of the focused view, else of the
    // window's decor view. When none of these exists, the function returns without hiding anything
    // or clearing focus.
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    // Find a view in the focused input to hide keyboard
    val viewToHide = view ?: findActivity()?.currentFocus ?: findActivity()?.window?.decorView ?: return

    // Hide the keyboard
    inputMethodManager.hideSoftInputFromWindow(viewToHide.windowToken, 0)

    // Clear focus
    viewToHide.clearFocus()
}

fun FragmentActivity.findNavHostChildFragmentManager(): FragmentManager? {
    // Only the first NavHostFragment among the activity's top-level fragments counts; the result
    // is null when there is none.
    val navHostFragment = supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
    return navHostFragment?.childFragmentManager
}

fun Context.readClipboardText(clearAfterRead: Boolean): CharSequence? {
    val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java) ?: return null
    // Only plain-text or HTML clips are read, and only their first item. Any other clip, or an
    // empty clipboard, returns null and leaves the clipboard untouched.
    if (clipboard.hasPrimaryClip()) {
        val description = clipboard.primaryClipDescription
        val hasPlainText = description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ?: false
        val hasHtml = description?.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML) ?: false

        if (hasPlainText || hasHtml) {
            val item: ClipData.Item? = clipboard.primaryClip?.getItemAt(0)
            val text = item?.text

            if (clearAfterRead) {
                // Clearing replaces the clip with an empty plain-text one; the text read above is
                // still returned.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
            }

            return text
        }
    }

    return null
}

/**
 * Creates, styles and shows a snackbar. Returns null when no view to attach it to is found.
 */
@SuppressLint("ShowToast")
fun Context.makeSnackbar(
    message: String,
    view: View? = null,
    @IdRes anchorId: Int? = null,
    @ColorInt textColor: Int? = null,
    @ColorInt backgroundColor: Int? = null,
    @BaseTransientBottomBar.Duration duration: Int? = null,
    @DrawableRes iconRes: Int? = null,
    @ColorInt iconTint: Int? = null,
    action: PopupMessageConfig.PopupAction? = null,
    onClick: (() -> Unit)? = null,
): Snackbar? {
    // Uses the given view, else the view of the last fragment held by the nav host's child
    // fragment manager. If neither is found, the function returns null and nothing is shown.
    val snackbarView = view
        ?: findActivity()?.let {
            (it as? FragmentActivity)?.findNavHostChildFragmentManager()?.let { navHostChild ->
                navHostChild.fragments.lastOrNull()?.view
            }
        }
        ?: return null

    // A null duration falls back to LENGTH_LONG.
    val snackbar = Snackbar.make(snackbarView, message, duration ?: Snackbar.LENGTH_LONG)

    if (anchorId != null) {
        // An anchor failure is only logged; the snackbar is still shown, without the anchor.
        try {
            snackbar.setAnchorView(anchorId)
        } catch (e: Exception) {
            CrashReporter.logThrowable(null, e)
        }
    }

    // The default background is the text_icons_main theme colour, while the default text colour
    // below is bg_main. It is drawn through a tinted copy of bkg_rounded_16.
    val bgColor = backgroundColor ?: resolveThemeColor(R.attr.text_icons_main)
    snackbar.view.background = getTintedDrawableNonNull(R.drawable.bkg_rounded_16, bgColor)
    snackbar.view.elevation = 0f
    snackbar.view.setPadding(0, 0, 0, 0)
    if (onClick != null) {
        snackbar.view.setClickListener(onClick)
    }

    // Both findViewById lookups use !!, so a snackbar layout without these ids throws
    // NullPointerException.
    val actionView = snackbar.view.findViewById<TextView>(R.id.snackbar_action)!!
    actionView.setIncludeFontPadding(false)
    actionView.setAllCaps(false)
    actionView.letterSpacing = 0f
    // The action keeps its vertical padding and gets space_8 on each side.
    val actionPadding = getDimensionPixelSize(R.dimen.space_8)
    actionView.setPadding(actionPadding, actionView.paddingTop, actionPadding, actionView.paddingBottom)
    actionView.setTextAppearance(R.style.TextAppearance_LanreRex_Button_Bold)
    if (action != null) {
        snackbar.setAction(action.label) { action.onClick() }
        snackbar.setActionTextColor(action.iconRes ?: resolveThemeColor(R.attr.static_brand))
    }

    val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
    textView.setTextAppearance(R.style.TextAppearance_LanreRex_Body_Regular)
    val horizontalPadding = getDimensionPixelSize(R.dimen.space_16)
    val verticalPadding = getDimensionPixelSize(R.dimen.space_4)
    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    // Up to ten lines of the message are shown.
    textView.maxLines = 10
    textView.setTextColor(textColor ?: resolveThemeColor(R.attr.bg_main))
    if (iconRes != null) {
        textView.setCompoundDrawableAtGravity(Gravity.START, textView.context.getTintedDrawable(iconRes, iconTint))
        textView.compoundDrawablePadding = getDimensionPixelSize(R.dimen.space_8)
    }

    // The bar is inset by space_16 from the left, right and bottom edges; no top margin is passed.
    val sideMargin = getDimensionPixelSize(R.dimen.space_16)
    snackbar.view.setMargins(left = sideMargin, right = sideMargin, bottom = sideMargin)

    snackbar.show()
    return snackbar
}

fun Context.showToast(@StringRes messageRes: Int) {
    val message = getString(messageRes)
    // Resolves the string and delegates, so both overloads show a LENGTH_LONG toast.
    showToast(message)
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

//region spToPx
fun Context.spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

//endregion
