-- Stand-in for the vendor's SYS.TABLES system table, which DatabaseMetaData reads (with WHERE 0 > 1)
-- to give its empty answers their column names: getTables, getColumns, getPrimaryKeys, getImportedKeys,
-- getExportedKeys, getIndexInfo, getProcedures, getProcedureColumns and getBestRowIdentifier when
-- the catalog or schema they are given can't be passed on. One row per table of the database.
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
