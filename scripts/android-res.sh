#!/bin/bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# stages the compiled sources, unpacks each AAR's classes onto the class path, fixes the libraries' res/
# for Debian's aapt (Android 10), links them with the app's res/, writes the R classes and the
# test_config.properties that Robolectric reads.
# usage: android-res.sh BASEDIR TARGET FRAMEWORK_RES_APK APP_PACKAGE
set -e
base=$1; target=$2; fw=$3; pkg=$4
cd "$base"
bash scripts/stage-sources.sh "$base" "$target/staged-src"

# A fresh class path each run: kapt sees target/classes, and stale app classes make Hilt skip the component.
rm -rf "$target/classes" "$target/test-classes"
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/aar-res"
tr ':' '\n' < "$target/aar-main.txt" | grep . > "$target/aar-main.list" || true
tr ':' '\n' < "$target/aar-test.txt" | grep . | grep -vxF -f "$target/aar-main.list" > "$target/aar-test.list" || true

unpack() { # aar dest-classes
  local n; n=$(basename "$1" .aar); local d=$target/aar/$n
  if [ ! -f "$d.done" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$1" -d "$d"; touch "$d.done"; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
  done
  return 0
}
sanitize() { # extracted-aar dest-res  (the aapt1 fixes)
  local src=$1/res dst=$2 d b v; rm -rf "$dst"; mkdir -p "$dst"
  for d in "$src"/*; do
    b=$(basename "$d"); v=$(echo "$b" | grep -oE -- '-v[0-9]+' | tr -d -- '-v')
    if [ -n "$v" ] && [ "$v" -gt 29 ]; then continue; fi
    cp -r "$d" "$dst/"
  done
  find "$dst" -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr name="android:lStar"\s*\/>/d' -e '/<macro /d' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$dst" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_dirs=(); rlibs=()
while read -r aar <&3; do
  unpack "$aar" "$target/classes"
  n=$(basename "$aar" .aar); d=$target/aar/$n
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$target/aar-res/$n.done" ] || { sanitize "$d" "$target/aar-res/$n"; touch "$target/aar-res/$n.done"; }
    res_dirs+=(-S "$target/aar-res/$n")
  fi
  if [ -s "$d/R.txt" ]; then
    lp=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    rlibs+=("$lp=$d/R.txt")
  fi
done 3< "$target/aar-main.list"
while read -r aar <&3; do unpack "$aar" "$target/test-classes"; done 3< "$target/aar-test.list"

# The app's res, staged for aapt1: no navigation type (graphs go to xml/), no forward @id/ references.
rm -rf "$target/app-res"; cp -r src/main/res "$target/app-res"
for d in "$target"/app-res/navigation*; do
  [ -d "$d" ] || continue
  x=$target/app-res/xml${d##*/navigation}; mkdir -p "$x"; mv "$d"/* "$x"/; rmdir "$d"
done
find "$target/app-res" -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' {} +
find "$target/app-res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$target/aapt-r"; mkdir -p "$target/aapt-r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S "$target/app-res" "${res_dirs[@]}" "${assets[@]}" -I "$fw" \
  -J "$target/aapt-r" --output-text-symbols "$target" -F "$target/resources.ap_" \
  2> >(grep -v 'ANDROID_AAPT_IGNORE' >&2)
rm -rf "$target/generated-sources/aapt"
python3 scripts/gen-r.py "$target/R.txt" "$target/generated-sources/aapt" "$pkg" "${rlibs[@]}"
# R.navigation: the graphs are linked as xml resources, under the same ids
python3 - "$target/generated-sources/aapt/${pkg//.//}/R.java" "$base/src/main/res" <<'PY'
import os, re, sys
r, res = sys.argv[1:]
s = open(r).read()
names = sorted({os.path.splitext(f)[0] for d in os.listdir(res) if d.startswith('navigation') for f in os.listdir(os.path.join(res, d))})
if names:
    xml = dict(re.findall(r'public static final int (\w+) = (0x[0-9a-f]+);', s.split('class xml {')[1].split('}')[0]))
    body = ''.join(f'    public static final int {n} = {xml[n]};\n' for n in names)
    s = s.rstrip()[:-1] + '  public static final class navigation {\n' + body + '  }\n}\n'
    open(r, 'w').write(s)
PY
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
