#!/bin/sh
# Builds the native stand-ins (libutils, libTrustWalletCore, libgraphics, libhwandroid) into OUTDIR
# with gcc against the JDK's JNI headers. Usage: build.sh OUTDIR
# APP_CERT_SHA256 (hex, ':' allowed) is the SHA-256 of the certificate the app is signed with; by
# default that of build/app-cert.der, the app's signing certificate. Without one, libutils'
# signature check fails.
set -eu
out=${1:?usage: build.sh OUTDIR}
src=$(cd "$(dirname "$0")" && pwd)
jh=${JAVA_HOME:-}
[ -f "$jh/include/jni.h" ] || jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
cert=
if [ -z "${APP_CERT_SHA256:-}" ] && [ -f "$src/../../build/app-cert.der" ]; then
    APP_CERT_SHA256=$(sha256sum "$src/../../build/app-cert.der" | cut -d' ' -f1)
fi
[ -n "${APP_CERT_SHA256:-}" ] && cert="-DAPP_CERT_SHA256=\"$APP_CERT_SHA256\""
for lib in utils TrustWalletCore graphics hwandroid; do
    extra=
    [ "$lib" = utils ] && extra=$cert
    gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" $extra \
        -o "$out/lib$lib.so" "$src/$lib.c" -lm
done
