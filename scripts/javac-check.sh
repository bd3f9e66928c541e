#!/usr/bin/env bash
# Developer aid: compiles src/main/java, stubs/java and the generated R with javac alone (no Maven),
# into a scratch folder, and prints javac's errors. Needs one `mvn compile` first (for target/cp.txt,
# the unpacked AAR classes and R). Usage: scripts/javac-check.sh [more source roots or files]
set -uo pipefail
cd "$(dirname "$0")/.."
[[ -f target/cp.txt ]] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d)
R_OUT=$out/r bash scripts/android-resources.sh >/dev/null 2>&1 || { echo "aapt failed"; R_OUT=$out/r bash scripts/android-resources.sh; }
find src/main/java stubs/java "$out/r" "$@" -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/files" 2>&1
rm -rf "$out"
