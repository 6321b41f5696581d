#!/bin/bash
# Starts the materialized Eclipse IDE workbench with both plug-ins and the stand-ins installed.
# Build it first (see README). Needs a display (e.g. Xvfb: DISPLAY=:99).
# usage: ./run-ide.sh [workspace-dir]
here=$(cd "$(dirname "$0")" && pwd)
arch=$(uname -m)   # x86_64 or aarch64: Tycho names the product folder after osgi.arch
prod="$here/product/target/products/org.obvelin.ide/linux/gtk/$arch"
exec java -Dosgi.requiredJavaVersion=17 -jar "$prod"/plugins/org.eclipse.equinox.launcher_*.jar \
     -data "${1:-$PWD/ws}" -consoleLog
