/*
 * Stand-in for the native library `utils` (libutils.so), written from the callers of
 * io.lanrerex.android.utils.NativeUtils: Keccak-256 and SHA-256 digests, the password-protected
 * backup (create, recognise, read its version, restore) and the root, emulator and app-signature
 * checks, which look at what this machine and the installed app really have.
 *
 * Backup layout (this stand-in's own format): "LRXB", format byte 1, data version (4 bytes, big
 * endian), salt (16), nonce (12), ChaCha20 ciphertext of the UTF-8 data, HMAC-SHA256 (32) over
 * everything before it. Keys: PBKDF2-HMAC-SHA256(password, salt, 100000) -> 32 cipher + 32 MAC.
 *
 * The signature check compares the SHA-256 of each signing certificate of the installed package
 * with APP_CERT_SHA256, given at build time; built without it, the check fails.
 * nativeBackupRestoreOld, nativeHasCheat and NativeKeys.nativeGeyKey are not provided.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <unistd.h>
#include "hashes.h"

#define BACKUP_HEAD 37
#define BACKUP_ITER 100000

static jbyteArray to_jbytes(JNIEnv *env, const uint8_t *p, size_t n) {
    jbyteArray a = (*env)->NewByteArray(env, (jsize)n);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, (jsize)n, (const jbyte *)p);
    return a;
}

static uint8_t *from_jbytes(JNIEnv *env, jbyteArray a, size_t *n) {
    uint8_t *p;
    *n = a ? (size_t)(*env)->GetArrayLength(env, a) : 0;
    p = malloc(*n + 1);
    if (p && *n) (*env)->GetByteArrayRegion(env, a, 0, (jsize)*n, (jbyte *)p);
    return p;
}

/* Calls an object-returning method; a thrown exception is cleared and gives NULL. */
static jobject call_obj(JNIEnv *env, jobject o, const char *name, const char *sig, ...) {
    jobject r = NULL;
    jmethodID m;
    va_list ap;
    if (!o) return NULL;
    m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, o), name, sig);
    if (m) {
        va_start(ap, sig);
        r = (*env)->CallObjectMethodV(env, o, m, ap);
        va_end(ap);
    }
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    return r;
}

/* String <-> UTF-8 through String.getBytes / new String, so characters beyond the BMP survive. */
static uint8_t *utf8_of(JNIEnv *env, jstring s, size_t *n) {
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    return from_jbytes(env, (jbyteArray)call_obj(env, s, "getBytes", "(Ljava/lang/String;)[B", cs), n);
}

static jstring string_of(JNIEnv *env, const uint8_t *p, size_t n) {
    jclass c = (*env)->FindClass(env, "java/lang/String");
    jmethodID m = (*env)->GetMethodID(env, c, "<init>", "([BLjava/lang/String;)V");
    return (jstring)(*env)->NewObject(env, c, m, to_jbytes(env, p, n), (*env)->NewStringUTF(env, "UTF-8"));
}

static void throw_iae(JNIEnv *env, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), msg);
}

JNIEXPORT jbyteArray JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeGetKeccak256Digest(JNIEnv *env, jobject thiz, jbyteArray input) {
    uint8_t d[32];
    size_t n;
    uint8_t *p = from_jbytes(env, input, &n);
    keccak256(p, n, d);
    free(p);
    return to_jbytes(env, d, 32);
}

JNIEXPORT jbyteArray JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeGetHash(JNIEnv *env, jobject thiz, jbyteArray input) {
    uint8_t d[32];
    size_t n;
    uint8_t *p = from_jbytes(env, input, &n);
    sha_hash(0, p, n, d);
    free(p);
    return to_jbytes(env, d, 32);
}

static void pbkdf2_sha256(const uint8_t *pw, size_t pwlen, const uint8_t *salt, uint8_t out[64]) {
    sha_ctx in, o;
    uint8_t blk[20], u[32];
    uint32_t b, i, j;
    hmac_keyed(0, pw, pwlen, &in, &o);
    for (b = 1; b <= 2; b++) {
        memcpy(blk, salt, 16);
        blk[16] = 0; blk[17] = 0; blk[18] = 0; blk[19] = (uint8_t)b;
        hmac_finish(&in, &o, blk, 20, u);
        memcpy(out + 32 * (b - 1), u, 32);
        for (i = 1; i < BACKUP_ITER; i++) {
            hmac_finish(&in, &o, u, 32, u);
            for (j = 0; j < 32; j++) out[32 * (b - 1) + j] ^= u[j];
        }
    }
}

#define ROTL32(v, n) (((v) << (n)) | ((v) >> (32 - (n))))
#define QR(a, b, c, d) \
    a += b; d ^= a; d = ROTL32(d, 16); c += d; b ^= c; b = ROTL32(b, 12); \
    a += b; d ^= a; d = ROTL32(d, 8); c += d; b ^= c; b = ROTL32(b, 7);

static uint32_t le32(const uint8_t *p) {
    return p[0] | (uint32_t)p[1] << 8 | (uint32_t)p[2] << 16 | (uint32_t)p[3] << 24;
}

/* ChaCha20 (RFC 8439) with the block counter starting at 0; encrypts and decrypts in place. */
static void chacha20(const uint8_t key[32], const uint8_t nonce[12], uint8_t *p, size_t n) {
    uint32_t s[16] = {0x61707865, 0x3320646e, 0x79622d32, 0x6b206574}, x[16];
    int i;
    for (i = 0; i < 8; i++) s[4 + i] = le32(key + 4 * i);
    for (i = 0; i < 3; i++) s[13 + i] = le32(nonce + 4 * i);
    while (n) {
        size_t k;
        memcpy(x, s, sizeof x);
        for (i = 0; i < 10; i++) {
            QR(x[0], x[4], x[8], x[12]) QR(x[1], x[5], x[9], x[13])
            QR(x[2], x[6], x[10], x[14]) QR(x[3], x[7], x[11], x[15])
            QR(x[0], x[5], x[10], x[15]) QR(x[1], x[6], x[11], x[12])
            QR(x[2], x[7], x[8], x[13]) QR(x[3], x[4], x[9], x[14])
        }
        for (k = 0; k < 64 && n; k++, n--) *p++ ^= (uint8_t)((x[k / 4] + s[k / 4]) >> (8 * (k % 4)));
        s[12]++;
    }
}

static int is_backup(const uint8_t *p, size_t n) {
    return n >= BACKUP_HEAD + 32 && memcmp(p, "LRXB\1", 5) == 0;
}

JNIEXPORT jbyteArray JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeBackupCreate(JNIEnv *env, jobject thiz, jstring data, jint dataVersion, jstring password) {
    size_t n, pn, i;
    uint8_t *msg = utf8_of(env, data, &n), *pw = utf8_of(env, password, &pn), *out, keys[64];
    jbyteArray r = NULL;
    FILE *rnd = fopen("/dev/urandom", "rb");
    out = malloc(BACKUP_HEAD + n + 32);
    if (!msg || !pw || !out || !rnd || fread(out + 9, 1, 28, rnd) != 28) {
        throw_iae(env, "backup could not be created");
    } else {
        memcpy(out, "LRXB\1", 5);
        for (i = 0; i < 4; i++) out[5 + i] = (uint8_t)((uint32_t)dataVersion >> (24 - 8 * i));
        pbkdf2_sha256(pw, pn, out + 9, keys);
        memcpy(out + BACKUP_HEAD, msg, n);
        chacha20(keys, out + 25, out + BACKUP_HEAD, n);
        hmac(0, keys + 32, 32, out, BACKUP_HEAD + n, out + BACKUP_HEAD + n);
        r = to_jbytes(env, out, BACKUP_HEAD + n + 32);
    }
    if (rnd) fclose(rnd);
    free(msg); free(pw); free(out);
    return r;
}

JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeIsBackup(JNIEnv *env, jobject thiz, jbyteArray byteArray) {
    size_t n;
    uint8_t *p = from_jbytes(env, byteArray, &n);
    jboolean r = p && is_backup(p, n);
    free(p);
    return r;
}

/* -1 when the bytes are not a backup of this format. */
JNIEXPORT jint JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeGetBackupVersion(JNIEnv *env, jobject thiz, jbyteArray byteArray) {
    size_t n;
    uint8_t *p = from_jbytes(env, byteArray, &n);
    jint r = p && is_backup(p, n) ? (jint)((uint32_t)p[5] << 24 | (uint32_t)p[6] << 16 | (uint32_t)p[7] << 8 | p[8]) : -1;
    free(p);
    return r;
}

/* Throws IllegalArgumentException for bytes that are not a backup, or a wrong password. */
JNIEXPORT jstring JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeBackupRestore(JNIEnv *env, jobject thiz, jbyteArray encryptedData, jstring password) {
    size_t n, pn, i;
    uint8_t *p = from_jbytes(env, encryptedData, &n), *pw = utf8_of(env, password, &pn), keys[64], mac[32], diff = 0;
    jstring r = NULL;
    if (!p || !pw || !is_backup(p, n)) {
        throw_iae(env, "not a backup");
    } else {
        n -= 32;
        pbkdf2_sha256(pw, pn, p + 9, keys);
        hmac(0, keys + 32, 32, p, n, mac);
        for (i = 0; i < 32; i++) diff |= mac[i] ^ p[n + i];
        if (diff) {
            throw_iae(env, "wrong password or damaged backup");
        } else {
            chacha20(keys, p + 25, p + BACKUP_HEAD, n - BACKUP_HEAD);
            r = string_of(env, p + BACKUP_HEAD, n - BACKUP_HEAD);
        }
    }
    free(p); free(pw);
    return r;
}

static int exists(const char *path) { return access(path, F_OK) == 0; }

/* Copies android.os.Build.<name> into buf, or "" when it cannot be read. */
static const char *build_field(JNIEnv *env, const char *name, char *buf, size_t len) {
    jclass c = (*env)->FindClass(env, "android/os/Build");
    jfieldID f = c ? (*env)->GetStaticFieldID(env, c, name, "Ljava/lang/String;") : NULL;
    jstring s = f ? (jstring)(*env)->GetStaticObjectField(env, c, f) : NULL;
    buf[0] = 0;
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (s) {
        const char *u = (*env)->GetStringUTFChars(env, s, NULL);
        if (u) { snprintf(buf, len, "%s", u); (*env)->ReleaseStringUTFChars(env, s, u); }
    }
    return buf;
}

JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeIsRooted(JNIEnv *env, jobject thiz) {
    static const char *paths[] = {
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
        "/data/local/su", "/su/bin/su", "/system/xbin/daemonsu", "/sbin/magisk", "/data/adb/magisk",
    };
    char tags[256];
    size_t i;
    for (i = 0; i < sizeof paths / sizeof *paths; i++)
        if (exists(paths[i])) return JNI_TRUE;
    return strstr(build_field(env, "TAGS", tags, sizeof tags), "test-keys") != NULL;
}

JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeIsEmulator(JNIEnv *env, jobject thiz) {
    static const char *files[] = {"/dev/qemu_pipe", "/dev/socket/qemud", "/dev/goldfish_pipe", "/system/bin/qemu-props"};
    char fp[256], model[256], hw[256], product[256];
    size_t i;
    for (i = 0; i < sizeof files / sizeof *files; i++)
        if (exists(files[i])) return JNI_TRUE;
    build_field(env, "FINGERPRINT", fp, sizeof fp);
    build_field(env, "MODEL", model, sizeof model);
    build_field(env, "HARDWARE", hw, sizeof hw);
    build_field(env, "PRODUCT", product, sizeof product);
    return strncmp(fp, "generic", 7) == 0 || strstr(fp, "emulator") || strstr(model, "google_sdk")
        || strstr(model, "Emulator") || strstr(model, "Android SDK built for")
        || strcmp(hw, "goldfish") == 0 || strcmp(hw, "ranchu") == 0
        || strstr(product, "sdk_gphone") || strcmp(product, "sdk") == 0 || strcmp(product, "google_sdk") == 0;
}

JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_utils_NativeUtils_nativeIsSignatureOk(JNIEnv *env, jobject thiz) {
#ifndef APP_CERT_SHA256
    /* No expected certificate digest was built in, so the signature cannot be verified. */
    return JNI_FALSE;
#else
    const char *hex = APP_CERT_SHA256;
    uint8_t want[32], got[32];
    int n = 0, i, hi = -1;
    jobject ctx, pm, info, signing = NULL;
    jobjectArray sigs = NULL;
    jfieldID f;
    jsize count;
    for (; *hex && n < 32; hex++) {
        int v = *hex >= '0' && *hex <= '9' ? *hex - '0' : (*hex | 32) >= 'a' && (*hex | 32) <= 'f' ? (*hex | 32) - 'a' + 10 : -1;
        if (v < 0) continue; /* separators such as ':' */
        if (hi < 0) hi = v; else { want[n++] = (uint8_t)(hi << 4 | v); hi = -1; }
    }
    if (n != 32) return JNI_FALSE;
    ctx = call_obj(env, thiz, "getContext", "()Landroid/content/Context;");
    pm = call_obj(env, ctx, "getPackageManager", "()Landroid/content/pm/PackageManager;");
    /* GET_SIGNATURES | GET_SIGNING_CERTIFICATES */
    info = call_obj(env, pm, "getPackageInfo", "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;",
                    call_obj(env, ctx, "getPackageName", "()Ljava/lang/String;"), (jint)0x08000040);
    if (!info) return JNI_FALSE;
    f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signingInfo", "Landroid/content/pm/SigningInfo;");
    if (f) signing = (*env)->GetObjectField(env, info, f);
    else (*env)->ExceptionClear(env); /* before API 28 */
    if (signing) {
        sigs = (jobjectArray)call_obj(env, signing, "getApkContentsSigners", "()[Landroid/content/pm/Signature;");
    } else {
        f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signatures", "[Landroid/content/pm/Signature;");
        if (f) sigs = (jobjectArray)(*env)->GetObjectField(env, info, f);
        else (*env)->ExceptionClear(env);
    }
    count = sigs ? (*env)->GetArrayLength(env, sigs) : 0;
    if (count == 0) return JNI_FALSE;
    for (i = 0; i < count; i++) {
        size_t len;
        jobject sig = (*env)->GetObjectArrayElement(env, sigs, i);
        uint8_t *cert = from_jbytes(env, (jbyteArray)call_obj(env, sig, "toByteArray", "()[B"), &len);
        if (!cert || len == 0) { free(cert); return JNI_FALSE; }
        sha_hash(0, cert, len, got);
        free(cert);
        if (memcmp(got, want, 32) != 0) return JNI_FALSE;
    }
    return JNI_TRUE;
#endif
}
