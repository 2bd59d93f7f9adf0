#!/usr/bin/env bash
# The start command: starts the backend stand-in (stubs/backend) and runs the app under Robolectric
# from its launcher activity to the home screen, writing each screen's texts and PNG to
# ${build.dir}/start (default ./target/start). Extra arguments go to Maven, e.g. ./start.sh -o
# Runs through build.sh, which installs Debian's aapt and android-framework-res first when they are missing.
set -euo pipefail
cd "$(dirname "$0")"
exec ./build.sh -q "$@" -Dtest=AppStart -Dstart=true -Dsurefire.failIfNoSpecifiedTests=false
