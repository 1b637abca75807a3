#!/usr/bin/env bash
# Android resources and AARs for a plain-Maven build; run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin copied every AAR (transitive ones too) to
# target/aar/<scope>/<groupId>.<artifactId>-<version>.aar.   $1 = class path with jetifier-processor.
#  1. unzip each AAR to target/aar/<scope>/<name>/ (jetify old android.support.* libraries first)
#  2. classes.jar + libs/*.jar: main AARs -> target/classes, test AARs -> target/test-classes
#  3. aapt: app R.java (+ one small R per library package) -> target/generated-sources/r,
#     binary resources APK -> target/aapt/resources.ap_
#  4. com/android/tools/test_config.properties for Robolectric -> target/test-classes
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
STAMP=$T/aapt/stamp

command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: needs 'apt-get install -y aapt android-framework-res unzip'" >&2; exit 1; }

# The .aar copies are deleted after each run, so target/aar/*/*.aar is exactly the current set.
aars=$(cd $T/aar 2>/dev/null && ls -- */*.aar 2>/dev/null | sort || true)
if [ "$aars" != "$(sed -n '2,$p' $STAMP 2>/dev/null)" ]; then
  # first run or dependencies changed: drop everything unpacked from the old set (javac recompiles)
  rm -rf $STAMP $T/classes $T/test-classes
  find $T/aar -mindepth 2 -maxdepth 2 -type d -exec rm -rf {} + 2>/dev/null || true
elif [ -z "$(find pom.xml "$0" $MANIFEST src/main/res src/main/assets -newer $STAMP 2>/dev/null | head -1)" ]; then
  rm -f $T/aar/*/*.aar; echo "android-res.sh: up to date"; exit 0
fi

# 1. unzip. Libraries still compiled against the old support library (android.support.*,
#    e.g. SmartRefreshLayout 2.0.5) are jetified first, as Gradle's android.enableJetifier does.
jetify=() names=()
for aar in $T/aar/*/*.aar; do
  [ -d "${aar%.aar}" ] && continue
  case ${aar##*/} in androidx.*|com.google.android.material.*) continue;; esac
  unzip -p "$aar" classes.jar > $T/aar/classes.tmp 2>/dev/null || true
  [ "$(unzip -p $T/aar/classes.tmp 2>/dev/null | grep -ac 'android/support/')" = 0 ] ||
    { jetify+=("$aar" "${aar%.aar}.jetified"); names+=("${aar##*/}"); }
  rm -f $T/aar/classes.tmp
done
if [ ${#jetify[@]} -gt 0 ]; then
  cat > $T/aar/Jetify.java <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify { // args: in.aar out.aar [in.aar out.aar ...]
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
            .transform2(files, true, false);
    }
}
JAVA
  echo "android-res.sh: jetifying ${names[*]}"
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "${1:?jetifier-processor class path expected as argument 1}" $T/aar/Jetify.java "${jetify[@]}"
fi
for aar in $T/aar/*/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && continue
  if [ -f "$d.jetified" ]; then unzip -qo "$d.jetified" -d "$d"; rm "$d.jetified"; else unzip -qo "$aar" -d "$d"; fi
  # aapt v1 rejects a format on a framework attr inside <declare-styleable>
  # ('Attribute "android:alpha" has already been defined', constraintlayout 2.x); aapt2 ignores it
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +
done
printf '%s\n%s\n' "AAR set of the last run:" "$aars" > $T/aar/current
rm -f $T/aar/*/*.aar

# 2. library classes onto the class paths (Maven puts no AAR on any)
main_aars=$(ls -d $T/aar/compile $T/aar/runtime $T/aar/provided 2>/dev/null || true)
extract() { # <dirs of unpacked AARs> <class dir>
  mkdir -p "$2"; [ -n "$1" ] || return 0
  for jar in $(find $1 \( -name classes.jar -o -path '*/libs/*.jar' \) 2>/dev/null | sort); do
    unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions" "$2/META-INF/MANIFEST.MF"
}
extract "$main_aars" $T/classes
extract "$T/aar/test" $T/test-classes

# 3. aapt: app res first (wins), then each library's res as an overlay
res=(-S src/main/res) assets=() pkgs=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for m in $(find ${main_aars:-/nonexistent} -mindepth 2 -maxdepth 2 -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
  [ -n "$(ls -A "$d/assets" 2>/dev/null)" ] && assets+=(-A "$d/assets")
  pkgs+=("$(tr '\n' ' ' < "$m" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r $T/aapt
set -x
aapt package -f -m --auto-add-overlay -M $MANIFEST -I "$FW" "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r -F $T/aapt/resources.ap_
{ set +x; } 2>/dev/null

# Library R classes (androidx.appcompat.R, ...) with the app's ids. Not aapt --extra-packages:
# that writes a full 2 MB copy of R per library package (69 MB for 36 packages: javac 16 s
# instead of 3 s). Instead
# each library's R.<type> extends the app's R.<type>; library bytecode reads
# androidx/appcompat/R$attr.x with getstatic, which the JVM resolves in the superclass.
app=$(tr '\n' ' ' < $MANIFEST | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
appR=$T/generated-sources/r/${app//.//}/R.java
sed -i 's/public static final class /public static class /' "$appR"
types=$(sed -n 's/^ *public static class \([a-z_]*\) {.*/\1/p' "$appR")
# aapt -m writes Manifest.java for the declared permissions: that class is the project's own file
rm -f $T/generated-sources/r/${app//.//}/Manifest.java
# androidx.cardview.R is the project's own file (fixed numbers, kept by res/values/public.xml);
# the app's own modules get an R like the libraries
for pkg in $(printf '%s\n' "${pkgs[@]}" com.tencent.kit com.renrezo.bibf.exoplayer | sort -u); do
  [ "$pkg" = "$app" ] || [ "$pkg" = androidx.cardview ] && continue
  f=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app.R.$t {}"; done
    echo "}"; } > "$f"
done

# 4. Robolectric reads this from the test class path (what the Android Gradle plugin writes)
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/aapt/resources.ap_
EOF
cp $T/aar/current $STAMP
