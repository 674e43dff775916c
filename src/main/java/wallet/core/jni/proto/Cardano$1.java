/*
 * Builds a per-class static table, filled once at class initialization, that maps each
 * GeneratedMessageLite.MethodToInvoke ordinal to a case number between 1 and 7. The array is sized
 * from the enum's values(), so every ordinal has a slot to read.
 */
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;

class Cardano$1 {
    // Maps MethodToInvoke ordinals to switch case numbers
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // For example, ordinal 3 reads back 1 and ordinal 4 reads back 2. A separate try per
            // store keeps one NoSuchFieldError from stopping the other assignments.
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
            // Ordinals 0 and 1 come last and map to 6 and 7. An unassigned slot stays 0, so a
            // lookup there matches none of the numbered cases.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
