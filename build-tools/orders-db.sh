#!/bin/bash
# The orders database for the start and the tests (run as root, after apt-get install mariadb-server): Debian's MariaDB,
# started without systemd, listening at MysqlDBManage's fixed address (pointed at this machine's loopback), with the
# database, user and table of src/main/sql/orders.sql.
set -euo pipefail
ip addr add 203.0.113.10/32 dev lo 2>/dev/null || true
printf '[mysqld]\nbind-address = 203.0.113.10\n' > /etc/mysql/mariadb.conf.d/99-orders.cnf
service mariadb restart
mariadb < "$(dirname "$0")/../src/main/sql/orders.sql"
