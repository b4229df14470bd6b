#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test},
# puts their classes.jar (+ libs/*.jar) into target/classes / target/test-classes,
# and runs Debian's aapt (v1) over app + AAR resources:
#   -> target/generated-sources/r/**/R.java (app package + every AAR package with res/ or R.txt)
#   -> target/resources.ap_ (binary resources for Robolectric)
#   -> target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
cd "${1:-.}"
BASE=$PWD
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=$BASE/target
# skip when nothing changed (AAR list, app res/manifest/assets, this script)
SIG=$(ls -l "$T"/aars/main "$T"/aars/test 2>/dev/null
      find src/main/res src/main/assets src/main/AndroidManifest.xml "$0" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort || true)
if [ -f "$T/aapt.sig" ] && [ "$SIG" = "$(cat "$T/aapt.sig")" ] && [ -f "$T/classes/.aar-classes" ] \
   && [ -f "$T/test-classes/com/android/tools/test_config.properties" ]; then
  echo "build-res: up to date"; exit 0
fi
rm -rf "$T/aars/x" "$T/generated-sources/r" "$T/aapt.sig"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
# unzip is much faster than one `jar xf` JVM per archive; jar is the fallback
if command -v unzip >/dev/null; then x() { unzip -qo "$1"; }; else x() { jar xf "$1"; }; fi
RES=(); PKGS=(); ASSETS=()
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=$T/aars/x/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"; (cd "$d" && x "$aar")
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && x "$j" && rm -f META-INF/MANIFEST.MF)
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, and format= on android: attrs
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      # aapt v1 does not allow forward @id/ references inside a layout: make them @+id/
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      RES+=(-S "$d/res")
    fi
    # an R class for every library that has resources or an R.txt (its code may use R of its deps' res)
    if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
touch "$T/classes/.aar-classes"
# R classes that the app's code imports under other packages get the app's values too
PKGS+=(butterknife com.bytedance.sdk.openadsdk com.google.android.material com.mobile.auth com.seltavex.pdfview)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  "${ASSETS[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the pom's exclude of the checked-in src/main/java/xix/exact/pigeon/R.java matches this path in every source root:
# the generated R (same package) is compiled from a folder of its own instead
mkdir -p "$T/generated-sources/r/app-r" && mv "$T/generated-sources/r/${APP_PKG//.//}/R.java" "$T/generated-sources/r/app-r/R.java"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
printf '%s' "$SIG" > "$T/aapt.sig"
