package io.lanrerex.android.design.recycler.pull

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoaderAdapter
import app.ui.adapter.BindingViewHolder
import io.lanrerex.android.core.ui.databinding.ItemLoadingFooterErrorBinding

/**
 * An Adapter that will be pinned to the footer of the recycler view.
 * It either shows an error message, which can be retried, or simply
 * it is not visible.
 */
class LoadingFooterAdapter(val retryCallback: LoadingFooterAdapter.RetryListener) :
    LoaderAdapter<LoadingFooterAdapter.FooterErrorViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Every row here shares one fixed view type, kept apart from the other adapters' types
        // because the concat adapter is built without isolated view types.
        return 102
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return FooterErrorViewHolder(
            parent,
            retryCallback
        )
    }

    interface RetryListener {
        fun onRetry()
    }

    /**
     * Each holder inflates its own layout and sends taps on the retry button to the shared
     * callback.
     */
    class FooterErrorViewHolder(parent: RecyclerView, private val callback: RetryListener) :
        BindingViewHolder<Unit, ItemLoadingFooterErrorBinding>(
            ItemLoadingFooterErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ), View.OnClickListener {

        init {
            binding.tryAgainButton.setOnClickListener(this)
        }

        /**
         * Every click goes to onRetry, whatever the view argument is.
         */
        override fun onClick(v: View?) {
            callback.onRetry()
        }

    }

}
