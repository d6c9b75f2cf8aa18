#!/bin/bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class path, and links every library's res with the app's
# res and assets into target/res.apk, writing R.java to target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
LIBS=()
PACKAGES=()
for scope in compile test; do
    for aar in $T/aars/$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        unzip -q -o "$aar" -d "$dir"
        dest=$T/classes
        [ $scope = test ] && dest=$T/test-classes
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d $dest
        done
        if [ $scope = compile ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o $T/aar/$name.zip
            LIBS+=(-R $T/aar/$name.zip)
        fi
        if [ $scope = compile ] && [ -s "$dir/R.txt" ]; then
            PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
aapt2 compile --dir src/main/res -o $T/aar/app.zip
aapt2 link -o $T/res.apk -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -A src/main/assets "${LIBS[@]}" -R $T/aar/app.zip
