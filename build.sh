#!/bin/bash
# Builds everything and runs all tests inside Equinox (the tests need a display: set DISPLAY, e.g. Xvfb :99).
# Tycho 4 needs Maven 3.9: fetched once from Maven Central with the machine's own Maven into .tools/.
# usage: ./build.sh [maven args]   (default: verify)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
version=3.9.9
mvn39="$here/.tools/apache-maven-$version/bin/mvn"
if [ ! -x "$mvn39" ]; then
  mkdir -p "$here/.tools"
  # run outside the project: the machine's Maven cannot load the Tycho build extension
  (cd "$here/.tools" && mvn -q -B dependency:copy -Dartifact=org.apache.maven:apache-maven:$version:tar.gz:bin -DoutputDirectory=. \
    && tar xzf apache-maven-$version-bin.tar.gz)
fi
cd "$here"
exec "$mvn39" "${@:-verify}"
