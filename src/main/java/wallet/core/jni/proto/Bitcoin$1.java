/*
 * Builds a static table, filled once when the class is initialized, that turns an ordinal of
 * protobuf's GeneratedMessageLite.MethodToInvoke into a case number from 1 to 7. The array has one
 * slot per enum constant, so any ordinal can index it directly.
 */
package wallet.core.jni.proto;

import com.google.protobuf.GeneratedMessageLite;

class Bitcoin$1 {
    // Maps MethodToInvoke ordinals to switch case numbers
    static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        try {
            // Ordinal 3 becomes case 1. Each store has its own try, so a NoSuchFieldError skips
            // only that entry and the later stores still run.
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
            // Ordinals 0 and 1 take the last two cases, 6 and 7. Any slot never assigned keeps
            // Java's default int 0, which no case number uses.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
