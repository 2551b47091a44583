/*
 * Tests the VerifyOdbcConstants generator. It runs main in-process to write a C file into a JUnit
 * temporary folder, then matches the file against the public fields of OdbcConstants. The second
 * test runs the generator in a child JVM through TraceTest.java to check its usage text and exit
 * status.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** VerifyOdbcConstants writes the C program that checks every OdbcConstants value. */
public class VerifyOdbcConstantsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The fields are walked in the order getFields returns them. Each find() must match the next
	 * block and carry that field's name and int value, and a final find() rules out extra blocks.
	 */
	@Test
	public void writesOneCheckPerConstantWithItsValue() throws Exception {
		File out = new File(tmp.getRoot(), "out.c");
		VerifyOdbcConstants.main(new String[] { out.getPath() });
		String c = new String(Files.readAllBytes(out.toPath()));
		assertTrue(c, c.startsWith("#include <ttcommon.h>\n") && c.contains("#include <jdbcDef.h>\n"));
		assertTrue(c, c.endsWith("\texit(exitCode);\n}\n"));
		Field[] fields = Class.forName("com.zensavik.jdbc.OdbcConstants").getFields();
		// The backreference \\1 requires the printf to name the same constant as the if before it.
		Matcher m = Pattern.compile("\tif \\((\\w+) != (-?\\d+)\\) \\{\n\t\tstate = ng;\n\t\texitCode=1;\n\t}\n"
				+ "\tprintf\\(\"%s should be %d, %s\\\\n\", \"\\1\", \\(int\\)\\1, state\\);\n").matcher(c);
		for (Field f : fields) {
			assertTrue(f.getName(), m.find());
			assertEquals(f.getName(), m.group(1));
			assertEquals(f.getName(), f.getInt(null), Integer.parseInt(m.group(2)));
		}
		assertFalse(m.find());
		// Requiring over 400 fields keeps a nearly empty class from passing by matching little.
		assertTrue(fields.length > 400);
	}

	/** Without an argument it prints its usage and exits with -1; an unwritable path writes nothing. */
	@Test
	public void usageWithoutArgumentAndNoFileWhenThePathCannotBeWritten() throws Exception {
		String[] out = new String[1];
		// An exit status of -1 is seen by the parent process as 255, since the status is taken as
		// an unsigned byte.
		assertEquals(255, TraceTest.java(out, VerifyOdbcConstants.class.getName()));
		assertTrue(out[0], out[0].startsWith("Usage: com.zensavik.jdbc.VerifyOdbcConstants"));
		File bad = new File(tmp.getRoot(), "no/such/dir/out.c");
		// main returns normally here even though the directories do not exist, and no file is
		// created.
		VerifyOdbcConstants.main(new String[] { bad.getPath() });
		assertFalse(bad.exists());
	}
}
