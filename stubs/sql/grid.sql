-- Stand-in for the grid system views the driver's routing code reads (TTDistributionMap): a small
-- grid on this machine, three replica sets of two elements each (one per data space), every element
-- at the stand-in server's own address and port. The grid natives (native/grid.c) read the same
-- view. Run by stubs/db.sh at every start, so idempotent.
SET client_min_messages = warning;
CREATE SCHEMA IF NOT EXISTS sys;

CREATE OR REPLACE VIEW sys.v$distribution_current AS
SELECT e.mappedelementid::smallint AS mappedelementid,
       e.dataspace::smallint AS dataspace,
       e.repset::smallint AS repset,
       coalesce(host(inet_server_addr()), split_part(current_setting('listen_addresses'), ',', 1))::varchar(200)
         AS hostexternaladdress,
       current_setting('port')::integer AS serverport
FROM (VALUES (1, 1, 1), (2, 2, 1), (3, 1, 2), (4, 2, 2), (5, 1, 3), (6, 2, 3))
     AS e(mappedelementid, dataspace, repset)
ORDER BY e.repset, e.mappedelementid;

-- Read unqualified by the driver, so it lives in public. The DataStore path ends in the database
-- name, which is also the name of the stand-in's DSN.
CREATE OR REPLACE VIEW public.v$configuration AS
SELECT 'DataStore'::varchar(128) AS paramname,
       (current_setting('data_directory') || '/' || current_database())::varchar(1000) AS paramvalue;
