package qrscanner

// The scanner screen's names for classes the tree has under other names.
typealias CameraFlashListener = app.qrscanner.FlashToggleListener
typealias ScanResultHandler = app.qrscanner.ImagePickedCallback
