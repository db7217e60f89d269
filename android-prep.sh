#!/bin/sh
# Run by exec-maven-plugin (generate-sources) in the project dir, after
# dependency:build-classpath wrote target/aar.txt = every AAR dependency
# (transitive and test scope too), ':'-separated.
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar)
#     into target/classes, so javac and surefire see them;
#  2. aapt (v1) over app res + all AAR res: R.java for the app package and for
#     every AAR package that has an R.txt -> target/generated-sources/r, and the
#     linked resource apk (manifest, resources.arsc, res, assets) that Robolectric
#     loads -> target/resources.ap_ (see src/test/resources/com/android/tools/).
set -eu
x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res=""; pkgs=""
for f in $(tr ':' ' ' < target/aar.txt); do
  d=target/aar/$(basename "$f" .aar); x "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$PWD/$j" target/classes; fi; done
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"; fi
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
assets=""; if [ -d src/main/assets ]; then assets="-A src/main/assets"; fi
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res $assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" \
  -J target/generated-sources/r -F target/resources.ap_
