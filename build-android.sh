#!/bin/sh
# Run by Maven (generate-sources): AARs' classes.jar into target/classes (test AARs into
# target/test-classes), aapt makes R.java for the app and each library and target/app.ap_,
# then Robolectric's test_config.properties.
set -eu
T=target
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=""; pkgs=""
for a in $T/aar/main/*.aar; do
  d=${a%.aar}/; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d"res ]; then
    # aapt (v1) does not know the <id name=".."/> shorthand
    find "$d"res -path '*/values*/*.xml' -exec sed -i 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' {} +
    res="$res -S ${d}res"
  fi
  # an R class for every library whose R.txt is non-empty (classes.jar has no R classes)
  if [ -s "$d"R.txt ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -1)"
  fi
done
for a in $T/aar/test/*.aar; do
  d=${a%.aar}/; rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"classes.jar "$d"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  --extra-packages "${pkgs#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fenbeto.guide
PROPS
