#!/usr/bin/env bash
# Installs (Debian) and starts the local MariaDB that the tests and the example use,
# with database `airsql` and user airsql/airsql on localhost.
set -e
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS airsql;
CREATE USER IF NOT EXISTS 'airsql'@'localhost' IDENTIFIED BY 'airsql';
GRANT ALL PRIVILEGES ON airsql.* TO 'airsql'@'localhost';
SQL
