#!/bin/bash
# Puts the AARs Maven copied onto the class path (their classes.jar unzipped into target/classes,
# test-only AARs into target/test-classes) and runs Debian's aapt over the app's and the AARs'
# resources: it writes R.java for the app and each library package, and target/app.ap_ for Robolectric.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/exploded $T/generated-sources/r
explode() { # aar, classes dir
  local d=$T/exploded/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$1" -d "$d"
    # aapt 10 takes no <id name=".."/>; utilcodex's styles name AppCompat, which isn't here.
    [ -d "$d/res" ] && grep -rlE '<id name=|Theme.AppCompat' "$d/res" 2>/dev/null | xargs -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#"Theme.AppCompat[A-Za-z.]*"#"@android:style/Theme.Material.Light.NoActionBar"#g'
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  true
}
RES=(); PKGS=(com.just.agentweb)
for a in $T/aar/main/*.aar; do
  explode "$a" $T/classes
  d=$T/exploded/$(basename "$a" .aar)
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); PKGS+=("$p")
  elif [ -s "$d/R.txt" ]; then PKGS+=("$p"); fi
done
for a in $T/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$a")" ] || explode "$a" $T/test-classes
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF
# android:lStar (API 31) is missing from API 29's framework-res: a tiny extra "android" package declares it.
X=$T/framework-extra
if [ ! -f $X.apk ]; then
  mkdir -p $X/res/values
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/AndroidManifest.xml
  echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $X/res/values/attrs.xml
  aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -I $FW -F $X.apk
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I $X.apk -I $FW --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J $T/generated-sources/r -F $T/app.ap_ \
  > $T/aapt.log 2>&1 || { grep -v 'ResTable_typeSpec' $T/aapt.log; exit 1; }
