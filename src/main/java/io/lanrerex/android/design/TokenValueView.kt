/*
 * Renders one TokenValueCell as a token row with these parts: an icon and code label, an optional
 * styled title with start and end icons and an action text, a name, an amount that is either
 * editable or read-only, a fiat sub-amount, and shimmer placeholders. Callers register lambdas
 * through the setters and then call bind for each cell. bind stores the cell in currentItem, which
 * onClick later reads, so token clicks do nothing until a cell has been bound. Edits to the amount
 * reach the caller through one AmountChangeWatcher, which is swapped whenever a new amount
 * listener is set. While loading, each shimmer placeholder shows only where its field has no
 * value.
 */
package io.lanrerex.android.design

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import ui.cells.TokenValueCell
import app.util4.RainbowColors
import app.common.ext.DrawableCallback
import app.common.ext.createIconInfo
import app.common.ext.getDimension2
import app.common.ext.loadImage
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.ui.gas.TokenIconSource
import io.lanrerex.android.R
import io.lanrerex.android.core.ui.databinding.ViewTokenValueBinding
import io.lanrerex.android.data.model.Image

class TokenValueView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
    View.OnClickListener {

    /**
     * Invoked from onClick only for the code label, and only when the bound cell has an end
     * drawable resource.
     */
    private var tokenClickListener: ((TokenValueCell) -> Unit)? = null

    /**
     * The start icon, the end icon and the title action all receive the title's actionId, or an
     * empty string when it is null.
     */
    private var iconStartClickListener: ((String) -> Unit)? = null

    private var iconEndClickListener: ((String) -> Unit)? = null

    private var titleActionClickListener: ((String) -> Unit)? = null

    private var subAmountClickListener: (() -> Unit)? = null

    val editText: EditText
        get() = binding.amountEditText

    private val binding: ViewTokenValueBinding

    /**
     * Kept so that setOnAmountChangedListener can remove the previous watcher before adding a new
     * one.
     */
    private var amountWatcher: AmountChangeWatcher? = null

    /**
     * Pixel size from the 24dp dimension, used both for the start drawable bounds and for the
     * image load size.
     */
    private val iconSize: Int

    init {
        // The layout is inflated into this view first, so that bind(this) can find its child
        // views.
        LayoutInflater.from(context).inflate(R.layout.view_token_value, this)
        binding = ViewTokenValueBinding.bind(this)
        iconSize = context.getDimension2(R.dimen.space_24).toInt()
        context.getDimension2(R.dimen.space_16).toInt()
            .also { setPadding(it, it, it, it) }
        binding.codeText.setOnClickListener(this)
        // A transparent square of iconSize holds the start-icon slot, so the code text keeps its
        // position until the loaded image replaces it.
        binding.codeText.setCompoundDrawableAtGravity(
            GravityCompat.START,
            ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, iconSize, iconSize) }
        )
        // Lets clickable spans inside the sub-amount text receive taps.
        binding.subAmountText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The last bound cell: bind compares its image to decide whether to reload, and onClick passes
     * it to the token listener.
     */
    private var currentItem: TokenValueCell? = null

    fun setIconEndClickListener(clickListener: (String) -> Unit) {
        iconEndClickListener = clickListener
    }

    fun setIconStartClickListener(clickListener: (String) -> Unit) {
        iconStartClickListener = clickListener
    }

    fun setSubAmountClickListener(clickListener: () -> Unit) {
        subAmountClickListener = clickListener
    }

    fun setTitleActionClickListener(clickListener: (String) -> Unit) {
        titleActionClickListener = clickListener
    }

    fun setTokenClickListener(clickListener: (TokenValueCell) -> Unit) {
        tokenClickListener = clickListener
    }

    /**
     * Removing the old watcher first keeps a single listener attached. The listener also fires
     * when bind calls setText on a changed amount.
     */
    fun setOnAmountChangedListener(listener: (editable: Editable?) -> Unit) {
        amountWatcher?.let {
            binding.amountEditText.removeTextChangedListener(it)
        }
        AmountChangeWatcher(listener).also {
            binding.amountEditText.addTextChangedListener(it)
            amountWatcher = it
        }
    }

    fun bind(item: TokenValueCell, blurred: Boolean) {
        // Read before currentItem is replaced, so that binding the same image again skips the
        // reload.
        val oldImage = currentItem?.image
        currentItem = item

        val loading = item.shimmerAllFields
        val shimmer = binding.shimmerLayout
        shimmer.root.isVisible = loading

        val address = item.address
        // Placeholder icon: the first three characters at most of the code, upper-cased, with a
        // colour picked from the address. For example, code "usdt" gives "USD", and a null code
        // gives an empty symbol.
        val tokenIconSource: Drawable = TokenIconSource(
            context = context,
            symbol = item.code?.take(3)?.uppercase().orEmpty(),
            color = RainbowColors.pickRainbowColor(context, address),
        )


        val code = item.code
        binding.codeText.isVisible = code != null
        // The image is loaded only when it differs from the previous cell's. When it is ready, the
        // callback puts it in the start slot, sized iconSize by iconSize.
        if (item.image != oldImage) {
            binding.codeText.loadImage(
                image = item.image,
                placeholder = Image.ofDrawable(tokenIconSource),
                overrideSize = Size(iconSize, iconSize),
                callback = object : DrawableCallback {
                    override fun onLoadStarted() {}
                    override fun onImageReady(drawable: Drawable) {
                        binding.codeText.setCompoundDrawableAtGravity(
                            GravityCompat.START,
                            drawable.apply { setBounds(0, 0, iconSize, iconSize) }
                        )
                    }
                }
            )
        }
        binding.codeText.text = code
        val codeEndIcon = context.createIconInfo(item.codeEndDrawableRes ?: 0, R.attr.text_icons_main)
        binding.codeText.setCompoundDrawableAtGravity(
            gravity = GravityCompat.END,
            drawable = codeEndIcon
        )

        // The ripple is set for items with an end icon and cleared for items without one.
        if (codeEndIcon != null) {
            binding.codeText.setBackgroundResource(R.drawable.bkg_ripple_rounded)
        } else {
            binding.codeText.background = null
        }

        // When item.title is null, the block below is skipped, so the title's icons and action
        // text keep the state left by the previous bind.
        binding.titleText.isVisible = item.title?.text.isNullOrEmpty().not()
        item.title?.let {
            binding.titleText.apply {
                // The three lookups support only Body Regular, Body Bold and Special L. Any other
                // styleRes throws, so a new title style needs a case in all three.
                val baselineTop = when (it.styleRes) {
                    R.style.TextAppearance_LanreRex_Body_Regular,
                    R.style.TextAppearance_LanreRex_Body_Bold,
                    -> R.dimen.text_regular_baseline_top

                    R.style.TextAppearance_LanreRex_Special_L ->
                        R.dimen.text_special_l_baseline_top

                    else -> throw RuntimeException("Please, override style for texts here")
                }
                val baselineLast = when (it.styleRes) {
                    R.style.TextAppearance_LanreRex_Body_Regular,
                    R.style.TextAppearance_LanreRex_Body_Bold,
                    -> R.dimen.text_regular_baseline_last

                    R.style.TextAppearance_LanreRex_Special_L ->
                        R.dimen.text_special_l_baseline_last

                    else -> throw RuntimeException("Please, override style for texts here")
                }
                val lineHeight = when (it.styleRes) {
                    R.style.TextAppearance_LanreRex_Body_Regular,
                    R.style.TextAppearance_LanreRex_Body_Bold,
                    -> R.dimen.text_regular_line_height

                    R.style.TextAppearance_LanreRex_Special_L ->
                        R.dimen.text_special_l_line_height

                    else -> throw RuntimeException("Please, override style for texts here")
                }
                TextViewCompat.setFirstBaselineToTopHeight(this, context.getDimension2(baselineTop).toInt())
                TextViewCompat.setLastBaselineToBottomHeight(this, context.getDimension2(baselineLast).toInt())
                TextViewCompat.setLineHeight(this, context.getDimension2(lineHeight).toInt())

                setTextAppearance(it.styleRes)
                text = it.text
            }

            binding.iconEndImage.apply {
                isVisible = it.drawableEnd != null
                setImageDrawable(it.drawableEnd)
                setOnClickListener { _ ->
                    iconEndClickListener?.invoke(it.actionId.orEmpty())
                }
            }

            // The action text shows only for non-blank text. Its ripple and colour depend on
            // whether an actionId exists, but a click is forwarded in both cases.
            binding.titleEndActionText.apply {
                isVisible = it.titleEndActionText.isNullOrBlank().not()
                val textColorRes: Int
                // Without an actionId the text gets no ripple and gray text. With one it gets a
                // rounded ripple and the brand colour.
                if (it.actionId == null) {
                    background = null
                    textColorRes = R.attr.text_icons_gray_500
                } else {
                    setBackgroundResource(R.drawable.bkg_ripple_rounded_8)
                    textColorRes = R.attr.static_brand
                }
                setTextColor(this@TokenValueView.context.resolveThemeColor(textColorRes))
                text = it.titleEndActionText
                setOnClickListener { _ ->
                    titleActionClickListener?.invoke(it.actionId.orEmpty())
                }
            }
            binding.iconStartImage.apply {
                isVisible = it.drawableStart != null
                setImageDrawable(it.drawableStart)
                setOnClickListener { _ ->
                    iconStartClickListener?.invoke(it.actionId.orEmpty())
                }
            }
        }

        binding.nameText.apply {
            text = item.name
            isVisible = item.name != null
        }

        val amounts = item.amounts
        val amountEditText = binding.amountEditText
        val amountTextView = binding.amountText

        when (amounts) {
            is TokenValueCell.EditableAmounts -> {
                // INVISIBLE rather than GONE keeps the hidden amount view's space, so the row
                // layout stays the same in both modes.
                amountTextView.isInvisible = true

                amountEditText.isVisible = true

                amountEditText.apply {
                    hint = amounts.hint
                    // setText runs only when the text differs, because it would fire the amount
                    // watcher and move the cursor even when nothing changed.
                    if (text.toString() != amounts.amountStr.toString()) {
                        setText(amounts.amountStr)
                    }
                }
                val color = amounts.color.textColorAttr
                amountEditText.setTextColor(context.resolveThemeColor(color))

                // In editable mode the amount shimmer stays hidden, even while loading.
                shimmer.amountText.isInvisible = true
            }
            is TokenValueCell.ReadOnlyAmounts, null -> {
                // A null amounts value is treated as a read-only amount with no text: the view is
                // hidden and uses the main text colour.
                val readOnlyAmounts = amounts as? TokenValueCell.ReadOnlyAmounts
                amountEditText.isInvisible = true

                amountTextView.apply {
                    // This sets the text view's own blurred property from the parameter.
                    this.blurred = blurred
                    // Hidden when empty or loading. With loading and an empty amountStr, the
                    // shimmer below shows. With loading and "1.5", both are hidden.
                    isInvisible = readOnlyAmounts?.amountStr.isNullOrEmpty() || loading
                    readOnlyAmounts?.color?.let {
                        setTextColor(this@TokenValueView.context.resolveThemeColor(it.textColorAttr))
                    } ?: setTextColor(this@TokenValueView.context.resolveThemeColor(R.attr.text_icons_main))
                    text = readOnlyAmounts?.amountStr
                }

                // The amount shimmer shows only when the amount is empty and the row is loading.
                shimmer.amountText.isInvisible = (readOnlyAmounts?.amountStr.isNullOrEmpty() && loading).not()
            }
        }

        val fiatAmount = amounts?.fiatAmountStr

        binding.subAmountText.apply {
            this.blurred = blurred
            isInvisible = fiatAmount.isNullOrEmpty() || loading
            // The text is replaced and a layout requested only when the string actually changed.
            if (binding.subAmountText.text.toString() != fiatAmount?.toString()) {
                text = fiatAmount
                requestLayout()
            }
            setOnClickListener {
                subAmountClickListener?.invoke()
            }
        }

        // Each field's shimmer shows only when that field is missing and the row is loading. For
        // example, a loaded code hides the code shimmer even during loading.
        shimmer.codeText.isInvisible =
            (code == null && loading).not()
        shimmer.nameText.isInvisible =
            (item.name == null && loading).not()
        shimmer.fiatText.isInvisible =
            (fiatAmount.isNullOrEmpty() && loading).not()
    }

    override fun onClick(view: View) {
        val item = currentItem ?: return
        // Only the code label is registered with this listener. Cells without codeEndDrawableRes
        // are treated as not clickable.
        if (view == binding.codeText && item.codeEndDrawableRes != null) {
            tokenClickListener?.invoke(item)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Forwards only afterTextChanged, passing the final Editable to the listener.
     */
    class AmountChangeWatcher(private val listener: (editable: Editable?) -> Unit) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

        override fun afterTextChanged(s: Editable?) {
            listener.invoke(s)
        }

    }
}
