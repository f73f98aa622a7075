#!/usr/bin/env bash
# stage-sources.sh SRC EXCLUDES DST
#   Copies SRC (src/main/java) to DST, less the files listed in EXCLUDES (one path relative to
#   SRC a line; '#' starts a comment). Both kotlinc and javac compile DST, so an excluded file
#   is invisible to both.
set -euo pipefail
src=$1; excludes=$2; dst=$3
rm -rf "$dst"; mkdir -p "$dst"
cp -r "$src"/. "$dst"/
if [ -f "$excludes" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$excludes" | while IFS= read -r f; do
    if [ -n "$f" ]; then rm -rf "$dst/$f"; fi
  done
fi
