/*
 * Exercises distribution keys and routed connections from ZensaVikDataSource. A key is built from
 * typed subkeys and yields element IDs and a replica set ID. The tests check that these results
 * are repeatable for the same subkeys and vary across values, and that connections can be routed
 * by a key or by a replica set. They also check that each subkey value must match its declared
 * JDBC type and that the connection builder rejects conflicting targets.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.HashSet;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;

/** Distribution keys and grid routing over the stand-in grid of stubs/sql/grid.sql. */
public class GridTest {
	/**
	 * Set once in dataSource before any test runs and shared by all tests.
	 */
	private static ZensaVikDataSource ds;

	@BeforeClass
	public static void dataSource() throws Exception {
		Class.forName("com.zensavik.jdbc.ZensaVikDriver");
		ds = new ZensaVikDataSource();
		ds.setUrl(TestDb.DIRECT);
		ds.setUser(TestDb.USER);
		ds.setPassword(TestDb.PASSWORD);
	}

	/**
	 * Shorthand for a key that has a single subkey.
	 */
	private static ZensaVikDistributionKey key(Object value, int type) throws SQLException {
		return ds.createZensaVikDistributionKeyBuilder().subkey(value, type).build();
	}

	@Test
	public void keysGiveElementsOfTheMapAndRouteAConnection() throws SQLException {
		// One subkey of each supported type, including two non-ASCII strings, all combined in one
		// key.
		ZensaVikDistributionKeyBuilder builder = ds.createZensaVikDistributionKeyBuilder().subkey(42, Types.INTEGER)
				.subkey("clé", Types.VARCHAR).subkey(new BigDecimal("12.50"), Types.DECIMAL)
				.subkey((short) 7, Types.SMALLINT).subkey(9L, Types.BIGINT).subkey((byte) 3, Types.TINYINT)
				.subkey("ключ", Types.NVARCHAR);
		ZensaVikDistributionKey key = builder.build();
		short[] elements = key.getElementIDs();
		// The key maps to two distinct elements and to a replica set numbered from 1 to 3.
		assertEquals(2, elements.length);
		assertNotEquals(elements[0], elements[1]);
		short replicaSet = key.getReplicaSetID();
		assertTrue(replicaSet >= 1 && replicaSet <= 3);
		// Building again from the same builder gives the same element IDs, so the mapping is
		// deterministic.
		assertArrayEquals(elements, builder.build().getElementIDs());
		Set<Short> sets = new HashSet<Short>();
		// Keys for the integers 0 to 19 must spread over more than one replica set.
		for (int i = 0; i < 20; i++) {
			sets.add(key(i, Types.INTEGER).getReplicaSetID());
		}
		assertTrue(sets.size() > 1);
		try (Connection c = ds.createZensaVikConnectionBuilder().distributionKey(key).build();
				PreparedStatement ps = c.prepareStatement(
						"select count(*) from sys.v$distribution_current where repset = ?")) {
			ps.setShort(1, replicaSet);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			// The routed session must see 2 rows in sys.v$distribution_current for the key's
			// replica set, the same count as the key's element IDs.
			assertEquals(2, rs.getInt(1));
		}
	}

	@Test
	public void keyValuesMustFitTheirType() throws SQLException {
		try {
			// Both attempts fail with 07006 although the value 1 fits either type, so the Java
			// class has to match the declared type and range alone is not enough.
			key(1, Types.SMALLINT);
			fail();
		} catch (SQLException e) {
			assertEquals("07006", e.getSQLState());
		}
		try {
			key(1L, Types.INTEGER);
			fail();
		} catch (SQLException e) {
			assertEquals("07006", e.getSQLState());
		}
		try {
			// DATE is not accepted as a subkey type and raises SQLFeatureNotSupportedException,
			// which is the expected outcome here.
			key(new java.sql.Date(0), Types.DATE);
			fail();
		} catch (SQLFeatureNotSupportedException e) {
		}
	}

	@Test
	public void nullValueIsAKeyButNoValueIsNot() throws SQLException {
		// A typed null still forms a key with two elements, whereas a builder with no subkey at
		// all fails with S1009.
		assertEquals(2, key(null, Types.VARCHAR).getElementIDs().length);
		try {
			ds.createZensaVikDistributionKeyBuilder().build();
			fail();
		} catch (SQLException e) {
			assertEquals("S1009", e.getSQLState());
		}
	}

	@Test
	public void builderTargetsExcludeEachOther() throws SQLException {
		ZensaVikDistributionKey key = key(5, Types.INTEGER);
		try {
			// A distribution key, an element ID and a replica set ID are alternative targets:
			// setting two of them fails with S1000, while a replica set alone builds a valid
			// connection.
			ds.createZensaVikConnectionBuilder().distributionKey(key).elementID((short) 1).build();
			fail();
		} catch (SQLException e) {
			assertEquals("S1000", e.getSQLState());
		}
		try {
			ds.createZensaVikConnectionBuilder().elementID((short) 1).replicaSetID((short) 2).build();
			fail();
		} catch (SQLException e) {
			assertEquals("S1000", e.getSQLState());
		}
		try (Connection c = ds.createZensaVikConnectionBuilder().replicaSetID((short) 2).build()) {
			assertTrue(c.isValid(0));
		}
	}

	/** A routed connection is not reconnected: once its session is lost, every call reports the failover. */
	@Test
	public void routedConnectionWhoseSessionEndedReportsTheFailoverAndCloses() throws SQLException {
		// Closed explicitly at the end so that isClosed can be checked after closing a connection
		// whose session was lost.
		Connection c = ds.createZensaVikConnectionBuilder().replicaSetID((short) 1).build();
		FailoverTest.endSession(c);
		// Two rounds show that the failure repeats rather than a reconnect restoring the
		// connection.
		for (int i = 0; i < 2; i++) {
			SQLException e = FailoverTest.failingCall(c);
			assertEquals("S1000", e.getSQLState());
			assertEquals(47137, e.getErrorCode());
		}
		c.close();
		assertTrue(c.isClosed());
	}
}
