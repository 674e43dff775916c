package pricing

/** The app's token price store under the name the buy list's view model takes. */
typealias PriceRepositoryImpl = app.prices.TokensPricesRepositoryImpl
