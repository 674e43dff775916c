// Stand-in for Trust Wallet Core's JNI class wallet.core.jni.Curve, written from its callers
// (key checks and signing name only SECP256K1). Pure Java, no native code.
package wallet.core.jni;

public enum Curve {
    SECP256K1
}
