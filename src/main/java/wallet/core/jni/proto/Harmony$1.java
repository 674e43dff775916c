/*
 * Holds a static table, populated when the class initializes, that converts a
 * GeneratedMessageLite.MethodToInvoke ordinal into a case number from 1 to 7. Its length comes
 * from the enum's values(), so each constant's ordinal indexes a slot.
 */
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;

class Harmony$1 {
    // Maps MethodToInvoke ordinals to switch case numbers
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 yields case 1 and, further down, ordinal 2 yields case 3. A separate try
            // per write confines any NoSuchFieldError to its own slot.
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
            // The last two writes send ordinal 0 to 6 and ordinal 1 to 7. Unwritten slots keep the
            // int default 0, which matches no case.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
