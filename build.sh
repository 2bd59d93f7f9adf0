#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests: ./build.sh [extra Maven args], e.g. ./build.sh -o
# Installs Debian's aapt and android-framework-res first when they are missing (needs root or sudo).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res
fi
exec mvn -B --no-transfer-progress "$@" test
