/*
 * Checks CallableStatement against routines created once before the tests. It covers OUT and INOUT
 * parameters of a procedure, a function's return value, and function OUT parameters of several
 * types, including getters that don't match the registered type. It also covers a refcursor read
 * as a result set and a call whose parameters were not all registered. Each test opens its own
 * connection.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import org.junit.BeforeClass;
import org.junit.Test;

public class CallableStatementTest {

	@BeforeClass
	public static void routines() throws SQLException {
		try (Connection c = TestDb.direct(); Statement st = c.createStatement()) {
			// cs_mix appends a to b, sets n to a × 1.25 and leaves z NULL. cs_kinds gives a bigint
			// too large for int, a fraction, a date, two bytes and a NULL text. cs_rows opens a
			// cursor over n generated rows.
			st.execute("CREATE OR REPLACE PROCEDURE cs_mix(a int, INOUT b varchar, OUT n numeric,"
					+ " OUT ts timestamp, OUT z int) LANGUAGE plpgsql AS $$ BEGIN b := b || a;"
					+ " n := a * 1.25; ts := timestamp '2024-03-04 05:06:07.123456'; z := NULL; END $$");
			st.execute("CREATE OR REPLACE FUNCTION cs_twice(a int) RETURNS int LANGUAGE sql AS 'SELECT a * 2'");
			st.execute("CREATE OR REPLACE FUNCTION cs_kinds(a int, OUT l bigint, OUT d float8, OUT dt date,"
					+ " OUT x bytea, OUT s text) LANGUAGE sql AS"
					+ " $$ SELECT a * 10000000000, a / 4.0, date '2024-01-31', '\\x0aff'::bytea, NULL::text $$");
			st.execute("CREATE OR REPLACE PROCEDURE cs_rows(n int, OUT c refcursor) LANGUAGE plpgsql AS"
					+ " $$ BEGIN OPEN c FOR SELECT g, 'row ' || g FROM generate_series(1, n) g; END $$");
		}
	}

	@Test
	public void procedureFillsOutAndInOutParameters() throws SQLException {
		try (Connection c = TestDb.direct(); CallableStatement cs = c.prepareCall("{call cs_mix(?, ?, ?, ?, ?)}")) {
			cs.setInt(1, 4);
			cs.setString(2, "ab");
			cs.registerOutParameter(2, Types.VARCHAR);
			cs.registerOutParameter(3, Types.DECIMAL);
			cs.registerOutParameter(4, Types.TIMESTAMP);
			cs.registerOutParameter(5, Types.INTEGER);
			// execute returns false because the call yields only OUT values and no result set.
			// With a = 4 and b = ab, b becomes ab4 and n = 4 × 1.25 = 5.00.
			assertFalse(cs.execute());
			assertEquals("ab4", cs.getString(2));
			assertEquals(new BigDecimal("5.00"), cs.getBigDecimal(3));
			assertEquals(Timestamp.valueOf("2024-03-04 05:06:07.123456"), cs.getTimestamp(4));
			assertFalse(cs.wasNull());
			// z was set to NULL: getInt gives 0, and only wasNull tells that apart from a real 0.
			assertEquals(0, cs.getInt(5));
			assertTrue(cs.wasNull());
		}
	}

	@Test
	public void functionResultAndFunctionOutParameters() throws SQLException {
		try (Connection c = TestDb.direct()) {
			try (CallableStatement cs = c.prepareCall("{? = call cs_twice(?)}")) {
				// The return value takes parameter 1, so the argument is parameter 2; the same
				// statement runs twice with new input.
				cs.registerOutParameter(1, Types.INTEGER);
				for (int a = 20; a <= 21; a++) {
					cs.setInt(2, a);
					cs.execute();
					assertEquals(2 * a, cs.getInt(1));
				}
			}
			try (CallableStatement cs = c.prepareCall("{call cs_kinds(?, ?, ?, ?, ?, ?)}")) {
				cs.setInt(1, 3);
				cs.registerOutParameter(2, Types.BIGINT);
				cs.registerOutParameter(3, Types.DOUBLE);
				cs.registerOutParameter(4, Types.DATE);
				cs.registerOutParameter(5, Types.VARBINARY);
				cs.registerOutParameter(6, Types.VARCHAR);
				cs.execute();
				// 3 × 10000000000 = 30000000000 only fits a long, and 3 / 4.0 = 0.75.
				assertEquals(30000000000L, cs.getLong(2));
				assertEquals(0.75, cs.getDouble(3), 0);
				assertEquals(Date.valueOf("2024-01-31"), cs.getDate(4));
				assertArrayEquals(new byte[] { 10, (byte) 0xff }, cs.getBytes(5));
				assertNull(cs.getString(6));
				assertTrue(cs.wasNull());
				assertEquals(Long.valueOf(30000000000L), cs.getObject(2));
				// Each pair is a getter and a parameter whose registered type that getter can't
				// read. Reflection wraps the thrown SQLException in InvocationTargetException. Any
				// other reflective failure is rethrown, so it can't pass for the expected error.
				for (String[] bad : new String[][] { { "getTimestamp", "2" }, { "getLong", "4" }, { "getBytes", "2" } }) {
					try {
						CallableStatement.class.getMethod(bad[0], int.class).invoke(cs, Integer.parseInt(bad[1]));
						fail(bad[0] + "(" + bad[1] + ")");
					} catch (java.lang.reflect.InvocationTargetException e) {
						assertEquals(bad[0] + "(" + bad[1] + ")", "07006", ((SQLException) e.getCause()).getSQLState());
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(e);
					}
				}
			}
		}
	}

	@Test
	public void refCursorRowsInEitherCommitMode() throws SQLException {
		try (Connection c = TestDb.direct()) {
			// The cursor is read with autocommit on and then off; in the second pass the open
			// transaction is rolled back after the read.
			for (boolean auto : new boolean[] { true, false }) {
				c.setAutoCommit(auto);
				try (CallableStatement cs = c.prepareCall("{call cs_rows(?, ?)}")) {
					cs.setInt(1, 3);
					cs.registerOutParameter(2, Types.REF_CURSOR);
					cs.execute();
					// getCursor is the driver's own method, so the statement is cast to reach it.
					ResultSet rs = ((ZensaVikCallableStatement) cs).getCursor(2);
					for (int g = 1; g <= 3; g++) {
						assertTrue(rs.next());
						assertEquals(g, rs.getInt(1));
						assertEquals("row " + g, rs.getString(2));
					}
					assertFalse(rs.next());
				}
				if (!auto)
					c.rollback();
			}
		}
	}

	@Test
	public void unregisteredParametersAreRefused() throws SQLException {
		try (Connection c = TestDb.direct(); CallableStatement cs = c.prepareCall("{call cs_mix(?, ?, ?, ?, ?)}")) {
			cs.setInt(1, 1);
			cs.setString(2, "x");
			// Parameters 2 and 5 are not registered as OUT, so execute must fail. Reading
			// parameter 2 is then refused because it was bound only as input.
			cs.registerOutParameter(3, Types.DECIMAL);
			cs.registerOutParameter(4, Types.TIMESTAMP);
			try {
				cs.execute();
				fail("a call with an unbound parameter ran");
			} catch (SQLException e) {
				assertEquals("07002", e.getSQLState());
			}
			try {
				cs.getString(2);
				fail("an IN parameter was read as OUT");
			} catch (SQLException e) {
				assertEquals("Parameter 2 is not an OUTPUT parameter", e.getMessage());
			}
		}
	}
}
