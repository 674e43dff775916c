package app.qrscanner

/** What the scanner's camera reads: QR codes, or text (the mode selector's second item). */
enum class ScanMode { BARCODE, TEXT_RECOGNITION }
