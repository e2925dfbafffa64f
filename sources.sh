#!/usr/bin/env bash
# sources.sh BASEDIR BUILD_DIR: BUILD_DIR/src becomes a tree of links to src/main/java less the files in pending.txt,
# plus each stubs/<library>/ folder (run by prepare.sh, and by pending.py for each round)
set -euo pipefail
base=$1 out=$2
rm -rf "$out/src"; mkdir -p "$out/src"
cp -rs "$base/src/main/java/." "$out/src/"
for d in "$base"/stubs/*/; do [ -d "$d" ] && cp -rs "$d." "$out/src/"; done
{ grep -v '^\s*\(#\|$\)' "$base/pending.txt" || true; } | sed "s#^src/main/java/#$out/src/#" | xargs -r rm -f
