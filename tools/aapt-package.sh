#!/usr/bin/env bash
# aapt-package.sh MANIFEST APP_RES AAR_PATHS WORK_DIR GEN_DIR OUT_AP FRAMEWORK_RES [extra aapt args...]
#   Compiles the app's res/ plus the res/ of every AAR (AAR_PATHS: ':'-separated, in Maven
#   classpath order) with aapt (v1) into
#     GEN_DIR/<pkg>/R.java  for the app package and for every AAR package whose R the AARs' code uses
#     OUT_AP                resources package (compiled manifest + resources.arsc + res/)
#   App resources come first on the -S list, so they override library resources
#   ("first match left to right takes precedence"); libraries are overlays (--auto-add-overlay).
set -euo pipefail
manifest=$1; appres=$2; aars=$3; work=$4; gen=$5; out=$6; framework=$7; shift 7
rm -rf "$work" "$gen"; mkdir -p "$work" "$gen" "$(dirname "$out")"
resargs=(-S "$appres")
iddirs=("$appres")
pkgs=()
IFS=: read -r -a list <<< "$aars"
for aar in "${list[@]}"; do
  case "$aar" in *.aar) ;; *) continue ;; esac
  d="$work/$(basename "$aar" .aar)"
  rc=0; unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || rc=$?
  [ $rc -eq 0 ] || [ $rc -eq 11 ] || { echo "unzip $aar failed ($rc)" >&2; exit 1; }   # 11: no res/
  if [ -d "$d/res" ]; then
    # aapt2-isms that aapt1 rejects, rewritten in the unpacked copy (values*/ only):
    #  - shorthand <id name="x"/> (lifecycle 2.3, savedstate 1.1, ...)  -> <item type="id" name="x"/>
    #    ("Found tag id where item is expected")
    #  - a format on a framework attr inside declare-styleable (constraintlayout 2.x:
    #    <attr format="float" name="android:alpha"/>)  -> <attr name="android:alpha"/>
    #    ("Attribute "android:alpha" has already been defined")
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i \
      -e 's|<id name=|<item type="id" name=|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g'
    resargs+=(-S "$d/res"); iddirs+=("$d/res")
  fi
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && pkgs+=("$pkg")
  # which <pkg>/R$<type> classes does this AAR's bytecode use?
  unzip -p "$aar" classes.jar > "$work/classes.jar"
  unzip -p "$work/classes.jar" '*.class' 2>/dev/null | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' >> "$work/r-refs.txt" || true
done
rm -f "$work/classes.jar"
# An AAR package gets its own R class (aapt --extra-packages: a full copy of the app's R, same
# ids) iff some AAR class refers to <package>.R; e.g. 14 of 37 AARs here.
needed=()
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  path=${pkg//./\/}
  # a match may carry one stray leading byte (descriptor 'L' or a length byte): accept it
  if grep -qE "(^|^[^/]|/)$path/R\\\$" "$work/r-refs.txt" 2>/dev/null; then needed+=("$pkg"); fi
done
# aapt1 rejects a forward reference @id/x to an id that a later element of the same layout
# creates with @+id/x (material 1.4 timepicker layouts: "No resource found that matches the
# given name (at 'checkedButton' with value '@id/...')"). Declaring every @+id up front fixes it.
mkdir -p "$work/_ids/values"
{ echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "${iddirs[@]}" --include='*.xml' || true; } | sed 's|@+id/||' | sort -u \
    | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$work/_ids/values/ids.xml"
resargs+=(-S "$work/_ids")

extraargs=()
[ ${#needed[@]} -gt 0 ] && extraargs=(--extra-packages "$(IFS=:; echo "${needed[*]}")")
# an -A assets dir that does not exist yet is dropped
args=(); while [ $# -gt 0 ]; do if [ "$1" = -A ] && [ ! -d "${2:-}" ]; then shift 2; else args+=("$1"); shift; fi; done
aapt package -f -m --auto-add-overlay \
  -M "$manifest" -I "$framework" "${resargs[@]}" \
  -J "$gen" -F "$out" "${extraargs[@]}" "${args[@]}"
