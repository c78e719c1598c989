#!/usr/bin/env bash
# Copies the AARs the app uses (pom.xml, initialize phase) and unpacks each beside it, so that their
# classes.jar files exist before Maven resolves the build's class path. Run once before mvn.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q initialize
for f in target/aars/*.aar; do
    d=${f%.aar}
    [ -f "$d/classes.jar" ] || { mkdir -p "$d" && (cd "$d" && jar xf "../$(basename "$f")"); }
done
