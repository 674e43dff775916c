/*
 * Stand-in for the native library `graphics` (libgraphics.so), written from the callers of
 * io.lanrerex.android.core.graphics.GraphicsUtils (box blur, block blur of text, average colour)
 * and MotionGradientDrawable (an animated gradient between its colours, filled into a small
 * bitmap). Pixels go through Bitmap.getPixels/setPixels, so no libjnigraphics is needed.
 */
#include <jni.h>
#include <math.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define TWO_PI 6.28318530717958647692

/* Reads the bitmap's ARGB pixels into a new int[]; NULL on failure (exceptions are cleared). */
static jintArray read_pixels(JNIEnv *env, jobject bmp, jint *w, jint *h) {
    jclass c;
    jintArray a;
    if (!bmp) return NULL;
    c = (*env)->GetObjectClass(env, bmp);
    *w = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, c, "getWidth", "()I"));
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    *h = (*env)->CallIntMethod(env, bmp, (*env)->GetMethodID(env, c, "getHeight", "()I"));
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    if (*w <= 0 || *h <= 0) return NULL;
    a = (*env)->NewIntArray(env, *w * *h);
    if (!a) return NULL;
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, c, "getPixels", "([IIIIIII)V"), a, 0, *w, 0, 0, *w, *h);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return NULL; }
    return a;
}

static jboolean write_pixels(JNIEnv *env, jobject bmp, jintArray a, jint w, jint h) {
    jclass c = (*env)->GetObjectClass(env, bmp);
    (*env)->CallVoidMethod(env, bmp, (*env)->GetMethodID(env, c, "setPixels", "([IIIIIII)V"), a, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); return JNI_FALSE; }
    return JNI_TRUE;
}

static int channel(jint px, int ch) { return (int)(((uint32_t)px >> (8 * ch)) & 0xff); }

/* One box-blur pass over n pixels spaced by stride; edges repeat the border pixel. */
static void box_line(jint *p, int n, int stride, int r, jint *tmp) {
    long sum[4] = {0};
    int i, ch, win = 2 * r + 1;
    for (i = 0; i < n; i++) tmp[i] = p[i * stride];
    for (i = -r; i <= r; i++)
        for (ch = 0; ch < 4; ch++) sum[ch] += channel(tmp[i < 0 ? 0 : i >= n ? n - 1 : i], ch);
    for (i = 0; i < n; i++) {
        int out = i - r, in = i + r + 1;
        uint32_t v = 0;
        for (ch = 0; ch < 4; ch++) v |= (uint32_t)(sum[ch] / win) << (8 * ch);
        p[i * stride] = (jint)v;
        out = out < 0 ? 0 : out;
        in = in >= n ? n - 1 : in;
        for (ch = 0; ch < 4; ch++) sum[ch] += channel(tmp[in], ch) - channel(tmp[out], ch);
    }
}

/* Blurs the bitmap in place: each iteration is a horizontal then a vertical box pass. */
JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_core_graphics_GraphicsUtils_blurBox(JNIEnv *env, jobject thiz, jobject bitmap, jint radius, jint iterations) {
    jint w, h, it, y, x;
    jintArray a = read_pixels(env, bitmap, &w, &h);
    jint *p, *tmp;
    if (!a) return JNI_FALSE;
    p = (*env)->GetIntArrayElements(env, a, NULL);
    tmp = malloc(sizeof(jint) * (w > h ? w : h));
    if (radius > 0 && tmp)
        for (it = 0; it < iterations; it++) {
            for (y = 0; y < h; y++) box_line(p + y * w, w, 1, radius, tmp);
            for (x = 0; x < w; x++) box_line(p + x, h, w, radius, tmp);
        }
    free(tmp);
    (*env)->ReleaseIntArrayElements(env, a, p, 0);
    return write_pixels(env, bitmap, a, w, h);
}

/*
 * Blurs by blocks: every boxSize rows are split into blocks that each take their average colour.
 * Blocks are boxSize wide when blurHorizontal (the callers' meaning of the third argument) is set,
 * and one pixel wide otherwise, so widely spaced text is only blurred vertically.
 */
JNIEXPORT jboolean JNICALL
Java_io_lanrerex_android_core_graphics_GraphicsUtils_blurPixels(JNIEnv *env, jobject thiz, jobject bitmap, jint boxSize, jboolean blurHorizontal) {
    jint w, h, bx, by, x, y, bw = blurHorizontal ? boxSize : 1;
    jintArray a;
    jint *p;
    if (boxSize < 1 || !(a = read_pixels(env, bitmap, &w, &h))) return JNI_FALSE;
    p = (*env)->GetIntArrayElements(env, a, NULL);
    for (by = 0; by < h; by += boxSize)
        for (bx = 0; bx < w; bx += bw) {
            uint64_t sum[4] = {0}, count = 0;
            uint32_t v = 0;
            int ch;
            for (y = by; y < by + boxSize && y < h; y++)
                for (x = bx; x < bx + bw && x < w; x++, count++)
                    for (ch = 0; ch < 4; ch++) sum[ch] += channel(p[y * w + x], ch);
            for (ch = 0; ch < 4; ch++) v |= (uint32_t)(sum[ch] / count) << (8 * ch);
            for (y = by; y < by + boxSize && y < h; y++)
                for (x = bx; x < bx + bw && x < w; x++) p[y * w + x] = (jint)v;
        }
    (*env)->ReleaseIntArrayElements(env, a, p, 0);
    return write_pixels(env, bitmap, a, w, h);
}

/* The mean of each ARGB channel over all pixels; 0 for a missing or empty bitmap. */
JNIEXPORT jint JNICALL
Java_io_lanrerex_android_core_graphics_GraphicsUtils_getAverageColor(JNIEnv *env, jobject thiz, jobject bitmap) {
    jint w, h, i;
    uint64_t sum[4] = {0};
    uint32_t v = 0;
    int ch;
    jintArray a = read_pixels(env, bitmap, &w, &h);
    jint *p;
    if (!a) return 0;
    p = (*env)->GetIntArrayElements(env, a, NULL);
    for (i = 0; i < w * h; i++)
        for (ch = 0; ch < 4; ch++) sum[ch] += channel(p[i], ch);
    (*env)->ReleaseIntArrayElements(env, a, p, JNI_ABORT);
    for (ch = 0; ch < 4; ch++) v |= (uint32_t)(sum[ch] / ((uint64_t)w * h)) << (8 * ch);
    return (jint)v;
}

typedef struct { jint w, h, n; } motion_gradient;

JNIEXPORT jlong JNICALL
Java_io_lanrerex_android_core_graphics_drawable_MotionGradientDrawable_createMotionGradient(JNIEnv *env, jobject thiz, jint w, jint h, jint t) {
    motion_gradient *g = malloc(sizeof *g);
    if (!g) return 0;
    g->w = w; g->h = h; g->n = t;
    return (jlong)(intptr_t)g;
}

/*
 * Each colour sits at a point that circles the centre; phase 0..1 is one full turn, so the
 * animation loops without a jump. A pixel mixes the colours by inverse squared distance.
 */
JNIEXPORT void JNICALL
Java_io_lanrerex_android_core_graphics_drawable_MotionGradientDrawable_fillMotionGradient(JNIEnv *env, jobject thiz, jlong handle, jobject bitmap, jintArray colors, jfloat phase) {
    motion_gradient *g = (motion_gradient *)(intptr_t)handle;
    jint w, h, n, i, x, y, *c, *p;
    double px[64], py[64];
    jintArray a;
    if (!g || !bitmap || !colors || !(a = read_pixels(env, bitmap, &w, &h))) return;
    n = (*env)->GetArrayLength(env, colors);
    if (n > g->n) n = g->n;
    if (n > 64) n = 64;
    if (w > g->w) w = g->w;
    if (h > g->h) h = g->h;
    if (n < 1 || w < 1 || h < 1) return;
    c = (*env)->GetIntArrayElements(env, colors, NULL);
    p = (*env)->GetIntArrayElements(env, a, NULL);
    for (i = 0; i < n; i++) {
        double turn = TWO_PI * ((double)i / n + phase);
        double r = 0.3 + 0.1 * sin(TWO_PI * phase * 2 + i);
        px[i] = 0.5 + r * cos(turn);
        py[i] = 0.5 + r * sin(turn);
    }
    for (y = 0; y < h; y++)
        for (x = 0; x < w; x++) {
            double acc[4] = {0}, total = 0, fx = (x + 0.5) / w, fy = (y + 0.5) / h;
            uint32_t v = 0;
            int ch;
            for (i = 0; i < n; i++) {
                double dx = fx - px[i], dy = fy - py[i], k = 1.0 / (dx * dx + dy * dy + 0.01);
                total += k;
                for (ch = 0; ch < 4; ch++) acc[ch] += k * channel(c[i], ch);
            }
            for (ch = 0; ch < 4; ch++) v |= (uint32_t)(acc[ch] / total + 0.5) << (8 * ch);
            p[y * w + x] = (jint)v;
        }
    (*env)->ReleaseIntArrayElements(env, colors, c, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, a, p, 0);
    write_pixels(env, bitmap, a, w, h);
}

JNIEXPORT void JNICALL
Java_io_lanrerex_android_core_graphics_drawable_MotionGradientDrawable_destroyMotionGradient(JNIEnv *env, jobject thiz, jlong handle) {
    free((void *)(intptr_t)handle);
}
