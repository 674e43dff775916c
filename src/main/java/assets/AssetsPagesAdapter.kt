package assets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.lanrerex.android.core.ui.databinding.CellTokenBinding
import io.lanrerex.android.data.entities.token.TokenModel
import io.lanrerex.android.databinding.TabAssetsBinding

/**
 * The home's asset pages: one page (all assets) listing the wallet's tokens, each row a token cell
 * with its balance and its value in the app currency (blurred while [isBalanceHidden]); a tap on a row goes to
 * [onTokenClick].
 */
class AssetsPagesAdapter(
    private val onTokenClick: (TokenModel) -> Unit,
    private val isBalanceHidden: () -> Boolean,
) : RecyclerView.Adapter<AssetsPagesAdapter.Page>() {

    private var tokens: List<TokenModel> = emptyList()

    fun submit(tokens: List<TokenModel>) {
        this.tokens = tokens
        notifyItemChanged(0)
    }

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Page {
        val binding = TabAssetsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 takes only pages that fill it.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        return Page(binding, TokenRows(onTokenClick, isBalanceHidden))
    }

    override fun onBindViewHolder(holder: Page, position: Int) = holder.rows.submit(tokens)

    class Page(binding: TabAssetsBinding, val rows: TokenRows) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.recyclerView.adapter = rows
        }
    }

    class TokenRows(private val onClick: (TokenModel) -> Unit, private val isBalanceHidden: () -> Boolean) : RecyclerView.Adapter<TokenRows.Row>() {
        private var tokens: List<TokenModel> = emptyList()

        fun submit(tokens: List<TokenModel>) {
            this.tokens = tokens
            notifyDataSetChanged()
        }

        override fun getItemCount() = tokens.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(CellTokenBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val token = tokens[position]
            holder.binding.run {
                tokenName.text = token.name
                amountText.text = "${token.assetModel?.formattedBalance ?: "0"} ${token.code}"
                fiatAmountText.text = token.assetModel?.formattedBalanceInAppCurrency.orEmpty()
                amountText.blurred = isBalanceHidden()
                fiatAmountText.blurred = amountText.blurred
                networkImage.isVisible = false
                pnlText.isVisible = false
                root.setOnClickListener { onClick(token) }
            }
        }

        class Row(val binding: CellTokenBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
