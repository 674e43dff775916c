package app.security

/**
 * Kind of passcode: four or six digits, or an alphanumeric password; length is the number of
 * digits a PIN has.
 */
enum class PinLength(val length: Int) {
    PIN_4(4),
    PIN_6(6),
    PASSWORD(0),
}
