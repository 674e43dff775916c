/*
 * Fills, once at class initialization, a static table from GeneratedMessageLite.MethodToInvoke
 * ordinals to case numbers 1 through 7. It is sized by the enum's values() length, giving one slot
 * per constant.
 */
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;

class FIO$1 {
    // Maps MethodToInvoke ordinals to switch case numbers
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 maps to 1 here, ordinal 4 to 2 below. Each write sits in its own try, so a
            // NoSuchFieldError drops just that entry.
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
            // Ordinals 0 and 1 receive the final cases 6 and 7. Any slot left unwritten reads 0, a
            // value outside the case range.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
