#!/usr/bin/env bash
# Unpacks the AAR dependencies and runs aapt: R.java for the app and its libraries, and the resources apk Robolectric loads.
set -euo pipefail
APP_PKG="$1"; T=target; FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
unpack() {  # $1 folder of .aar files, $2 class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$T/aar/unpacked/$(basename "$aar" .aar)"; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
rm -rf "$T/aar/unpacked"; unpack "$T/aar/main" "$T/classes"; unpack "$T/aar/test" "$T/test-classes"
args=(-S src/main/res)                        # first -S wins on conflicts: app res before libraries
[ -d src/main/assets ] && args+=(-A src/main/assets)
pkgs=()
for aar in "$T/aar/main"/*.aar; do
  d="$T/aar/unpacked/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${args[@]}" ${extra:+--extra-packages "$extra"} -J "$T/generated-sources/r" -F "$T/resources.ap_"
