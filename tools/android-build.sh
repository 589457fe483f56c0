#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path, so this script:
#  1. unpacks each library AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
#     target/test-classes), then removes the library classes that stubs/ stands in for;
#  2. runs Debian's aapt over the app's res/ and every library's res/: R for the app and for each
#     library package (same ids), and target/resources.ap_, the resources APK that Robolectric reads;
#  3. writes the test_config.properties that points Robolectric at the manifest and that APK.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
work="$target/aars"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/assets"

read_list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
compile_aars=$(read_list "$target/aars-compile.txt")
test_aars=$(read_list "$target/aars-test.txt")

res_dirs=() packages=()
unpack() { # aar, classes folder
  local aar=$1 out=$2 dir
  dir="$work/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$out"
  done
  if [ "$out" = "$target/classes" ]; then
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_dirs+=("-S" "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/assets/"
  fi
  return 0
}

for aar in $compile_aars; do unpack "$aar" "$target/classes"; done
for aar in $test_aars; do
  grep -qxF "$aar" <<< "$compile_aars" || unpack "$aar" "$target/test-classes"
done

# The stand-ins in stubs/ replace library classes of the same name.
if [ -d "$base/stubs" ]; then
  (cd "$base/stubs" && find . -name '*.java') | while read -r src; do
    cls=${src#./}; cls=${cls%.java}
    rm -f "$target/classes/$cls.class" "$target/classes/$cls"\$*.class
  done
fi

[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_dirs[@]}" \
  -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.us.babyeducation
EOF
