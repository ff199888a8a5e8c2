#!/usr/bin/env bash
# Called by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar, puts their classes on the class path (target/classes; the test-only androidx.test
# ones in target/test-classes), compiles their res with src/main/res through Debian's aapt into
# R classes and a resource apk, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aar gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

# Packages of the app whose code reads an R of their own.
packages="com.syverex.la.teacher.major com.syverex.la.teacher.base com.syverex.la.h5 com.syverex.la.lib.h5
  com.syverex.la.lib.push com.syverex.la.strategy.app.push com.syverex.la.kernal.lib com.syverex.la.kernal.res
  com.syverex.la.kernal.permission com.valvotro.moses2.support"
res_args=(-S "$base/src/main/res")
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  out=$target/classes
  case $(basename "$aar") in androidx.test.*) out=$target/test-classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # exit 11: the jar holds nothing but META-INF
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }
  done
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages $pkg"
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(echo $packages | tr ' ' '\n' | grep -vx 'com.syverex.la.teacher' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I "$framework" -J "$gen" -F "$target/resources.apk"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.syverex.la.teacher
EOF

# ButterKnife's R2 for the packages that bind views by annotation: R with the class renamed.
for pkg in com.syverex.la.teacher.major; do
  dir=$gen/${pkg//.//}
  sed -e 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
