#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their classes on the
# class paths, writes res/values/urls.xml with the content server's base ($1), makes R and the resources apk with
# Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
server="$1"
target="$PWD/target"
framework=/usr/share/android-framework-res/framework-res.apk
# Byte-identical twins of support-compat and coordinatorlayout 28.0.0: aapt 1 rejects their duplicate attrs.
skip_res="androidx/core/core/1.0.0 androidx/coordinatorlayout/coordinatorlayout/1.0.0"
test_only="androidx/test/monitor"

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/unpacked"
rm -rf "$target/res" && cp -r src/main/res "$target/res"
sed -i "s#\${content.server}#$server#g" "$target/res/values/urls.xml"

res_args=() packages=()
for aar in $(cd "$target/aar" && find . -name '*.aar' | sort); do
    path="${aar#./}" && path="${path%/*}"  # group/artifact/version
    dir="$target/unpacked/$path"
    classes="$target/classes"
    [[ "$path" == "$test_only"* ]] && classes="$target/test-classes"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -qo "$target/aar/$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
        done
    fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [[ " $skip_res " != *" ${path%/} "* ]]; then
        res_args+=(-S "$dir/res")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S "$target/res" "${res_args[@]}" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=launcher.mcpe.manager
PROPS
