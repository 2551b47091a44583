/*
 * Tests the XA support of ZensaVikXADataSource. Tests open XAConnections on the direct or client
 * URL and drive branches through start, end, prepare, commit, rollback, recover and forget. They
 * insert through the XA connection's own JDBC connection and count rows from a separate connection
 * to see what was committed. Every Xid from xid() has a gtrid beginning xatest-, so the @After
 * hook can roll back only this class's prepared branches, which outlive their connection. xaError
 * turns an expected XAException into its error code.
 */
package com.zensavik.jdbc.xa;

import static org.junit.Assert.*;

import com.zensavik.jdbc.TestDb;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** XA branches through ZensaVikXADataSource, on PostgreSQL's prepared transactions. */
public class XATest {
	/**
	 * Starting and ending the scan in one call makes recover return the whole list at once.
	 */
	private static final int SCAN = XAResource.TMSTARTRSCAN | XAResource.TMENDRSCAN;
	/**
	 * The counter keeps gtrids distinct even when two xid() calls read the same nanoTime.
	 */
	private static int seq;

	private static XAConnection xaConnection(String url) throws SQLException {
		ZensaVikXADataSource ds = new ZensaVikXADataSource();
		ds.setUrl(url);
		return ds.getXAConnection(TestDb.USER, TestDb.PASSWORD);
	}

	private static Xid xid(String bqual) {
		return new ZensaVikXid(4660, ("xatest-" + System.nanoTime() + "-" + seq++).getBytes(), bqual.getBytes());
	}

	@BeforeClass
	public static void table() throws SQLException {
		try (Connection c = TestDb.direct(); Statement s = c.createStatement()) {
			// The table is shared across tests and runs. Each test uses a nanoTime id, so tests
			// need no rows deleted to stay apart.
			s.execute("CREATE TABLE IF NOT EXISTS xa_test (id bigint)");
		}
	}

	/** Inserts id through the XA connection's getConnection(), as its callers do. */
	private static void insert(XAConnection xc, long id) throws SQLException {
		try (PreparedStatement ps = xc.getConnection().prepareStatement("INSERT INTO xa_test VALUES (?)")) {
			ps.setLong(1, id);
			ps.executeUpdate();
		}
	}

	/**
	 * A fresh direct connection outside any branch, so only committed rows are counted.
	 */
	private static int rows(long id) throws SQLException {
		try (Connection c = TestDb.direct(); PreparedStatement ps = c.prepareStatement("SELECT count(*) FROM xa_test WHERE id = ?")) {
			ps.setLong(1, id);
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			return rs.getInt(1);
		}
	}

	/**
	 * op 0 to 5 pick start, end, prepare, commit, rollback or forget; any other op calls recover
	 * with flags. For commit, flags equal to TMONEPHASE selects one-phase. A call that does not
	 * throw fails the test.
	 */
	private static int xaError(XAResource r, int op, Xid x, int flags) {
		try {
			switch (op) {
			case 0: r.start(x, flags); break;
			case 1: r.end(x, flags); break;
			case 2: r.prepare(x); break;
			case 3: r.commit(x, flags == XAResource.TMONEPHASE); break;
			case 4: r.rollback(x); break;
			case 5: r.forget(x); break;
			default: r.recover(flags);
			}
		} catch (XAException e) {
			return e.errorCode;
		}
		fail("no XAException");
		// fail throws, so this return only satisfies the compiler.
		return 0;
	}

	/** Rolls back what a failed test left prepared: only this class's branches. */
	@After
	public void rollBackLeftovers() throws Exception {
		XAConnection xc = xaConnection(TestDb.DIRECT);
		// The hook runs after every test, passing or failing. It compares only the gtrid prefix,
		// so prepared branches of any other user of the database are left alone.
		for (Xid x : xc.getXAResource().recover(SCAN))
			if (new String(x.getGlobalTransactionId()).startsWith("xatest-"))
				xc.getXAResource().rollback(x);
		xc.close();
	}

	@Test
	public void twoPhaseCommitMakesTheWorkVisible() throws Exception {
		XAConnection xc = xaConnection(TestDb.DIRECT);
		XAResource r = xc.getXAResource();
		long id = System.nanoTime();
		Xid x = xid("b1");
		r.start(x, XAResource.TMNOFLAGS);
		insert(xc, id);
		r.end(x, XAResource.TMSUCCESS);
		// The branch wrote a row, so prepare answers XA_OK; until commit the row stays invisible
		// to rows().
		assertEquals(XAResource.XA_OK, r.prepare(x));
		assertEquals(0, rows(id));
		r.commit(x, false);
		assertEquals(1, rows(id));
		xc.close();
	}

	@Test
	public void rollbackAfterPrepareDiscardsAndOnePhaseCommitCommits() throws Exception {
		// The client URL and an empty branch qualifier, so bqual of length 0 must work.
		XAConnection xc = xaConnection(TestDb.CLIENT);
		XAResource r = xc.getXAResource();
		long id = System.nanoTime();
		Xid x = xid("");
		r.start(x, XAResource.TMNOFLAGS);
		insert(xc, id);
		r.end(x, XAResource.TMSUCCESS);
		r.prepare(x);
		r.rollback(x);
		assertEquals(0, rows(id));
		Xid y = xid("b");
		r.start(y, XAResource.TMNOFLAGS);
		insert(xc, id);
		r.end(y, XAResource.TMSUCCESS);
		// A one-phase commit with no prepare first commits the second insert.
		r.commit(y, true);
		assertEquals(1, rows(id));
		xc.close();
	}

	/** Prepared branches outlive their connection; another one lists them (any Xid class, longest
	 * gtrid and bqual) and finishes them. */
	@Test
	public void recoverFromANewConnectionAfterClose() throws Exception {
		long id = System.nanoTime();
		// The gtrid is padded with zeros to MAXGTRIDSIZE and the bqual is MAXBQUALSIZE bytes of
		// ff, so both parts have the largest allowed length.
		byte[] longest = new byte[Xid.MAXBQUALSIZE], gtrid = Arrays.copyOf(("xatest-" + id).getBytes(), Xid.MAXGTRIDSIZE);
		Arrays.fill(longest, (byte) 0xff);
		Xid a = xid("a");
		// An anonymous Xid with format id -2 shows the resource accepts any Xid implementation,
		// not only ZensaVikXid.
		Xid b = new Xid() {
			public int getFormatId() { return -2; }
			public byte[] getGlobalTransactionId() { return gtrid; }
			public byte[] getBranchQualifier() { return longest; }
		};
		XAConnection xc = xaConnection(TestDb.DIRECT);
		for (Xid x : new Xid[] { a, b }) {
			xc.getXAResource().start(x, XAResource.TMNOFLAGS);
			insert(xc, id);
			xc.getXAResource().end(x, XAResource.TMSUCCESS);
			xc.getXAResource().prepare(x);
		}
		// Closing leaves both branches prepared on the server.
		xc.close();

		XAConnection other = xaConnection(TestDb.CLIENT);
		XAResource r = other.getXAResource();
		List<Xid> found = Arrays.asList(r.recover(SCAN));
		assertTrue(found.contains(a));
		// The anonymous b has identity equality, so recover's copy is found through indexOf with a
		// ZensaVikXid built from the same format id, gtrid and bqual. That recovered instance is
		// then rolled back.
		Xid rb = found.get(found.indexOf(new ZensaVikXid(-2, gtrid, longest)));
		r.commit(a, false);
		r.rollback(rb);
		assertEquals(1, rows(id));
		found = Arrays.asList(r.recover(SCAN));
		// Once finished, neither branch is listed by recover any more.
		assertFalse(found.contains(a) || found.contains(rb));
		other.close();
	}

	/** A branch that only read answers XA_RDONLY; one ended with TMFAIL is rolled back. */
	@Test
	public void readOnlyAndFailedBranches() throws Exception {
		XAConnection xc = xaConnection(TestDb.DIRECT);
		XAResource r = xc.getXAResource();
		long id = System.nanoTime();
		Xid x = xid("ro");
		r.start(x, XAResource.TMNOFLAGS);
		try (Statement s = xc.getConnection().createStatement()) {
			// The branch only runs a SELECT, so prepare answers XA_RDONLY and recover does not
			// list it afterwards.
			s.executeQuery("SELECT count(*) FROM xa_test");
		}
		r.end(x, XAResource.TMSUCCESS);
		assertEquals(XAResource.XA_RDONLY, r.prepare(x));
		Xid f = xid("f");
		r.start(f, XAResource.TMNOFLAGS);
		insert(xc, id);
		// Ending with TMFAIL makes the next prepare throw XA_RBROLLBACK, and the insert is gone.
		r.end(f, XAResource.TMFAIL);
		assertEquals(XAException.XA_RBROLLBACK, xaError(r, 2, f, 0));
		assertEquals(0, rows(id));
		assertFalse(Arrays.asList(r.recover(SCAN)).contains(x));
		xc.close();
	}

	/** XA codes for unknown xids, wrong flags, bad xids and calls out of order. */
	@Test
	public void errorCodes() throws Exception {
		XAConnection xc = xaConnection(TestDb.DIRECT);
		XAResource r = xc.getXAResource();
		Xid unknown = xid("u");
		// On an unknown xid, end, prepare, commit, rollback and forget all give XAER_NOTA. end
		// gets TMSUCCESS so its flag check passes first.
		for (int op = 1; op <= 5; op++)
			assertEquals(XAException.XAER_NOTA, xaError(r, op, unknown, op == 1 ? XAResource.TMSUCCESS : 0));
		// A null xid to prepare also gives XAER_NOTA.
		assertEquals(XAException.XAER_NOTA, xaError(r, 2, null, 0));
		Connection c = xc.getConnection();
		// Joining a branch that does not exist gives XAER_NOTA and leaves the connection in
		// autocommit.
		assertEquals(XAException.XAER_NOTA, xaError(r, 0, unknown, XAResource.TMJOIN));
		assertTrue("a failed start gives autocommit back", c.getAutoCommit());
		// TMSUCCESS is not a start flag, so it gives XAER_INVAL.
		assertEquals(XAException.XAER_INVAL, xaError(r, 0, unknown, XAResource.TMSUCCESS));
		// op 6 reaches recover; TMJOIN is not a scan flag.
		assertEquals(XAException.XAER_INVAL, xaError(r, 6, null, XAResource.TMJOIN));
		// A 65-byte gtrid is one over MAXGTRIDSIZE.
		assertEquals(XAException.XAER_INVAL, xaError(r, 0, new ZensaVikXid(1, new byte[65], new byte[0]), 0));

		Xid x = xid("x");
		r.start(x, XAResource.TMNOFLAGS);
		// While x is active on this resource, starting y gives XAER_PROTO.
		assertEquals(XAException.XAER_PROTO, xaError(r, 0, xid("y"), 0));
		// TMJOIN is not a valid flag for end.
		assertEquals(XAException.XAER_INVAL, xaError(r, 1, x, XAResource.TMJOIN));
		// x is still active, so it cannot be prepared yet.
		assertEquals(XAException.XAER_PROTO, xaError(r, 2, x, 0));
		// Writes id 0 so the branch has work; the rollback below discards it.
		insert(xc, 0);
		r.end(x, XAResource.TMSUCCESS);
		// x is known and ended: a plain start gives XAER_DUPID and a join gives XAER_PROTO.
		assertEquals(XAException.XAER_DUPID, xaError(r, 0, x, 0));
		assertEquals(XAException.XAER_PROTO, xaError(r, 0, x, XAResource.TMJOIN));
		// Rolls back the ended, unprepared branch so it does not outlive the test.
		r.rollback(x);
		xc.close();
	}

	@Test
	public void sameResourceManagerAndTimeout() throws Exception {
		XAConnection a = xaConnection(TestDb.DIRECT), b = xaConnection(TestDb.CLIENT);
		XAResource r = a.getXAResource();
		// A direct and a client XA connection count as the same resource manager; null does not.
		assertTrue(r.isSameRM(b.getXAResource()));
		assertFalse(r.isSameRM(null));
		// setTransactionTimeout answers false and the timeout stays 0.
		assertFalse(r.setTransactionTimeout(30));
		assertEquals(0, r.getTransactionTimeout());
		a.close();
		b.close();
	}
}
