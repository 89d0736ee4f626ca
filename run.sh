#!/usr/bin/env bash
# Starts one app under Robolectric (its host here) against its backend replacement:
#   bash run.sh recruit | content
set -euo pipefail
cd "$(dirname "$0")"
app=${1:?usage: bash run.sh recruit|content}
case "$app" in
  recruit) start=io.dcloud.UNIC241DD5.AppStart ;;
  content) start=com.elbenex.content.AppStart ;;
  *) echo "usage: bash run.sh recruit|content"; exit 2 ;;
esac
# -am builds stubs/libs and stubs/server in the same reactor; AppStart is the launch class in the app's tests
mvn -B -pl "$app" -am test -Dtest="$start" -Dsurefire.failIfNoSpecifiedTests=false
