#!/usr/bin/env bash
# The app's start under Robolectric: bash build/start.sh [activity class] [key=value ...]
# Opens XySplashActivity (or the given activity with the string extras) with the server stand-in up, follows the
# activities the app starts, prints each screen's visible texts and writes screenshots to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile
if [ ! -f target/classes/com/norvidor/xingye/App.class ] || [ ! -f target/classes/com/norvidor/xingye/activity/XySplashActivity.class ]; then
  echo "The start path does not compile yet: App / XySplashActivity are held by these excluded files on their path:"
  grep -Fxf <(cut -f1 ../shared/analysis/start-closure.tsv 2>/dev/null | sed 's#^src/main/java/##') build/excluded-sources.txt | head -50 || true
  echo "(README.md, 'Files still out of the build', says which gap holds each.)"
  exit 1
fi
act=${1:-}; shift || true
mvn -q -B surefire:test -Dtest=StartApp -Dstart.activity="$act" -Dstart.extras="$(IFS=,; echo "$*")" -DtrimStackTrace=false
