package balancefilter

import android.graphics.drawable.Drawable

/** A token's profit-and-loss label on one chain: its [text], colour attribute and arrow. */
data class TokenLabel(val chainId: Int, val text: String?, val colorRes: Int?, val icon: Drawable?)
