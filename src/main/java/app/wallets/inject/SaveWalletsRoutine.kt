package app.wallets.inject
