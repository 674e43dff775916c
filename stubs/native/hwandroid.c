/*
 * Stand-in for the native library `hwandroid` (libhwandroid.so), written from the callers of
 * io.lanrerex.android.data.ralvavik.RalvaVikNative: the QR codes of an air-gapped hardware wallet,
 * as single-part Uniform Resources (UR, bytewords-minimal with CRC-32) carrying CBOR:
 * - crypto-hdkey in: the Ethereum address at m/44'/60'/0'/0/0 (the path the sign request uses),
 *   derived from the key and chain code by BIP32 public derivation on secp256k1, and the
 *   source fingerprint of its origin;
 * - eth-signature in: its signature bytes;
 * - eth-sign-request out, for the data the app asks the wallet to sign.
 * Unreadable input gives null (0 for the fingerprint).
 */
#include <jni.h>
#include <stdlib.h>
#include "hashes.h"

static const char WORDS[] =
    "ableacidalsoapexaquaarchatomauntawayaxisbackbaldbarnbeltbetabiasbluebodybragbrewbulbbuzz"
    "calmcashcatschefcityclawcodecolacookcostcruxcurlcuspcyandarkdatadaysdelidicedietdoordown"
    "drawdropdrumdulldutyeacheasyechoedgeepicevenexamexiteyesfactfairfernfigsfilmfishfizzflap"
    "flewfluxfoxyfreefrogfuelfundgalagamegeargemsgiftgirlglowgoodgraygrimgurugushgyrohalfhang"
    "hardhawkheathelphighhillholyhopehornhutsicedideaidleinchinkyintoirisironitemjadejazzjoin"
    "joltjowljudojugsjumpjunkjurykeepkenokeptkeyskickkilnkingkitekiwiknoblamblavalazyleaflegs"
    "liarlimplionlistlogoloudloveluaulucklungmainmanymathmazememomenumeowmildmintmissmonknailnavy"
    "neednewsnextnoonnotenumbobeyoboeomitonyxopenovalowlspaidpartpeckplaypluspoempoolposepuff"
    "pumapurrquadquizraceramprealredorichroadrockroofrubyruinrunsrustsafesagascarsetssilkskew"
    "slotsoapsolosongstubsurfswantacotasktaxitenttiedtimetinytoiltombtoystriptunatwinuglyundo"
    "uniturgeuservastveryvetovialvibeviewvisavoidvowswallwandwarmwaspwavewaxywebswhatwhenwhiz"
    "wolfworkyankyawnyellyogayurtzapszerozestzinczonezoom";

static uint32_t crc32(const uint8_t *p, size_t n) {
    uint32_t c = 0xffffffff;
    int k;
    while (n--)
        for (c ^= *p++, k = 0; k < 8; k++) c = (c >> 1) ^ (0xedb88320 & (0 - (c & 1)));
    return ~c;
}

static int lower(int ch) { return ch >= 'A' && ch <= 'Z' ? ch + 32 : ch; }

/*
 * Decodes "ur:<type>/<bytewords>" (any case) into its CBOR body after checking the CRC-32.
 * Returns the body length, or -1.
 */
static int ur_decode(const char *s, const char *type, uint8_t *out, int cap) {
    const char *t;
    int n = 0, i;
    for (t = "ur:"; *t; t++, s++) if (lower(*s) != *t) return -1;
    for (t = type; *t; t++, s++) if (lower(*s) != *t) return -1;
    if (*s++ != '/') return -1;
    for (; s[0] && s[1]; s += 2) {
        int a = lower(s[0]), b = lower(s[1]);
        for (i = 0; i < 256 && !(WORDS[4 * i] == a && WORDS[4 * i + 3] == b); i++) {}
        if (i == 256 || n == cap) return -1;
        out[n++] = (uint8_t)i;
    }
    if (*s || n < 4) return -1;
    n -= 4;
    if (crc32(out, n) != ((uint32_t)out[n] << 24 | (uint32_t)out[n + 1] << 16 | (uint32_t)out[n + 2] << 8 | out[n + 3])) return -1;
    return n;
}

/* --- CBOR (RFC 8949), definite lengths only --- */

typedef struct { const uint8_t *p, *end; } cbor;

/* Reads one head: major type and argument. Returns 0 at the end or on malformed input. */
static int cb_head(cbor *c, int *major, uint64_t *v) {
    int info, k, len;
    if (c->p >= c->end) return 0;
    *major = *c->p >> 5;
    info = *c->p++ & 31;
    if (info < 24) { *v = (uint64_t)info; return 1; }
    if (info > 27) return 0;
    len = 1 << (info - 24);
    if (c->end - c->p < len) return 0;
    for (*v = 0, k = 0; k < len; k++) *v = *v << 8 | *c->p++;
    return 1;
}

/* Skips tags, then reads the head of the tagged item. */
static int cb_item(cbor *c, int *major, uint64_t *v) {
    do { if (!cb_head(c, major, v)) return 0; } while (*major == 6);
    return 1;
}

static int cb_skip(cbor *c) {
    int major;
    uint64_t v, i;
    if (!cb_item(c, &major, &v)) return 0;
    if (major == 2 || major == 3) {
        if ((uint64_t)(c->end - c->p) < v) return 0;
        c->p += v;
    } else if (major == 4 || major == 5) {
        for (i = 0; i < (major == 5 ? 2 * v : v); i++) if (!cb_skip(c)) return 0;
    }
    return 1;
}

/* In the map starting at *c, positions val at the value of integer key `key`. */
static int cb_find(cbor c, uint64_t key, cbor *val) {
    int major;
    uint64_t n, k, i;
    if (!cb_item(&c, &major, &n) || major != 5) return 0;
    for (i = 0; i < n; i++) {
        if (!cb_head(&c, &major, &k)) return 0;
        if (major == 0 && k == key) { *val = c; return 1; }
        if (!cb_skip(&c)) return 0;
    }
    return 0;
}

static int cb_uint(cbor c, uint64_t key, uint64_t *v) {
    int major;
    return cb_find(c, key, &c) && cb_item(&c, &major, v) && major == 0;
}

static const uint8_t *cb_bytes(cbor c, uint64_t key, uint64_t *len) {
    int major;
    if (!cb_find(c, key, &c) || !cb_item(&c, &major, len) || major != 2 || (uint64_t)(c.end - c.p) < *len) return NULL;
    return c.p;
}

static uint8_t *cw_head(uint8_t *o, int major, uint64_t v) {
    int len = v < 24 ? 0 : v < 0x100 ? 1 : v < 0x10000 ? 2 : v < 0x100000000ULL ? 4 : 8;
    *o++ = (uint8_t)(major << 5 | (len == 0 ? (int)v : len == 1 ? 24 : len == 2 ? 25 : len == 4 ? 26 : 27));
    while (len--) *o++ = (uint8_t)(v >> (8 * len));
    return o;
}

static uint8_t *cw_bytes(uint8_t *o, const uint8_t *p, size_t n) {
    o = cw_head(o, 2, n);
    memcpy(o, p, n);
    return o + n;
}

/* --- secp256k1 over 8 little-endian 32-bit limbs --- */

typedef uint32_t fe[8];
typedef struct { fe x, y; int inf; } point;

static const fe FP = {0xFFFFFC2F, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
static const fe FN = {0xD0364141, 0xBFD25E8C, 0xAF48A03B, 0xBAAEDCE6, 0xFFFFFFFE, 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF};
static const point G = {
    {0x16F81798, 0x59F2815B, 0x2DCE28D9, 0x029BFCDB, 0xCE870B07, 0x55A06295, 0xF9DCBBAC, 0x79BE667E},
    {0xFB10D4B8, 0x9C47D08F, 0xA6855419, 0xFD17B448, 0x0E1108A8, 0x5DA4FBFC, 0x26A3C465, 0x483ADA77}, 0};

static int fe_cmp(const uint32_t *a, const uint32_t *b) {
    int i;
    for (i = 7; i >= 0; i--) if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
    return 0;
}

static uint32_t fe_addc(uint32_t *r, const uint32_t *a, const uint32_t *b) {
    uint64_t c = 0;
    int i;
    for (i = 0; i < 8; i++) { c += (uint64_t)a[i] + b[i]; r[i] = (uint32_t)c; c >>= 32; }
    return (uint32_t)c;
}

static uint32_t fe_subb(uint32_t *r, const uint32_t *a, const uint32_t *b) {
    uint64_t bw = 0;
    int i;
    for (i = 0; i < 8; i++) { uint64_t d = (uint64_t)a[i] - b[i] - bw; r[i] = (uint32_t)d; bw = d >> 63; }
    return (uint32_t)bw;
}

static void fe_add(uint32_t *r, const uint32_t *a, const uint32_t *b) {
    if (fe_addc(r, a, b) || fe_cmp(r, FP) >= 0) fe_subb(r, r, FP);
}

static void fe_sub(uint32_t *r, const uint32_t *a, const uint32_t *b) {
    if (fe_subb(r, a, b)) fe_addc(r, r, FP);
}

/* Product mod p, folding the high half with 2^256 = 2^32 + 977 (mod p). */
static void fe_mul(uint32_t *r, const uint32_t *a, const uint32_t *b) {
    uint32_t t[16] = {0};
    uint64_t c, d;
    int i, j;
    for (i = 0; i < 8; i++) {
        for (c = 0, j = 0; j < 8; j++) { c += (uint64_t)a[i] * b[j] + t[i + j]; t[i + j] = (uint32_t)c; c >>= 32; }
        t[i + 8] = (uint32_t)c;
    }
    for (c = 0, i = 0; i < 8; i++) {
        c += (uint64_t)t[i] + (uint64_t)t[8 + i] * 977 + (i ? t[7 + i] : 0);
        t[i] = (uint32_t)c; c >>= 32;
    }
    c += t[15];
    for (d = (uint64_t)t[0] + c * 977, i = 0; i < 8; i++) {
        if (i) d += t[i] + (i == 1 ? c : 0);
        t[i] = (uint32_t)d; d >>= 32;
    }
    if (d) { /* wrapped past 2^256 once more */
        for (c = 977, i = 0; i < 8; i++) { c += t[i] + (i == 1 ? 1 : 0); t[i] = (uint32_t)c; c >>= 32; }
    }
    if (fe_cmp(t, FP) >= 0) fe_subb(t, t, FP);
    memcpy(r, t, 32);
}

static void fe_pow(uint32_t *r, const uint32_t *a, const uint32_t *e) {
    fe x = {1};
    int i;
    for (i = 255; i >= 0; i--) {
        fe_mul(x, x, x);
        if (e[i / 32] >> (i % 32) & 1) fe_mul(x, x, a);
    }
    memcpy(r, x, 32);
}

static void fe_from(uint32_t *r, const uint8_t *b) {
    int i;
    for (i = 0; i < 8; i++) r[i] = (uint32_t)b[31 - 4 * i] | (uint32_t)b[30 - 4 * i] << 8 | (uint32_t)b[29 - 4 * i] << 16 | (uint32_t)b[28 - 4 * i] << 24;
}

static void fe_to(uint8_t *b, const uint32_t *a) {
    int i;
    for (i = 0; i < 32; i++) b[i] = (uint8_t)(a[7 - i / 4] >> (8 * (3 - i % 4)));
}

static void pt_add(point *r, const point *a, const point *b) {
    fe l, t, u, e;
    point o = {{0}, {0}, 0};
    if (a->inf) { *r = *b; return; }
    if (b->inf) { *r = *a; return; }
    memcpy(e, FP, 32); e[0] -= 2; /* p - 2: inverse by Fermat */
    if (fe_cmp(a->x, b->x) == 0) {
        fe zero = {0};
        if (fe_cmp(a->y, b->y) != 0 || fe_cmp(a->y, zero) == 0) { r->inf = 1; return; }
        fe_mul(t, a->x, a->x); fe_add(l, t, t); fe_add(l, l, t); /* 3x^2 */
        fe_add(u, a->y, a->y);
    } else {
        fe_sub(l, b->y, a->y);
        fe_sub(u, b->x, a->x);
    }
    fe_pow(u, u, e);
    fe_mul(l, l, u);
    fe_mul(t, l, l); fe_sub(t, t, a->x); fe_sub(o.x, t, b->x);
    fe_sub(t, a->x, o.x); fe_mul(t, l, t); fe_sub(o.y, t, a->y);
    *r = o;
}

static void pt_mul(point *r, const uint8_t k[32], const point *p) {
    point acc = {{0}, {0}, 1};
    int i;
    for (i = 0; i < 256; i++) {
        pt_add(&acc, &acc, &acc);
        if (k[i / 8] >> (7 - i % 8) & 1) pt_add(&acc, &acc, p);
    }
    *r = acc;
}

static int pt_decompress(point *r, const uint8_t k[33]) {
    fe rhs, y2, e, seven = {7}, zero = {0};
    if (k[0] != 2 && k[0] != 3) return 0;
    fe_from(r->x, k + 1);
    if (fe_cmp(r->x, FP) >= 0) return 0;
    fe_mul(rhs, r->x, r->x); fe_mul(rhs, rhs, r->x); fe_add(rhs, rhs, seven);
    memcpy(e, FP, 32); e[0] += 1; /* (p + 1) / 4 */
    for (int i = 0; i < 8; i++) e[i] = e[i] >> 2 | (i < 7 ? e[i + 1] << 30 : 0);
    fe_pow(r->y, rhs, e);
    fe_mul(y2, r->y, r->y);
    if (fe_cmp(y2, rhs) != 0) return 0;
    if ((r->y[0] & 1) != (k[0] & 1)) fe_sub(r->y, zero, r->y);
    r->inf = 0;
    return 1;
}

/* BIP32 public child derivation of a non-hardened index, in place. */
static int ckd_pub(uint8_t key[33], uint8_t chain[32], uint32_t index) {
    uint8_t data[37], I[64];
    fe il;
    point k, t;
    memcpy(data, key, 33);
    data[33] = (uint8_t)(index >> 24); data[34] = (uint8_t)(index >> 16); data[35] = (uint8_t)(index >> 8); data[36] = (uint8_t)index;
    hmac(1, chain, 32, data, 37, I);
    fe_from(il, I);
    if (fe_cmp(il, FN) >= 0 || !pt_decompress(&k, key)) return 0;
    pt_mul(&t, I, &G);
    pt_add(&t, &t, &k);
    if (t.inf) return 0;
    key[0] = (uint8_t)(2 | (t.y[0] & 1));
    fe_to(key + 1, t.x);
    memcpy(chain, I + 32, 32);
    return 1;
}

/* Decodes the UR string into body and points c at its CBOR (empty when unreadable). */
static void ur_string(JNIEnv *env, jstring s, const char *type, uint8_t *body, int cap, cbor *c) {
    const char *u = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    int n = u ? ur_decode(u, type, body, cap) : -1;
    if (u) (*env)->ReleaseStringUTFChars(env, s, u);
    c->p = body; c->end = body + (n < 0 ? 0 : n);
}

/* The origin's components as (index, hardened) pairs; returns the pair count or -1. */
static int origin_path(cbor hdkey, uint32_t *idx, int *hard, int max) {
    cbor c;
    int major, n = 0;
    uint64_t len, v, i;
    if (!cb_find(hdkey, 6, &c) || !cb_find(c, 1, &c) || !cb_item(&c, &major, &len) || major != 4 || len % 2 || len / 2 > (uint64_t)max)
        return -1;
    for (i = 0; i < len; i += 2, n++) {
        if (!cb_head(&c, &major, &v) || major != 0 || v > 0x7fffffff) return -1;
        idx[n] = (uint32_t)v;
        if (!cb_head(&c, &major, &v) || major != 7 || (v != 20 && v != 21)) return -1;
        hard[n] = v == 21;
    }
    return n;
}

JNIEXPORT jstring JNICALL
Java_io_lanrerex_android_data_ralvavik_RalvaVikNative_nativeGetHwAddress(JNIEnv *env, jobject thiz, jstring urString) {
    static const uint32_t want_idx[5] = {44, 60, 0, 0, 0};
    static const int want_hard[5] = {1, 1, 1, 0, 0};
    uint8_t body[512], key[33], chain[32], xy[64], h[32];
    uint32_t idx[5];
    int hard[5], depth, i;
    uint64_t len;
    const uint8_t *p;
    char hex[43] = "0x";
    cbor c;
    point pt;
    ur_string(env, urString, "crypto-hdkey", body, sizeof body, &c);
    depth = origin_path(c, idx, hard, 5);
    if (depth < 0 || !(p = cb_bytes(c, 3, &len)) || len != 33) return NULL;
    memcpy(key, p, 33);
    for (i = 0; i < depth; i++)
        if (idx[i] != want_idx[i] || hard[i] != want_hard[i]) return NULL;
    if (depth < 5) {
        if (!(p = cb_bytes(c, 4, &len)) || len != 32) return NULL;
        memcpy(chain, p, 32);
    }
    for (i = depth; i < 5; i++)
        if (want_hard[i] || !ckd_pub(key, chain, want_idx[i])) return NULL;
    if (!pt_decompress(&pt, key)) return NULL;
    fe_to(xy, pt.x);
    fe_to(xy + 32, pt.y);
    keccak256(xy, 64, h);
    for (i = 0; i < 20; i++) {
        hex[2 + 2 * i] = "0123456789abcdef"[h[12 + i] >> 4];
        hex[3 + 2 * i] = "0123456789abcdef"[h[12 + i] & 15];
    }
    hex[42] = 0;
    return (*env)->NewStringUTF(env, hex);
}

/* The source (master key) fingerprint of the key's origin, as sign requests carry it. */
JNIEXPORT jint JNICALL
Java_io_lanrerex_android_data_ralvavik_RalvaVikNative_nativeGetHwFingerprint(JNIEnv *env, jobject thiz, jstring urString) {
    uint8_t body[512];
    uint64_t v;
    cbor c, origin;
    ur_string(env, urString, "crypto-hdkey", body, sizeof body, &c);
    return cb_find(c, 6, &origin) && cb_uint(origin, 2, &v) ? (jint)(uint32_t)v : 0;
}

JNIEXPORT jbyteArray JNICALL
Java_io_lanrerex_android_data_ralvavik_RalvaVikNative_nativeGetSignature(JNIEnv *env, jobject thiz, jstring urString) {
    uint8_t body[512];
    uint64_t len;
    const uint8_t *p;
    jbyteArray r;
    cbor c;
    ur_string(env, urString, "eth-signature", body, sizeof body, &c);
    if (!(p = cb_bytes(c, 2, &len))) return NULL;
    r = (*env)->NewByteArray(env, (jsize)len);
    if (r) (*env)->SetByteArrayRegion(env, r, 0, (jsize)len, (const jbyte *)p);
    return r;
}

/*
 * eth-sign-request: {1: #37(request id), 2: sign data, 3: data type, 4: chain id,
 * 5: #304({1: path, 2: fingerprint}), 6: address}. The data type is 4 (typed transaction) when
 * the data starts with an EIP-2718 type byte, else 1 (legacy RLP transaction). derivationPath
 * holds (index, hardened) pairs.
 */
JNIEXPORT jstring JNICALL
Java_io_lanrerex_android_data_ralvavik_RalvaVikNative_nativeGetTransactionUrString(JNIEnv *env, jobject thiz, jint chainId, jbyteArray signData,
        jintArray derivationPath, jint fingerprint, jbyteArray requestId, jbyteArray address) {
    jsize dn = signData ? (*env)->GetArrayLength(env, signData) : 0;
    jsize pn = derivationPath ? (*env)->GetArrayLength(env, derivationPath) : 0;
    jsize rn = requestId ? (*env)->GetArrayLength(env, requestId) : 0;
    jsize an = address ? (*env)->GetArrayLength(env, address) : 0;
    size_t cap = 64 + (size_t)dn + (size_t)rn + (size_t)an + 10 * (size_t)pn, n, i;
    uint8_t *buf = malloc(cap), *o;
    char *text;
    jint *path;
    int type;
    jstring r;
    if (!buf || dn == 0 || !derivationPath || pn % 2) { free(buf); return NULL; }
    o = cw_head(buf, 5, 4 + (requestId != NULL) + (address != NULL));
    if (requestId) {
        o = cw_head(cw_head(cw_head(o, 0, 1), 6, 37), 2, (uint64_t)rn);
        (*env)->GetByteArrayRegion(env, requestId, 0, rn, (jbyte *)o);
        o += rn;
    }
    o = cw_head(cw_head(o, 0, 2), 2, (uint64_t)dn);
    (*env)->GetByteArrayRegion(env, signData, 0, dn, (jbyte *)o);
    type = o[0] < 0x80 ? 4 : 1;
    o += dn;
    o = cw_head(cw_head(o, 0, 3), 0, type);
    o = cw_head(cw_head(o, 0, 4), chainId < 0 ? 1 : 0, chainId < 0 ? (uint64_t)(-(int64_t)chainId - 1) : (uint64_t)chainId);
    o = cw_head(cw_head(cw_head(cw_head(o, 0, 5), 6, 304), 5, 2), 0, 1);
    o = cw_head(o, 4, (uint64_t)pn);
    path = (*env)->GetIntArrayElements(env, derivationPath, NULL);
    for (i = 0; i < (size_t)pn; i += 2) {
        o = cw_head(o, 0, (uint32_t)path[i]);
        *o++ = path[i + 1] ? 0xf5 : 0xf4;
    }
    (*env)->ReleaseIntArrayElements(env, derivationPath, path, JNI_ABORT);
    o = cw_head(cw_head(o, 0, 2), 0, (uint32_t)fingerprint);
    if (address) {
        o = cw_head(cw_head(o, 0, 6), 2, (uint64_t)an);
        (*env)->GetByteArrayRegion(env, address, 0, an, (jbyte *)o);
        o += an;
    }
    n = (size_t)(o - buf);
    {
        uint32_t crc = crc32(buf, n);
        for (i = 0; i < 4; i++) *o++ = (uint8_t)(crc >> (24 - 8 * i));
        n += 4;
    }
    text = malloc(20 + 2 * n + 1);
    if (!text) { free(buf); return NULL; }
    memcpy(text, "UR:ETH-SIGN-REQUEST/", 20);
    for (i = 0; i < n; i++) {
        text[20 + 2 * i] = (char)(WORDS[4 * buf[i]] - 32);
        text[21 + 2 * i] = (char)(WORDS[4 * buf[i] + 3] - 32);
    }
    text[20 + 2 * n] = 0;
    r = (*env)->NewStringUTF(env, text);
    free(text);
    free(buf);
    return r;
}
