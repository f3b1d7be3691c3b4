#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aar: their classes (classes.jar
# and libs/*.jar) go into target/classes, their res/ into target/aar-res/<name>/res, patched so
# that Debian's aapt v1 links them (../shared/deps.md §3), and their package names into
# target/aar-packages.txt for aapt's --extra-packages.
set -u
t=${1:-target}
rm -rf "$t/aar-x" "$t/aar-res"; mkdir -p "$t/aar-x" "$t/aar-res" "$t/classes"
: > "$t/aar-packages.txt"; : > "$t/aar-res-dirs.txt"
for aar in "$t"/aar/*.aar; do
  n=$(basename "$aar" .aar); x="$t/aar-x/$n"
  unzip -q -o "$aar" -d "$x" || exit 1
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; [ $? -le 1 ] || exit 1; fi
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    mkdir -p "$t/aar-res/$n"; mv "$x/res" "$t/aar-res/$n/res"
    echo "$t/aar-res/$n/res" >> "$t/aar-res-dirs.txt"
  fi
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1 >> "$t/aar-packages.txt"
done
rm -f "$t/classes/module-info.class" "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA
r="$t/aar-res"
grep -rlE "<id name=" "$r" --include='*.xml' | xargs -r sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
find "$r" -path '*/values*' -name '*.xml' | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
find "$r" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' | xargs -r sed -i -E 's#"@id/#"@+id/#g'
sort -u -o "$t/aar-packages.txt" "$t/aar-packages.txt"
