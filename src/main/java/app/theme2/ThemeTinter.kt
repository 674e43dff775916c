package app.theme2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import app.common.ext.WindowUtils
import app.common.ext.getTaggedObject
import app.common.ext.resolveThemeColor
import app.common.ext.setTaggedObject
import app.common.ext.typedValueHolder
import androidx.core.graphics.ColorUtils
import com.google.android.material.card.MaterialCardView
import app.appearance.AppTheme
import io.lanrerex.android.R

/**
 * 3-step approach to changing a theme:
 *
 * 1. ThemeTinter remembers the target theme and creates a new context that uses that theme when resolving attributes.
 * 2. ThemeTinter uses ViewTreeTinter to go through the view tree and collect the theme attributes of each view.
 * 3. ThemeTinter then applies those attributes to each view with the colors of the new theme, animated or at once.
 */
/**
 * The test of InternalUtils.isLightColor: color 0 is not light; otherwise the luminance must be
 * strictly above 0.5.
 */
private fun isLightColor(color: Int): Boolean = color != 0 && ColorUtils.calculateLuminance(color) > 0.5

object ThemeTinter {

  var themeWrapper: ThemedContext? = null
  var currentTheme: AppTheme? = null
  private val viewTreeTinter = ViewTreeTinter()

  /**
   * Adds or replaces one target-to-attribute mapping in the view's tag, keeping the other entries.
   */
  fun setThemeTag(view: View, targetAttr: Int, themeAttr: Int) {
    val attrsMap = ViewTreeTinter.getThemeTags(view)
    attrsMap.put(targetAttr, themeAttr)
    view.setTaggedObject(R.id.theme_tag_key, attrsMap)
  }

  /**
   * Stores the theme attributes from the view's style and XML attributes as a tag on the view,
   * unless the view already has one.
   */
  fun applyThemeAttrs(view: View, attrs: AttributeSet) {
    val helper = viewTreeTinter
    if (view.getTaggedObject(R.id.theme_tag_key) == null) {
      val attrsMap = SparseIntArray(1)
      // The style holds (target, attribute) pairs.
      val stylePairs = helper.attrTinter.attrsByStyle[attrs.styleAttribute]
      if (stylePairs != null) {
        var i = 0
        while (i + 1 <= stylePairs.size) {
          attrsMap.append(stylePairs[i], stylePairs[i + 1])
          i += 2
        }
      }
      if (helper.componentTinter.isSwitch(view)) {
        // Switches get target 4 with attribute 0, so they are retinted even with no theme
        // attribute.
        attrsMap.put(4, 0)
      }
      val background = ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res/android", "background")
      val filter = helper.attrTinter
      if (filter.isThemeAttribute(background)) {
        attrsMap.put(0, background)
      }
      val backgroundTint =
        ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res/android", "backgroundTint")
      if (filter.isThemeAttribute(backgroundTint)) {
        attrsMap.put(1, backgroundTint)
      }
      val textColor = ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res/android", "textColor")
      // Text color is only taken when the style did not already map target 8.
      if (filter.isThemeAttribute(textColor) && attrsMap.indexOfKey(8) < 0) {
        attrsMap.put(7, textColor)
      }
      if (view is MaterialCardView) {
        val strokeColor = ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res-auto", "strokeColor")
        if (filter.isThemeAttribute(strokeColor)) {
          attrsMap.put(6, strokeColor)
        }
      }
      view.setTaggedObject(R.id.theme_tag_key, attrsMap)
      var tint = ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res/android", "tint")
      if (!filter.isThemeAttribute(tint)) {
        tint = ViewTreeTinter.parseThemeAttrId(attrs, "http://schemas.android.com/apk/res-auto", "tint")
        if (!filter.isThemeAttribute(tint)) {
          // -1 marks that neither the platform nor the app tint attribute referenced a theme
          // attribute.
          tint = -1
        }
      }
      if (tint != -1 && view is ImageView) {
        view.tintImage(tint)
      }
      if (attrsMap.size() > 0) {
        view.setTaggedObject(R.id.theme_tag_key, attrsMap)
      }
    }
  }

  /**
   * Resolves the attribute against the current theme, or 0 if it is not set.
   */
  fun getThemeColor(context: Context, attr: Int): Int {
    if (themeWrapper == null) {
      // Lazily builds the themed context, falling back to the light theme before any theme was
      // applied.
      themeWrapper = ThemedContext(context, currentTheme?.styleRes ?: R.style.LanreRex_Theme_Light)
    }
    val wrapper = themeWrapper!!
    val typedValue = typedValueHolder.get()!!
    return if (wrapper.theme.resolveAttribute(attr, typedValue, true)) typedValue.data else 0
  }

  fun isLightTheme(): Boolean {
    // Reports light until a theme context exists; afterwards judged by the main background color.
    return themeWrapper?.let { isLightColor(getThemeColor(it, R.attr.bg_main)) } ?: true
  }

  /**
   * Applies the theme to the current window.
   * All views in the current window are scanned and their theme attributes collected.
   * If [override] is set and the theme changed, the colors are animated from the previous theme to the new one;
   * otherwise the new colors are applied at once.
   */
  fun applyTheme(
    theme: AppTheme,
    activity: Activity,
    override: Boolean = false
  ) {
    // Computed before currentTheme is overwritten; animation only happens when the theme actually
    // changes.
    val themeBuilt = currentTheme != theme
    currentTheme = theme
    // Must be read before the wrapper is reset so the old theme's background is the animation
    // start color.
    val oldBg = getThemeColor(activity, android.R.attr.windowBackground)
    // Cleared so the wrapper is rebuilt against the new style rather than the previous one.
    themeWrapper = null
    activity.setTheme(theme.styleRes)
    themeWrapper =
      ThemedContext(activity, currentTheme?.styleRes ?: R.style.LanreRex_Theme_Light)
    val themeContext = themeWrapper!!
    val animate = override && themeBuilt
    val window = activity.window
    val tintTargets = ArrayList<ViewTreeTinter.TintTarget>()
    // Targets are collected with the new themed context so each holds the colors to tint towards.
    viewTreeTinter.collectTintTargets(window.decorView, themeContext, tintTargets)
    val originalNavColor = window.navigationBarColor
    val originalStatusColor = window.statusBarColor
    val originalBackground = ColorDrawable(oldBg)
    val newBg = themeContext.resolveThemeColor(android.R.attr.windowBackground)
    // Navigation bar lightness is derived from the main background color of the new theme.
    val newBarColor = themeContext.resolveThemeColor(R.attr.bg_main)
    val newMainBackground = themeContext.resolveThemeColor(R.attr.bg_main)

    // On API 23 the navigation bar gets the static black color.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
      val newColor = themeContext.resolveThemeColor(R.attr.static_black)
      window.navigationBarColor = newColor
      WindowUtils.setLightNavigationBarIcons(window, isLightColor(newColor))
    }

    // Without animation, apply the new colors at once.
    if (!animate) {
      window.setBackgroundDrawable(ColorDrawable(newBg))
      WindowUtils.setLightNavigationBarIcons(window, isLightColor(newBarColor))
      WindowUtils.setLightStatusBarIcons(window, isLightColor(newMainBackground))
      for (target in tintTargets) {
        // Fraction 1.0 applies the final color directly.
        viewTreeTinter.applyTint(target, 1.0f)
      }
      return
    }

    // Create a color transition between the old and new theme for all collected views at once.
    viewTreeTinter.animator?.cancel()
    val recolorAnimator = ValueAnimator.ofFloat(0f, 1f)
    recolorAnimator.addUpdateListener(
      RecolorListener(
        recolorAnimator,
        originalNavColor,
        newBarColor,
        originalStatusColor,
        originalBackground,
        oldBg,
        newBg,
        window,
        tintTargets,
        viewTreeTinter
      )
    )
    // The transition runs for 400 ms, with fraction going from 0 to 1.
    recolorAnimator.duration = 400
    recolorAnimator.start()
    // Stored so a later call can cancel this animation.
    viewTreeTinter.animator = recolorAnimator
  }

}
