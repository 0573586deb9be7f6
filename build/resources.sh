#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml).
# Unpacks the AARs that Maven copied to target/aar-main and target/aar-test, puts their classes on
# the class path, and compiles src/main/res with the libraries' res through aapt2 (Debian's
# aapt and android-framework-res): R.java for the app and each library, and target/resources.ap_,
# which Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/assets $t/aar $t/res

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

# Each res folder compiled on its own, then one link: R.java for the app and each library.
res=() packages=()
for dir in $t/aar/*/; do
  dir=${dir%/}
  name=$(basename "$dir")
  [ "$name" = monitor ] && continue
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o $t/res/$name.zip
    res+=(-R $t/res/$name.zip)
  fi
done
aapt2 compile --dir src/main/res -o $t/res/app.zip
extra=$(IFS=:; echo "${packages[*]}")

aapt2 link -o $t/resources.ap_ -I $framework -I $shim.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay "${res[@]}" -R $t/res/app.zip \
  --java $t/generated-sources/r --extra-packages "$extra" --non-final-ids
