#!/usr/bin/env bash
# Generate-sources step: unpack the AARs onto the class path, link all resources with Debian's aapt into R classes,
# and lay out the sources to compile (src/main/java + stubs/<library>/, less build/excluded-sources.txt).
set -euo pipefail
T=${1:-target}; EXCL=${2:-build/excluded-sources.txt}
OWN=com.belvodor.common:com.belvodor.lib.ui:com.belvodor.lib.facecheck:com.norvidor.libraryrtc:norvidor.protocal:com.igexin.push
mkdir -p $T/test-classes/com/android/tools $T/aarx
# 1. AARs: classes (and libs/*.jar) kept in aar-classes; res dirs rewritten for aapt v1 (done once per build dir)
if [ ! -f $T/aarx/.done ] || [ ! -d $T/aar-classes ]; then
  rm -rf $T/aar-classes; mkdir -p $T/aar-classes
  dirs=(); pkgs=()
  for f in $T/aar/*.aar; do
    n=$(basename "$f" .aar); d=$T/aarx/$n; rm -rf "$d"; unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null; unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/aar-classes 2>/dev/null; } || true; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then dirs+=("$d"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
  bash build/aapt-res-prep.sh $T/aar-res "${dirs[@]}" > $T/aarx/res-args
  (IFS=:; echo "${pkgs[*]}") > $T/aarx/packages
  touch $T/aarx/.done
fi
# every build starts from the AAR classes alone, so no class of an excluded file is left over from an earlier build
rm -rf $T/classes; cp -a $T/aar-classes $T/classes
# 2. Resources -> resources.ap_ + R.java for the app, its library modules and every AAR package (constant ids)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(cat $T/aarx/res-args) \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$OWN:$(cat $T/aarx/packages)"
# core 1.7+ reads android:lStar, which API 29's framework lacks: its styleable index falls back to app:lStar
find $T/generated-sources/r -name R.java -exec sed -i -E 's#^(\s*public static (final )?int )ColorStateListItem_lStar(\s*=\s*[0-9]+;)#&\n\1ColorStateListItem_android_lStar\3#' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.norvidor.xingye
PROPS
# 3. Sources: a copy of the tree and the stand-ins, less the files that can't compile yet
rm -rf $T/src-main; cp -a src/main/java $T/src-main
for s in stubs/*/; do [ -d "$s" ] || continue; [ "$s" = stubs/server/ ] || cp -a "$s". $T/src-main/; done
{ grep -v '^\s*\(#\|$\)' "$EXCL" || true; } | while read -r f; do
  case "$f" in stubs/*) f=${f#stubs/*/};; esac
  rm -f "$T/src-main/$f"
done
