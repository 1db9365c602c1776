#!/bin/bash
# The start: builds the app, starts the backend stand-in (stubs/backend) on localhost:8080, where
# ServiceGenerator looks by default, then has Robolectric launch MainActivity and print its screen.
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile
mvn -q -B exec:java -Dexec.mainClass=backend.Backend &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for i in $(seq 60); do
    (exec 3<>/dev/tcp/localhost/8080) 2>/dev/null && break
    sleep 1
done
mvn -q -B surefire:test -Dtest=AppLauncher
