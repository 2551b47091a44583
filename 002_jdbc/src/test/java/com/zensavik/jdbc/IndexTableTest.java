/*
 * Passes arrays as index-table parameters through the driver's JDBC extensions. A procedure
 * created once before the tests takes two arrays and returns a sum, a joined string and two
 * arrays. One test binds arrays into a callable statement and reads the OUT arrays back. The other
 * sends arrays of several element types into a plain query and checks the server's text form, in
 * which 'n' marks a null element.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import org.junit.BeforeClass;
import org.junit.Test;

public class IndexTableTest {

	@BeforeClass
	public static void routines() throws SQLException {
		try (Connection c = TestDb.direct(); Statement st = c.createStatement()) {
			st.execute("CREATE OR REPLACE PROCEDURE it_use(nums int[], names text[], OUT total bigint,"
					+ " OUT joined text, OUT tens int[], OUT words text[]) LANGUAGE plpgsql AS $$ BEGIN"
					+ " total := (SELECT sum(x) FROM unnest(nums) x); joined := array_to_string(names, '|', '~');"
					+ " tens := array(SELECT x * 10 FROM unnest(nums) x); words := names; END $$");
		}
	}

	@Test
	public void arraysInAndOutOfAProcedure() throws SQLException {
		try (Connection c = TestDb.direct(); CallableStatement cs = c.prepareCall("{call it_use(?, ?, ?, ?, ?, ?)}")) {
			JdbcOdbcCallableStatement z = (JdbcOdbcCallableStatement) cs;
			z.setPlsqlIndexTable(1, new int[] { 1, 2, 3, 4 }, 4, 4, Types.INTEGER, 0);
			// A space, a null, quotes and a trailing backslash check that element text survives
			// unchanged in both directions.
			z.setPlsqlIndexTable(2, new String[] { "a b", null, "say \"hi\"\\" }, 3, 3, Types.VARCHAR, 0);
			cs.registerOutParameter(3, Types.BIGINT);
			cs.registerOutParameter(4, Types.VARCHAR);
			// Parameters 5 and 6 are OUT arrays, while 3 and 4 are ordinary scalar OUT parameters.
			z.registerIndexTableOutParameter(5, 10, Types.INTEGER, 0);
			z.registerIndexTableOutParameter(6, 10, Types.VARCHAR, 20);
			cs.execute();
			// 1 + 2 + 3 + 4 gives 10, and the null name becomes '~' between the two separators.
			assertEquals(10, cs.getLong(3));
			assertEquals("a b|~|say \"hi\"\\", cs.getString(4));
			// The same OUT array comes back as an int[] when int.class is passed and as Integer
			// objects without it.
			assertArrayEquals(new int[] { 10, 20, 30, 40 }, (int[]) z.getPlsqlIndexTable(5, int.class));
			assertArrayEquals(new Object[] { 10, 20, 30, 40 }, (Object[]) z.getPlsqlIndexTable(5));
			assertArrayEquals(new String[] { "a b", null, "say \"hi\"\\" }, (String[]) z.getPlsqlIndexTable(6));
		}
	}

	@Test
	public void elementTypesAndNullsReachTheServer() throws SQLException {
		try (Connection c = TestDb.direct();
				PreparedStatement ps = c.prepareStatement("SELECT array_to_string(?::float8[], ',', 'n'),"
						+ " array_to_string(?::bigint[], ',', 'n'), array_to_string(?::timestamp[], ',', 'n'),"
						+ " array_to_string(?::int[], ',', 'n')")) {
			ZensaVikPreparedStatement z = (ZensaVikPreparedStatement) ps;
			z.setPlsqlIndexTable(1, new Object[] { 1.5, null, -2.0 }, 3, 3, Types.DOUBLE, 0);
			// The array holds three values but the fourth argument is 2, so only the first two
			// reach the server: "9000000000,-1".
			z.setPlsqlIndexTable(2, new long[] { 9000000000L, -1, 7 }, 3, 2, Types.BIGINT, 0);
			z.setPlsqlIndexTable(3, new Object[] { Timestamp.valueOf("2024-02-29 23:59:58.5"), null }, 2, 2,
					Types.TIMESTAMP, 0);
			// Types.NULL with two null elements yields "n,n".
			z.setPlsqlIndexTable(4, new Object[] { null, null }, 2, 2, Types.NULL, 0);
			try (ResultSet rs = ps.executeQuery()) {
				assertTrue(rs.next());
				assertEquals("1.5,n,-2", rs.getString(1));
				assertEquals("9000000000,-1", rs.getString(2));
				assertEquals("2024-02-29 23:59:58.5,n", rs.getString(3));
				assertEquals("n,n", rs.getString(4));
			}
		}
	}
}
