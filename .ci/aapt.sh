#!/bin/sh
# Makes R (and resources.ap_) from src/main/res and the res of every unpacked AAR.
set -e
target="$1"; cd "$(dirname "$0")/.."
out="$target/generated-sources/r"; mkdir -p "$out"
res=""; pkgs=""
for d in "$target"/aar/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs${pkgs:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F "$target/resources.ap_" ${pkgs:+--extra-packages $pkgs}
# src/main/java holds com/ixtalix/Manifest.java already.
rm -f "$out/com/ixtalix/Manifest.java"
