/*
 * A rounded, elevated wallet card that shows a wallet's title, balance, shortened address, status
 * chips, portfolio change and cover image, and passes taps on to its host. The host fills the card
 * through setters. The full address and wallet data that these setters store are read back later
 * by the notify methods when a tap arrives. Taps go to the card listener, the menu listener or the
 * address-copy callback given with the address; the readonly and restricted chips instead post
 * navigation events on a shared bus. A listener that has not been set yet makes its taps do
 * nothing.
 */
package io.lanrerex.android.design.customViews

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.ext.dpToPx
import app.common.ext.getDimension2
import app.common.ext.loadImageFromInfo
import app.common.ext.resolveThemeColor
import app.common.ext.setCompoundDrawableAtGravity
import app.common.ext.setThrottledClickListener
import app.common.ext.shortenAddress
import app.common.ext.vibrate
import io.lanrerex.android.R
import io.lanrerex.android.data.wallets.api.model.WalletData
import io.lanrerex.android.databinding.ViewCardWalletBinding
import app.model2.WalletCover
import portfolio.PortfolioData
import app.util4.CrashReporter
import app.util4.FlowBus
import app.util4.NavigationEvent

class WalletCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Inflating with this view as the parent attaches the layout's views into this card.
     */
    private val binding: ViewCardWalletBinding =
        ViewCardWalletBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The whole address is kept so copy and action callbacks receive it in full, while the label
     * shows only the shortened form. It stays null until setAddress is called, and readers then
     * get an empty string.
     */
    private var fullAddress: String? = null
    /**
     * Set by setChip. The menu click path needs it and throws while it is still null.
     */
    private var walletData: WalletData? = null
    private var menuListener: MenuListener? = null
    private var cardListener: CardActionListener? = null
    /**
     * A no-op until setAddress supplies a callback, so address taps before that are ignored.
     */
    private var onAddressCopy: (String) -> Unit = {}
    private val cornerRadius: Float = context.getDimension2(R.dimen.space_16)

    interface CardActionListener {
        fun onCardAddressCopy(address: String)

        fun onCardBalanceClick()

        fun onCardChipClick()

        fun onCardWalletSettingsClick()

        fun onCardAddressAction(address: String)
    }

    interface MenuListener {
        fun onMenuAddressCopy(address: String)

        fun onMenuClick(view: View, walletData: WalletData)

        fun onMenuAddressAction(address: String)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WalletCardView)
        try {
            // Reads the first attribute of the WalletCardView styleable as the elevation, falling
            // back to 24dp when the layout does not set it. The finally block recycles the typed
            // array even if reading fails.
            elevation = typedArray.getDimension(0, context.dpToPx(24.0f))
        } finally {
            typedArray.recycle()
        }
        // Drops touches that arrive while another window covers this view.
        filterTouchesWhenObscured = true
        // Needed so the outline below clips the card's children to rounded corners; without it the
        // outline would only shape the shadow.
        clipToOutline = true
        binding.cardWalletShimmer.startShimmer()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val card = this@WalletCardView
                // Reads the current size on each call, so the rounded rectangle follows the card's
                // latest width and height.
                outline.setRoundRect(0, 0, card.width, card.height, card.cornerRadius)
            }
        }
        // Reads the address and the callback at tap time, so a later setAddress takes effect
        // without rebinding this listener.
        binding.cardWalletAddress.setThrottledClickListener { onAddressCopy(getFullAddress()) }
        binding.cardWalletConnectNumber.setOnClickListener { notifyCardAddressAction() }
        binding.cardWalletTitle.setOnClickListener { cardListener?.onCardBalanceClick() }
        binding.cardWalletAmount.setOnClickListener { cardListener?.onCardChipClick() }
        binding.noBackupChip.setOnClickListener { notifyMenuAddressCopied() }
        binding.readonlyChip.setThrottledClickListener { FlowBus.dispatchInScope(NavigationEvent.ReadonlyWalletInfo) }
        binding.restrictedChip.setThrottledClickListener { FlowBus.dispatchInScope(NavigationEvent.RestrictedWalletInfo) }
        binding.portfolioPeriodTextView.setOnClickListener { cardListener?.onCardWalletSettingsClick() }
        binding.portfolioChangesBkg.setOnClickListener { notifyCardAddressCopied() }
    }

    // Invoked by the wallet settings click listener.
    fun notifyMenuClick(listener: MenuListener, anchor: View) {
        // Vibrates, then hands over the stored wallet data. This needs setChip to have run first,
        // because getWalletData throws otherwise.
        context.vibrate(50L)
        listener.onMenuClick(anchor, getWalletData())
    }

    fun notifyCardAddressCopied() {
        // Copying the field into a local lets the null check and the call use the same listener.
        val cardActionListener = cardListener
        if (cardActionListener != null) {
            cardActionListener.onCardAddressCopy(getFullAddress())
        }
    }

    fun notifyMenuAddressCopied() {
        val listener = menuListener
        if (listener != null) {
            listener.onMenuAddressCopy(getFullAddress())
        }
    }

    fun notifyCardAddressAction() {
        val cardActionListener = cardListener
        if (cardActionListener != null) {
            cardActionListener.onCardAddressAction(getFullAddress())
        }
    }

    /**
     * Gives an empty string until setAddress has been called.
     */
    private fun getFullAddress(): String {
        return fullAddress ?: ""
    }

    private fun getWalletData(): WalletData {
        val data = walletData
        if (data != null) {
            return data
        }
        // Reached only when a menu click happens before setChip has stored any wallet data.
        throw RuntimeException("Wallet data should be set")
    }

    fun setAmount(amount: CharSequence?) {
        binding.cardWalletAmount.text = amount
        binding.cardWalletAmount.requestLayout()
        val shimmer = binding.cardWalletShimmer
        // A null or empty amount means the balance is still loading, so the shimmer stays shown (0
        // is View.VISIBLE). Any other text, such as "1.5", hides it (8 is View.GONE).
        var shimmerVisibility = 0
        if (amount != null && amount.length != 0) {
            shimmerVisibility = 8
        }
        shimmer.visibility = shimmerVisibility
        // Branches on the visibility that was just set, so the animation runs only while the
        // shimmer is shown.
        if (shimmer.visibility == 0) {
            shimmer.startShimmer()
        } else {
            shimmer.stopShimmer()
        }
    }

    fun setCardClickListener(listener: CardActionListener) {
        cardListener = listener
        // With a listener set, the title becomes tappable, so it also gets a ripple background and
        // drawable padding taken from the space_8 dimension.
        binding.cardWalletTitle.setBackgroundResource(R.drawable.bkg_ripple_rounded_4)
        binding.cardWalletTitle.compoundDrawablePadding = context.getDimension2(R.dimen.space_8).toInt()
    }

    fun setCover(walletCoverData: WalletCover) {
        // A zero resource id in either layer counts as no image chosen. The case is logged without
        // being thrown, and the current image is left as it is.
        if (walletCoverData.backgroundResId == 0 || walletCoverData.foregroundResId == 0) {
            CrashReporter.logThrowable(null, Throwable(WalletCardView::class.java.name + " no image selected"))
            return
        }
        val imageView = binding.cardWalletImage
        imageView.loadImageFromInfo(walletCoverData)
    }

    fun setPortfolio(portfolio: PortfolioData?) {
        if (portfolio == null) {
            // INVISIBLE rather than GONE keeps the portfolio space reserved, so the card
            // height does not jump when data arrives.
            binding.portfolioViewsGroup.visibility = View.INVISIBLE
            return
        }
        binding.portfolioViewsGroup.visibility = View.VISIBLE
        binding.portfolioPeriodTextView.text = portfolio.periodText
        binding.portfolioChangesTextView.text = portfolio.changesText
        val textView = binding.portfolioChangesTextView
        textView.setTextColor(context.resolveThemeColor(portfolio.changesColorRes))
        // Gravity.START places the change icon before the text in both layout directions.
        textView.setCompoundDrawableAtGravity(Gravity.START, portfolio.changesIcon)
    }

    fun setAddress(fullAddress: String, onAddressCopy: (String) -> Unit) {
        this.fullAddress = fullAddress
        binding.cardWalletAddress.text = fullAddress.shortenAddress()
        this.onAddressCopy = onAddressCopy
    }

    fun setBalanceHidden(hidden: Boolean) {
        binding.cardWalletAmount.blurred = hidden
    }

    fun setChip(walletData: WalletData) {
        this.walletData = walletData
        // The ledger chip and the ralvaVik image are shown independently of each other and of the
        // status chips below.
        binding.ledgerChip.visibility = if (walletData.isLedger) View.VISIBLE else View.GONE
        binding.ralvaVikImage.visibility = if (walletData.isRalvaVik) View.VISIBLE else View.GONE
        // At most one status chip is shown. Restricted takes precedence over missing backup, and
        // the readonly chip appears only for backed-up, public-only wallets. For example, a
        // restricted wallet with no backup shows only the restricted chip.
        if (walletData.isRestricted) {
            binding.restrictedChip.visibility = View.VISIBLE
            binding.readonlyChip.visibility = View.GONE
            binding.noBackupChip.visibility = View.GONE
        } else if (!walletData.isPhraseBackedUp) {
            binding.restrictedChip.visibility = View.GONE
            binding.readonlyChip.visibility = View.GONE
            binding.noBackupChip.visibility = View.VISIBLE
        } else {
            binding.restrictedChip.visibility = View.GONE
            binding.readonlyChip.visibility = if (walletData.isPublicOnly) View.VISIBLE else View.GONE
            binding.noBackupChip.visibility = View.GONE
        }
    }

    fun setDerivationPath(path: String) {
        binding.derivationPath.visibility = View.VISIBLE
        binding.derivationPathTitle.visibility = View.VISIBLE
        binding.derivationPath.text = path
    }

    fun setMenuClickListener(listener: MenuListener) {
        menuListener = listener
        // The settings button stays hidden until a menu listener exists, so it cannot be tapped
        // while none is set.
        binding.walletSettings.visibility = View.VISIBLE
        // Captures the listener passed in rather than reading the field at tap time.
        binding.walletSettings.setOnClickListener { notifyMenuClick(listener, it) }
    }

    fun setTitle(title: String) {
        binding.cardWalletTitle.text = title
    }

    fun setWalletConnectNumber(number: String) {
        val textView = binding.cardWalletConnectNumber
        // An empty number hides the text (8 is View.GONE), and any non-empty one, such as "3",
        // shows it (0 is View.VISIBLE).
        textView.visibility = if (number.length > 0) 0 else 8
        binding.cardWalletConnectNumber.text = number
    }
}
