#!/usr/bin/env bash
# Android build step for Maven (no Gradle, no Android SDK); run by exec-maven-plugin in generate-sources.
#  1. unpacks every AAR dependency once into target/android/aars/<group-tail>.<artifact>-<version>/
#  2. extracts each AAR's classes.jar + libs/*.jar into target/classes (compile/runtime scope AARs)
#     or target/test-classes (test-only AARs), so javac, kotlinc and surefire see them
#  3. runs aapt over the app res + every AAR res (Maven dependency order, app first = highest
#     priority) -> R.java for the app package and every library package whose R.txt is non-empty,
#     plus target/android/resources.ap_ (resources.arsc + compiled manifest + res + assets)
#  4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
# Args: basedir builddir app-package main-aars all-aars
#   main-aars / all-aars: path lists (':'-separated) from dependency:build-classpath (includeTypes=aar)
set -euo pipefail

basedir=$1
target=$2
app_package=$3
main_aars=$4
all_aars=$5
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
aapt=${AAPT:-aapt}
# AARs whose res/ must not reach aapt (classes and R class still provided). AndroidX 1.0 res duplicate
# the Support 28 res and aapt rejects them ("Attribute ... already defined with incompatible format").
res_skip=${AAR_RES_SKIP_REGEX:-/androidx/}

manifest=$basedir/src/main/AndroidManifest.xml
work=$target/android
classes=$target/classes
test_classes=$target/test-classes
gen=$target/generated-sources/r

command -v "$aapt" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework_res" ] || { echo "missing $framework_res: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$work/aars" "$classes" "$test_classes" "$gen"

unpack() {  # $1 = .aar file; prints the directory it was unpacked to
  local aar=$1 name d
  name=$(awk -F/ '{print $(NF-3)"."$(NF-2)"-"$(NF-1)}' <<<"$aar")
  d=$work/aars/$name
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$aar" -d "$d" && touch "$d/.stamp"
  fi
  echo "$d"
}

extract_classes() {  # $1 = unpacked AAR dir, $2 = destination class dir (skipped if already done)
  local j stamp=$2/META-INF/aar-extracted/$(basename "$1")
  [ -f "$stamp" ] && [ "$stamp" -nt "$1/.stamp" ] && return 0
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  mkdir -p "$(dirname "$stamp")" && touch "$stamp"
}

IFS=: read -r -a main_list <<<"$main_aars"
IFS=: read -r -a all_list <<<"$all_aars"

res_args=(-S "$basedir/src/main/res")
packages=()
rm -rf "$work/assets" && mkdir -p "$work/assets"
for aar in "${main_list[@]}"; do
  [ -n "$aar" ] || continue
  d=$(unpack "$aar")
  extract_classes "$d" "$classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ! [[ "$aar" =~ $res_skip ]]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ] && [[ " ${packages[*]} " != *" $pkg "* ]]; then
      packages+=("$pkg")
    fi
  fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." "$work/assets/"; fi
done
if [ -d "$basedir/src/main/assets" ]; then cp -R "$basedir/src/main/assets/." "$work/assets/"; fi

# test-scope-only AARs (e.g. androidx.test:monitor pulled by Robolectric): classes only
for aar in "${all_list[@]}"; do
  [ -n "$aar" ] || continue
  case ":$main_aars:" in *":$aar:"*) continue ;; esac
  extract_classes "$(unpack "$aar")" "$test_classes"
done
rm -f "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA \
      "$test_classes"/META-INF/*.SF "$test_classes"/META-INF/*.RSA "$test_classes"/META-INF/*.DSA

extra=()
if [ ${#packages[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi

# skip aapt when nothing changed (same AAR list, no app res/manifest/assets newer than the .ap_)
printf '%s\n' "${res_args[@]}" "${extra[@]}" > "$work/aapt.args.new"
if [ -f "$work/resources.ap_" ] && cmp -s "$work/aapt.args.new" "$work/aapt.args" && [ -d "$gen/${app_package//.//}" ] \
   && [ -z "$(find "$manifest" "$basedir/src/main/res" "$basedir/src/main/assets" -newer "$work/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "android-prep: resources up to date"
else
rm -rf "$work/r" && mkdir -p "$work/r"
set -x
"$aapt" package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework_res" \
  "${res_args[@]}" \
  -A "$work/assets" \
  -J "$work/r" \
  "${extra[@]}" \
  --output-text-symbols "$work" \
  -F "$work/resources.ap_"
{ set +x; } 2>/dev/null

# copy only changed R.java files to the source root, so unchanged ones keep their timestamps
(cd "$work/r" && find . -name R.java) | while read -r f; do
  cmp -s "$work/r/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")" && cp "$work/r/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name R.java) | while read -r f; do [ -f "$work/r/$f" ] || rm -f "$gen/$f"; done
mv "$work/aapt.args.new" "$work/aapt.args"
fi

mkdir -p "$test_classes/com/android/tools"
cat > "$test_classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$work/resources.ap_
android_custom_package=$app_package
EOF
echo "android-prep: ${#main_list[@]} AARs, ${#packages[@]} library R packages, $(( ${#res_args[@]} / 2 )) res dirs"
