-- Stand-in for the vendor's SYS.TABLES system table, which DatabaseMetaData reads (with WHERE 0 > 1)
-- to give its empty answers their column names: getTables, getColumns, getPrimaryKeys, getImportedKeys,
-- getExportedKeys, getIndexInfo, getProcedures, getProcedureColumns and getBestRowIdentifier when
-- the catalog or schema they are given can't be passed on. One row per table of the database.
-- Also SYS.ALL_OBJECTS (getSchemas) and SYS.USER_OBJECTS (the column names of getFunctions,
-- getFunctionColumns and getClientInfoProperties), read from database major version 11 on: one row
-- per object (relation or routine) of the database, its owner being its schema; the user's objects
-- are those the connected user owns.
-- Run by stubs/db.sh at every start, so idempotent.
SET client_min_messages = warning;
CREATE SCHEMA IF NOT EXISTS sys;

CREATE OR REPLACE VIEW sys.tables AS
SELECT c.relname::varchar(128) AS tblname,
       c.relnatts::integer AS numcols,
       (SELECT coalesce(sum(a.attlen), 0) FROM pg_attribute a
         WHERE a.attrelid = c.oid AND a.attnum > 0 AND a.attlen > 0)::integer AS length
FROM pg_class c
WHERE c.relkind IN ('r', 'p');

CREATE OR REPLACE VIEW sys.all_objects AS
SELECT n.nspname::varchar(128) AS owner
FROM pg_class c JOIN pg_namespace n ON n.oid = c.relnamespace
UNION ALL
SELECT n.nspname::varchar(128)
FROM pg_proc p JOIN pg_namespace n ON n.oid = p.pronamespace;

CREATE OR REPLACE VIEW sys.user_objects AS
SELECT c.relname::varchar(128) AS object_name, c.relnamespace::integer AS namespace
FROM pg_class c WHERE pg_get_userbyid(c.relowner) = current_user
UNION ALL
SELECT p.proname::varchar(128), p.pronamespace::integer
FROM pg_proc p WHERE pg_get_userbyid(p.proowner) = current_user;
