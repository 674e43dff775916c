package app.portfolio.ethtrend

import android.view.LayoutInflater
import android.view.ViewGroup

import io.lanrerex.android.feature.portfolio.impl.databinding.ItemPortfolioEthTrendBinding

// Inflates the binding through its static inflate(LayoutInflater, ViewGroup, boolean) method.
internal val EthTrendBindingInflater:
    (LayoutInflater, ViewGroup) -> ItemPortfolioEthTrendBinding = { inflater, parent ->
    ItemPortfolioEthTrendBinding::class.java
        .getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        .invoke(null, inflater, parent, false) as ItemPortfolioEthTrendBinding
}
