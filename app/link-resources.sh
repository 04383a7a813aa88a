#!/usr/bin/env bash
# Links the app's resources with those of every library (Debian's aapt2 against framework-res of API 29), writes
# R.java for the app and for each library package, and Robolectric's test_config.properties.
# Usage: link-resources.sh SRC_MAIN TARGET LIBRARY_RES_DIR...
set -euo pipefail
src=$1 out=$2; shift 2
fw=/usr/share/android-framework-res/framework-res.apk
flat=$out/aapt/flat r=$out/generated-sources/r cfg=$out/test-config/com/android/tools
rm -rf "$out/aapt" "$r"; mkdir -p "$flat" "$r" "$cfg"
overlays=() pkgs=()
for lib in $(for d in "$@"; do ls -d "$d"/*/ 2>/dev/null; done); do
  name=$(basename "$lib")
  if [ -d "$lib/res" ]; then
    aapt2 compile --dir "$lib/res" -o "$flat/$name.zip"
    overlays+=(-R "$flat/$name.zip")
  fi
  if [ -f "$lib/package.txt" ]; then pkgs+=("$(cat "$lib/package.txt")"); fi
done
if [ -d "$src/res" ]; then
  aapt2 compile --dir "$src/res" -o "$flat/app.zip"
  overlays+=(-R "$flat/app.zip")
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.obvara.sakuracards | paste -sd: -)
aapt2 link -o "$out/aapt/app.ap_" -I "$fw" --manifest "$src/AndroidManifest.xml" --java "$r" \
  --auto-add-overlay "${overlays[@]}" --extra-packages "$extra"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/aapt/app.ap_" "$(realpath "$src/AndroidManifest.xml")" \
  > "$cfg/test_config.properties"
