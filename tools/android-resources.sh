#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files, puts their classes on the class path,
# and links the app's resources with theirs through Debian's aapt (R sources and the resource APK).
set -e
cd "$(dirname "$0")/.."
mkdir -p target/aars target/classes target/test-classes target/generated-sources/r
for f in target/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  dir=target/aars/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$f" -d "$dir"
    case "$name" in
      *monitor-*|*espresso-*) dest=target/test-classes ;;
      *) dest=target/classes ;;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
  fi
done
res=()
packages=()
for manifest in target/aars/*/AndroidManifest.xml; do
  dir=$(dirname "$manifest")
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([a-zA-Z0-9_.]*\)".*/\1/p' "$manifest" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F target/resources.ap_
