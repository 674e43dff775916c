package price

/** The token prices under the name the buy list uses (stored USD prices per chain and address). */
typealias PriceRepository = app.portfolio4.PortfolioRepository
