#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied all AARs to target/aar/.
#  - unzips each AAR; its classes.jar goes into target/classes (so kotlinc, javac and surefire see it)
#  - compiles this library's res/ + assets/ together with every AAR's res/ using Debian's aapt (Android 10)
#    -> target/generated-sources/r/**/R.java (one R per package) and target/resources.ap_
#  - writes com/android/tools/test_config.properties so Robolectric (binary resources) finds the .ap_
set -euo pipefail
B=$(cd "$(dirname "$0")" && pwd); T=${1:-$B/target}
S=(); P=()
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
for a in "$T"/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then (cd "$T/classes" && unzip -qo "$d/classes.jar"); fi
  if [ -d "$d/res" ]; then
    # aapt 10 knows neither <id name=".."/> (aapt2 shorthand) nor android:lStar (API 31)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    S+=(-S "$d/res")
  fi
  P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${S[@]}" -A "$B/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${P[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belnerex.sdk.greenp
P
