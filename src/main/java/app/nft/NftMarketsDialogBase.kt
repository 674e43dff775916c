package app.nft

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseViewModel

/**
 * Base of the NFT marketplaces sheet (written from its caller): the sheet gives its binding's
 * inflate function through [bindingInflater] and reads the binding through [binding].
 */
abstract class NftMarketsDialogBase : NftMarketsDialogHiltBase<ViewBinding, BaseViewModel>() {

    abstract fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
        get() = bindingInflater()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T
}
