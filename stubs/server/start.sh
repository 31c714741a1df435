#!/bin/bash
# Stand-in for the app's servers: starts ShieldServers.java (sign-in, account, device sync, peers,
# switch, public IP, location, updates, payments, site pages) on https://127.0.0.1:443.
# Usage: stubs/server/start.sh <stateDir>   (as root; from any directory)
# The server ends when the process that ran this script ends (the Maven run).
# Makes <stateDir>/keystore.p12 (self-signed, every host below in its SubjectAlternativeName),
# <stateDir>/truststore.p12 and <stateDir>/hosts (for -Djdk.net.hosts.file), restarts the server
# (pid in <stateDir>/server.pid, log in <stateDir>/server.log), clears <stateDir>/mail.txt and waits
# until port 443 accepts. A client JVM then needs:
#   -Djdk.net.hosts.file=<stateDir>/hosts -Djavax.net.ssl.trustStore=<stateDir>/truststore.p12
#   -Djavax.net.ssl.trustStorePassword=changeit
set -eu
[ $# -ge 1 ] || { echo "usage: $0 <stateDir>" >&2; exit 2; }
HERE=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$1"
STATE=$(cd "$1" && pwd)
PORT=443
# Another loopback address (e.g. STANDIN_ADDRESS=127.0.0.2) lets a second checkout run its own.
ADDRESS=${STANDIN_ADDRESS:-127.0.0.1}
HOSTS="service-one.example service-two.example primary.vpn-service.example backup.vpn-service.example
 signup-one.example signup-two.example auth-primary.example auth-backup.example api.example vpn-api.example
 peers.example vpn-provider.example acme.example switch.example api.ipify.org icanhazip.com ipinfo.io
 updates-one.example updates-two.example shieldvpn.example app.example shop.example standin.test"

# (Re)make the key pair and trust store when missing or made for another host list.
if [ ! -f "$STATE/keystore.p12" ] || [ ! -f "$STATE/truststore.p12" ] || [ "$(cat "$STATE/cert-hosts" 2>/dev/null)" != "$(echo $HOSTS)" ]; then
  rm -f "$STATE/keystore.p12" "$STATE/truststore.p12" "$STATE/standin.crt" "$STATE/cert-hosts"
  SAN=$(for h in $HOSTS localhost; do printf 'dns:%s,' "$h"; done; printf 'ip:127.0.0.1')
  keytool -genkeypair -keystore "$STATE/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
    -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=standin.test, O=Shield stand-in" -ext "SAN=$SAN" >/dev/null 2>&1
  keytool -exportcert -keystore "$STATE/keystore.p12" -storepass changeit -alias standin -rfc -file "$STATE/standin.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$STATE/truststore.p12" -storetype PKCS12 -storepass changeit \
    -alias standin -file "$STATE/standin.crt" >/dev/null 2>&1
  echo $HOSTS > "$STATE/cert-hosts"
fi
echo "$ADDRESS" $HOSTS > "$STATE/hosts"
echo "127.0.0.1 localhost" >> "$STATE/hosts"
# The certificate the app's package is installed with (a device installs the app signed).
if [ ! -f "$STATE/app-signing.cer" ]; then
  keytool -genkeypair -keystore "$STATE/app-signing.p12" -storetype PKCS12 -storepass changeit -alias app \
    -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=Acme Tunnel" >/dev/null 2>&1
  keytool -exportcert -keystore "$STATE/app-signing.p12" -storepass changeit -alias app -file "$STATE/app-signing.cer" >/dev/null 2>&1
fi

# Stop a previous instance of this stand-in (only the pid we recorded, and only if it is ours).
if [ -f "$STATE/server.pid" ]; then
  OLD=$(cat "$STATE/server.pid")
  if [ -n "$OLD" ] && grep -q ShieldServers "/proc/$OLD/cmdline" 2>/dev/null; then
    kill "$OLD" 2>/dev/null || true
    i=0; while kill -0 "$OLD" 2>/dev/null && [ $i -lt 50 ]; do sleep 0.1; i=$((i+1)); done
    kill -9 "$OLD" 2>/dev/null || true
  fi
  rm -f "$STATE/server.pid"
fi
: > "$STATE/mail.txt"

nohup java "$HERE/ShieldServers.java" "$STATE" "$HERE/standin-data.txt" "$PORT" "$ADDRESS" "$PPID" \
  </dev/null >"$STATE/server.log" 2>&1 &
PID=$!
echo "$PID" > "$STATE/server.pid"

# Wait (up to 60 s) until the port accepts connections.
i=0
while [ $i -lt 120 ]; do
  if ! kill -0 "$PID" 2>/dev/null; then
    echo "stand-in server exited; see $STATE/server.log:" >&2; tail -n 20 "$STATE/server.log" >&2; exit 1
  fi
  if grep -q "listening on" "$STATE/server.log" 2>/dev/null && (exec 3<>/dev/tcp/$ADDRESS/$PORT) 2>/dev/null; then
    echo "stand-in servers up on https://$ADDRESS:$PORT (pid $PID, state $STATE)"; exit 0
  fi
  sleep 0.5; i=$((i+1))
done
echo "stand-in server did not open port $PORT within 60 s; see $STATE/server.log" >&2
exit 1
