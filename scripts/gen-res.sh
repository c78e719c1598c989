#!/usr/bin/env bash
# Runs Debian's aapt over the app's and the unpacked AARs' resources: R for every package, ButterKnife's
# R2 for the two packages that bind with it, and the resource apk that Robolectric reads (named in
# test_config.properties).
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$out/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen" "$out/test-config/com/android/tools"
res=()
pkgs=com.dorrotor.jpptbaselibrary:com.dorrotor.hlbaselibrary
for d in "$root"/target/aars/*/; do
    [ -d "$d/res" ] || continue
    res+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
aapt package -f -m -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_" --extra-packages "$pkgs"
for p in com/dorrotor/jppt/cargo com/dorrotor/jpptbaselibrary; do
    sed 's/\bclass R\b/class R2/' "$gen/$p/R.java" > "$gen/$p/R2.java"
done
echo "android_resource_apk=$out/resources.ap_" > "$out/test-config/com/android/tools/test_config.properties"
