/*
 * Stand-in for the native library `TrustWalletCore` (libTrustWalletCore.so), which LanreRexApp
 * loads at start. The wallet.core.jni classes are replaced by a Java stand-in that needs no native
 * code, so this library only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
