#!/usr/bin/env bash
# Runs at generate-sources (called from maven-antrun-plugin).
#  1. unzips every AAR that maven-dependency-plugin:copy-dependencies put in target/aar-files/{main,test}
#     into target/aar/<groupId.artifactId>/ (res/, classes.jar, libs/, R.txt, AndroidManifest.xml)
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test),
#     which every Maven class path (kotlinc, javac, surefire) already contains. kotlinc writes elsewhere
#     (target/kotlin-classes, see pom.xml): with -d on these folders it can't resolve their nested classes
#  3. runs aapt over the app's res + every AAR's res: R.java for the app package, for com.alsavo.auth and
#     com.alsavo.quid (the first commit imports both) and for every library package that has an R.txt,
#     and target/resources.ap_ for Robolectric
# Usage: android-prepare.sh <basedir> <build directory>
# Needs: aapt, android-framework-res (framework-res.apk, API 29), unzip (Debian packages).
set -euo pipefail
basedir=$1
target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: run build/install-deps.sh" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: run build/install-deps.sh" >&2; exit 1; }

# 1 + 2
for scope in main test; do
  case $scope in main) classes=$target/classes ;; test) classes=$target/test-classes ;; esac
  mkdir -p "$classes"
  for aar in "$target/aar-files/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      unzip -q -o "$jar" -d "$classes"
    done
  done
done

# 3
res_args=(-S "$basedir/src/main/res")        # the first -S wins on conflicts: the app's own res
pkgs=(com.alsavo.auth com.alsavo.quid)
for f in "$target/aar-files/main"/*.aar; do
  [ -e "$f" ] || continue
  d=$target/aar/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)
assets=()
if [ -d "$basedir/src/main/assets" ]; then assets=(-A "$basedir/src/main/assets"); fi

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  "${assets[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$target/resources.ap_"
