#!/usr/bin/env bash
# Android resource/AAR step for a Maven-only build (no Android SDK, no Gradle).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aar.list (every AAR of the test class path, ':'-separated, in Maven's order:
# the ones declared first in the POM come first, which is the precedence order for aapt -S).
#
# 1. unzips each AAR into target/aar/<name>/
# 2. unpacks its classes.jar and libs/*.jar into target/classes, so kotlinc, javac and
#    surefire/Robolectric see the library classes (Maven never puts an .aar on a class path)
# 3. copies its res/ into target/aar-res/<name>/ and patches the few things Debian's aapt 1
#    cannot read in resources written for aapt2 (see sanitize below)
# 4. runs aapt: R.java for the app package and for every library package whose classes use
#    their own R (--extra-packages), and target/resources.ap_ (resources.arsc + compiled XML +
#    assets) that Robolectric loads through com/android/tools/test_config.properties
set -euo pipefail

BASE=${1:-$(pwd)}
MIN_SDK=${MIN_SDK:-21}
TARGET_SDK=${TARGET_SDK:-33}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FRAMEWORK_API=${FRAMEWORK_API:-29}          # API level of framework-res.apk
APP_PACKAGE=${APP_PACKAGE:-com.solvilin.client}

T=$BASE/target
LIST=$T/aar.list
OUT=$T/aar
RES=$T/aar-res
CLASSES=$T/classes
GEN=$T/generated-sources/r

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }
[ -f "$LIST" ] || { echo "$LIST missing (maven-dependency-plugin:build-classpath should write it)" >&2; exit 1; }

rm -rf "$OUT" "$RES" "$GEN" "$T/resources.ap_"
mkdir -p "$OUT" "$RES" "$GEN" "$CLASSES"

# Patches for aapt 1, applied to copies in target/aar-res (each a no-op where the construct is absent):
#  - <id name="x"/> (lifecycle 2.6, savedstate 1.2)        -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="..."/> in a styleable (constraintlayout 2.1)
#                                                          -> format dropped (aapt1: "already defined")
#  - <dimen name="x">30%</dimen> (material 1.6+)           -> <item type="dimen" format="fraction">
#  - "@id/x" forward references in layouts (material 1.6+, and app layouts) -> "@+id/x"
#  - res/*-vNN folders with NN > FRAMEWORK_API (material 1.6+ values-v31 uses
#    @android:color/system_*): dropped, so the default resources are used at every API level
#  - <attr name="android:x"/> in a styleable where framework-res.apk has no android:x
#    (core 1.7+: ColorStateListItem / android:lStar): dropped, R field aliased (end of file)
#  - <macro> (material 1.8+): references inlined, definitions dropped (after the loop)
sanitize() {
  local r=$1
  find "$r" -mindepth 1 -maxdepth 1 -type d | while read -r d; do
    q=$(basename "$d")
    if [[ $q =~ -v([0-9]+)($|-) ]] && (( BASH_REMATCH[1] > FRAMEWORK_API )); then
      echo "aar-prep: dropping $d (needs API ${BASH_REMATCH[1]} > $FRAMEWORK_API)"; rm -rf "$d"; fi
  done
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id\s+name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr\s+format="[^"]*"\s+name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr\s+name="(android:[^"]*)"\s+format="[^"]*"/<attr name="$1"/g;
    s/<dimen\s+name="([^"]*)">\s*([-0-9.]+%p?)\s*<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g;'
  find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
  # <attr name="android:x"/> in a styleable, x newer than framework-res (core 1.7+: android:lStar):
  # dropped here, and R.styleable.S_android_x is aliased to S_x after aapt (see end of file)
  find "$r" -path '*/values*/*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open F, "<", $ENV{FW_ATTRS} or die; %fw = map { chomp; ($_, 1) } <F>;
            open A, ">>", $ENV{ALIASES} or die }
    s{(<declare-styleable\s+name="([^"]+)"\s*>)(.*?)(</declare-styleable>)}{
      my ($o, $n, $b, $c) = ($1, $2, $3, $4);
      $b =~ s{<attr\s+name="android:(\w+)"\s*/>}{ $fw{$1} ? $& : do { print A "$n $1\n"; "" } }ge;
      "$o$b$c" }gse;'
}

# public android:attr names that framework-res.apk knows (API $FRAMEWORK_API)
export FW_ATTRS=$T/framework-attrs.txt ALIASES=$T/styleable-aliases.txt
aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$FW_ATTRS"
: > "$ALIASES"

# the app's own res goes first (highest precedence); it gets the same patches, in a copy
mkdir -p "$RES/_app"
cp -r "$BASE/src/main/res/." "$RES/_app/"
sanitize "$RES/_app"
S_ARGS=(-S "$RES/_app")
PKGS=()
IFS=":" read -r -a AARS < "$LIST" || true   # the file has no final newline
for aar in "${AARS[@]}"; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  d=$OUT/$name
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$CLASSES"
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF" "$CLASSES/module-info.class"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    cp -r "$d/res" "$RES/$name"
    sanitize "$RES/$name"
    S_ARGS+=(-S "$RES/$name")
  fi
  # a library needs its own R class only if its code refers to it
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" '*.class' 2>/dev/null | grep -a "${pkg//.//}/R\\$" >/dev/null; then
    PKGS+=("$pkg")
  fi
done

# <macro> (aapt2 only; material 1.8+): inline every @macro/x reference, drop the definitions
find "$RES" -name '*.xml' | perl -e '
  my @files = map { chomp; $_ } <STDIN>; my %m;
  for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {
    open my $h, "<", $f or die; local $/; my $s = <$h>;
    while ($s =~ /<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/gs) { $m{$1} = $2 } }
  exit 0 unless %m;
  for my $f (@files) {
    open my $h, "<", $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
    $s =~ s/^[ \t]*<macro\s+name="[^"]+"\s*>.*?<\/macro>[ \t]*\n?//gms;
    $s =~ s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;
    if ($s ne $o) { open my $w, ">", $f or die; print $w $s; close $w } }'

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$T/resources.ap_"
set +x

# R.styleable.S_android_x for the attrs dropped above: same index as the app-namespace twin S_x
# (core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, else _lStar)
sort -u "$ALIASES" | while read -r st at; do
  [ -n "$st" ] || continue
  echo "aar-prep: styleable $st: android:$at unknown to API $FRAMEWORK_API, ${st}_android_${at} aliased to ${st}_${at}"
  find "$GEN" -name R.java -print0 | xargs -0 perl -pi -e \
    "s/^(\\s*public static final int ${st}_${at} = (\\d+);)\$/\$1 public static final int ${st}_android_${at} = \$2;/"
  grep -q "${st}_android_${at} = " "$GEN/${APP_PACKAGE//.//}/R.java" || { echo "aar-prep: no ${st}_${at} to alias android:$at to" >&2; exit 1; }
done
