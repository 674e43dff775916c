/*
 * Keeps a static lookup table, filled during class initialization, that turns a
 * GeneratedMessageLite.MethodToInvoke ordinal into a case number from 1 to 7. The table length
 * equals the number of enum constants, so an ordinal is always a valid index.
 */
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;

class Ethereum$1 {
    // Maps MethodToInvoke ordinals to switch case numbers
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 is given case 1. Wrapping each write in its own try means a
            // NoSuchFieldError leaves only that slot unset while the rest are still filled.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 0 becomes case 6 and ordinal 1 becomes case 7. Slots never written hold
            // Java's default 0, and no case uses that value.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
