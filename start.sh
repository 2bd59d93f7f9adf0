#!/usr/bin/env bash
# The start command: starts the backend stand-in (stubs/backend) and runs the app under Robolectric
# from its launcher activity to the home screen, writing each screen's texts and PNG to
# ${build.dir}/start (default ./target/start). Extra arguments go to Maven, e.g. ./start.sh -o
# Installs Debian's aapt and android-framework-res first when they are missing (needs root or sudo).
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q aapt android-framework-res
fi
exec mvn -B -q --no-transfer-progress "$@" test -Dtest=AppStart -Dstart=true -Dsurefire.failIfNoSpecifiedTests=false
