/*
 * Inflates one bookmark row binding from an inflater and a parent view.
 */
package app.web3.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup
import io.lanrerex.android.databinding.ItemWeb3BookmarkNewBinding

val BookmarkBindingInflater: (LayoutInflater, ViewGroup) -> ItemWeb3BookmarkNewBinding =
    { inflater: LayoutInflater, parent: ViewGroup ->
        ItemWeb3BookmarkNewBinding.inflate(
            inflater,
            parent,
            false
        )
    }
