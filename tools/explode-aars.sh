#!/usr/bin/env bash
# explode-aars.sh OUT_DIR AAR_PATHS
#   AAR_PATHS: ':'-separated .aar files (as printed by dependency:build-classpath).
#   Unzips every AAR's classes.jar and libs/*.jar into OUT_DIR, so that Maven hands the
#   classes on as an ordinary jar.
set -euo pipefail
out=$1; aars=${2:-}
mkdir -p "$out"
tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
IFS=: read -r -a list <<< "$aars"
for aar in "${list[@]}"; do
  [ -n "$aar" ] || continue
  d="$tmp/$(basename "$aar" .aar)"; mkdir -p "$d"
  unzip -qo "$aar" classes.jar -d "$d" 2>/dev/null || true
  unzip -qo "$aar" "libs/*.jar" -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d "$out"; fi
  done
done
