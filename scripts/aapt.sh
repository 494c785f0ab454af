#!/bin/bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir), after maven-dependency-plugin
# wrote the AAR paths to target/aar/main.txt (compile+runtime scope) and target/aar/test.txt (test only).
# $1 = the android-all jar (Robolectric's framework jar, also the source of the API 30+ resource ids);
# $2 = the kotlinx-coroutines-play-services jar.
set -euo pipefail
B=$(pwd); T=$B/target; A=$T/aar; ANDROID_ALL=$1
FW=/usr/share/android-framework-res/framework-res.apk   # Debian package android-framework-res (API 29)

# 1. unpack each AAR once to target/aar/<scope>/<name>/, its classes.jar (+ libs/*.jar) into
#    target/aar/<scope>-classes/, and rewrite the aapt2-only resource syntax that aapt1 rejects.
fix_res() {
  # <id name=".."/> -> <item type="id" ../>; no format on an android: attr; "30%" dimen -> fraction item
  find "$1/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt1 cannot resolve a forward @id/ reference inside a layout: make every one an @+id/
  find "$1/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  # <macro name="m">value</macro> (material 1.6+): inline every @macro/m and drop the definitions
  if grep -qs '<macro ' "$1/res/values/values.xml"; then
    sed -n 's#^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' \
      "$1/res/values/values.xml" > "$1/macros.sed"
    sed -i '/^[[:space:]]*<macro name=/d' "$1/res/values/values.xml"
    find "$1/res" -name '*.xml' -exec sed -i -E -f "$1/macros.sed" {} +
  fi
}
unpack() { # $1 = scope; prints the unpacked dirs in class path order
  local aar d j
  mkdir -p "$A/$1-classes"
  for aar in $(tr ':' ' ' < "$A/$1.txt"); do
    d=$A/$1/$(basename "$aar" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      case $(basename "$aar") in  # support-library AARs: rewritten to AndroidX by Jetifier first
        appintro-*|tokenautocomplete-*) java -cp "$T/jetifier/*" "$B/scripts/Jetify.java" "$aar" "$d.aar"; aar=$d.aar ;;
      esac
      unzip -qo "$aar" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$A/$1-classes"; done
      [ -d "$d/res" ] && fix_res "$d"
    fi
    echo "$d"
  done
}
mapfile -t MAIN < <(unpack main)
unpack test > /dev/null

# 2. framework-ext.apk: the public android resources added after API 29 (android:lStar,
#    @android:color/system_*, ...) with the ids of android-all, as a second aapt -I.
FWEXT=$A/framework-ext.apk
[ -f "$FWEXT" ] || bash "$B/scripts/fw-ext.sh" "$ANDROID_ALL" "$FWEXT"

# 3. aapt1 (only when res, manifest or the AAR list changed): app res first (highest priority),
#    then each library's res as an overlay, in class path order; one R class per library package
#    that has resources (--extra-packages), all with the app's ids. R classes are compiled here:
#    as sources (~70 MB for 31 packages) they would cost kapt, kotlinc and javac far more time.
APK=$T/resources.ap_
if [ ! -f "$APK" ] || ! cmp -s "$A/main.txt" "$A/main.txt.done" \
   || [ -n "$(find "$B/src/main/res" "$B/src/main/AndroidManifest.xml" -newer "$APK" | head -1)" ]; then
  RES=(-S "$B/src/main/res"); PKGS=()
  for d in "${MAIN[@]}"; do
    [ -d "$d/res" ] && RES+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  done
  R=$T/generated-sources/r
  rm -rf "$R" "$A/r-classes"; mkdir -p "$R" "$A/r-classes"
  aapt package -f -m --auto-add-overlay \
    -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" -I "$FW" -I "$FWEXT" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}"):com.chainelsbv.ixretec.cmu.qr_scanner" \
    -J "$R" -F "$APK" 2>&1 | { grep -v '^ResourceType W\|^warning: Package not found for resource #01\|^$' || true; }
  javac -nowarn -encoding UTF-8 -source 8 -target 8 -d "$A/r-classes" $(find "$R" -name R.java) 2>&1 |
    { grep -v '^warning: \[options\]\|^1 warning$' || true; }
  cp "$A/main.txt" "$A/main.txt.done"
fi

# 4. start target/classes and target/test-classes afresh from the library classes (+ R): kapt must
#    not see this module's classes from an earlier build (stale Hilt/Dagger output), and kotlinc and
#    javac recompile all sources anyway.
rm -rf "$T/classes" "$T/test-classes"
cp -a "$A/main-classes" "$T/classes"; cp -a "$A/r-classes/." "$T/classes/"
# kotlinx-coroutines-play-services' Task.await: kotlinc lets a library jar see no class of the output folder
# (gms Task is there), so the jar's classes go there too
unzip -qo "$2" -x META-INF/MANIFEST.MF -d "$T/classes"
cp -a "$A/test-classes" "$T/test-classes"
