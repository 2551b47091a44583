/*
 * Checks DatabaseMetaData against objects the class creates once: two tables joined by a foreign
 * key, a two-column primary key, an index, a function with an OUT parameter and a procedure. Each
 * test reads catalog results through rows, which checks that the requested labels exist and
 * flattens each row into one '|'-joined string. Expected rows can therefore be written as plain
 * strings in result order. The tests cover product and driver details, the JDBC labels of catalog
 * results, pattern and null arguments, and how ODBC type codes become java.sql.Types.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Connection.getMetaData() on tables, keys, an index and a routine the test creates. */
public class DatabaseMetaDataTest {

	/**
	 * The same drops run before create, so a run that stopped early starts clean, and again after
	 * the last test. Dropping both tables in one statement means the foreign key does not dictate
	 * an order.
	 */
	private static final String[] DROP = { "drop table if exists dmt_emp, dmt_dept",
			"drop function if exists dmt_f(integer)", "drop procedure if exists dmt_p(integer)" };

	@BeforeClass
	public static void create() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			for (String sql : DROP)
				s.executeUpdate(sql);
			s.executeUpdate("create table dmt_dept (id integer primary key, name varchar(30) not null, note text)");
			// dmt_emp has the primary key (id, sub), a foreign key dept to dmt_dept.id and an
			// index on born, so the key and index queries return several rows in a set order.
			s.executeUpdate("create table dmt_emp (id integer, sub integer, dept integer references dmt_dept(id), "
					+ "born date, salary numeric(9,2), score double precision, primary key (id, sub))");
			s.executeUpdate("create index dmt_emp_born on dmt_emp (born)");
			// dmt_f has an IN and an OUT parameter and dmt_p only an IN one, so getProcedures
			// reports them with different PROCEDURE_TYPE values.
			s.executeUpdate("create function dmt_f(a integer, out b varchar) as 'select a::varchar' language sql");
			s.executeUpdate("create procedure dmt_p(a integer) as 'select a' language sql");
		}
	}

	@AfterClass
	public static void drop() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			for (String sql : DROP)
				s.executeUpdate(sql);
		}
	}

	/** The values of the named columns of every row, joined with '|', after checking the labels. */
	private static List<String> rows(ResultSet rs, String... labels) throws SQLException {
		// A label passes if it appears as given or in lower case, so the check holds whether the
		// result uses the upper-case JDBC names or lower-case ones.
		List<String> all = labels(rs, rs.getMetaData().getColumnCount());
		for (String l : labels)
			assertTrue(l + " in " + all, all.contains(l) || all.contains(l.toLowerCase()));
		List<String> out = new ArrayList<>();
		while (rs.next()) {
			StringBuilder b = new StringBuilder();
			for (String l : labels)
				b.append(b.length() > 0 ? "|" : "").append(rs.getString(l));
			out.add(b.toString());
		}
		rs.close();
		return out;
	}

	private static List<String> labels(ResultSet rs, int n) throws SQLException {
		List<String> out = new ArrayList<>();
		// Labels are read from 1 up to n, so a caller can check just the first n columns of a
		// wider result.
		for (int i = 1; i <= n; i++)
			out.add(rs.getMetaData().getColumnLabel(i));
		return out;
	}

	@Test
	public void getMetaDataDescribesTheDatabaseAndItsObjects() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			DatabaseMetaData m = c.getMetaData();
			// Integer division of server_version_num by 10000 leaves the major version. The
			// metadata's major version and the start of the product version must both match it.
			ResultSet v = s.executeQuery("select current_setting('server_version_num')::integer / 10000");
			v.next();
			assertEquals("PostgreSQL", m.getDatabaseProductName());
			assertEquals(v.getInt(1), m.getDatabaseMajorVersion());
			assertTrue(m.getDatabaseProductVersion().startsWith(v.getInt(1) + "."));
			assertTrue(m.getDriverName(), m.getDriverName().startsWith("JDBC-ODBC Bridge (psqlodbc"));
			assertTrue(m.getDriverVersion(), m.getDriverVersion().matches("18\\.1\\.2\\.1\\.2 \\(\\d+\\.\\d+\\.\\d+\\)"));
			assertEquals("zensavik", m.getUserName());
			assertEquals("\"", m.getIdentifierQuoteString());
			assertTrue(m.storesLowerCaseIdentifiers());
			assertFalse(m.supportsMixedCaseIdentifiers());
			assertTrue(m.supportsMixedCaseQuotedIdentifiers());
			assertTrue(m.supportsTransactions());
			assertTrue(m.supportsDataDefinitionAndDataManipulationTransactions());
			assertEquals(Connection.TRANSACTION_READ_COMMITTED, m.getDefaultTransactionIsolation());
			assertTrue(m.supportsTransactionIsolationLevel(Connection.TRANSACTION_SERIALIZABLE));
			assertTrue(m.supportsUnionAll());
			assertFalse(m.supportsOrderByUnrelated()); // psqlODBC: ORDER BY columns must be selected

			assertEquals(Arrays.asList("zensavik|public|dmt_dept|TABLE", "zensavik|public|dmt_emp|TABLE"),
					rows(m.getTables(null, "public", "dmt%", new String[] { "TABLE", "VIEW" }),
							"TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME", "TABLE_TYPE"));
			// DATA_TYPE values are java.sql.Types codes: 4 INTEGER, 91 DATE, 2 NUMERIC, 8 DOUBLE.
			// salary's size 9 is its declared precision, and ORDINAL_POSITION follows the table's
			// column order.
			assertEquals(Arrays.asList("id|4|10|1", "sub|4|10|2", "dept|4|10|3", "born|91|10|4", "salary|2|9|5",
					"score|8|17|6"), rows(m.getColumns(null, null, "dmt_emp", null), "COLUMN_NAME", "DATA_TYPE",
							"COLUMN_SIZE", "ORDINAL_POSITION"));
			// KEY_SEQ gives each column's place in the key: 1 for id, 2 for sub.
			assertEquals(Arrays.asList("dmt_emp|id|1|dmt_emp_pkey", "dmt_emp|sub|2|dmt_emp_pkey"),
					rows(m.getPrimaryKeys(null, null, "dmt_emp"), "TABLE_NAME", "COLUMN_NAME", "KEY_SEQ", "PK_NAME"));
			List<String> fk = Arrays.asList("dmt_dept|id|public|dmt_emp|dept|1");
			String[] fkCols = { "PKTABLE_NAME", "PKCOLUMN_NAME", "FKTABLE_SCHEM", "FKTABLE_NAME", "FKCOLUMN_NAME",
					"KEY_SEQ" };
			// The one foreign key is seen from both sides, imported by dmt_emp and exported by
			// dmt_dept, with the same columns.
			assertEquals(fk, rows(m.getImportedKeys(null, null, "dmt_emp"), fkCols));
			assertEquals(fk, rows(m.getExportedKeys(null, null, "dmt_dept"), fkCols));
			// With unique false and approximate true, every index row comes back: the primary
			// key's two columns with NON_UNIQUE 0 and the born index with 1. Passing unique true
			// keeps only the primary key rows.
			assertEquals(Arrays.asList("0|dmt_emp_pkey|1|id", "0|dmt_emp_pkey|2|sub", "1|dmt_emp_born|1|born"),
					rows(m.getIndexInfo(null, null, "dmt_emp", false, true), "NON_UNIQUE", "INDEX_NAME",
							"ORDINAL_POSITION", "COLUMN_NAME"));
			assertEquals(Arrays.asList("dmt_emp_pkey", "dmt_emp_pkey"),
					rows(m.getIndexInfo(null, null, "dmt_emp", true, false), "INDEX_NAME"));
			assertEquals(Arrays.asList("public|dmt_f|" + DatabaseMetaData.procedureReturnsResult,
					"public|dmt_p|" + DatabaseMetaData.procedureNoResult),
					rows(m.getProcedures(null, null, "dmt%"), "PROCEDURE_SCHEM", "PROCEDURE_NAME", "PROCEDURE_TYPE"));
			// COLUMN_TYPE 1 is procedureColumnIn for a and 4 is procedureColumnOut for b.
			// DATA_TYPE 4 and 12 are INTEGER and VARCHAR.
			assertEquals(Arrays.asList("dmt_f|a|1|4|int4", "dmt_f|b|4|12|varchar"),
					rows(m.getProcedureColumns(null, null, "dmt_f", null), "PROCEDURE_NAME", "COLUMN_NAME",
							"COLUMN_TYPE", "DATA_TYPE", "TYPE_NAME"));
			// The row identifier is the primary key: SCOPE 2 echoes the bestRowSession passed in,
			// and PSEUDO_COLUMN 1 is bestRowNotPseudo.
			assertEquals(Arrays.asList("2|id|4|int4|10|1", "2|sub|4|int4|10|1"),
					rows(m.getBestRowIdentifier(null, null, "dmt_emp", DatabaseMetaData.bestRowSession, false), "SCOPE",
							"COLUMN_NAME", "DATA_TYPE", "TYPE_NAME", "COLUMN_SIZE", "PSEUDO_COLUMN"));
			assertTrue(rows(m.getTypeInfo(), "TYPE_NAME", "DATA_TYPE", "PRECISION").contains("int4|4|10"));
			assertTrue(rows(m.getSchemas(), "TABLE_SCHEM").contains("public"));
			// The two-argument getSchemas also lists sys, and the pattern pub% narrows the list to
			// public alone.
			assertTrue(rows(m.getSchemas(null, null), "TABLE_SCHEM").containsAll(Arrays.asList("public", "sys")));
			assertEquals(Arrays.asList("public"), rows(m.getSchemas(null, "pub%"), "TABLE_SCHEM"));
			// The function, function-column and client-info results are empty even though dmt_f
			// exists.
			assertFalse(m.getFunctions(null, null, "dmt%").next());
			assertFalse(m.getFunctionColumns(null, null, "dmt%", null).next());
			assertFalse(m.getClientInfoProperties().next());
			assertEquals(Arrays.asList("zensavik"), rows(m.getCatalogs(), "TABLE_CAT"));
			assertTrue(rows(m.getTableTypes(), "TABLE_TYPE").containsAll(Arrays.asList("TABLE", "VIEW")));
		}
	}

	/** Labels the JDBC spec names, from the driver's columns and the pseudo columns that rename them. */
	@Test
	public void catalogResultsCarryTheJdbcLabels() throws SQLException {
		try (Connection c = TestDb.direct()) {
			DatabaseMetaData m = c.getMetaData();
			// Only the first 11 labels of getColumns are compared, so later columns go unchecked;
			// getTypeInfo, by contrast, must have exactly 18.
			assertEquals(Arrays.asList("TABLE_CAT", "TABLE_SCHEM", "TABLE_NAME", "COLUMN_NAME", "DATA_TYPE",
					"TYPE_NAME", "COLUMN_SIZE", "BUFFER_LENGTH", "DECIMAL_DIGITS", "NUM_PREC_RADIX", "NULLABLE"),
					labels(m.getColumns(null, null, "dmt_emp", null), 11));
			assertEquals(Arrays.asList("PROCEDURE_CAT", "PROCEDURE_SCHEM", "PROCEDURE_NAME", "COLUMN_NAME",
					"COLUMN_TYPE", "DATA_TYPE", "TYPE_NAME", "PRECISION", "LENGTH", "SCALE", "RADIX", "NULLABLE",
					"REMARKS"), labels(m.getProcedureColumns(null, null, "dmt_f", null), 13));
			ResultSet t = m.getTypeInfo();
			assertEquals(18, t.getMetaData().getColumnCount());
			assertEquals(Arrays.asList("TYPE_NAME", "DATA_TYPE", "PRECISION", "LITERAL_PREFIX", "LITERAL_SUFFIX",
					"CREATE_PARAMS", "NULLABLE", "CASE_SENSITIVE", "SEARCHABLE", "UNSIGNED_ATTRIBUTE",
					"FIXED_PREC_SCALE", "AUTO_INCREMENT", "LOCAL_TYPE_NAME", "MINIMUM_SCALE", "MAXIMUM_SCALE",
					"SQL_DATA_TYPE", "SQL_DATETIME_SUB", "NUM_PREC_RADIX"), labels(t, 18));
			ResultSet k = m.getImportedKeys(null, null, "dmt_emp");
			assertEquals(Arrays.asList("PKTABLE_CAT", "PKTABLE_SCHEM", "PKTABLE_NAME", "PKCOLUMN_NAME",
					"FKTABLE_CAT", "FKTABLE_SCHEM", "FKTABLE_NAME", "FKCOLUMN_NAME", "KEY_SEQ", "UPDATE_RULE",
					"DELETE_RULE", "FK_NAME", "PK_NAME", "DEFERRABILITY"), labels(k, 14));
			k.next();
			// The foreign key was declared without an ON DELETE clause, so its delete rule is no
			// action.
			assertEquals(DatabaseMetaData.importedKeyNoAction, k.getInt("DELETE_RULE"));
		}
	}

	/** Null arguments match everything; patterns use % and _ with the escape \; names are not patterns. */
	@Test
	public void patternsAndNullArguments() throws SQLException {
		try (Connection c = TestDb.direct()) {
			DatabaseMetaData m = c.getMetaData();
			assertEquals(Arrays.asList("dmt_dept"), rows(m.getTables(null, null, "dmt_d%", null), "TABLE_NAME"));
			// The Java literal gives the pattern dmt\_de_t: the escaped underscore matches only
			// itself, and the bare _ matches the p of dept. An empty catalog and a % schema still
			// match.
			assertEquals(Arrays.asList("dmt_dept"), rows(m.getTables("", "%", "dmt\\_de_t", null), "TABLE_NAME"));
			// With both underscores escaped, the pattern names dmt_de_t, which no table has.
			assertEquals(Arrays.asList(), rows(m.getTables(null, null, "dmt\\_de\\_t", null), "TABLE_NAME"));
			// s% picks sub, salary and score. sub is NOT NULL as part of the primary key, so its
			// IS_NULLABLE is NO.
			assertEquals(Arrays.asList("sub|2|NO", "salary|5|YES", "score|6|YES"),
					rows(m.getColumns(null, "public", "dmt_emp", "s%"), "COLUMN_NAME", "ORDINAL_POSITION", "IS_NULLABLE"));
			assertEquals(Arrays.asList("a", "b"), rows(m.getProcedureColumns(null, null, "dmt_f", "%"), "COLUMN_NAME"));
			// The procedure pattern also matches dmt_p, but only dmt_f has a column named b.
			assertEquals(Arrays.asList("b"), rows(m.getProcedureColumns(null, null, "dmt%", "b"), "COLUMN_NAME"));
			// the primary key's table is a name, not a pattern, and can't be null
			assertEquals(Arrays.asList(), rows(m.getPrimaryKeys(null, null, "dmt_em%"), "COLUMN_NAME"));
			try {
				m.getPrimaryKeys(null, null, null);
				fail("null table accepted");
			} catch (SQLException e) {
				assertEquals("S1009", e.getSQLState());
			}
		}
	}

	/** A catalog, or a schema pattern other than "%" for routines, gives no rows under the JDBC labels. */
	@Test
	public void namedCatalogOrRoutineSchemaGivesAnEmptyResult() throws SQLException {
		try (Connection c = TestDb.direct()) {
			DatabaseMetaData m = c.getMetaData();
			// getCatalogs lists this catalog, yet naming it in getTables gives no rows.
			assertEquals(Arrays.asList(), rows(m.getTables("zensavik", null, "dmt%", null), "TABLE_NAME"));
			// Both routines are in public, yet naming that schema gives nothing; only % returns
			// them.
			assertEquals(Arrays.asList(), rows(m.getProcedures(null, "public", "dmt%"), "PROCEDURE_NAME"));
			assertEquals(Arrays.asList("dmt_f", "dmt_p"), rows(m.getProcedures("", "%", "dmt%"), "PROCEDURE_NAME"));
		}
	}

	/** DATA_TYPE columns carry ODBC 2 codes that the driver turns into java.sql.Types. */
	@Test
	public void odbcTypesAreReportedAsJdbcTypes() throws SQLException {
		try (Connection c = TestDb.direct()) {
			DatabaseMetaData m = c.getMetaData();
			ResultSet rs = m.getColumns(null, null, "dmt_emp", "born");
			rs.next();
			assertEquals(Types.DATE, rs.getInt("DATA_TYPE"));
			// Column 5 is DATA_TYPE, so reading it as text gives the same converted code.
			assertEquals(String.valueOf(Types.DATE), rs.getString(5));
			assertEquals(9, rs.getInt("SQL_DATA_TYPE")); // the ODBC code itself
			rs.close();
			// text as a text column of a result set reads: CLOB, not the NCLOB of the wide code
			assertEquals(Arrays.asList("note|" + Types.CLOB), rows(m.getColumns(null, null, "dmt_dept", "note"),
					"COLUMN_NAME", "DATA_TYPE"));
			// Each listed type name must pair with the java.sql.Types code after the |. The second
			// loop checks that no other float8 row carries a different code.
			List<String> types = rows(m.getTypeInfo(), "TYPE_NAME", "DATA_TYPE");
			for (String t : new String[] { "float8|" + Types.DOUBLE, "timestamptz|" + Types.TIMESTAMP,
					"time|" + Types.TIME, "text|" + Types.CLOB, "bytea|" + Types.BLOB })
				assertTrue(t, types.contains(t));
			for (String t : types)
				assertFalse(t, t.startsWith("float8|") && !t.equals("float8|" + Types.DOUBLE));
		}
	}
}
