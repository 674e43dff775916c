#!/usr/bin/env bash
# Takes the unpacked AARs (target/aars, target/test-aars) and makes them usable by javac, kotlinc,
# Robolectric and aapt: classes into target/classes (tests: target/test-classes), then aapt makes R for
# the app and every library package, and the resources apk that Robolectric reads.
set -euo pipefail
T="$1"
for kind in aars test-aars; do
  for a in "$T/$kind"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    [ -d "$d" ] && [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'assets/*' AndroidManifest.xml -d "$d" 2>/dev/null || true; }
  done
done
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/assets" "$T/lib-res"
# -n: a class compiled from stubs/ over a library's class of the same name stays, when this runs again
for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
  [ -f "$j" ] && unzip -qn "$j" -d "$T/classes"
done
for j in "$T"/test-aars/*/classes.jar; do
  [ -f "$j" ] && unzip -qn "$j" -d "$T/test-classes"
done
# Library resources and their packages; aapt 10 knows the framework of API 29, so the copies
# handed to it are made readable by build/api29-filter.py.
res=() pkgs=()
for d in "$T"/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r="$T/lib-res/$(basename "$d")"
    rm -rf "$r"; cp -r "$d/res" "$r"
    res+=(-S "$r")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
done
# one run for all copies: the filter reads the framework's attributes once
printf '%s\n' "${res[@]}" | grep -v '^-S$' | xargs python3 build/api29-filter.py
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
cp stubs/assets/transaction-ui-builder-loader.html "$T/assets/"  # the decoder page's stand-in
cp src/main/AndroidManifest.xml "$T/AndroidManifest.xml"
# android:attr/lStar (API 31) is named by core's ColorStateListItem; a second framework package
# defines it at its real id so that R.styleable.ColorStateListItem_android_lStar exists.
mkdir -p "$T/lstar/res/values"
echo '<manifest package="android"/>' > "$T/lstar/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > "$T/lstar/res/values/attrs.xml"
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -F "$T/lstar.apk" 2>/dev/null
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx io.lanrerex.android | paste -sd: -)
# aapt 10 has no navigation type: navigation graphs go in as xml, and R.navigation names them.
rm -rf "$T/app-res"; cp -r src/main/res "$T/app-res"
if [ -d "$T/app-res/navigation" ]; then
  mkdir -p "$T/app-res/xml"; mv "$T/app-res/navigation/"* "$T/app-res/xml/"; rmdir "$T/app-res/navigation"
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"  # aapt keeps an unchanged R.java, which would get R.navigation twice
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$T/app-res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$T/lstar.apk" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -A "$T/assets" -F "$T/resources.ap_"
r="$T/generated-sources/r/io/lanrerex/android/R.java"
if [ -d src/main/res/navigation ]; then
  nav=$(for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml); echo "        public static final int $n = R.xml.$n;"; done)
  sed -i '$d' "$r"
  printf '    public static final class navigation {\n%s\n    }\n}\n' "$nav" >> "$r"
fi
