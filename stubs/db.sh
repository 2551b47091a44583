#!/usr/bin/env bash
# Stand-in database: starts or stops a private PostgreSQL server on 127.0.0.1 for the ODBC DSN in
# stubs/odbc/odbc.ini (its Port is the one setting), with the user and database the DSN names and
# prepared transactions enabled. Usage: stubs/db.sh start|stop
set -e
here=$(cd "$(dirname "$0")" && pwd)
port=$(sed -n 's/^Port *= *//p' "$here/odbc/odbc.ini")
data=${TT_DB_DIR:-/tmp/zensavik-pg-$port}
bin=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -1)
as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
case "$1" in
start)
  if [ ! -f "$data/PG_VERSION" ]; then
    mkdir -p "$data"; [ "$(id -u)" = 0 ] && chown postgres "$data"
    pw=$(mktemp); echo postgres > "$pw"; chmod 644 "$pw"
    as_pg "$bin/initdb" -D "$data" -U postgres --pwfile="$pw" -A scram-sha-256 -E UTF8 --locale=C.UTF-8 > /dev/null
    rm -f "$pw"
    cat >> "$data/postgresql.conf" <<CONF
listen_addresses = '127.0.0.1'
port = $port
unix_socket_directories = '$data'
max_prepared_transactions = 10
CONF
  fi
  as_pg "$bin/pg_ctl" -D "$data" -l "$data/server.log" -w start > /dev/null
  export PGPASSWORD=postgres
  psql="psql -h 127.0.0.1 -p $port -U postgres -v ON_ERROR_STOP=1 -q"
  $psql -d postgres -tc "SELECT 1 FROM pg_roles WHERE rolname='zensavik'" | grep -q 1 ||
    $psql -d postgres -c "CREATE ROLE zensavik LOGIN SUPERUSER PASSWORD 'zensavik'"
  $psql -d postgres -tc "SELECT 1 FROM pg_database WHERE datname='zensavik'" | grep -q 1 ||
    $psql -d postgres -c "CREATE DATABASE zensavik OWNER zensavik"
  for f in "$here"/sql/*.sql; do [ -f "$f" ] && $psql -d zensavik -f "$f"; done
  echo "database up on 127.0.0.1:$port ($data)"
  ;;
stop)
  as_pg "$bin/pg_ctl" -D "$data" -m fast stop > /dev/null && echo "database stopped"
  ;;
*) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
