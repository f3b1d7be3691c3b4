#!/usr/bin/env bash
# Links a program's manifest and res with its AARs' res through Debian's aapt v1: writes R.java
# for the program's package, for each package in ../extra-packages.txt and each AAR package, and
# packs target/resources.ap_, which Robolectric reads in binary mode through
# com/android/tools/test_config.properties.
# usage: aapt.sh <module dir> <aars module dir>
set -euo pipefail
m=$(cd "$1" && pwd); a=$(cd "$2" && pwd); t="$m/target"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m/src/main/AndroidManifest.xml" | head -1)
extra=$(cat "$a/target/aar-packages.txt" "$m/extra-packages.txt" 2>/dev/null | grep -v "^$pkg\$" | sort -u | paste -sd: -)
rm -rf "$t/generated-sources/r"; assets="$m/src/main/assets"; [ -d "$assets" ] || assets="$t/assets"
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$assets"
args=()
[ -d "$m/src/main/res" ] && args+=(-S "$m/src/main/res")
while read -r d; do args+=(-S "$d"); done < "$a/target/aar-res-dirs.txt"
aapt package -f -m --auto-add-overlay -M "$m/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -A "$assets" -J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$m/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=$pkg
P
