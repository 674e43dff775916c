/*
 * Contract for asynchronous operations in the Kotlin suspend style. Each takes a continuation as
 * its last argument and returns either the result or the coroutine-suspended marker. The three
 * upload variants share the same leading arguments and differ only in the continuation type they
 * resume.
 */
package app.datasource;

import app.transaction.SignHashContinuation;
import app.transaction.SignWithLedgerContinuation;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LedgerController {
    Object fetchConfig(Continuation<? super Unit> continuation);

    Object resolveName(String str, String str2, String str3, Continuation<? super String> continuation);

    Object submitBatch(String str, ArrayList arrayList, Continuation continuation);

    Object uploadFile(String str, String str2, byte[] bArr, SignHashContinuation signHashContinuation);

    Object uploadFileWithMetadata(String str, String str2, byte[] bArr,
            UploadWithMetadataContinuation uploadWithMetadataContinuation);

    Object uploadFileWithProgress(String str, String str2, byte[] bArr, SignWithLedgerContinuation signWithLedgerContinuation);
}
