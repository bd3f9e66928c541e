#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
# unpacks the AAR dependencies (classes into the class path, res for aapt), makes R with Debian's
# aapt for the app, its own module packages and every AAR package, makes com.pellatra.core.comment.R2
# from that R as ButterKnife's build plugin does, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
OUT=${R_OUT:-$T/generated-sources/r}
APK=${R_OUT:+$R_OUT/resources.ap_}; APK=${APK:-$T/resources.ap_}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.pellatra.silver.o2o
OWN_PACKAGES=(com.pellatra.core.comment android.customize.module.base com.android.common.utils)

mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar-unpacked" "$OUT"
res_args=() packages=("${OWN_PACKAGES[@]}")
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-unpacked/$name"
  if [[ ! -d $dir || $aar -nt $dir ]]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    dest="$T/classes"
    [[ $name == androidx.test.* ]] && dest="$T/test-classes"
    [[ -f $dir/classes.jar ]] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$dest"
    touch "$dir"
  fi
  [[ $name == androidx.test.* ]] && continue
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [[ -n $pkg ]] && packages+=("$pkg")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$OUT" -F "$APK" --extra-packages "$extra"

# ButterKnife's R2: the same ids as com.pellatra.core.comment.R, in a class named R2.
sed -e 's/public final class R {/public final class R2 {/' \
  "$OUT/com/pellatra/core/comment/R.java" > "$OUT/com/pellatra/core/comment/R2.java"

[[ -n ${R_OUT:-} ]] && exit 0
base=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
