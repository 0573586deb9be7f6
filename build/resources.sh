#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml).
# Unpacks the AARs that Maven copied to target/aar-main and target/aar-test, puts their classes on
# the class path, and compiles src/main/res with the libraries' res through aapt v1 (Debian's
# aapt and android-framework-res): R.java for the app and each library, and target/resources.ap_,
# which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/assets $t/aar

unpack() { # folder of AARs, where their classes go
  for aar in "$1"/*.aar; do
    local dir=$t/aar/$(basename "$aar" .aar)
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  done
  return 0
}
unpack $t/aar-main $t/classes
unpack $t/aar-test $t/test-classes

# androidx.core declares android:lStar (API 31), which the API 29 framework-res lacks: a tiny
# package "android" adds it under the id that android-all 15 gives it.
shim=$t/lstar-shim
mkdir -p $shim/res/values
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $shim/AndroidManifest.xml
cat > $shim/res/values/attrs.xml <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -x -f -M $shim/AndroidManifest.xml -S $shim/res -I $framework -F $shim.apk 2>/dev/null

# Material's res needs aapt2: it stays out, its classes only compile KeyboardLayoutNewBinding.
res=() packages=()
for dir in $t/aar/*/; do
  dir=${dir%/}
  [ "$(basename "$dir")" = material ] && continue
  [ "$(basename "$dir")" = monitor ] && continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt v1 knows <item type="id">, not aapt2's <id>.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
    res+=(-S "$dir/res")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rm -f $t/resources.ap_
if ! aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I $framework -I $shim.apk \
  -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -J $t/generated-sources/r -F $t/resources.ap_ > $t/aapt.log 2>&1; then
  grep -v 'entry index beyond type entryCount' $t/aapt.log >&2
  exit 1
fi
