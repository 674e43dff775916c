package app.qrscanner

/** The scanner's gallery pick (the view model's name for it). */
typealias ScannerSettings = PickImageContract
