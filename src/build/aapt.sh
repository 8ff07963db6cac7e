#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <builddir>
# Inputs : src/main/AndroidManifest.xml, src/main/res, target/aar/*.aar (copied there by maven-dependency-plugin)
# Outputs: target/aar/<name>/ (unpacked AARs), their classes.jar + libs/*.jar unpacked into target/classes,
#          target/generated-sources/r/**/R.java, target/resources.ap_ (read by Robolectric, binary resources mode)
set -euo pipefail
BASE=$1; T=$2; AAR=$T/aar; GEN=$T/generated-sources/r; FIX=$T/aapt-fix
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "aapt.sh: run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FW" ] || { echo "aapt.sh: missing $FW (apt-get install -y android-framework-res)" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$BASE/src/main/AndroidManifest.xml")

# 0) unpack each AAR once; its classes.jar and libs/*.jar go into target/classes (= on the compile and test class path)
mkdir -p "$T/classes"
if [ ! -f "$AAR/.unpacked" ] || [ -n "$(find "$AAR" -maxdepth 1 -name '*.aar' -newer "$AAR/.unpacked")" ]; then
for a in "$AAR"/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -q -o "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi; done
done
# 1) make aapt2-era library resources acceptable to aapt 1 (edits only the unpacked copies)
find "$AAR" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v[3-9][0-9]' -exec rm -rf {} +  # API>=30 qualifiers
{ grep -rlE --include='*.xml' '<id |<attr format="[^"]*" name="android:|>[0-9.]+%</dimen>' "$AAR"/*/res || true; } | xargs -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g'
touch "$AAR/.unpacked"
fi
# 2) aapt 1 rejects @id/x used before its @+id/x: pre-declare every @+id
mkdir -p "$FIX/values"
{ echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$AAR"/*/res || true; } | cut -d/ -f2 | sort -u \
    | sed 's#.*#  <item type="id" name="&"/>#'; echo '</resources>'; } > "$FIX/values/ids.xml"
# 3) -S order = precedence: app first, then libraries by R.txt size (dependents before their dependencies)
LIBRES=$(for d in "$AAR"/*/res; do echo "$(cat "${d%/res}/R.txt" 2>/dev/null | wc -l) $d"; done | sort -rn | awk '{print "-S " $2}')
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" $LIBRES -S "$FIX" \
  "${ASSETS[@]}" -I "$FW" -J "$GEN" -F "$T/resources.ap_"
# 4) library R classes: empty subclasses of the app's R.<type> (the JVM resolves static fields through the superclass)
APP_R=$GEN/${APP_PKG//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(grep -oE 'public static class [a-z_]+' "$APP_R" | awk '{print $4}')
for d in "$AAR"/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml"); [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"
done
