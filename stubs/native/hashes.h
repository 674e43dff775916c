/*
 * Stand-in helper for the native libraries `utils` and `hwandroid`: Keccak-256 (the original
 * Keccak padding used by Ethereum), SHA-256, SHA-512 and HMAC over both, written from FIPS 180-4,
 * RFC 2104 and the Keccak reference. Included by utils.c and hwandroid.c.
 */
#ifndef STUB_HASHES_H
#define STUB_HASHES_H

#include <stdint.h>
#include <string.h>

static uint64_t rol64(uint64_t x, int n) { return n ? (x << n) | (x >> (64 - n)) : x; }

static void keccak_f(uint64_t s[25]) {
    uint64_t rc[24], c[5], b[25];
    int rot[25] = {0}, x = 1, y = 0, t, i, j;
    uint8_t r = 1;
    /* Round constants from the LFSR x^8+x^6+x^5+x^4+1, offsets from the (x, y) walk. */
    for (i = 0; i < 24; i++) {
        rc[i] = 0;
        for (j = 0; j < 7; j++) {
            if (r & 1) rc[i] ^= 1ULL << ((1 << j) - 1);
            r = (uint8_t)((r & 0x80) ? (r << 1) ^ 0x71 : r << 1);
        }
    }
    for (t = 0; t < 24; t++) {
        int nx = y, ny = (2 * x + 3 * y) % 5;
        rot[x + 5 * y] = ((t + 1) * (t + 2) / 2) % 64;
        x = nx; y = ny;
    }
    for (i = 0; i < 24; i++) {
        for (x = 0; x < 5; x++) c[x] = s[x] ^ s[x + 5] ^ s[x + 10] ^ s[x + 15] ^ s[x + 20];
        for (x = 0; x < 5; x++) {
            uint64_t d = c[(x + 4) % 5] ^ rol64(c[(x + 1) % 5], 1);
            for (y = 0; y < 25; y += 5) s[x + y] ^= d;
        }
        for (x = 0; x < 5; x++)
            for (y = 0; y < 5; y++) b[y + 5 * ((2 * x + 3 * y) % 5)] = rol64(s[x + 5 * y], rot[x + 5 * y]);
        for (x = 0; x < 5; x++)
            for (y = 0; y < 25; y += 5) s[x + y] = b[x + y] ^ (~b[(x + 1) % 5 + y] & b[(x + 2) % 5 + y]);
        s[0] ^= rc[i];
    }
}

static void keccak256(const uint8_t *in, size_t len, uint8_t out[32]) {
    uint64_t s[25] = {0};
    uint8_t blk[136];
    size_t i;
    for (;;) {
        size_t n = len < 136 ? len : 136;
        memset(blk, 0, sizeof blk);
        memcpy(blk, in, n);
        if (n < 136) { blk[n] ^= 0x01; blk[135] ^= 0x80; }
        for (i = 0; i < 136; i++) s[i / 8] ^= (uint64_t)blk[i] << (8 * (i % 8));
        keccak_f(s);
        if (n < 136) break;
        in += 136; len -= 136;
    }
    for (i = 0; i < 32; i++) out[i] = (uint8_t)(s[i / 8] >> (8 * (i % 8)));
}

/* SHA-512 round constants; SHA-256 uses their upper 32 bits (FIPS 180-4, 4.2.2 and 4.2.3). */
static const uint64_t SHA_K[80] = {
    0x428a2f98d728ae22ULL, 0x7137449123ef65cdULL, 0xb5c0fbcfec4d3b2fULL, 0xe9b5dba58189dbbcULL,
    0x3956c25bf348b538ULL, 0x59f111f1b605d019ULL, 0x923f82a4af194f9bULL, 0xab1c5ed5da6d8118ULL,
    0xd807aa98a3030242ULL, 0x12835b0145706fbeULL, 0x243185be4ee4b28cULL, 0x550c7dc3d5ffb4e2ULL,
    0x72be5d74f27b896fULL, 0x80deb1fe3b1696b1ULL, 0x9bdc06a725c71235ULL, 0xc19bf174cf692694ULL,
    0xe49b69c19ef14ad2ULL, 0xefbe4786384f25e3ULL, 0x0fc19dc68b8cd5b5ULL, 0x240ca1cc77ac9c65ULL,
    0x2de92c6f592b0275ULL, 0x4a7484aa6ea6e483ULL, 0x5cb0a9dcbd41fbd4ULL, 0x76f988da831153b5ULL,
    0x983e5152ee66dfabULL, 0xa831c66d2db43210ULL, 0xb00327c898fb213fULL, 0xbf597fc7beef0ee4ULL,
    0xc6e00bf33da88fc2ULL, 0xd5a79147930aa725ULL, 0x06ca6351e003826fULL, 0x142929670a0e6e70ULL,
    0x27b70a8546d22ffcULL, 0x2e1b21385c26c926ULL, 0x4d2c6dfc5ac42aedULL, 0x53380d139d95b3dfULL,
    0x650a73548baf63deULL, 0x766a0abb3c77b2a8ULL, 0x81c2c92e47edaee6ULL, 0x92722c851482353bULL,
    0xa2bfe8a14cf10364ULL, 0xa81a664bbc423001ULL, 0xc24b8b70d0f89791ULL, 0xc76c51a30654be30ULL,
    0xd192e819d6ef5218ULL, 0xd69906245565a910ULL, 0xf40e35855771202aULL, 0x106aa07032bbd1b8ULL,
    0x19a4c116b8d2d0c8ULL, 0x1e376c085141ab53ULL, 0x2748774cdf8eeb99ULL, 0x34b0bcb5e19b48a8ULL,
    0x391c0cb3c5c95a63ULL, 0x4ed8aa4ae3418acbULL, 0x5b9cca4f7763e373ULL, 0x682e6ff3d6b2b8a3ULL,
    0x748f82ee5defb2fcULL, 0x78a5636f43172f60ULL, 0x84c87814a1f0ab72ULL, 0x8cc702081a6439ecULL,
    0x90befffa23631e28ULL, 0xa4506cebde82bde9ULL, 0xbef9a3f7b2c67915ULL, 0xc67178f2e372532bULL,
    0xca273eceea26619cULL, 0xd186b8c721c0c207ULL, 0xeada7dd6cde0eb1eULL, 0xf57d4f7fee6ed178ULL,
    0x06f067aa72176fbaULL, 0x0a637dc5a2c898a6ULL, 0x113f9804bef90daeULL, 0x1b710b35131c471bULL,
    0x28db77f523047d84ULL, 0x32caab7b40c72493ULL, 0x3c9ebe0a15c9bebcULL, 0x431d67c49c100d4cULL,
    0x4cc5d4becb3e42b6ULL, 0x597f299cfc657e2aULL, 0x5fcb6fab3ad6faecULL, 0x6c44198c4a475817ULL,
};
static const uint64_t SHA_H[8] = {
    0x6a09e667f3bcc908ULL, 0xbb67ae8584caa73bULL, 0x3c6ef372fe94f82bULL, 0xa54ff53a5f1d36f1ULL,
    0x510e527fade682d1ULL, 0x9b05688c2b3e6c1fULL, 0x1f83d9abfb41bd6bULL, 0x5be0cd19137e2179ULL,
};

/* One context for both: wide = 0 is SHA-256 (64-byte blocks), wide = 1 is SHA-512 (128-byte). */
typedef struct { uint64_t h[8], total; uint8_t buf[128]; size_t fill; int wide; } sha_ctx;

static uint64_t rotr(uint64_t x, int n, int w) {
    return w ? (x >> n) | (x << (64 - n)) : (uint32_t)(((uint32_t)x >> n) | ((uint32_t)x << (32 - n)));
}

static void sha_block(sha_ctx *c, const uint8_t *p) {
    uint64_t w[80], v[8], t1, t2, mask = c->wide ? ~0ULL : 0xffffffffULL;
    int i, j, rounds = c->wide ? 80 : 64, wb = c->wide ? 8 : 4, W = c->wide;
    for (i = 0; i < 16; i++)
        for (w[i] = 0, j = 0; j < wb; j++) w[i] = (w[i] << 8) | p[i * wb + j];
    for (; i < rounds; i++) {
        uint64_t a = w[i - 15], b = w[i - 2];
        uint64_t s0 = W ? rotr(a, 1, 1) ^ rotr(a, 8, 1) ^ (a >> 7) : rotr(a, 7, 0) ^ rotr(a, 18, 0) ^ (a >> 3);
        uint64_t s1 = W ? rotr(b, 19, 1) ^ rotr(b, 61, 1) ^ (b >> 6) : rotr(b, 17, 0) ^ rotr(b, 19, 0) ^ (b >> 10);
        w[i] = (w[i - 16] + s0 + w[i - 7] + s1) & mask;
    }
    memcpy(v, c->h, sizeof v);
    for (i = 0; i < rounds; i++) {
        uint64_t e = v[4], a = v[0];
        uint64_t S1 = W ? rotr(e, 14, 1) ^ rotr(e, 18, 1) ^ rotr(e, 41, 1) : rotr(e, 6, 0) ^ rotr(e, 11, 0) ^ rotr(e, 25, 0);
        uint64_t S0 = W ? rotr(a, 28, 1) ^ rotr(a, 34, 1) ^ rotr(a, 39, 1) : rotr(a, 2, 0) ^ rotr(a, 13, 0) ^ rotr(a, 22, 0);
        t1 = (v[7] + S1 + ((e & v[5]) ^ (~e & v[6])) + (W ? SHA_K[i] : SHA_K[i] >> 32) + w[i]) & mask;
        t2 = (S0 + ((a & v[1]) ^ (a & v[2]) ^ (v[1] & v[2]))) & mask;
        memmove(v + 1, v, 7 * sizeof(uint64_t));
        v[4] = (v[4] + t1) & mask;
        v[0] = (t1 + t2) & mask;
    }
    for (i = 0; i < 8; i++) c->h[i] = (c->h[i] + v[i]) & mask;
}

static void sha_init(sha_ctx *c, int wide) {
    int i;
    memset(c, 0, sizeof *c);
    c->wide = wide;
    for (i = 0; i < 8; i++) c->h[i] = wide ? SHA_H[i] : SHA_H[i] >> 32;
}

static void sha_update(sha_ctx *c, const uint8_t *p, size_t n) {
    size_t bs = c->wide ? 128 : 64;
    c->total += n;
    while (n--) {
        c->buf[c->fill++] = *p++;
        if (c->fill == bs) { sha_block(c, c->buf); c->fill = 0; }
    }
}

/* Writes 32 bytes for SHA-256, 64 for SHA-512. */
static void sha_final(sha_ctx *c, uint8_t *out) {
    size_t bs = c->wide ? 128 : 64, wb = c->wide ? 8 : 4, i;
    uint64_t bits = c->total * 8;
    uint8_t one = 0x80, zero = 0;
    sha_update(c, &one, 1);
    while (c->fill != bs - (c->wide ? 16 : 8)) sha_update(c, &zero, 1);
    for (i = 0; i < wb * 2; i++) c->buf[bs - 1 - i] = (uint8_t)(i < 8 ? bits >> (8 * i) : 0);
    sha_block(c, c->buf);
    for (i = 0; i < wb * 8; i++) out[i] = (uint8_t)(c->h[i / wb] >> (8 * (wb - 1 - i % wb)));
}

static void sha_hash(int wide, const uint8_t *p, size_t n, uint8_t *out) {
    sha_ctx c;
    sha_init(&c, wide);
    sha_update(&c, p, n);
    sha_final(&c, out);
}

/* RFC 2104 HMAC: the two contexts after the padded key, so PBKDF2 can reuse them. */
static void hmac_keyed(int wide, const uint8_t *key, size_t klen, sha_ctx *in, sha_ctx *out) {
    uint8_t k[128] = {0}, pad[128];
    size_t bs = wide ? 128 : 64, i;
    if (klen > bs) sha_hash(wide, key, klen, k); else memcpy(k, key, klen);
    for (i = 0; i < bs; i++) pad[i] = k[i] ^ 0x36;
    sha_init(in, wide); sha_update(in, pad, bs);
    for (i = 0; i < bs; i++) pad[i] = k[i] ^ 0x5c;
    sha_init(out, wide); sha_update(out, pad, bs);
}

static void hmac_finish(const sha_ctx *in, const sha_ctx *out, const uint8_t *p, size_t n, uint8_t *mac) {
    sha_ctx a = *in, b = *out;
    uint8_t inner[64];
    sha_update(&a, p, n);
    sha_final(&a, inner);
    sha_update(&b, inner, a.wide ? 64 : 32);
    sha_final(&b, mac);
}

static void hmac(int wide, const uint8_t *key, size_t klen, const uint8_t *p, size_t n, uint8_t *mac) {
    sha_ctx in, out;
    hmac_keyed(wide, key, klen, &in, &out);
    hmac_finish(&in, &out, p, n, mac);
}

#endif
