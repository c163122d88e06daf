#!/usr/bin/env bash
# bash run.sh test
#   Installs what is missing, starts Redis (with a sentinel) and Azurite on 127.0.0.1, then builds
#   the library and runs its tests with mvn -B verify.
# bash run.sh example [config] [recipient...]
#   Starts Redis and a GreenMail SMTP server on 127.0.0.1 when they are not running, builds the
#   library and runs examples/LineageExample.java.
# Whatever this script started is stopped on exit, by pid.
set -euo pipefail
cd "$(dirname "$0")"

REDIS_PORT=16379
REDIS_PASSWORD=bifrost-redis
SENTINEL_PORT=16380
SENTINEL_PASSWORD=bifrost-sentinel
AZURITE_PORT=10000
SMTP_PORT=3025
GREENMAIL=com.icegreen:greenmail-standalone:1.6.15

PIDS=()
WORK=$(mktemp -d)
cleanup() {
  for pid in "${PIDS[@]}"; do kill "$pid" 2>/dev/null && wait "$pid" 2>/dev/null || true; done
  rm -rf "$WORK"
}
trap cleanup EXIT

listening() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_port() {
  for _ in $(seq 1 150); do listening "$1" && return 0; sleep 0.2; done
  echo "nothing listens on 127.0.0.1:$1" >&2
  return 1
}

start_redis() {
  command -v redis-server >/dev/null || { apt-get update && apt-get install -y redis-server; }
  redis-server --bind 127.0.0.1 --port "$REDIS_PORT" --requirepass "$REDIS_PASSWORD" \
    --save '' --appendonly no >"$WORK/redis.log" 2>&1 &
  PIDS+=($!)
  wait_port "$REDIS_PORT"
}

start_sentinel() {
  # A sentinel rewrites its config file, so it gets a fresh one in the work folder.
  cat >"$WORK/sentinel.conf" <<EOF
bind 127.0.0.1
port $SENTINEL_PORT
requirepass $SENTINEL_PASSWORD
sentinel monitor bifrost 127.0.0.1 $REDIS_PORT 1
sentinel auth-pass bifrost $REDIS_PASSWORD
EOF
  redis-server "$WORK/sentinel.conf" --sentinel >"$WORK/sentinel.log" 2>&1 &
  PIDS+=($!)
  wait_port "$SENTINEL_PORT"
}

start_azurite() {
  [ -x .azurite/node_modules/.bin/azurite-blob ] || npm install --prefix .azurite --no-save azurite@3.35.0
  .azurite/node_modules/.bin/azurite-blob --disableTelemetry --inMemoryPersistence --skipApiVersionCheck \
    --blobHost 127.0.0.1 --blobPort "$AZURITE_PORT" --silent >"$WORK/azurite.log" 2>&1 &
  PIDS+=($!)
  wait_port "$AZURITE_PORT"
  # The SDK reads this as the emulator's account on 127.0.0.1:10000.
  export AZURE_STORAGE_CONNECTION_STRING="UseDevelopmentStorage=true"
}

start_greenmail() {
  local jar="$WORK/greenmail-standalone.jar"
  mvn -B -q dependency:copy -Dartifact="$GREENMAIL" -DoutputDirectory="$WORK" -Dmdep.stripVersion=true
  java -Dgreenmail.setup.test.smtp -Dgreenmail.hostname=127.0.0.1 -jar "$jar" >"$WORK/greenmail.log" 2>&1 &
  PIDS+=($!)
  wait_port "$SMTP_PORT"
}

case "${1:-}" in
  test)
    start_redis
    start_sentinel
    start_azurite
    mvn -B verify
    ;;
  example)
    shift
    [ $# -gt 0 ] || set -- examples/app.properties data-team@example.com
    listening "$REDIS_PORT" || start_redis
    listening "$SMTP_PORT" || start_greenmail
    mvn -B -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
    java -cp "target/classes:$(cat target/classpath.txt)" examples/LineageExample.java "$@"
    ;;
  *)
    echo "usage: bash run.sh test | bash run.sh example [config] [recipient...]" >&2
    exit 2
    ;;
esac
