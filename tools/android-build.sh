#!/bin/sh
# Run by Maven in generate-sources (pom.xml): Maven puts no AAR on a class path, so this unpacks
# each AAR that copy-dependencies left in target/aar (its classes into target/classes, Robolectric's
# own androidx.test AARs into target/test-classes), then has Debian's aapt make R for the app and
# for every AAR with resources, and the resource apk that Robolectric reads.
set -e
cd "$(dirname "$0")/.."
top=$(pwd)
out=$top/target
rm -rf "$out/aar-unpacked"
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
res=""
packages=""
for aar in $(find "$out/aar" -name '*.aar' | sort); do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    case "$aar" in
        */androidx/test/*) classes=$out/test-classes ;;
        *) classes=$out/classes ;;
    esac
    if [ -f "$dir/classes.jar" ]; then
        (cd "$classes" && jar xf "$dir/classes.jar")
    fi
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ]; then
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
