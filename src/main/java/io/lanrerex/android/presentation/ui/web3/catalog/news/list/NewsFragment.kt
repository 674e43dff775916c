/*
 * Shows a news section screen: each update from the view model's news data sets the title,
 * replaces the list items and, when a logo exists, loads it into the logo view with Glide.
 */
package io.lanrerex.android.presentation.ui.web3.catalog.news.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.news.catalog.NewsSectionAdapter
import com.bumptech.glide.Glide
import io.lanrerex.android.databinding.FragmentNewsBinding
import news.NewsViewModel
import news.BaseFragment
import app.util4.ScrollAttachment

class NewsFragment : BaseFragment<FragmentNewsBinding, NewsViewModel>() {

    override val viewModel: NewsViewModel by viewModels()

    override val bindingInflater = FragmentNewsBinding::inflate

    /**
     * Built lazily on first use in onViewCreated, and item clicks go straight to the view model's
     * onNewsClicked.
     */
    private val adapter by lazy {
        NewsSectionAdapter(viewModel::onNewsClicked, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.newsRecyclerView.adapter = adapter

        ScrollAttachment(this, 2).attach(binding.newsRecyclerView, listOf(binding.elevationView))

        binding.closeButton.setOnClickListener {
            viewModel.navigateBack()
        }

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.news.observe(viewLifecycleOwner) {
            binding.titleView.text = it.title
            adapter.items = it.items
            // A null logo skips loading, so the logo view keeps whatever image it already had.
            it.logo?.let {
                Glide.with(this)
                        .load(it)
                        .into(binding.logoView)
            }
        }
    }
}
