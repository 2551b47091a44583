/*
 * Unit tests of the URL rules in ZensaVikDriverBase and ZensaVikClientDriver; they need no
 * database. They cover which URLs are recognised, how the type and sub-name are split off, and how
 * the client flag is read.
 */
package com.zensavik.jdbc;

import static org.junit.Assert.*;

import java.sql.SQLException;
import org.junit.Test;

public class UrlRulesTest {

	/**
	 * There are three outcomes. This driver's prefix with direct, client or no type is true.
	 * Another prefix is false. This prefix with an unknown type such as foo throws 28000, and null
	 * throws with NULL_URL_ERRMSG.
	 */
	@Test
	public void knownUrlAcceptsDirectClientAndNoTypeAndRejectsOthers() throws SQLException {
		ZensaVikDriverBase base = new ZensaVikDriverBase();
		assertTrue(base.knownURL("jdbc:zensavik:direct:DSN=x"));
		assertTrue(base.knownURL("jdbc:zensavik:client:DSN=x"));
		assertTrue(base.knownURL("jdbc:zensavik:DSN=x"));
		assertFalse(base.knownURL("jdbc:other:direct:DSN=x"));
		try {
			base.knownURL("jdbc:zensavik:foo:DSN=x");
			fail();
		} catch (SQLException e) {
			assertEquals("28000", e.getSQLState());
		}
		try {
			base.knownURL(null);
			fail();
		} catch (SQLException e) {
			assertEquals(ZensaVikDriverBase.NULL_URL_ERRMSG, e.getMessage());
		}
	}

	@Test
	public void urlPartsAndClientFlag() {
		assertEquals("client", ZensaVikDriverBase.getSubProtocolType("jdbc:zensavik:client:DSN=x"));
		assertEquals("direct", ZensaVikDriverBase.getSubProtocolType("jdbc:zensavik:DSN=x"));
		// A colon inside the DSN value does not make DSN=abcdefg a type. The URL counts as
		// untyped, hence direct, and the sub-name keeps everything after the prefix.
		assertEquals("direct", ZensaVikDriverBase.getSubProtocolType("jdbc:zensavik:DSN=abcdefg:x"));
		assertEquals("DSN=x", ZensaVikDriverBase.getSubName("jdbc:zensavik:client:DSN=x"));
		assertEquals("DSN=x", ZensaVikDriverBase.getSubName("jdbc:zensavik:DSN=x"));
		assertEquals("DSN=abcdefg:x", ZensaVikDriverBase.getSubName("jdbc:zensavik:DSN=abcdefg:x"));
		// CLIENT in capitals still counts as a client URL.
		assertTrue(ZensaVikDriverBase.isCSConnection("jdbc:zensavik:CLIENT:DSN=x"));
		assertFalse(ZensaVikDriverBase.isCSConnection("jdbc:zensavik:direct:DSN=x"));
	}

	@Test
	public void clientDriverAcceptsOnlyClientUrls() throws SQLException {
		// Only an explicit client type is accepted. An untyped URL counts as direct and is
		// refused, a foreign URL is refused, and an unknown type or null still throws.
		ZensaVikClientDriver driver = new ZensaVikClientDriver();
		assertTrue(driver.acceptsURL("jdbc:zensavik:client:DSN=x"));
		assertFalse(driver.acceptsURL("jdbc:zensavik:direct:DSN=x"));
		assertFalse(driver.acceptsURL("jdbc:zensavik:DSN=x"));
		assertFalse(driver.acceptsURL("jdbc:postgresql://h/db"));
		try {
			driver.acceptsURL("jdbc:zensavik:foo:DSN=x");
			fail();
		} catch (SQLException e) {
			assertEquals("28000", e.getSQLState());
		}
		try {
			driver.acceptsURL(null);
			fail();
		} catch (SQLException e) {
			// expected
		}
	}
}
