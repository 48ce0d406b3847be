#!/bin/bash
# Stages the explicit set of first-commit sources that the build compiles (build/sources*.txt, one
# file a part) as
# symlinks under target/staged-src. Hilt/Dagger classes that kapt generates again are left out here
# (the build keeps the generated copy), and so are pieces named like A.2.kt.
set -e
base=$1; out=$2
rm -rf "$out"; mkdir -p "$out"
src=$base/src/main/java
gen='(^|/)hilt_aggregated_deps/|(^|/)(Hilt_[^/]*|[^/]*_(Factory|GeneratedInjector|MembersInjector|HiltComponents|ComponentTreeDeps)|[^/]*Module_[A-Za-z0-9]*Factory|[^/]*_HiltModules[^/]*|Dagger[^/]*)\.(java|kt)$|\.[0-9]+\.(java|kt)$'
inc=(); exc=()
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [ "${line:0:1}" = "-" ]; then exc+=("${line:1}"); else inc+=("$line"); fi
done < <(cat "$base"/build/sources*.txt)
for p in "${inc[@]}"; do
  [ -e "$src/$p" ] || { echo "stage-sources: no such path: $p" >&2; exit 1; }
  (cd "$src" && find "$p" -type f \( -name '*.kt' -o -name '*.java' \))
done | sort -u | grep -Ev "$gen" | while read -r f; do
  skip=0
  for e in "${exc[@]}"; do case "$f" in "$e"|"$e"/*) skip=1;; esac; done
  [ $skip = 1 ] && continue
  mkdir -p "$out/$(dirname "$f")"; ln -s "$src/$f" "$out/$f"
done
echo "stage-sources: $(find "$out" -type l | wc -l) files staged"
