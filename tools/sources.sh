#!/usr/bin/env bash
# Lays out the sources the build compiles: src/main/java as links, less the files that
# excluded-sources.txt lists (a path a line, relative to src/main/java; '#' starts a comment).
set -euo pipefail
src=$(cd "$1" && pwd); list=$2; out=$3
rm -rf "$out"; mkdir -p "$out"
cp -rs "$src/." "$out/"
if [ ! -f "$list" ]; then exit 0; fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$list" | while read -r f; do
  if [ -n "$f" ]; then rm -f "$out/$f"; fi
done
