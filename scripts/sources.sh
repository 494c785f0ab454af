#!/bin/bash
# Run by exec-maven-plugin in generate-sources (cwd = project dir): copies src/main/java to $1,
# less the files (or folders) that excluded-sources.txt names, one path a line under src/main/java.
set -euo pipefail
OUT=$1
rm -rf "$OUT"; mkdir -p "$OUT"; cp -a src/main/java/. "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' excluded-sources.txt | while read -r p; do
  if [ -n "$p" ]; then rm -rf "${OUT:?}/$p"; fi
done
