package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** -Dzensavik.tracefile=FILE makes Logger trace the driver. Logger reads the property once,
 * so each case runs a child JVM (main below) that connects and queries. */
public class TraceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The child: connects with the password in the URL and runs one query. */
	public static void main(String[] args) throws Exception {
		try (Connection c = TestDb.connect(TestDb.DIRECT + ";PWD=" + TestDb.PASSWORD)) {
			ResultSet rs = c.createStatement().executeQuery("select 'traced'");
			rs.next();
			System.out.println(rs.getString(1));
		}
	}

	/** Runs java args in a child JVM with this JVM's class and library paths (and environment);
	 * returns the exit code, the output in out[0]. */
	static int java(String[] out, String... args) throws Exception {
		List<String> cmd = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path")));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		out[0] = new String(p.getInputStream().readAllBytes());
		return p.waitFor();
	}

	static String trace(File f, String[] out) throws Exception {
		assertEquals(out[0], 0, java(out, "-Dzensavik.tracefile=" + f, TraceTest.class.getName()));
		assertTrue(out[0], out[0].contains("traced"));
		return new String(Files.readAllBytes(f.toPath()));
	}

	@Test
	public void traceFileGetsTheConnectAndTheQueryWithThePasswordMasked() throws Exception {
		File f = new File(tmp.getRoot(), "trace.log");
		String t = trace(f, new String[1]);
		assertTrue(t, t.contains("*ZensaVikDriver.connect(" + TestDb.DIRECT + ";PWD=****)"));
		assertTrue(t, t.contains("*JdbcOdbc.SQLDriverConnect(") && t.contains("UID=zensavik;PWD=****)"));
		assertFalse(t, t.toLowerCase().contains("pwd=" + TestDb.PASSWORD));
		assertTrue(t, t.contains("*Statement.executeQuery(select 'traced')"));
		assertEquals(PosixFilePermissions.fromString("rw-------"), Files.getPosixFilePermissions(f.toPath()));
	}

	/** An existing file is appended to if only its owner may use it, else refused and left alone. */
	@Test
	public void existingTraceFileIsUsedOnlyIfOwnerOnly() throws Exception {
		String[] out = new String[1];
		File own = tmp.newFile("own.log"), shared = tmp.newFile("shared.log");
		Files.write(own.toPath(), "earlier\n".getBytes());
		Files.setPosixFilePermissions(own.toPath(), PosixFilePermissions.fromString("rw-------"));
		Files.setPosixFilePermissions(shared.toPath(), PosixFilePermissions.fromString("rw-r--r--"));
		String t = trace(own, out);
		assertTrue(t, t.startsWith("earlier\n") && t.contains("select 'traced'"));
		assertEquals("", trace(shared, out));
		assertTrue(out[0], out[0].contains("Invalid trace file permission"));
	}

	/** The masking the trace applies to connection strings and SQL. */
	@Test
	public void passwordsAreMaskedInConnectionStringsAndSql() {
		String[][] cases = { { "DSN=x;pwd=\"se;cret\";UID=u", "DSN=x;pwd=****;UID=u" },
				{ "DSN=x;OraclePWD=s1;PWD=s2", "DSN=x;OraclePWD=****;PWD=****" },
				{ "create user u identified by secret", "create user ..." },
				{ "call ttCacheUidPwdSet('u','p')", "call ttCacheUidPwdSet ..." }, { "select 1", "select 1" } };
		for (String[] k : cases)
			assertEquals(k[1], JdbcOdbc.getPwdMaskedString(k[0]));
	}
}
