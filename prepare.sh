#!/usr/bin/env bash
# prepare.sh BASEDIR BUILD_DIR APP_PACKAGE EXTRA_PACKAGES   (run by Maven at generate-sources)
#  - BUILD_DIR/src (sources.sh): links to src/main/java less the files in pending.txt, plus each stubs/<library>/
#  - unpacks each AAR of BUILD_DIR/aars.txt to BUILD_DIR/aar/<name>/ and its classes.jar into BUILD_DIR/classes
#  - aapt1 over src/main/res (+ src/main/assets) + every AAR's res and assets -> R.java and BuildConfig (BUILD_DIR/generated-sources/r) + resources.ap_
#  - writes Robolectric's com/android/tools/test_config.properties into BUILD_DIR/test-classes
set -euo pipefail
base=$1 out=$2 pkg=$3 pkgs=$4
bash "$base/sources.sh" "$base" "$out"; mkdir -p "$out/aar" "$out/classes"
# packages whose R.java the first commit holds are not generated again
own=$(find "$base/src/main/java" -name R.java | sed "s#^$base/src/main/java/##; s#/R.java##; s#/#.#g")
res=(-S "$base/src/main/res")
IFS=: read -ra aars < "$out/aars.txt" || true   # no trailing newline -> read returns 1
for f in "${aars[@]}"; do
  d=$out/aar/$(basename "$f" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes" || true
    if [ -d "$d/res" ]; then
      # aapt1 lacks AAPT2's <id name=".."/> shorthand and rejects format= on android: attrs in styleables
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E -e 's#<id name=#<item type="id" name=#g' \
        -e 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +   # aapt1: no forward @id refs
    fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")   # first -S wins on duplicates: app, then AARs in class-path order
  [ -d "$d/assets" ] && res+=(-A "$d/assets")   # the AARs' own assets (the phone-number metadata) go into the app's
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && ! grep -qx "$p" <<< "$own"; then pkgs="$pkgs:$p"; fi
done
r=$out/generated-sources/r; rm -rf "$r"; mkdir -p "$r/${pkg//.//}" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$r" -F "$out/resources.ap_"
cat > "$r/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

/** The build's constants for the plain flavor ("production"), as the Android build would write them. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
