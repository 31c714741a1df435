#!/bin/bash
# The start: runs the app under Robolectric (its host here) from its launcher intent, with the
# servers' stand-in, and does the user actions given as arguments in order (see AppLauncher).
# Example: bash start.sh "tap:Log In" "type:Enter your email address=user@gmail.com" back
set -eu
cd "$(dirname "$0")"
mkdir -p target
printf '%s\n' "$@" > target/launcher-actions.txt
mvn -q -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start=true \
  -Dtest.redirect=false -Dtest.log= -Dlauncher.actions="$PWD/target/launcher-actions.txt"
