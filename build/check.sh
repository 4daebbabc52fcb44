#!/usr/bin/env bash
# Quick checks while the build grows (needs one `mvn generate-sources` run first):
#   bash build/check.sh res             -> aapt over the resources, into a temp folder
#   bash build/check.sh java FILE...    -> javac of the given files (others found through the source path)
set -uo pipefail
cd "$(dirname "$0")/.."
tmp=$(mktemp -d)
res=(-S src/main/res); pkgs=()
for d in target/aar-x/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p $tmp/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $tmp/r -F $tmp/res.ap_ --extra-packages "$extra" || { echo "aapt failed"; exit 1; }
if [ "${1:-}" = java ]; then
  shift
  [ -f target/cp.txt ] || mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
  javac -nowarn -proc:none -encoding UTF-8 -source 8 -target 8 -d $tmp/out -cp "target/classes:$(cat target/cp.txt)" \
    -sourcepath "src/main/java:stubs/java:$tmp/r" -Xmaxerrs 1000 "$@" 2>&1 | grep -v '^Note:'
fi
rm -rf $tmp
