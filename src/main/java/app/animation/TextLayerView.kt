/*
 * Renders one text layer inside a frame and can animate it piece by piece. bindLayer must run
 * first: it stores the layer, sets the text and rotation and loads the font, and it calls
 * onLayerLoad once the font is in place. layoutForSafeFrame then turns the layer's percentage
 * sizes into pixels against the safe frame and stores them in fields that the background and
 * animation code read later. It also styles the main text view. prepareAnimation either hands
 * whole-box text to runAnimation, or hides the main view and rebuilds its laid-out lines as rows
 * of small views that fade in one after another. reset clears all of that so the layout can be
 * applied again.
 */
package app.animation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import app.ui.textbackground.TextBackgroundType
import app.ui.textbackground.TextDecoration
import app.layout.AnimationDirection
import app.layout.BookmarkItem
import app.layout.PeltedorLayerItem
import app.layout.TextLayer
import app.layout.TextUnit
import app.errors.ShapeDrawables
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.config.PeltedorConfig
import of.SpannableFactory
import v9.FontSpecifier
import v9.PeltedorTextView
import z9.RollingTextView
import z9.ViewAccessibilityDelegate
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.random.Random
import kotlin.random.nextInt

/**
 * Needs the call order bindLayer, layoutForSafeFrame, prepareAnimation, because the later steps
 * read the peltedorLayer and peltedorLayerItem set by the first step and the pixel sizes set by
 * the second.
 */
@SuppressLint("ViewConstructor")
internal class TextLayerView(
    context: Context,
    private val peltedorConfig: PeltedorConfig,
    private val storyGroup: BookmarkItem?
) :
    BaseLayerView(context) {

    /**
     * These are pixel sizes derived from the safe frame in layoutForSafeFrame. They stay zero
     * until that method runs, so a background or rolling text built earlier would get zero padding
     * and zero text size.
     */
    private var lineHeight: Int = 0
    private var layerHeight = 0
    private var layerWidth = 0
    private var baseUnit: Float = 0f
    private var margin: Int = 0

    /**
     * Each child view is created through a kept lazy instance, so reset can check isInitialized
     * and skip building a container just to empty it.
     */
    private val textContainerLazy = lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }
    private val textContainer: FrameLayout by textContainerLazy

    private val textViewLazy = lazy {
        PeltedorTextView(context).apply {
            setTextIsSelectable(false)
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            hyphenationFrequency = LineBreaker.HYPHENATION_FREQUENCY_NONE
            isClickable = false
            setBackgroundColor(0)
            setShadowLayer(0F, 0F, 0F, 0)
            setPadding(0, 0, 0, 0)
        }
    }
    private val textView: PeltedorTextView by textViewLazy

    /**
     * For the RETRO background, this view is filled with the text color and placed under the text,
     * which is shifted by margin, so the two colored blocks overlap with an offset.
     */
    private val retroBackgroundLazy = lazy {
        View(context).apply {
            isClickable = false
        }
    }
    private val retroBackground: View by retroBackgroundLazy

    lateinit var peltedorLayer: TextLayer

    /**
     * The layer's horizontalAlignment indexes this list and horizontalGravities, and
     * verticalAlignment indexes verticalGravities, so both values must be 0, 1 or 2. For example,
     * 1 gives centered text in a horizontally centered container.
     */
    @SuppressLint("RtlHardcoded")
    private val textAlignments = listOf(View.TEXT_ALIGNMENT_GRAVITY, View.TEXT_ALIGNMENT_CENTER, View.TEXT_ALIGNMENT_VIEW_END)
    private val horizontalGravities = listOf(Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT)
    private val verticalGravities = listOf(Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM)

    /**
     * Holds the views made by buildRollingText, in the order they fade in. It is null before the
     * first build and again after reset.
     */
    var animatableTextViews: MutableList<View>? = null

    /**
     * Marks the layer as important for accessibility and installs ViewAccessibilityDelegate on it.
     */
    init {
        setImportantForAccessibility(ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
        ViewCompat.setAccessibilityDelegate(this, ViewAccessibilityDelegate())
    }

    /**
     * Reads the main text view's finished line layout, which is why prepareAnimation posts it to
     * the main looper instead of calling it directly. Each line becomes a horizontal LinearLayout,
     * and the lines are stacked in a vertical wrapper that is laid over the main text view inside
     * the text container.
     */
    private fun buildRollingText() {
        val context = context
        val textView = textView
        val layerItem = peltedorLayerItem
        val baseUnit = baseUnit
        val lineHeight = lineHeight
        animatableTextViews = mutableListOf()

        val layer = layerItem.layer as? TextLayer
        val animation = layerItem.animation

        // Split the text into lines of animatable parts; any failure leaves nothing to animate
        val allTextSection: List<List<String>> = run {
            // A box unit yields no parts unless the animation is a counter. A counter still splits
            // its text into one part per line.
            if (animation?.type != "counter" && animation?.unit == TextUnit.Box) {
                return@run emptyList()
            }

            val textParts = mutableListOf<List<String>>()
            val text = textView.text

            if (text.isNullOrEmpty()) {
                return@run emptyList()
            }

            // Any exception inside this loop throws away every line collected so far, for example
            // one raised by reading a layout that does not exist yet. Nothing is then animated.
            for (line in 0 until textView.lineCount) {
                try {
                    val textEllipsized =
                        textView.layout.getEllipsisCount(line) > 0
                    val lineStart = textView.layout.getLineStart(line)
                    val lineEnd = textView.layout.getLineEnd(line)

                    // getLineStart and getLineEnd are offsets into the full text, so each line is
                    // cut from the whole string and then trimmed of the spaces or newline at its
                    // break.
                    var textLine = textView.text.subSequence(lineStart, lineEnd).trim()
                    // An ellipsized line keeps only the text before the ellipsis, with "..."
                    // placed at its end.
                    if (textEllipsized) textLine =
                        "${
                            textView.text.subSequence(lineStart, lineStart + textView.layout.getEllipsisStart(line))
                                .trim()
                        }..."

                    val textLineParts = mutableListOf<String>()

                    // Box keeps the line whole. Word splits after each whitespace with a
                    // lookbehind, so "big red car" becomes "big ", "red " and "car", with the
                    // spaces kept inside the parts. Any other unit, Letter included, gives one
                    // part per character.
                    when (layerItem.animation?.unit) {
                        TextUnit.Box -> textParts.add(
                            listOf(textLine.toString())
                        )

                        TextUnit.Word -> {
                            textLine.split("(?<=\\s)".toRegex()).forEach {
                                textLineParts.add(it)
                            }

                            textParts.add(textLineParts)
                        }

                        else -> {
                            for (i in textLine.indices) {
                                textLineParts.add(textLine[i].toString())
                            }

                            textParts.add(textLineParts)
                        }
                    }
                } catch (ex: Exception) {
                    return@run emptyList()
                }
            }

            textParts
        }

        // Maps horizontalAlignment 1 to center and 2 to end; any other value gives start. This
        // gravity is applied to each row of parts.
        val gravity = when (layer?.horizontalAlignment) {
            1 -> Gravity.CENTER
            2 -> Gravity.END
            else -> Gravity.START
        }
        val wrapperContainer = LinearLayout(context)
        wrapperContainer.orientation = LinearLayout.VERTICAL
        wrapperContainer.setPadding(0, 0, 0, 0)

        allTextSection.forEach { lineParts ->
            val lineText = LinearLayout(context)
            lineText.orientation = LinearLayout.HORIZONTAL
            lineText.gravity = gravity
            lineText.setPadding(0, 0, 0, 0)

            // Each part becomes a RollingTextView for counters, or otherwise an AppCompatTextView
            // that starts fully transparent. Both then take the main view's font, size and line
            // height, so the rows match the hidden text.
            lineParts.forEachIndexed { i, section ->
                lateinit var textSection: View
                val animation = layerItem.animation
                val spannableString = SpannableFactory.create(section, layer)

                if (layerItem.animation?.type == "counter") {
                    val rollingTextView = RollingTextView(context)
                    val finalText = spannableString.toString()
                    val direction = layerItem.animation?.direction

                    rollingTextView.isNumeric = TextUtils.isDigitsOnly(finalText)

                    // Only all-digit parts roll. The random digit count is 8 + 3 × i, where i is
                    // the part's index in its line: the first part gets 8 random digits plus the
                    // final value, 9 entries in all, and the third part gets 14 plus the final
                    // value. Ascending appends the final value last; any other direction puts it
                    // first.
                    val rollLetters: List<String> = if (rollingTextView.isNumeric) {
                        mutableListOf<String>().also { counterList ->
                            // Each following part rolls through three more random digits
                            val initialSize = 8 + 3 * i

                            for (j in 0 until initialSize) {
                                counterList.add(Random.nextInt(0..9).toString())
                            }

                            if (direction == AnimationDirection.Ascending) counterList.add(
                                finalText
                            ) else counterList.add(0, finalText)
                        }
                    } else {
                        listOf<String>(finalText)
                    }

                    // The entries are joined with newlines into one text, one entry per line,
                    // inside the inner text view.
                    rollingTextView.textView.text = SpannableFactory
                        .create(TextUtils.join("\n", rollLetters), layer)
                    rollingTextView
                } else {
                    textSection = AppCompatTextView(context).apply {
                        text = spannableString
                        alpha = 0f
                        maxLines = 1
                    }
                    textSection
                }.also { tv ->
                    val tvTextView = if (animation?.type == "counter") {
                        (tv as? RollingTextView)?.textView
                    } else {
                        tv as? AppCompatTextView
                    }

                    tvTextView?.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
                    tvTextView?.hyphenationFrequency = LineBreaker.HYPHENATION_FREQUENCY_NONE
                    tvTextView?.setTextColor(layer?.color?.value ?: Color.WHITE)
                    tvTextView?.isClickable = false
                    tvTextView?.typeface = textView.typeface
                    tvTextView?.setLineHeight(lineHeight)
                    tvTextView?.includeFontPadding = false
                    tvTextView?.textAlignment = textView.textAlignment
                    tvTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseUnit)
                    tvTextView?.setTextIsSelectable(false)
                    tvTextView?.setBackgroundColor(0)
                    tvTextView?.setShadowLayer(0F, 0F, 0F, 0)
                    tvTextView?.setPadding(0, 0, 0, 0)
                }.also { textView ->
                    animatableTextViews?.add(textView)

                    // Every part is one line tall, using the main view's lineHeight, so each row
                    // is as high as one line of the hidden text.
                    val layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        this@TextLayerView.textView.lineHeight
                    )
                    lineText.addView(textView, layoutParams)
                }
            }

            val layoutParamsForLine =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            wrapperContainer.addView(lineText, layoutParamsForLine)
        }

        // The wrapper takes the main view's height and the same bottom-right gravity as that view,
        // so it sits on top of the main view in the text container.
        textContainer.addView(
            wrapperContainer,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                this.textView.height
            ).apply {
                this.gravity = Gravity.BOTTOM or Gravity.RIGHT
            }
        )

        // Gives every row at least the main view's width. The start, center or end gravity of each
        // row then places the parts across the same width as the hidden text.
        wrapperContainer.minimumWidth = textView.width

        // This must come after the wrapper is added to the container, because the RETRO case casts
        // the wrapper's layout params to FrameLayout.LayoutParams.
        applyBackground(wrapperContainer, true)

        // Each view's start delay is its index times half the duration. For letters, each fade
        // lasts 50 ms and they start 25 ms apart, so the fifth letter (index 4) starts at 100 ms.
        // Words and boxes fade over 200 ms, starting 100 ms apart.
        val animationDuration = when (layerItem.animation?.unit) {
            TextUnit.Letter -> 50L
            else -> 200L
        }

        // Posted to the wrapper, so the fades start in a later pass of the main thread, after the
        // views just added.
        wrapperContainer.post {
            animatableTextViews?.forEachIndexed { index, view ->
                view.animate().alpha(1f).apply {
                    duration = animationDuration
                    startDelay = (index * animationDuration / 2)
                }.start()
            }
        }
    }

    /**
     * Worked example with baseUnit 40 and lineHeight 48: padding is 20 left and right and 13 top
     * and bottom, and the corner radius is 24.
     */
    private fun setRoundBackground(textView: View) {
        val sharpPadding = (baseUnit / 3).toInt()
        val padding = (baseUnit / 2).toInt()
        val cornerRadius = (lineHeight / 2).toFloat()

        val backgroundDrawable =
            ShapeDrawables.create(this, peltedorLayer.backgroundColor.value, cornerRadius)
        textView.setPadding(padding, sharpPadding, padding, sharpPadding)
        textView.background = backgroundDrawable
    }

    /**
     * Uses the same padding as the rounded variants, but sets a plain color with no corner radius.
     */
    private fun setSharpBackground(textView: View) {
        val sharpPadding = (baseUnit / 3).toInt()
        val padding = (baseUnit / 2).toInt()
        textView.setPadding(padding, sharpPadding, padding, sharpPadding)
        textView.setBackgroundColor(peltedorLayer.backgroundColor.value)
    }

    /**
     * The corner radius is a third of the line height, 16 for a line height of 48, so corners are
     * less rounded than ROUND with the same padding.
     */
    private fun setSoftBackground(textView: View) {
        val sharpPadding = (baseUnit / 3).toInt()
        val padding = (baseUnit / 2).toInt()
        val cornerRadius = (lineHeight / 3).toFloat()
        val backgroundDrawable =
            ShapeDrawables.create(this, peltedorLayer.backgroundColor.value, cornerRadius)
        textView.setPadding(padding, sharpPadding, padding, sharpPadding)
        textView.background = backgroundDrawable
    }

    /**
     * Any unit other than Box, and any counter, takes the rolling path. The main text view becomes
     * INVISIBLE, so it still takes up space and sizes the container while the part views over it
     * fade in. A box unit without a counter runs the shared animation directly.
     */
    override fun prepareAnimation() {
        val animation = peltedorLayerItem.animation
        if (animation?.unit ?: TextUnit.Box != TextUnit.Box ||
            animation?.type == "counter"
        ) {
            textView.visibility = INVISIBLE
            // Posting moves the build to a later message on the main thread, after the work
            // already queued, because buildRollingText needs the text view's line layout.
            Handler(Looper.getMainLooper()).post {
                buildRollingText()
            }
        } else {
            this.runAnimation(null)
        }
    }

    /**
     * Must run after bindLayer. After a reset it adds the container and the text view again.
     * Worked example for a 1080 by 1920 safe frame: fontSize 2.5 gives baseUnit 48 and margin 6,
     * lineHeight 3 gives 57 (57.6 cut down), and a width of 50 gives a layer 540 pixels wide.
     */
    override fun layoutForSafeFrame(safeFrame: SafeFrame) {
        val screenWidth = safeFrame.width()
        val screenHeight = safeFrame.height()

        // Font size and line height are percentages of the safe frame's height, not its width.
        // Text sizes round down, while the layer box rounds up with ceil, so the box is never
        // smaller than its percentage.
        baseUnit = floor(peltedorLayer.fontSize / 100f * screenHeight)
        lineHeight = ((peltedorLayer.lineHeight / 100f * screenHeight).toInt())
        margin = (baseUnit / 8).toInt()

        layerHeight = ceil(peltedorLayerItem.height / 100f * screenHeight).toInt()
        layerWidth = ceil(peltedorLayerItem.width / 100f * screenWidth).toInt()

        val layoutParams = FrameLayout.LayoutParams(
            layerWidth, layerHeight
        )

        addView(
            textContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    // Places the text container within the layer by combining the horizontal and
                    // vertical alignment gravities.
                    gravity = (horizontalGravities[peltedorLayer.horizontalAlignment] or verticalGravities[peltedorLayer.verticalAlignment])
                }
        )

        // Pins the main view bottom-right inside the wrap-content container. The rolling wrapper
        // uses the same gravity, so the two line up.
        textContainer.addView(
            textView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply {
                    gravity = Gravity.BOTTOM or Gravity.RIGHT
                }
        )

        // The layer item's position and the safe frame offsets go into these params before they
        // are assigned to the view.
        applyPosition(
            layoutParams,
            peltedorLayerItem.position().x,
            peltedorLayerItem.position().y,
            safeFrame.offsetX(),
            safeFrame.offsetY()
        )
        this@TextLayerView.layoutParams = layoutParams

        with(textView) {
            setTextColor(peltedorLayer.color.value)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseUnit)
            setLineHeight(this@TextLayerView.lineHeight)
            textAlignment = textAlignments[peltedorLayer.horizontalAlignment]
            includeFontPadding = false
            // Both spans cover the whole text, so UNDERLINE_AND_STRIKE_THROUGH sets both of them.
            val spannableString = SpannableString(peltedorLayer.text)
            if (peltedorLayer.decoration == TextDecoration.UNDERLINE || peltedorLayer.decoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                spannableString.setSpan(
                    UnderlineSpan(),
                    0,
                    peltedorLayer.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (peltedorLayer.decoration == TextDecoration.STRIKE_THROUGH || peltedorLayer.decoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    peltedorLayer.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = spannableString
            // Applies only when maxLines is set. Lines past the limit are cut with an ellipsis at
            // the end, and buildRollingText reads that ellipsis line by line.
            if (peltedorLayer.maxLines != null) {
                maxLines = peltedorLayer.maxLines.toInt()
                ellipsize = TextUtils.TruncateAt.END
            }
            // The shared background is used only for box units. For other units the RETRO block is
            // not added here; buildRollingText adds it later for the wrapper.
            applyBackground(
                textView,
                peltedorLayerItem.animation?.unit ?: TextUnit.Box == TextUnit.Box
            )
        }
    }

    /**
     * Clears animations on every part view, and for counters on their inner text view too, then
     * detaches all children and drops the list.
     */
    override fun reset() {
        animatableTextViews?.forEach { view ->
            if (peltedorLayerItem.animation?.type == "counter") (view as? RollingTextView)?.textView?.clearAnimation()
            view.clearAnimation()
        }
        // Removes the container and its children, so the next layoutForSafeFrame can add them
        // again without the views already having a parent.
        if (textContainerLazy.isInitialized()) textContainer.removeAllViews()
        removeAllViews()
        animatableTextViews = null
    }

    /**
     * Called both for the main text view and for the rolling wrapper. RETRO needs the view to
     * already hold FrameLayout.LayoutParams, or the cast throws. RETRO shifts the view right and
     * down by margin and adds the text-colored block at the top left, sized to the main text view,
     * so the block shows along the top and left edges. Background types other than these four
     * leave the view unchanged.
     */
    fun applyBackground(textView: View, sharedBackground: Boolean) {
        when (peltedorLayer.backgroundType) {
            TextBackgroundType.SHARP -> setSharpBackground(textView)
            TextBackgroundType.SOFT -> setSoftBackground(textView)
            TextBackgroundType.ROUND -> setRoundBackground(textView)
            TextBackgroundType.RETRO -> {
                val padding = (baseUnit / 3).toInt()

                val lp = (textView.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin = margin
                    topMargin = margin
                }

                textView.layoutParams = lp

                textView.setPadding(padding, padding, padding, padding)
                retroBackground.setBackgroundColor(peltedorLayer.color.value)
                textView.setBackgroundColor(peltedorLayer.backgroundColor.value)
                if (sharedBackground && retroBackground.parent == null) {
                    // AT_MOST caps the measurement at the layer's size, so measured sizes are
                    // available before any layout pass.
                    textView.measure(
                        MeasureSpec.makeMeasureSpec(layerWidth, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(layerHeight, MeasureSpec.AT_MOST)
                    )
                    textContainer.addView(
                        retroBackground,
                        FrameLayout.LayoutParams(
                            this.textView.measuredWidth,
                            this.textView.measuredHeight
                        ).apply { gravity = Gravity.TOP or Gravity.LEFT }
                    )
                    // The block is added after the text, so it would otherwise cover it;
                    // bringToFront puts the text back on top.
                    textView.bringToFront()
                }
            }
            else -> {
            }
        }
    }

    internal fun bindLayer(layerItem: PeltedorLayerItem) {
        val layer = layerItem.layer ?: return

        // Layers that are not text return before peltedorLayer is set, and later methods that read
        // it would then fail.
        peltedorLayer = layer as? TextLayer ?: return
        peltedorLayerItem = layerItem
        textView.text = peltedorLayer.text
        rotation = layerItem.rotation

        // Moments groups take the custom font from the config, fall back to Typeface.DEFAULT, and
        // signal loading at once. Other groups signal only in applyFont's onSuccess callback.
        if (storyGroup?.type == StoryGroupType.MomentsDefault) {
            val customFont = peltedorLayer.customFont
            val typeface = customFont?.let {
                peltedorConfig.moments.textStyling.getMomentsCustomFont(customFont)
            }

            if (typeface != null) {
                textView.typeface = typeface
            } else {
                textView.typeface = Typeface.DEFAULT
            }
            onLayerLoad()
        } else {
            val interactiveTypeface = peltedorConfig.story._interactiveTypeface

            // A missing specifier, or the "Inter" font, is replaced by the config's interactive
            // typeface when one is set; otherwise the layer's specifier is kept. If the result is
            // still null, a default FontSpecifier() is used.
            val fontSpecifier = when {
                peltedorLayer.fontSpecifier == null || peltedorLayer.fontSpecifier?.fontName == "Inter" -> {
                    interactiveTypeface?.let {
                        FontSpecifier(typeface = interactiveTypeface)
                    } ?: peltedorLayer.fontSpecifier
                }
                else -> {
                    peltedorLayer.fontSpecifier
                }
            } ?: FontSpecifier()

            textView.applyFont(fontSpecifier, onSuccess = {
                onLayerLoad()
            })
        }
    }
}
