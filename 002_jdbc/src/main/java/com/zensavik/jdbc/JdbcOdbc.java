/*
 * Wraps native ODBC-style calls in Java methods. Environment, connection and statement handles
 * travel as longs, and each wrapper traces its arguments, calls the native function and turns the
 * return code into a Java result or exception. Nearly every non-zero code goes to standardError,
 * which asks createSQLException to read the native diagnostic records one by one and throws them
 * as a chained SQLException or JdbcOdbcSQLWarning. Wrappers that produce a value catch the thrown
 * warning, store their result in its value field and rethrow it. Most strings cross as UTF-8
 * bytes, and getPwdMaskedString hides passwords before any connection string or SQL text reaches
 * the trace log. loadSharedLibrary must succeed before any native method is used.
 */
package com.zensavik.jdbc;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.sql.DataTruncation;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class JdbcOdbc extends JdbcOdbcObject
{
	/**
	 * Observer that createSQLException notifies once an error chain marks the connection as
	 * broken, and that it asks to clear its statement cache on one specific S1000 error. While
	 * this is null, neither of those happens.
	 */
	private ObservableConnection myObserver = null;
	/**
	 * Becomes true when any error record makes isConnectionBroken return true inside
	 * createSQLException. Nothing in this class sets it back to false, and isConnBad reports it.
	 */
	private boolean isBadConn = false;
	/**
	 * Charset name used for every charsToBytes and bytesToChars call and for Charset.forName when
	 * native buffers are decoded directly.
	 */
	protected static final String INTERNAL_CHARACTER_SET = "UTF-8";
	/**
	 * The loaded native library must report exactly this string from getFullDotProdVersion.
	 * loadSharedLibrary rejects any other value with SQLState IM003 before initIDs runs.
	 */
	protected static final String myFullDotProdVersion = "18.1.2.1.2";
	/**
	 * True when the JVM's native byte order is little-endian. It is computed once, at class
	 * initialisation.
	 */
	protected static final boolean LITTLE_ENDIAN_FLAG = ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN);
	/**
	 * Boolean.getBoolean is true only if the system property exists and equals true, ignoring
	 * case. It is read once at class initialisation, so setting the property later has no effect.
	 * loadSharedLibrary uses it to add _all to the client library name.
	 */
	protected static final boolean CLIENT_USE_SINGLE_SHARED_LIBRARY = Boolean.getBoolean("com.zensavik.jdbc.client.use.single.shared.library");

	/**
	 * Replaces a pwd or oraclepwd value in getPwdMaskedString. For a double-quoted value, the
	 * quotes are replaced too.
	 */
	public static final String PASSWORD_MASK = "****";
	/**
	 * Replaces a whole create user ... identified by ... match. The mask text lacks identified by,
	 * so the replacement loop in getPwdMaskedString cannot match its own output.
	 */
	public static final String CREATE_USER_MASK = "create user ...";
	/**
	 * Same role for alter user statements. Like the create user mask, it cannot be matched again
	 * by its own pattern.
	 */
	public static final String ALTER_USER_MASK = "alter user ...";
	/**
	 * Has no opening parenthesis after the name, so ttCacheUidPwdSetPattern cannot match the
	 * masked text again.
	 */
	public static final String TTCACHEUIDPWDSET_MASK = "ttCacheUidPwdSet ...";

	/**
	 * Matches an invalid connection string error message whose offending string sits between
	 * parentheses. createSQLException uses the match to mask only the text inside those
	 * parentheses before tracing.
	 */
	private static final Pattern invalidConnStrPattern =
	  Pattern.compile("Invalid\\s+connection\\s+string\\s*\\(.+\\),\\s*check\\s+the\\s+TimesTen\\s+Client\\s+documentation", Pattern.CASE_INSENSITIVE);
	/**
	 * Coarse gate only. find succeeds wherever pwd (including names ending in pwd, such as
	 * oraclepwd) is followed by optional spaces, an equals sign and at least one character, in any
	 * case. A match does not mask anything by itself; it only starts the character-by-character
	 * parse.
	 */
	private static final Pattern pwdPattern =
	  Pattern.compile(".*\\s*pwd\\s*=.+", Pattern.CASE_INSENSITIVE);
	/**
	 * With MULTILINE, $ matches at each line end, and the greedy .+ parts stretch the match to the
	 * end of the line that holds identified by. For example, create user bob identified by secret
	 * matches as a whole and becomes create user ....
	 */
	private static final Pattern createUserPattern =
	  Pattern.compile("create\\s+user\\s+.+\\s+identified\\s+by\\s+.+$", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE);
	private static final Pattern alterUserPattern =
	  Pattern.compile("alter\\s+user\\s+.+\\s+identified\\s+by\\s+.+$", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE);
	/**
	 * Matches the procedure name, optional spaces and an opening parenthesis, then everything up
	 * to the end of that line. The whole argument list on that line is therefore masked.
	 */
	private static final Pattern ttCacheUidPwdSetPattern =
	  Pattern.compile("ttCacheUidPwdSet\\s*\\(.+$", Pattern.CASE_INSENSITIVE|Pattern.MULTILINE);

	/**
	 * States of the single left-to-right scan in getPwdMaskedString. A quote met in INITIAL or
	 * ATTRIBUTE goes to SINGLE_QUOTE or DOUBLE_QUOTE, which only wait for the matching quote and
	 * return to INITIAL. A double quote met in VALUE goes to DOUBLE_QUOTE_PWD instead, so a quoted
	 * password may contain ; without ending the value early.
	 */
	private enum PwdMaskingState
	{ // Keep track of what we've seen for masking the password
		INITIAL,         // Allowing white space or looking for first attribute name or value opening quote (single or double)
		ATTRIBUTE,       // Reading an attribute name, up to its "="
		SINGLE_QUOTE,    // Value enclosed in single quotes
		DOUBLE_QUOTE,    // Value enclosed in double quotes
		VALUE,           // Not in quotes
		DOUBLE_QUOTE_PWD // pwd= in connection string and quoted with double quotes
	}
	
	/**
	 * Called through handleNetworkTimeout for every diagnostic record with SQLState S1T00 while an
	 * error chain is built. Null disables this.
	 */
	private JdbcOdbcConnection.ClientNetworkTimeoutHandler networkTimeoutHandler = null;
	
	void setObserver(ObservableConnection observer)
	{
		myObserver = observer;
	}
	
	ObservableConnection getObserver()
	{
		return myObserver;
	}
	
	boolean isConnBad()
	{
		return isBadConn;
	}
	
	void setNetworkTimeoutHandler(JdbcOdbcConnection.ClientNetworkTimeoutHandler handler)
	{
		networkTimeoutHandler = handler;
	}
	
	JdbcOdbcConnection.ClientNetworkTimeoutHandler getNetworkTimeoutHandler()
	{
		return networkTimeoutHandler;
	}

	/**
	 * Allocates an environment handle; the native call puts its return code in status[0]. The
	 * four-argument standardError throws for every non-zero code, warnings included, so a normal
	 * return means the code was 0.
	 */
	public long SQLAllocEnv()
		throws SQLException
	{
		long retVal = 0;
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocEnv()");

		byte[] status = new byte[1];
		retVal = allocEnv(status);

		if (status[0] != 0)
		{
			// Only the environment slot is filled, so createSQLException reads diagnostics for the
			// environment alone.
			standardError((short)status[0],retVal,0,0);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocEnv(): "
				+ "Returning hEnv="
				+ retVal);

		return retVal;
	}

	/**
	 * hEnv is the handle from SQLAllocEnv. On failure, both hEnv and the value the native call
	 * returned are passed on, so diagnostics can come from either handle.
	 */
	public long SQLAllocConnect(long hEnv)
		throws SQLException
	{
		long retVal = 0;
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocConnect(" + hEnv + ")");

		byte[] status = new byte[1];
		retVal = allocConnect(hEnv,status);

		if (status[0] != 0)
		{
			standardError((short)status[0],hEnv,retVal,0);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocConnect(" + hEnv + ") : "
				+ "Returning hDbc=" + retVal);

		return retVal;
	}

	/**
	 * On failure, the connection handle and the statement value the native call returned are both
	 * handed to standardError.
	 */
	public long SQLAllocStmt(long hDbc)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocStmt(" + hDbc + ")");

		byte[] status = new byte[1];
		long hStmt = allocStmt(hDbc, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,hStmt);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocStmt("
				+ hDbc + "): Returning hStmt="
				+ hStmt);

		return hStmt;
	}

	/**
	 * Binds parameter iparam for data supplied at execution time. buffer, indicator and pointers
	 * go straight to the native side. status has two bytes, but only status[0] decides whether an
	 * exception follows.
	 */
	public void SQLBindInParameterAtExec(long pBoundParams,
		long hStmt,
		int iparam,
		int cType,
		int sqlType,
		long columnSize,
		byte [] buffer,
		byte [] indicator,
		long [] pointers)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.*SQLBindInParameterAtExec("
				+ hStmt + ", "
				+ iparam + ", "
				+ cType + ", "
				+ sqlType + ", "
				+ columnSize + ")");

		byte [] status = new byte[2];
		bindInParameterAtExec(pBoundParams, hStmt, iparam, cType, sqlType,
			columnSize, buffer, indicator, status, pointers);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	public void SQLBindOutParameter(long hStmt, int paramNumber, int ctype, int sqltype,
			long hCursorStmt)
			throws SQLException
		{
			// Passes null for the three buffers. The overload it calls leaves them unused only
			// when ctype is -150, the cursor branch.
			SQLBindOutParameter(hStmt, paramNumber, ctype, sqltype, null, null, null, hCursorStmt);
	}


	// This guy processes cursor output parameters as well as strings!
	public void SQLBindOutParameter(long hStmt, int paramNumber, int ctype, int sqltype,
		byte[] param, byte [] precision, int [] stringLength,
		long hCursorStmt)
		throws SQLException
	{

		// ctype -150 selects the cursor branch, which binds hCursorStmt as the output parameter
		// and ignores the buffer arguments. Any other ctype goes to SQLBindOutParameterString,
		// which reads param.length while tracing.
		if (ctype == -150)
		{// Cursor type
			if (Logger.isTracingOn())
				Logger.logln("*JdbcOdbc.*SQLBindOutParameter("
				    + hStmt + ", "
				 	+ paramNumber + ", "
				  	+ hCursorStmt + ")");

			short result = bindOutParameterCursor(hStmt, paramNumber, hCursorStmt);
			if (result != 0)
			{
				standardError(result,0,0,hStmt);
			}
		}
		else
		   SQLBindOutParameterString(hStmt, paramNumber, ctype, sqltype,
		   		     param, precision, stringLength);
	}

	/**
	 * Binds output parameter paramNumber into the native parameter storage at pBoundParams. scale,
	 * columnSize and plsqlTableRows pass through unchanged, and the native call returns its code
	 * directly instead of filling a status array.
	 */
	public void SQLBindOutParameter(long hStmt, long pBoundParams, int paramNumber, int sqlType,
		int scale, int columnSize,
		int plsqlTableRows)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.*SQLBindOutParameter("
				+ hStmt + ", "
				+ paramNumber + ", "
				+ sqlType + ", "
				+ scale + ", "
				+ columnSize + ", "
				+ plsqlTableRows + ")");

		short result = bindOutParameter(hStmt,
			pBoundParams, paramNumber, sqlType,
			scale, columnSize, plsqlTableRows);

		if (result != 0)
		{
			standardError(result,0,0,hStmt);
		}

	}

	public void SQLBindOutParameterString(long hStmt,
		int paramNumber,
		int ctype,
		int sqltype,
		byte[] param,
		byte [] precision,
		int [] stringLength)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.*SQLBindOutParameterString("
				+ hStmt + ", "
				+ paramNumber + ", "
				+ ctype + ", "
				+ (param.length - 1) + ", " // Ignore the null.
				+ sqltype + ")");

		// Binds the caller-owned param buffer, together with the precision and stringLength
		// arrays. The native call returns its code directly, and any non-zero code ends in an
		// exception from standardError.
		short result = bindOutParameterString(hStmt, paramNumber, ctype,
			sqltype, param, precision, stringLength);

		if (result != 0)
		{
			standardError(result,0,0,hStmt);
		}
	}

	/**
	 * Sends the connection string as UTF-8 and receives the browse result in a fixed 2000-byte
	 * buffer. Only native code 99 produces a string: the buffer is decoded, trimmed and returned,
	 * and the code is reset to 0 so no exception follows. Code 0 returns null, and every other
	 * code throws.
	 */
	public String SQLBrowseConnect(long hDbc,
		String connect_str)
		throws SQLException,
		SQLWarning
	{
		String sValue = null;
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLBrowseConnect("
				+ hDbc + "," + getPwdMaskedString(connect_str) + ")");

		byte [] value = new byte[2000];
		byte[] connectBytes = null;
		char[] connectChars = null;

		// If encoding fails, the exception is only logged and connectBytes stays null, the same
		// value a null connect_str produces.
		if (connect_str != null)
			connectChars = connect_str.toCharArray();
		try
		{
			if (connect_str != null)
				connectBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, connectChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}

		short result = browseConnect(hDbc, connectBytes, value);
		if (result == 99)
		{
			// String.trim removes every char up to U+0020, so the zero bytes in the unused tail of
			// the 2000-byte buffer, which decode as U+0000, are cut off here.
			sValue = new String(value, java.nio.charset.Charset.forName(JdbcOdbc.INTERNAL_CHARACTER_SET)).trim();
			result = 0;
		}
		if (result != 0)
		{
			standardError(result,0,hDbc,0);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLBrowseConnect("
				+ hDbc
				+ "): Returning attributes="
				+ sValue);
		return sValue;
	}


	/**
	 * Asks the native side to cancel work on hStmt. The code is returned directly, and any
	 * non-zero code, a warning included, becomes an exception.
	 */
	public void SQLCancel(long hStmt)
		throws SQLException,
		SQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLCancel("
				+ hStmt + ")");

		short result = cancel(hStmt);
		if (result != 0)
			standardError(result,0,0,hStmt);
	}

	/**
	 * Returns an integer column attribute. On a warning, standardError throws a
	 * JdbcOdbcSQLWarning, which is caught here, given the value as a BigDecimal and rethrown, so
	 * the caller still gets the attribute with the warning. Errors pass through untouched.
	 */
	public int SQLColAttributes(long hStmt,
		int iCol,
		int iType)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
		{
			Logger.logln("*JdbcOdbc.SQLColAttributes("
				+ hStmt + ", "
				+ iCol + ", "
				+ iType);
		}


		int value = 0;
		byte [] status = new byte[1];
		value =  colAttributes(hStmt, iCol, iType, status);
		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = BigDecimal.valueOf(value);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLColAttributes("
						+ hStmt
						+ "): Returning via Warning, value = "
						+ value);
				throw warn;
			}
		}
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLColAttributes("
				+ hStmt
				+ "): Returning value = "
				+ value);

		return value;

	}

	public String SQLColAttributesString(long hStmt,
		int iCol,
		int iType)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		// Defaults trimNulls to true, which keeps leading spaces of a value that starts with a
		// space.
		return SQLColAttributesString(hStmt, iCol, iType, true);
	}

	/**
	 * colAttributesString stores the result in the RetVal holder, which is read both on the
	 * warning path and on success. With trimNulls false, an empty value, or a value not starting
	 * with a space, plain trim() runs. That removes leading spaces and trailing NULs alike,
	 * because trim strips every char up to U+0020.
	 */
	public String SQLColAttributesString(long hStmt,
		int iCol,
		int iType,
		boolean trimNulls)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLColAttributesString("
				+ hStmt + ", "
				+ iCol + ", "
				+ iType);

		RetVal value = new RetVal();
		short result =  colAttributesString(hStmt, iCol, iType, value);
		if (result != 0)
		{
			try
			{
				standardError(result,0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = (String)value.getObject();
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLColAttributesString("
						+ hStmt
						+ "): Returning via Warning, value = "
						+ warn.value);
				throw warn;
			}
		}

		String sValue = (String)value.getObject();

		// If the value starts with a space, only the trailing NULs and spaces are removed;
		// otherwise leading and trailing spaces are trimmed.
		if (!trimNulls || sValue.isEmpty() || sValue.charAt(0) != ' ')
			sValue = sValue.trim();
		else
		{
			// Keep removing NULs or spaces from the end until we hit the first non-nul and non-space.
			boolean found = false;
			// Walks back from the end until it finds the first char that is neither NUL nor space,
			// keeps everything up to it, and then sets charIx to -1 to stop. For example, " ab
			// \0\0" becomes " ab", keeping its leading space.
			for (int charIx = sValue.length() - 1; charIx >= 0; charIx --)
			{
				if (sValue.charAt(charIx) == '\0' || sValue.charAt(charIx) == ' ')
					continue;
				sValue = sValue.substring(0, charIx+1);
				found = true;
				charIx = -1;
			}
			// Only a value made entirely of spaces and NULs leaves found false. trim() then turns
			// it into the empty string.
			if (!found)
				sValue = sValue.trim();
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLColAttributesString("
				+ hStmt
				+ "): Returning value = "
				+ sValue);

		return sValue;
	}

	/**
	 * Catalog query. Each non-null pattern is converted to UTF-8 bytes, and a separate boolean
	 * tells the native side which patterns were null. A CharacterCodingException is only logged,
	 * and the conversions after the failing one in the try block are skipped.
	 */
	public void SQLColumns(long hStmt,
		String qualifier,
		String owner,
		String name,
		String colName)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLColumns("
				+ hStmt + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name + ", "
				+ colName + ")");

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;
		byte[] colNameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;
		char[] colNameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();
		if (colName != null)
			colNameChars = colName.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
			if (colName != null)
				colNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, colNameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}
		byte [] status = new byte[1];
		// The null flags are computed from the original strings, not from the byte arrays, so they
		// reflect what the caller passed.
		columns(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			colNameBytes, ((colName == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Same conversion and null-flag scheme as SQLColumns, passed on to columnPrivileges.
	 */
	public void SQLColumnPrivileges(long hStmt,
		String qualifier,
		String owner,
		String name,
		String colName)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("(SQLColumnPrivileges("
				+ hStmt + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name + ", "
				+ colName + ")");

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;
		byte[] colNameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;
		char[] colNameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();
		if (colName != null)
			colNameChars = colName.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
			if (colName != null)
				colNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, colNameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}

		byte [] status = new byte[1];
		columnPrivileges(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			colNameBytes, ((colName == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Defaults legacyLOB to false.
	 */
	public int SQLDescribeParamType(long hStmt, int paramNumber)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		return SQLDescribeParamType(hStmt, paramNumber, false);
	}
	/**
	 * describeParam returns one descriptor field, selected by its third argument. This wrapper
	 * asks for field 1, the type, and forwards legacyLOB. Unlike SQLColAttributes, a warning is
	 * not caught, so it propagates without the type attached.
	 */
	public int SQLDescribeParamType(long hStmt, int paramNumber, boolean legacyLOB)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamType("
				+ hStmt + ", "
				+ paramNumber + ", "
				+ legacyLOB + ")");

		byte [] status = new byte[1];
		int attribute = 1; // type
		int param =  describeParam(hStmt, paramNumber, attribute, legacyLOB, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamType("
				+ hStmt + ", "
				+ paramNumber
				+ "): Returning type="
				+ param);

		return param;
	}

	/**
	 * Field 2 of describeParam, with legacyLOB fixed to false. A warning propagates without the
	 * precision attached.
	 */
	public int SQLDescribeParamPrecision(long hStmt, int paramNumber)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamPrecision("
				+ hStmt + ", "
				+ paramNumber + ")");

		byte [] status = new byte[1];
		int value = 2; // precision
		int precision =  describeParam(hStmt, paramNumber, value, false, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamPrecision("
				+ hStmt + ", "
				+ paramNumber
				+ "): Returning precision="
				+ precision);

		return precision;
	}

	/**
	 * Field 3 of describeParam, with legacyLOB fixed to false. A warning propagates without the
	 * scale attached.
	 */
	public int SQLDescribeParamScale(long hStmt, int paramNumber)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamScale("
				+ hStmt + ", "
				+ paramNumber + ")");

		byte [] status = new byte[1];
		int value = 3; // scale
		int scale =  describeParam(hStmt, paramNumber, value, false, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamScale("
				+ hStmt + ", "
				+ paramNumber
				+ "): Returning scale="
				+ scale);

		return scale;
	}

	/**
	 * Field 4 of describeParam. Any non-zero status throws before the folding below runs.
	 */
	public int SQLDescribeParamNullable(long hStmt, int paramNumber)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamNullable("
				+ hStmt + ", "
				+ paramNumber + ")");

		byte [] status = new byte[1];
		int value = 4; // nullable
		int nullable =  describeParam(hStmt, paramNumber, value, false, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
		// Folds the native result into three values: 0 and 1 pass through, and everything else,
		// for example 5 or -1, becomes 2.
		if (nullable == 0)
			nullable = 0;
		else if (nullable == 1)
			nullable = 1;
		else
			nullable = 2;

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDescribeParamNullable("
				+ hStmt + ", "
				+ paramNumber
				+ "): Returning nullable="
				+ nullable);

		return nullable;
	}


	/**
	 * Disconnects hDbc. Any non-zero status, a warning included, becomes an exception with
	 * diagnostics read from the connection.
	 */
	public void SQLDisconnect(long hDbc)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLDisconnect("
				+ hDbc + ")");

		byte [] status = new byte[1];
		disconnect(hDbc, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}

	}

        /**
         * Connects hDbc with the connection string sent as UTF-8. The trace shows the string only
         * after getPwdMaskedString has masked it. A warning with SQLState 01004 is swallowed and
         * counts as success; any other warning or error propagates.
         */
        public void SQLDriverConnect(long hDbc,
              String connect_str)
                throws SQLException,
                SQLWarning
        {

                if (Logger.isTracingOn())
                        Logger.logln("*JdbcOdbc.SQLDriverConnect("
                                + hDbc
                                + ", "
                                + getPwdMaskedString(connect_str)
                                + ")");

                byte[] connectBytes = null;
                char[] connectChars = null;

                if (connect_str != null)
                        connectChars = connect_str.toCharArray();
                try
                {
                        if (connect_str != null)
                                connectBytes = charsToBytes(
                                        JdbcOdbc.INTERNAL_CHARACTER_SET, connectChars);
                }
                catch (CharacterCodingException cce)
                {
                        Logger.log(cce);
                }

                byte [] status = new byte[1];
                driverConnect(hDbc, connectBytes, status);
                if (status[0] != 0)
                {
                        try
                        {
                          standardError((short)status[0],0,hDbc,0);
                        }
                        catch (JdbcOdbcSQLWarning e)
                        {
                          // Only the 01004 state is tolerated. For example, a warning with state
                          // 01S00 would be rethrown and the caller would treat the connect as
                          // failed.
                          if (!e.getSQLState().equals("01004"))
                          {
                            throw e;
                          }
                        }
                }

        }

	/**
	 * The SQL text goes to the native side as a Java String rather than UTF-8 bytes. The trace
	 * shows it through getPwdMaskedString, so create user, alter user and pwd= text are hidden.
	 */
	public void SQLExecDirect(long hStmt, String sStmt)
		throws SQLException,
		SQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLExecDirect("
				+ hStmt
				+ ", "
				+ getPwdMaskedString(sStmt)
				+ ")");

		// The high byte carries the process status, the low byte the ODBC return code.
		short execDirectRet = execDirect(hStmt, sStmt);
		byte status[] = new byte[2];
		// For example, a return of 0x0001 gives status[1] = 0 and status[0] = 1, which is a
		// warning. A low byte of 0xFF becomes byte -1, the error case in standardError.
		status[1] = (byte)(execDirectRet >> 8);
		status[0] = (byte)(execDirectRet & 0xFF);


		// The process-status byte is checked first, so a memory or character-conversion failure
		// throws its own SQLException with state S1001 before the low byte is looked at.
		if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}
		else if (status[1] == OdbcConstants.CHAR_CONVERSION_ERROR)
		{
			throw new SQLException("Can not convert from unicode character to ascii character","S1001");
		}

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Returns true only for native code 99 and false for 0. Code 99 is cleared so it does not
	 * reach standardError. On a warning, the boolean is attached to the rethrown
	 * JdbcOdbcSQLWarning.
	 */
	public boolean SQLExecute(long hStmt)
		throws SQLException,
		JdbcOdbcSQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLExecute("
				+ hStmt + ")");


		boolean value = false;

		short result = execute(hStmt);
		if (result == 99)
		{ //NeedData
			result = 0;
			value = true;
		}
		if (result != 0)
		{
			try
			{
				standardError(result,0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = value;
				throw warn;
			}
		}
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLExecute("
				+ hStmt
				+ "): Returning needData="
				+ value);
		return value;
	}

	/**
	 * Fetches the next row into the bound buffer. status belongs to the caller and needs at least
	 * two bytes: status[1] is reset to 0 first, and status[0] gets the native int cast to byte, so
	 * only its low eight bits count.
	 */
	public boolean SQLFetch(long hStmt,
		byte[] status,
		long pBoundBuffer,
		JdbcOdbcBoundCol[] cols,
		int num_cols)
		throws SQLException, SQLWarning
	{
		boolean value = true;

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLFetch("
				+ hStmt + ")");

		status[1] = 0;
		status[0] = (byte)fetch(hStmt, pBoundBuffer, cols, num_cols);

		if (status[0] != 0)
		{
			// 100 marks the end of data. The method returns false with status[0] cleared, and no
			// exception is thrown.
			if (status[0] == 100)
			{
				status[0] = 0;
				value = false;
			}
			else
			{
				// The five-argument standardError passes hidden_nodata_sql_exc = true, so
				// createSQLException may return null for certain SQLStates. Only then does
				// standardError return instead of throwing, and status[1] = -94 tells the caller
				// that such a diagnostic was hidden. Every other path throws before this line
				// completes.
				standardError(status[0], 0, 0, hStmt, true);
				status[1] = -94;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLFetch("
				+ hStmt
				+ "): Returning hasRow="
				+ value);

		return value;
	}

	/**
	 * Same scheme for six patterns: the primary-key side first, then the foreign-key side, in the
	 * order foreignKeys expects.
	 */
	public void SQLForeignKeys(long hStmt,
		String pkQualifier,
		String pkOwner,
		String pkName,
		String fkQualifier,
		String fkOwner,
		String fkName)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLForeignKeys("
				+ hStmt + ", "
				+ pkQualifier + ", "
				+ pkOwner + ", "
				+ pkName + ", "
				+ fkQualifier + ", "
				+ fkOwner + ", "
				+ fkName);

		byte[] pkQualifierBytes = null;
		byte[] pkOwnerBytes = null;
		byte[] pkNameBytes = null;
		byte[] fkQualifierBytes = null;
		byte[] fkOwnerBytes = null;
		byte[] fkNameBytes = null;

		char[] pkQualifierChars = null;
		char[] pkOwnerChars = null;
		char[] pkNameChars = null;
		char[] fkQualifierChars = null;
		char[] fkOwnerChars = null;
		char[] fkNameChars = null;


		if (pkQualifier != null)
			pkQualifierChars = pkQualifier.toCharArray();
		if (pkOwner != null)
			pkOwnerChars = pkOwner.toCharArray();
		if (pkName != null)
			pkNameChars = pkName.toCharArray();
		if (fkQualifier != null)
			fkQualifierChars = fkQualifier.toCharArray();
		if (fkOwner != null)
			fkOwnerChars = fkOwner.toCharArray();
		if (fkName != null)
			fkNameChars = fkName.toCharArray();

		try
		{
			if (pkQualifier != null)
				pkQualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, pkQualifierChars);
			if (pkOwner != null)
				pkOwnerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, pkOwnerChars);
			if (pkName != null)
				pkNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, pkNameChars);
			if (fkQualifier != null)
				fkQualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, fkQualifierChars);
			if (fkOwner != null)
				fkOwnerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, fkOwnerChars);
			if (fkName != null)
				fkNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, fkNameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}


		byte [] status = new byte[1];
		foreignKeys(hStmt,
			pkQualifierBytes, ((pkQualifier == null) ? true : false),
			pkOwnerBytes, ((pkOwner == null) ? true : false),
			pkNameBytes, ((pkName == null) ? true : false),
			fkQualifierBytes, ((fkQualifier == null) ? true : false),
			fkOwnerBytes, ((fkOwner == null) ? true : false),
			fkNameBytes, ((fkName == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Frees the connection handle. Any non-zero status throws, with diagnostics read from that
	 * handle.
	 */
	public void SQLFreeConnect(long hDbc)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLFreeConnect("
				+ hDbc + ")");

		byte [] status = new byte[1];
		freeConnect(hDbc, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}

	}

	/**
	 * Frees the environment handle. Any non-zero status throws, with diagnostics read from the
	 * environment.
	 */
	public void SQLFreeEnv(long hEnv)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLFreeEnv("
				+ hEnv + ")");

		byte [] status = new byte[1];
		freeEnv(hEnv, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],hEnv,0,0);
		}

	}


	/**
	 * iOption passes through unchanged. freeStmt returns its code directly, and any non-zero code
	 * throws.
	 */
	public void SQLFreeStmt(long hStmt, int iOption)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLFreeStmt("
				+ hStmt + ", "+ iOption + ")");

		short result = freeStmt(hStmt, iOption);

		if (result != 0)
		{
			standardError(result,0,0,hStmt);
		}

	}

	/**
	 * Returns an integer connection option. A warning is caught, given the option value and
	 * rethrown, so the caller can still read the value.
	 */
	public int SQLGetConnectOption(long hDbc,
		short fOption)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetConnectOption("
				+ hDbc + ", "
				+ fOption + ")");


		byte [] status = new byte[1];
		int retVal =  getConnectOption(hDbc, fOption, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,hDbc,0);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = retVal;
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetConnectOption("
				+ hDbc
				+ "): Returning vParam="
				+ retVal);

		return retVal;

	}

	/**
	 * Reads a string option into a fixed 300-byte buffer. Any non-zero status throws before
	 * decoding, warnings included. A decode failure is ignored and returns an empty string;
	 * otherwise trim removes the unused zero bytes.
	 */
	public String SQLGetConnectOptionString(long hDbc,
		short fOption)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetConnectOptionString("
				+ hDbc + ", "
				+ fOption + ")");

		byte[] status = new byte[1];
		byte[] value = new byte[300];
		getConnectOptionString(hDbc, fOption, value, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}

		String retstr = "";
		try
		{
			retstr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, value);
		}
		catch (java.nio.charset.CharacterCodingException e)
		{
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetConnectOptionString("
				+ hDbc
				+ "): Returning svalue = "
				+ retstr.trim());

		return retstr.trim();
	}

	/**
	 * Reads the cursor name into a 300-byte buffer. On a warning, the buffer is decoded with
	 * bytesToChars and attached to the warning. On success it is decoded with new String and the
	 * charset, which replaces malformed bytes instead of failing.
	 */
	public String SQLGetCursorName(long hStmt)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetCursorName("
				+ hStmt + ")");


		byte[] status = new byte[1];
		byte[] bbuf = new byte[300];
		getCursorName(hStmt, bbuf, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				String retstr = "";
				try
				{
					retstr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, bbuf);
				}
				catch (CharacterCodingException cce)
				{
					Logger.log(cce);
				}
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetCursorName("
						+ hStmt
						+ "): Returning via Warning, svalue = "
						+ retstr.trim());
				warn.value = retstr.trim();
				throw warn;
			}
		}
		String retstr = new String(bbuf, java.nio.charset.Charset.forName(JdbcOdbc.INTERNAL_CHARACTER_SET));
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetCursorName("
				+ hStmt
				+ "): Returning svalue = "
				+ retstr.trim());

		return retstr.trim();
	}

	public int SQLGetDataBinary(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] bbuf,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		// Reads into the whole of bbuf, with cType -2 and cb set to bbuf.length.
		return SQLGetDataBinary(hStmt, pBoundBuffer, iCol,
			-2, bbuf, bbuf.length,status);

	}

	/**
	 * Returns the byte count the native side reports for column iCol, which can exceed cb when the
	 * data did not fit. status needs two bytes: status[1] is checked for a memory failure before
	 * status[0] is looked at.
	 */
	public int SQLGetDataBinary(long hStmt,
		long pBoundBuffer,
		int iCol,
		int cType,
		byte[] bbuf,
		int cb,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataBinary("
				+ pBoundBuffer + ", "
				+ iCol + ", "
				+ cType + ", "
				+ cb + ")");

		int bytesAvailable = getDataBinary(hStmt, pBoundBuffer, iCol,
			cType, bbuf, cb, status);

		if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}

		boolean truncated = false;
		// Truncation is assumed when more bytes are available than cb; for cType -8, equality also
		// counts. For example, cb = 100 with 250 available is truncated, while cb = 100 with 100
		// available is truncated only for cType -8.
		if ((cb < bytesAvailable) ||
			( (cType == -8) &&
			(cb <= bytesAvailable) ))
		{
			truncated = true;
		}

		// A warning (code 1) that comes with truncation is not raised; the caller gets
		// bytesAvailable back and can compare it with cb. Any other non-zero code goes to
		// standardError, and a resulting warning carries bytesAvailable.
		if ((status[0] != 0) &&
			((status[0] != 1) || !truncated))
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataBinary("
						+ pBoundBuffer
						+ "): Returning via Warning, bytesAvailable="
						+ bytesAvailable);
				warn.value = bytesAvailable;
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataBinary("
				+ pBoundBuffer				+ "): Returning bytesAvailable="
				+ bytesAvailable);

		return bytesAvailable;

	}



	/**
	 * Works like SQLGetDataBinary with an extra objectType argument, but without the truncation
	 * check. Every non-zero status, a plain warning included, ends in an exception, and a warning
	 * carries bytesAvailable.
	 */
	public int SQLGetDataStream(long hStmt,
		long pBoundBuffer,
		int iCol,
		int cType,
		byte[] bbuf,
		int cb,
		int objectType,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataStream("
				+ pBoundBuffer + ", "
				+ iCol + ", "
				+ cType + ", "
				+ cb + ")");

		int bytesAvailable = getDataStream(hStmt, pBoundBuffer, iCol,
			cType, bbuf, cb, objectType, status);

		if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataStream("
						+ pBoundBuffer
						+ "): Returning via Warning, bytesAvailable="
						+ bytesAvailable);
				warn.value = bytesAvailable;
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataStream("
				+ pBoundBuffer				+ "): Returning bytesAvailable="
				+ bytesAvailable);

		return bytesAvailable;

	}




	/**
	 * status needs two bytes, and status[1] == -1 is the null flag shared by the numeric getters.
	 * Because a NULL comes back as 0.0, callers must check status[1] to tell it apart from a
	 * stored zero.
	 */
	public double SQLGetDataDouble(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataDouble("
				+ pBoundBuffer + ", "
				+ iCol + ")");

		double value = getDataDouble(hStmt, pBoundBuffer, iCol,status);
		// If value is null, then it doesn't matter...return 0.

		if (status[1] == -1)
		{
			value = (double)0;
 		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				// new Double boxes the value for the warning; the float getter does the same with
				// new Float.
				warn.value = new Double(value);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataDouble("
						+ pBoundBuffer
						+ "): Returning via Warning, value = "
						+ value);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataDouble("
				+ pBoundBuffer
				+ "): Returning value = "
				+ value);

		return value;
	}

	/**
	 * Same scheme as SQLGetDataDouble for a long. A NULL gives 0, and a warning carries the value.
	 */
	public long SQLGetDataLong(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataLong("
				+ pBoundBuffer + ", "
				+ iCol + ")");

		long value =  getDataLong(hStmt, pBoundBuffer, iCol,status);
		// If value is null, then it doesn't matter...return 0.

		if (status[1] == -1)
		{
			value = (long)0;
 		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = value;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataLong("
						+ pBoundBuffer
						+ "): Returning via Warning, value = "
						+ value);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataLong("
				+ pBoundBuffer
				+ "): Returning value = "
				+ value);

		return value;
	}


	/**
	 * Same scheme for a float. A NULL gives 0.0f, visible to the caller only through status[1].
	 */
	public float SQLGetDataFloat(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataFloat("
				+ pBoundBuffer + ", "
				+ iCol + ")");

		float value =  getDataFloat(hStmt, pBoundBuffer, iCol,status);
		// If value is null, then it doesn't matter...return 0.

		if (status[1] == -1)
		{
			value = (float)0;
 		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = new Float(value);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataFloat("
						+ pBoundBuffer
						+ "): Returning via Warning, value = "
						+ value);

				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataFloat("
				+ pBoundBuffer
				+ "): Returning value = "
				+ value);

		return value;
	}

	/**
	 * Same scheme for a short. The zero for a NULL is also what a warning carries.
	 */
	public short SQLGetDataShort(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataShort("
				+ pBoundBuffer + ", "
				+ iCol + ")");

		short value =  getDataShort(hStmt, pBoundBuffer, iCol,status);
		// If value is null, then it doesn't matter...return 0.

		if (status[1] == -1)
		{
			value = (short)0;
 		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = value;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataShort("
						+ pBoundBuffer
						+ "): Returning via Warning, value = "
						+ value);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataShort("
				+ pBoundBuffer
				+ "): Returning value = "
				+ value);

		return value;
	}

	/**
	 * Same scheme for an int. A warning carries the value, which is 0 when status[1] is -1.
	 */
	public int SQLGetDataInteger(long hStmt,
		long pBoundBuffer,
		int iCol,
		byte[] status)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataInteger("
				+ pBoundBuffer + ", "
				+ iCol + ")");

		int value =  getDataInteger(hStmt, pBoundBuffer, iCol,status);
		// If value is null, then it doesn't matter...return 0.

		if (status[1] == -1)
		{
			value = 0;
 		}

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = value;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetDataInteger("
						+ pBoundBuffer
						+ "): Returning via Warning, value = "
						+ value);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataInteger("
				+ pBoundBuffer
				+ "): Returning value = "
				+ value);

		return value;
	}

	/**
	 * Reads a character column into cbuf. cb is the caller's limit on characters used, and the
	 * native count is returned as is, with -1 traced as null. status needs two bytes: status[1]
	 * reports two internal failures that throw before anything else.
	 */
	public int SQLGetDataString(long hStmt,
		long pBoundBuffer,
		char[] cbuf,
		byte[] status,
		int iCol,
		int cb,
		int sqlType)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataString("
				+ pBoundBuffer + ", "
				+ iCol + ", "
				+ cb + ")");

		int bytesAvailable = getDataString(hStmt, pBoundBuffer, iCol, cbuf, status, sqlType);

		if( status[1] == OdbcConstants.JDBC_INTERNAL_ERROR )
		{
			throw new SQLException("JDBC Internal Error: Column size inconsistency","S1000");
		}
		else if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}
		int oursNeeded = 0;
		// oursNeeded is the number of chars in cbuf that hold data: cb when the count exceeds cb
		// or equals -4, otherwise the count itself. For example, cb = 10 with 25 available gives
		// 10, and cb = 10 with 6 available gives 6.
		if (bytesAvailable > cb || bytesAvailable == -4)
		{
			oursNeeded = cb;
		}
		else
		{
			oursNeeded = bytesAvailable;
		}
		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,pBoundBuffer);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				// A truncation warning (01004) is dropped and the method returns normally, leaving
				// the caller to compare the returned count with cb. Any other warning is rethrown
				// with the string built from oursNeeded chars, or with null when the count is -1.
				if (!warn.getSQLState().equals("01004"))
				{
					if (bytesAvailable == -1)
					{
						if (Logger.isTracingOn())
							Logger.logln("*JdbcOdbc.SQLGetDataString("
								+ pBoundBuffer
								+ "): Returning via Warning, string = "
								+ "null");
						warn.value = null;
					}
					else
					{
						String retstr = new String(cbuf, 0, oursNeeded);
						if (Logger.isTracingOn())
							Logger.logln("*JdbcOdbc.SQLGetDataString("
								+ pBoundBuffer
								+ "): Returning via Warning, string = "
								+ retstr.trim());
						warn.value = retstr;
					}
					throw warn;
				}
			}

		}

		// The string built here serves the trace only. The caller receives the data through cbuf
		// and the returned count.
		if (Logger.isTracingOn())
		{
			if (bytesAvailable == -1)
			{
				Logger.logln("*JdbcOdbc.SQLGetDataString("
					+ pBoundBuffer
					+ "): Returning string = "
					+ "null");
			}
			else
			{
				String retstr = new String(cbuf, 0, oursNeeded);
				Logger.logln("*JdbcOdbc.SQLGetDataString("
					+ pBoundBuffer
					+ "): Returning string = "
					+ retstr.trim());
			}
		}

		return bytesAvailable;

	}


	/**
	 * Fills values through the native call. The trace prints values[0] to values[2] joined by
	 * dashes, so the array needs at least three slots. Warnings and errors both throw, with no
	 * value attached.
	 */
	public void SQLGetDataDate(long hStmt,
		long pBoundBuffer,
		int [] values,
		byte[] status,
		int col)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataDate("
				+ pBoundBuffer + ", "
				+ col + ")");

		getDataDate(hStmt, pBoundBuffer, col, values,status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,pBoundBuffer);
		}
		if (Logger.isTracingOn())
		{
			// status[1] == -1 marks a NULL date, and a note is traced instead of the array
			// contents.
			if (status[1] == -1)
				Logger.logln("*JdbcOdbc.SQLGetDataDate("
					+ pBoundBuffer
					+ "): Returning nothing");
			else
				Logger.logln("*JdbcOdbc.SQLGetDataDate("
					+ pBoundBuffer			+ "): Returning "
					+ values[0] + "-"
					+ values[1] + "-"
					+ values[2]);
		}


	}
	/**
	 * Same scheme as SQLGetDataDate. The trace prints three values separated by colons, and
	 * status[1] == -1 again marks NULL.
	 */
	public void SQLGetDataTime(long hStmt,
		long pBoundBuffer,
		int [] values,
		byte[] status,
		int col)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataTime("
				+ pBoundBuffer + ", "
				+ col + ")");

		getDataTime(hStmt, pBoundBuffer, col, values, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,pBoundBuffer);
		}
		if (Logger.isTracingOn())
		{
			if (status[1] == -1)
				Logger.logln("*JdbcOdbc.SQLGetDataTime("
					+ pBoundBuffer
					+ "): Returning nothing");
			else
				Logger.logln("*JdbcOdbc.SQLGetDataTime("
					+ pBoundBuffer			+ "): Returning "
					+ values[0] + ":"
					+ values[1] + ":"
					+ values[2]);
		}
	}
	/**
	 * Same scheme, but the trace prints values[0] to values[6], so callers pass at least seven
	 * slots.
	 */
	public void SQLGetDataTimestamp(long hStmt,
		long pBoundBuffer,
		int [] values,
		byte[] status,
		int col)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataTimestamp("
				+ pBoundBuffer + ", "
				+ col + ")");

		getDataTimestamp(hStmt, pBoundBuffer, col, values, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,pBoundBuffer);
		}
		if (Logger.isTracingOn())
		{
			if (status[1] == -1)
				Logger.logln("*JdbcOdbc.SQLGetDataTimestamp("
					+ pBoundBuffer
					+ "): Returning nothing");
			else
				Logger.logln("*JdbcOdbc.SQLGetDataTimestamp("
					+ pBoundBuffer			+ "): Returning "
					+ values[0] + "-"
					+ values[1] + "-"
					+ values[2] + " "
					+ values[3] + ":"
					+ values[4] + ":"
					+ values[5] + "."
					+ values[6]);
		}


	}


	/**
	 * Returns the timestamp as one long from the native side, with swapByteOrder passed through. A
	 * NULL is signalled only through status[1] == -1; the long returned then is whatever the
	 * native call gives.
	 */
	public long SQLGetDataTimestampRaw(long hStmt,
		long pBoundBuffer,
		byte[] status,
		int col,
		boolean swapByteOrder)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetDataTimestampRaw("
				+ pBoundBuffer + ", "
				+ col + ", " +
				swapByteOrder + ")");

		long value = getDataTimestampRaw(hStmt, pBoundBuffer, status, col, swapByteOrder);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,pBoundBuffer);
		}
		if (Logger.isTracingOn())
		{
			if (status[1] == -1)
				Logger.logln("*JdbcOdbc.SQLGetDataTimestampRaw("
					+ pBoundBuffer
					+ "): Returning nothing");
			else
				Logger.logln("*JdbcOdbc.SQLGetDataTimestampRaw("
					+ pBoundBuffer
					+ "): Returning "
					+ value);
		}

		return value;
	}

	/**
	 * Returns an integer info value. A warning is caught and rethrown carrying the value.
	 */
	public int SQLGetInfo(long hDbc,
		short fInfoType)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfo("
				+ hDbc + ", "
				+ fInfoType + ")");
		byte[] status = new byte[1];
		int retVal = getInfo(hDbc, fInfoType, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,hDbc,0);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = retVal;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetInfo("
						+ hDbc
						+ "): Returning via Warning, infovalue = "
						+ retVal);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfo("
				+ hDbc
				+ "): Returning infovalue = "
				+ retVal);

		return retVal;
	}

	/**
	 * Unlike SQLGetInfo, any non-zero status, a warning included, throws without the value.
	 */
	public int SQLGetInfoShort(long hDbc,
		short fInfoType)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfoShort("
				+ hDbc + ", "
				+ fInfoType + ")");
		byte [] status = new byte[1];
		int retVal = getInfoShort(hDbc, fInfoType, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfoShort("
				+ hDbc
				+ "): Returning infovalue = "
				+ retVal);

		return retVal;
	}

        public String SQLGetInfoString(long hDbc,
                short fInfoType)
                throws SQLException
        {
		// Uses a 300-byte receive buffer.
		return SQLGetInfoString(hDbc, fInfoType, 300);
	}

	/**
	 * maxStrLen sizes the receive buffer handed to getInfoString. On a warning, the decoded text
	 * is attached untrimmed, while the normal return is trimmed.
	 */
	public String SQLGetInfoString(long hDbc,
		short fInfoType,
		int maxStrLen)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfoString("
				+ hDbc + ", "
				+ fInfoType + ", "
				+ maxStrLen + ")");
		byte [] status = new byte[1];
		byte [] bbuf = new byte[maxStrLen];
		getInfoString(hDbc, fInfoType, bbuf, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,hDbc,0);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				String retstr = "";
				try
				{
					retstr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, bbuf);
				}
				catch (CharacterCodingException cce)
				{
				}
				warn.value = retstr;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetInfoString("
						+ hDbc
						+ "): Returning via Warning, svalue = "
						+ retstr.trim());
				throw warn;
			}
		}

		String retstr = null;

		try
		{
			retstr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, bbuf);
		}
		catch (CharacterCodingException cce)
		{
		}
		// A decode failure leaves retstr null. It is replaced by an empty string so the trim calls
		// below cannot fail.
		if (retstr == null)
			retstr = "";

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfoString("
				+ hDbc
				+ "): Returning svalue = "
				+ retstr.trim());

		return retstr.trim();
	}

	/**
	 * Returns a long statement option. A warning carries it as a BigDecimal.
	 */
	public long SQLGetStmtOption(long hStmt,
		short option)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetStmtOption("
				+ hStmt + ", "
				+ option + ")");

		byte [] status = new byte[1];
		long retVal = getStmtOption(hStmt, option, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = BigDecimal.valueOf(retVal);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLGetStmtOption("
						+ hStmt
						+ ") Returning via Warning, value = "
						+ retVal);
				throw warn;
			}
		}
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetStmtOption("
				+ hStmt
				+ ") Returning value = "
				+ retVal);

		return retVal;
	}

	/**
	 * Starts a type-info query on hStmt for fSqlType. Any non-zero status throws.
	 */
	public void SQLGetTypeInfo(long hStmt,
		short fSqlType)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetTypeInfo("
				+ hStmt + ", "
				+ fSqlType + ")");

		byte [] status = new byte[1];
		getTypeInfo(hStmt, fSqlType, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * 100 means there is no further result. It is turned into false and status[0] is cleared, so
	 * only other non-zero codes throw.
	 */
	public boolean SQLMoreResults (long hStmt)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLMoreResults("
				+ hStmt + ")");

		byte [] status = new byte[1];
		moreResults(hStmt, status);
		boolean more = true;
		if (status[0] == 100)
		{
			more = false;
			status[0] = 0;
		}
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLMoreResults("
				+ hStmt + "): Returning " +more);
		return more;

	}

	/**
	 * Translates SQL text through the connection into a buffer sized from the input. The result is
	 * decoded, and any decode failure leaves it as an empty string.
	 */
	public String SQLNativeSql(long connectionHandle, String sqlStr)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLNativeSql("
				+ connectionHandle + ", "
				+ getPwdMaskedString(sqlStr) + ")");

		// set 1024 as the default length if sqlStr is null
		int retBufLen = 1024;
		byte[] arrRetValue;

		// set buffer length 4 times the size what is passed to it
		if ((sqlStr != null) && ((sqlStr.length() * 4) > retBufLen))
		{
			// The buffer is four bytes per input char, capped at 32768. For example, 300 chars
			// give 1200 bytes and 10000 chars give 40000, which is capped to 32768. Null, or up to
			// 256 chars, keeps 1024.
			retBufLen = (sqlStr.length() * 4);

			// the buffer is capped at 32768 bytes
			if (retBufLen > 32768)
				retBufLen = 32768;
		}

		arrRetValue = new byte[retBufLen];

		byte[] sqlStrBytes = null;

		if (sqlStr != null)
		{
			try
			{
				// A failed encoding is ignored, and sqlStrBytes stays null, just as for a null
				// sqlStr.
				sqlStrBytes = charsToBytes(JdbcOdbc.INTERNAL_CHARACTER_SET, sqlStr.toCharArray());
			}
			catch (CharacterCodingException cce)
			{
			}
		}

		byte[] status = new byte[1];
		nativeSql(connectionHandle, sqlStrBytes, arrRetValue, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,connectionHandle,0);
		}

		String sValue = "";

		try
		{
			sValue = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, arrRetValue);
		}
		catch (CharacterCodingException cce)
		{
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLNativeSql("
				+ connectionHandle
				+ "): Returning sValue = " + sValue.trim());

		return sValue.trim();
	}

	/**
	 * Returns the parameter count. A warning propagates without the count attached.
	 */
	public int SQLNumParams(long hStmt)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLNumParams("
				+ hStmt + ")");
		byte [] status = new byte[1];
		int numParams =  numParams(hStmt, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

		if (Logger.isTracingOn()) Logger.logln("*JdbcOdbc.SQLNumParams(" + hStmt + ") Returning: numParams = " + numParams);

		return numParams;
	}

	/**
	 * Returns the result column count. A warning carries it as a BigDecimal.
	 */
	public int SQLNumResultCols(long hStmt)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLNumResultCols("
				+ hStmt + ")");

		int numCols = 0;
		byte [] status = new byte[1];
		numCols =  numResultCols(hStmt, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				if (Logger.isTracingOn()) Logger.logln("value = " +numCols);
				warn.value = BigDecimal.valueOf(numCols);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLNumResultCols("
						+ "hStmt=" + hStmt
						+ "): Returning via Warning, "
						+ "numCols = "
						+ numCols);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLNumResultCols("
				+ "hStmt=" + hStmt
				+ "): Returning numCols = "
				+ numCols);

		return numCols;
	}

	public int SQLParamData(long hStmt) throws SQLException,
	JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLParamData("
				+ hStmt + ")");
		byte [] status = new byte[1];
		int retVal =  paramData(hStmt, status);
		// Only status 99 keeps the native value. Any other status turns the result into -1, so a
		// status of 0 returns -1 without throwing. Other non-zero codes throw, and a warning then
		// carries -1.
		if (status[0] == 99)
		{
			status[0] = 0;
		}
		else
		{
			retVal = -1;
		}
		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = retVal;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLParamData("
						+ hStmt
						+ ") Returning via Warning, param = "
						+ retVal);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLParamData("
				+ hStmt
				+ ") Returning param = "
				+ retVal);

		return retVal;
	}

	/**
	 * Like SQLExecDirect, this passes the SQL as a Java String, but the native side fills a
	 * two-byte status array instead of packing both codes into a short.
	 */
	public void SQLPrepare(long hStmt, String sStmt)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLPrepare("
				+ hStmt
				+ ", "
				+ getPwdMaskedString(sStmt)
				+ ")");

		byte [] status = new byte[2];
		prepare(hStmt,sStmt, status);

		if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}
		else if (status[1] == OdbcConstants.CHAR_CONVERSION_ERROR)
		{
			throw new SQLException("Can not convert from unicode character to ascii character","S1001");
		}
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}


	/**
	 * Sends bytesAvailable bytes from bbuf for the current data-at-execution parameter. Any
	 * non-zero status throws.
	 */
	public void SQLPutData(long hStmt,
		byte[] bbuf,
		int bytesAvailable)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLPutData("
				+ hStmt + ", "
				+ bytesAvailable + ") byte[] version");

		byte [] status = new byte[1];
		putData(hStmt, bbuf, bytesAvailable, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * Char-array form of SQLPutData, with cb passed as the length. Errors are handled the same
	 * way.
	 */
	public void SQLPutData(long hStmt,
		char[] cbuf,
		int cb)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLPutData("
				+ hStmt + ", "
				+ cb + ") char[] version");
		byte [] status = new byte[1];
		putData(hStmt, cbuf, cb, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * Same conversion and null-flag scheme as SQLColumns, for three patterns.
	 */
	public void SQLPrimaryKeys(long hStmt,
		String qualifier,
		String owner,
		String name)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLPrimaryKeys("
				+ hStmt + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name + ")");

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}


		byte [] status = new byte[1];
		primaryKeys(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}


	}


	/**
	 * Same scheme for procedures. A CharacterCodingException is logged and the remaining
	 * conversions are skipped.
	 */
	public void SQLProcedures(long hStmt,
		String qualifier,
		String owner,
		String name)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn()) Logger.logln("*JdbcOdbc.SQLProcedures("
			+ hStmt + ", "
			+ qualifier + ", "
			+ owner + ", "
			+ name + ")");

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}

		byte [] status = new byte[1];
		procedures(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * Same scheme for procedure columns, with four patterns.
	 */
	public void SQLProcedureColumns(long hStmt,
		String qualifier,
		String owner,
		String name,
		String colname)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn()) Logger.logln("*JdbcOdbc.SQLProcedureColumns("
			+ hStmt + ", "
			+ qualifier + ", "
			+ owner + ", "
			+ name + ", "
			+ colname + ")");

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;
		byte[] colNameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;
		char[] colNameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();
		if (colname != null)
			colNameChars = colname.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
			if (colname != null)
				colNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, colNameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}


		byte [] status = new byte[1];
		procedureColumns(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			colNameBytes, ((colname == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Returns the affected row count. A warning carries it as a BigDecimal.
	 */
	public long SQLRowCount(long hStmt)
		throws SQLException,
		JdbcOdbcSQLWarning
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLRowCount("
				+ hStmt + ")");
		byte [] status = new byte[1];

		long rowCount;

		rowCount =  rowCount(hStmt,status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,0,hStmt);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = BigDecimal.valueOf(rowCount);
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.SQLRowCount("
					             + hStmt
					             + "): Returning via Warning, "
					             + rowCount);
				throw warn;
			}
		}
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLRowCount("
				+ "hStmt=" + hStmt
				+ "): Returning "
				+ rowCount);

		return rowCount;
	}

       /**
        * Fills the given array with the individual row counts from executing
        * a JDBC batch.
        * @param hStmt = the ODBC statement handle
        * @param numberOfUpdates = the number of updates of the batch
        * @param rowCounts = the long array, pre-allocated, that we will populate with the individual counts
        * @exception SQLException = thrown as per odbc from failure
        *
        */
       public void SQLRowCountArray(long hStmt,
                                    int numberOfUpdates,
                                    long[] rowCounts) throws SQLException
       {
           // get the rowCount array
           if (Logger.isTracingOn())
               Logger.logln("*JdbcOdbc.SQLRowCountArray(" + hStmt + ")");

           // The native call writes the counts into the caller's array. Only status[0] decides
           // whether an exception follows.
           byte [] status = new byte[1];
           rowCountArray(hStmt,status,numberOfUpdates,rowCounts);

           if (status[0] != 0)
           {
               standardError((short)status[0],0,0,hStmt);
           }
      }

	/**
	 * Sets an integer connection option. Any non-zero status throws.
	 */
	public void SQLSetConnectOption(long hDbc,
		short fOption,
		int value)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLSetConnectOption("
				+ hDbc + ", "
				+ fOption + ", "
				+ value + ")");
		byte [] status = new byte[1];
		setConnectOption(hDbc,fOption, value, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}
	}

	public void SQLSetConnectOption (long hDbc,
		short fOption,
		String sParam)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLSetConnectOption("
				+ hDbc + ", "
				+ fOption + ", "
				+ sParam + ")");
		byte[] sParamBytes = null;
		char[] sParamChars = null;

		if (sParam != null)
			sParamChars = sParam.toCharArray();

		// A CharacterCodingException is ignored without logging, and sParamBytes stays null.
		try
		{
			if (sParam != null)
				sParamBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, sParamChars);
		}
		catch (CharacterCodingException cce)
		{
		}


		byte [] status = new byte[1];
		setConnectOptionString(hDbc,fOption, sParamBytes, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,hDbc,0);
		}
	}

	/**
	 * Sends the cursor name as UTF-8. An encoding failure is ignored and the native side receives
	 * null.
	 */
	public void SQLSetCursorName(long hStmt, String sName)
		throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLSetCursorName("
				+ hStmt + ", "
				+ sName + ")");

		byte[] sNameBytes = null;
		char[] sNameChars = null;

		if (sName != null)
			sNameChars = sName.toCharArray();

		try
		{
			if (sName != null)
				sNameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, sNameChars);
		}
		catch (CharacterCodingException cce)
		{
		}

		byte [] status = new byte[1];
		setCursorName(hStmt, sNameBytes, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Sets a long statement option. Any non-zero status throws.
	 */
	public void SQLSetStmtOption(long hStmt,
		short option,
		long value_param)
		throws SQLException
	{

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLSetStmtOption("
				+ hStmt
				+ ", "
				+ option
				+ ", "
				+ value_param
				+ ")");

		byte [] status = new byte[1];
		setStmtOption(hStmt,option, value_param, status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * id_type, scope and nullable pass through unchanged. Unlike most catalog wrappers, an
	 * encoding failure is dropped without logging.
	 */
	public void SQLSpecialColumns(long hStmt,
		short id_type,
		String qualifier,
		String owner,
		String name,
		int scope,
		boolean nullable)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLSpecialColumns("
				+ hStmt + ", "
				+ id_type + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name + ", "
				+ scope + ", "
				+ nullable);

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
		}
		catch (CharacterCodingException cce)
		{
		}

		byte [] status = new byte[1];
		specialColumns(hStmt,
			id_type,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			scope,nullable,status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
	}

	/**
	 * Same scheme for index statistics, with unique and approx passed through unchanged.
	 */
	public void SQLStatistics(long hStmt,
		String qualifier,
		String owner,
		String name,
		boolean unique,
		boolean approx)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLStatistics("
				+ hStmt + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name + ", "
				+ unique + ", "
				+ approx);

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}


		byte [] status = new byte[1];
		statistics(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			unique,approx,
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}


	}

	/**
	 * Same scheme for tables. The type filter is a fourth converted string with its own null flag.
	 */
	public void SQLTables(long hStmt,
		String qualifier,
		String owner,
		String name,
		String type)
		throws SQLException,
		SQLWarning
	{

		if (Logger.isTracingOn()) Logger.logln("*JdbcOdbc.SQLTables("
			+ hStmt + ", "
			+ qualifier + ", "
			+ owner + ", "
			+ name + ", "
			+ type);

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;
		byte[] typeBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;
		char[] typeChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();
		if (type != null)
			typeChars = type.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
			if (type != null)
				typeBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, typeChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}

		byte [] status = new byte[1];
		tables(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			typeBytes, ((type == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}

	/**
	 * Same scheme for table privileges, with three patterns.
	 */
	public void SQLTablePrivileges(long hStmt,
		String qualifier,
		String owner,
		String name)
		throws SQLException,
		SQLWarning
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLTables("
				+ hStmt + ", "
				+ qualifier + ", "
				+ owner + ", "
				+ name);

		byte[] qualifierBytes = null;
		byte[] ownerBytes = null;
		byte[] nameBytes = null;

		char[] qualifierChars = null;
		char[] ownerChars = null;
		char[] nameChars = null;

		if (qualifier != null)
			qualifierChars = qualifier.toCharArray();
		if (owner != null)
			ownerChars = owner.toCharArray();
		if (name != null)
			nameChars = name.toCharArray();

		try
		{
			if (qualifier != null)
				qualifierBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, qualifierChars);
			if (owner != null)
				ownerBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, ownerChars);
			if (name != null)
				nameBytes = charsToBytes(
					JdbcOdbc.INTERNAL_CHARACTER_SET, nameChars);
		}
		catch (CharacterCodingException cce)
		{
			Logger.log(cce);
		}


		byte [] status = new byte[1];
		tablePrivileges(hStmt,
			qualifierBytes, ((qualifier == null) ? true : false),
			ownerBytes, ((owner == null) ? true : false),
			nameBytes, ((name == null) ? true : false),
			status);

		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}

	}


	/**
	 * Finishes the transaction with howToFinishTheTransaction passed through. On failure, both
	 * hEnv and hDbc go to standardError.
	 */
	public void SQLTransact(long hEnv, long hDbc, short howToFinishTheTransaction)
		throws SQLException
	{


		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLTransact("
				+ hEnv + ", "
				+ hDbc + ", "
				+ howToFinishTheTransaction + ")");

		short result = transact(hEnv, hDbc,howToFinishTheTransaction);

		if (result != 0)
		{
			standardError(result,hEnv,hDbc,0);
		}
	}


	/**
	 * Replaces only a warning whose SQLState is 01004. It returns a new DataTruncation built from
	 * size, fraction_digits and sqltype, with parameter false and read true, so the original
	 * message and chain are not carried over. Any other state returns warn itself.
	 */
	static public SQLWarning convertWarning(JdbcOdbcSQLWarning warn,
		              int size, int fraction_digits, int sqltype)
	{// Turn this SQLWarning into a DataTruncation exception
	 // trust the caller to have a clue whether this is a truncated condition.
		SQLWarning convert = warn;
	 	if (warn.getSQLState().equals("01004"))
			return  new DataTruncation(size,false,true,fraction_digits,sqltype);
		return convert;
	}

	/**
	 * Same conversion without size information: -1 and zeros fill the numeric fields.
	 */
	static public SQLWarning convertWarning(JdbcOdbcSQLWarning warn)
	{// Turn this SQLWarning into a DataTruncation exception
	 // with no idea what the values should be for non-unknowns.
	 // caller should probably check the value.
		SQLWarning convert = warn;
	 	if (warn.getSQLState().equals("01004"))
			return  new DataTruncation(-1,false,true,0,0);
		return convert;
	}

	/**
	 * Allocates and binds buffers for every result column in one native call, and returns the
	 * native value.
	 */
	public long SQLAllocAndBindCols(long hDbc,
	                               long hStmt,
	                               int[] sqlTypes,
	                               int[] fixedSqlTypes,
	                               int[] lengths,
	                               int[] cTypes,
	                               byte[] status) throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLAllocAndBindCols("
				+ hStmt
				+ ")");
		// The column count comes from sqlTypes.length, so fixedSqlTypes, lengths and cTypes are
		// passed alongside with that same count.
		final int numberOfCols =  sqlTypes.length;
		long retVal = allocAndBindAllCols(hDbc, hStmt, sqlTypes, fixedSqlTypes, lengths, cTypes, status, numberOfCols);
		// status needs two bytes. A memory failure in status[1] throws S1001 before status[0] is
		// examined.
		if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}

		else if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
		return retVal;
	}

	/**
	 * Repeats the native column binding for num_cols columns. Any non-zero status throws.
	 */
	public void SQLJustRebindCols(long hDbc,
	                               long hStmt,
	                               int num_cols,
	                               byte[] status) throws SQLException
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLJustRebindCols("
				+ hDbc + ", "
				+ hStmt + ", "
				+ num_cols
				+ ")");
		justReBindAllCols(hDbc, hStmt,num_cols, status);
		if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hDbc);
		}
		return;

	}

	/**
	 * Binds one column and returns the native int unchanged. status[1] flags two internal failures
	 * that throw fixed states S1000 or S1001 before status[0] is looked at.
	 */
	public int SQLBindCol(long hStmt,
	                               long pBoundBuffer,
	                               int cType,
	                               int cBytes,
	                               int col,
	                               byte[] status) throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLBindCol("
				+ hStmt + ", "
				+ pBoundBuffer + ", "
				+ cType + ", "
				+ cBytes + ", "
				+ col
				+ ")");
		int cbColVal = bindCol(hStmt, pBoundBuffer, cType, cBytes, col, status);
		if (status[1] == OdbcConstants.JDBC_INTERNAL_ERROR)
		{
			throw new SQLException("JDBC Internal Error: pBoundCols is null","S1000");
		}
		else if (status[1] == OdbcConstants.MEMORY_ALLOCATION_ERROR)
		{
			throw new SQLException("Memory allocation Failure","S1001");
		}
		else if (status[0] != 0)
		{
			standardError((short)status[0],0,0,hStmt);
		}
		return cbColVal;
	}

	/**
	 * Returns true only when getDataStoreState returns 0; any other number gives false. A warning
	 * carries the raw number.
	 */
	public boolean isDataStoreValid(long hDbc) throws SQLException,
		JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.getDataStoreState("  + hDbc + ")");

		byte [] status = new byte[1];
		int value = getDataStoreState(hDbc, status);

		if (status[0] != 0)
		{
			try
			{
				standardError((short)status[0],0,hDbc,0);
			}
			catch (JdbcOdbcSQLWarning warn)
			{
				warn.value = value;
				if (Logger.isTracingOn())
					Logger.logln("*JdbcOdbc.getDataStoreState("
						+ hDbc
						+ "): Returning via Warning, infovalue = "
						+ value);
				throw warn;
			}
		}

		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLGetInfo("
				+ hDbc
				+ "): Returning infovalue = "
				+ value);

		return (value == 0);
	}

	//---------------------------------------------------------------------
	// This is where loading of the native library finally happens!
	//---------------------------------------------------------------------

	protected void loadSharedLibrary(boolean useCS) throws SQLException
	{

		// The library name is built step by step: the client or direct base name, a Windows suffix
		// when os.name starts with Windows or windows, then _g when isDebug is set, then _all for
		// the client library when CLIENT_USE_SINGLE_SHARED_LIBRARY is true.
		String shlibName = useCS?"ttJdbcCS":"ttJdbc";

		try
		{
			String osName = System.getProperty("os.name");
			Logger.logln("*JdbcOdbc.loadSharedLibrary: os.name "+ osName);

			if (osName.startsWith("Windows") || osName.startsWith("windows"))
			{
				shlibName += "181";
			}
			if ( isDebug )
			{
				shlibName += "_g";
			}
			// If this is the client library and we're told to use the single library, then use the special name.
			if (useCS && CLIENT_USE_SINGLE_SHARED_LIBRARY)
				shlibName += "_all";

			if (Logger.isTracingOn())
			{
				Date d = new Date();
				Logger.logln("*JdbcOdbc.loadSharedLibrary: Loading "
					+ shlibName + " " + d.toString());
			}
			// System.loadLibrary maps the built name to the platform file name and searches
			// java.library.path, which is traced just after.
			System.loadLibrary(shlibName);

			Logger.logln("*JdbcOdbc.loadSharedLibrary: java.library.path " +
				System.getProperty("java.library.path"));
			Logger.logln("*JdbcOdbc.loadSharedLibrary: java.class.path " +
				System.getProperty("java.class.path"));

			// Get the version of the shared library
			String shlibVersion = getFullDotProdVersion();
			Logger.logln("*JdbcOdbc.loadSharedLibrary: Loading shared library version " + shlibVersion);

			// The version check runs after loading but before initIDs, so a mismatched library is
			// never initialised. The IM003 SQLException thrown here is not caught by the handlers
			// below.
			if (! myFullDotProdVersion.equals(shlibVersion))
			{
				StringBuffer sb = new StringBuffer(128);
				sb.append("Specified driver could not be loaded, shared library version mismatch for [");
				sb.append(shlibName);
	 			sb.append("].  Expected version=");
	 			sb.append(myFullDotProdVersion);
	 			sb.append("; loaded version=");
	 			sb.append(shlibVersion);

				throw new SQLException(sb.toString(), "IM003");
			}


			// Runs only after a successful load and a matching version.
			initIDs();
		}
		catch (java.lang.UnsatisfiedLinkError e)
		{
			// Both catch blocks turn the Error or runtime exception into an SQLException with
			// state IM003 and copy its stack trace. A link failure or a refused load therefore
			// reaches callers as SQLException.
			Logger.logln("*JdbcOdbc.loadSharedLibrary: Unable to load, unsatisfied link error "
							    + shlibName
							    + " library");
			SQLException exc = new SQLException(
				"Problems with loading native library/missing methods: "+e.getMessage(), "IM003");
			exc.setStackTrace(e.getStackTrace());
			throw exc;
		}
		catch (java.lang.SecurityException e)
		{
			Logger.logln("*JdbcOdbc.loadSharedLibrary: Unable to load "
				+ shlibName
				+ " library");
			SQLException exc = new SQLException(
				"Security issue with loading native library: "+e.getMessage(), "IM003");
			exc.setStackTrace(e.getStackTrace());
			throw exc;
		}
	}

	/**
	 * Collects every diagnostic record for the handle triple. With valid_state true, the records
	 * form an SQLException chain linked by setNextException; with false, they form a
	 * JdbcOdbcSQLWarning chain linked by setNextWarning. Returning Object lets standardError cast
	 * the result to whichever kind it asked for.
	 */
	Object createSQLException(long hEnv, long hDbc, long hStmt, boolean valid_state, boolean hidden_nodata_sql_exc)
	{
		SQLException retval = null;
		SQLException last = null;
		boolean error_fallout = false;
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.createSQLException("
				+ hEnv + ", "
				+ hDbc + ", "
				+ hStmt + ", "
				+ valid_state + ", "
				+ hidden_nodata_sql_exc
				+ ")");
		int odbcCode;

		while (true)
		{
			byte[] odbc_flags = new byte[2];
			byte[] sql_state = new byte[6];
			byte[] message = new byte[512];
			// Each call yields one record: a 6-byte SQLState, a 512-byte message and two flag
			// bytes, freshly allocated every pass.
			odbcCode = error(hEnv, hDbc, hStmt , sql_state, message, odbc_flags);

			// A first flag outside 0 and 1 ends the loop. If no record was collected, a generic
			// S1000 error or warning is returned, so null can come only from the hidden-state
			// branch below.
			if (! (odbc_flags[0] == 0 || odbc_flags[0] == 1))
			{
				// No further diagnostic record; if none was collected, use a fall-back message.
				if (retval == null)
				{
					if (valid_state)
						retval = new SQLException("General error", "S1000");
					else
						retval = new JdbcOdbcSQLWarning("General warning", "S1000");
				}


				// Only error chains notify the observer, once per call and after all records are
				// read. isBadConn is then set, and no later call in this class clears it.
				if (valid_state && error_fallout && myObserver != null)
				{
					myObserver.notifyError(retval);
				}
				if (error_fallout)
					isBadConn = error_fallout;
				return retval;
			}
			String retstr = "";
			String sqlStateStr = "";
			try
			{
				retstr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET,message);
				sqlStateStr = bytesToChars(JdbcOdbc.INTERNAL_CHARACTER_SET, sql_state).trim();
			}
			catch (CharacterCodingException cce)
			{
				Logger.log(cce);
			}
			// With hidden_nodata_sql_exc set, a record whose code is 0 and whose SQLState is one
			// of these five ends the whole call with null, dropping any records already chained.
			// standardError then returns without throwing.
			if (hidden_nodata_sql_exc && (odbcCode == 0) &&
				(sqlStateStr.equals("01004") ||
				sqlStateStr.equals("07006") ||
				sqlStateStr.equals("22003") ||
				sqlStateStr.equals("22005") ||
				sqlStateStr.equals("22008")))
			{
				// These conditions are suppressed when the caller asks for hidden no-data handling.
				return null;
			}
			// A second flag of -95 makes the message end with a truncation note.
			if (odbc_flags[1] == -95)
				retstr += "...msg truncated";
			SQLException temp;
			if (valid_state)
			{
				temp = new SQLException(retstr.trim(), sqlStateStr.trim(), odbcCode);
				if (Logger.isTracingOn() && Logger.isTracingOn())
				{
					String wholly = retstr.trim();

					// If it's an invalid connection string exception,
					// search the exception message for the connection string between the coded (),
					// and run it through getPwdMaskedString before logging.
					// This is to mask the pwd value from showing up while using the client TT traces logs.
					Matcher m = invalidConnStrPattern.matcher(wholly);
					// For example, a message with Invalid connection string (DSN=x;pwd=abc), check
					// the ... documentation has the text between the first ( and last ) of the
					// match passed through getPwdMaskedString and spliced back as DSN=x;pwd=****.
					// Messages that only contain pwd= are masked as a whole.
					if (m.find())
					{
						String connStr = m.group();

						int connStrBeginParen = connStr.indexOf("(");
						int connStrEndParen = connStr.lastIndexOf(")");
						String maskedConnStr = getPwdMaskedString(connStr.substring(connStrBeginParen+1, connStrEndParen));
						String maskedConnMsg = connStr.substring(0,connStrBeginParen+1) + maskedConnStr + connStr.substring(connStrEndParen);
						wholly = wholly.substring(0, m.start()) + maskedConnMsg + wholly.substring(m.end());
					}
					else if (retstr.toLowerCase().contains("pwd="))
						wholly = getPwdMaskedString(wholly);

					// A separate exception is built for the log so the masked text is traced,
					// while temp, the exception that is returned, keeps the message as the native
					// side sent it.
					SQLException logged = new SQLException(wholly, sqlStateStr.trim(), odbcCode);
					Logger.logln("*JdbcOdbc.createSQLException:"
						+ "Reason = "
						+ logged.getMessage()
						+ "; SQLstate = "
						+ logged.getSQLState()
						+ "; VendorCode = "
						+ logged.getErrorCode());
					Logger.log(logged);
				}

				// error_fallout is only ever set within one call, so a single broken-connection
				// record anywhere in the chain is enough.
				if (!error_fallout && isConnectionBroken(temp) )
					error_fallout = true;

				// The handler runs once for each S1T00 record, before the chain is returned.
				if (sqlStateStr.equals("S1T00") && networkTimeoutHandler != null)
					networkTimeoutHandler.handleNetworkTimeout();
			}
			else
				temp = new JdbcOdbcSQLWarning(retstr.trim(), sqlStateStr.trim(),
						       odbcCode);
			// Clear the statement cache on this special error.
			if (sqlStateStr.equals("S1000") && odbcCode == 47137
				&& myObserver != null)
				myObserver.clearStatementCache();

			// The first record becomes the returned head; each later one is linked to the previous
			// one, so the chain keeps native order.
			if (retval == null)
				retval = temp;
			// chain the errors if there's more to do...
			else if (valid_state)
			{
				last.setNextException(temp);
			}
			else
				((SQLWarning)last).setNextWarning((SQLWarning)temp);
			last = temp;
		}
	}


	/**
	 * Used for any return code that standardError does not recognise.
	 */
	void throwGenericSQLException() throws SQLException
	{
		String error_str = "General error";
		String state = "S1000";
		if (Logger.isTracingOn())
			Logger.logln("ERROR - "
				+ state
				+ " "
				+ error_str);

		throw new SQLException(error_str, state);

	}
  	/**
  	 * With hidden_nodata_sql_exc false, createSQLException never returns null, so this form throws
  	 * for every code and never returns normally.
  	 */
  	public void standardError(short status, long hEnv, long hDbc, long hStmt) throws SQLException,
		SQLWarning
	{
		standardError(status, hEnv, hDbc, hStmt, false);
	}
	/**
	 * Maps a native return code to an exception, and always logs the call, whether or not tracing
	 * is on.
	 */
	void standardError(short status, long hEnv, long hDbc, long hStmt, boolean hidden_nodata_sql_exc) throws SQLException,
		SQLWarning
	{
		Logger.logln("*JdbcOdbc.standardError("
				+ status + ", "
				+ hEnv + ", "
				+ hDbc + ", "
				+ hStmt + ")");

		// -1 throws the SQLException chain, and 1 throws the warning chain, which is possible
		// because SQLWarning extends SQLException. 100 and -2 throw plain SQLExceptions with an
		// empty SQLState, and any other code throws the generic S1000 error. Only -1 and 1 can
		// reach break, and only when createSQLException returned null.
		switch (status)
		{
		// Error just results in an exception for now
		case -1:
			SQLException e = (SQLException) createSQLException(hEnv, hDbc, hStmt, true, hidden_nodata_sql_exc);
			if (e != null)
				throw e;
			break;
		case 1:
		        SQLWarning warn = (SQLWarning) createSQLException(hEnv, hDbc, hStmt, false, hidden_nodata_sql_exc);
		        if (warn != null)
				throw warn;
			break;
        	case 100:
			throw new SQLException("No data found","");
        	case -2:
			throw new SQLException("Invalid handle", "");
		default:
			 throwGenericSQLException();
			 break;
		}

	}

	/**
	 * Releases all numParams bound parameters in the native storage. The caller's status[0]
	 * decides whether an exception follows.
	 */
	public void SQLUnbindAllParams(long hStmt, long pBoundParams, byte[] status, int numParams)
					 throws SQLException, JdbcOdbcSQLWarning
	{
		if (Logger.isTracingOn())
			Logger.logln("*JdbcOdbc.SQLUnbindAllParams("
				+ hStmt + ", "
				+ pBoundParams + ","
				+ numParams
				+ ")");

		unbindAllParams(hStmt, pBoundParams, status, numParams);
		if (status[0] != 0)
		{
			standardError(status[0],0,0,hStmt);
		}
	} /* SQLUnbindAllParams */

	/**
	* match the connection string against the pwd patterns.
	* @return true if the connection string matches one of the pwd patterns
	* such as create user... and returns false if it does not match anyone of them
	*/
	static boolean matchPwdPatterns(String conn) {
		// Uses the same four patterns as getPwdMaskedString, with find so that a match anywhere
		// counts. Null or empty input gives false.
		if ( conn == null || conn.length() == 0 )
			return false;

		Matcher m;

		m = createUserPattern.matcher(conn);
		if (m.find())
			return true;

		m = alterUserPattern.matcher(conn);
		if (m.find())
			return true;

		m = ttCacheUidPwdSetPattern.matcher(conn);
		if (m.find())
			return true;

		m = pwdPattern.matcher(conn);
		if (m.find())
			return true;

		return false;
	}

	/**
	* return the password masked version of the connection string
	* e.g. the connection string; Data Source=jdbc_direct; uid=xyz; pwd=abc;Log=''
	* would be replaced to Data Source=jdbc_direct; uid=xyz; pwd=****;Log=''
	*/
	public static String getPwdMaskedString(String conn)
	{
		if (conn == null || conn.length() == 0)
			return conn;

		/* look for any of these special patterns in the command such as create user .. , alter user .. or ttCacheUidPwdSet(...) */
		Matcher m = createUserPattern.matcher(conn);
		// Each match is replaced, and a fresh matcher is built on the new string, so every
		// matching line is masked. Each loop ends because its mask text no longer matches the
		// pattern.
		while (m.find())
		{
			conn = conn.substring(0,m.start()) + CREATE_USER_MASK + conn.substring(m.end());
			m = createUserPattern.matcher(conn);
		}

		m = alterUserPattern.matcher(conn);
		while (m.find())
		{
			conn = conn.substring(0,m.start()) + ALTER_USER_MASK + conn.substring(m.end());
			m = alterUserPattern.matcher(conn);
		}

		m = ttCacheUidPwdSetPattern.matcher(conn);
		while (m.find())
		{
			conn = conn.substring(0,m.start()) + TTCACHEUIDPWDSET_MASK + conn.substring(m.end());
			m = ttCacheUidPwdSetPattern.matcher(conn);
		}

		/* Check for attributes such as pwd and oraclepwd */
		m = pwdPattern.matcher(conn);
		// If no pwd= remains after the statement masks, the string is returned without the
		// attribute parse.
		if (!m.find())
			return conn;

		/* The connection string needs to be parsed, otherwise the pwd could have any number of semi-colons in it.
		 * Symptom of non-parsing would be that anything after the first semi-colon in the pwd value would be visible.
		 **/
		int attrBegin = 0;
		// attrBegin points just past the last separator, whitespace or equals sign. At an equals
		// sign, conn.substring(attrBegin, i) is the attribute name; in VALUE, attrBegin is where
		// the replaced value starts.
		PwdMaskingState state = PwdMaskingState.INITIAL;

		boolean maskPwd = false;

		for (int i=0;i < conn.length();i++)
		{
			char currentCh = conn.charAt(i);
			switch (state)
			{
				// The separators =, ; and : start a new attribute at the next char. Whitespace
				// only moves attrBegin, and any other char begins an attribute name.
				case INITIAL:
					if (currentCh == '"')
						state = PwdMaskingState.DOUBLE_QUOTE;
					else if (currentCh == '\'')
						state = PwdMaskingState.SINGLE_QUOTE;
					else if (Character.isWhitespace(currentCh))
						attrBegin = i+1;
					else if (currentCh == '=' || currentCh == ';' || currentCh == ':')
					{
						attrBegin = i+1;
						state = PwdMaskingState.ATTRIBUTE;
					}
					else
						state = PwdMaskingState.ATTRIBUTE;

					break;
				case ATTRIBUTE:
					if (currentCh == '"')
						state = PwdMaskingState.DOUBLE_QUOTE;
					else if (currentCh == '\'')
						state = PwdMaskingState.SINGLE_QUOTE;
					else if (currentCh == ';' || currentCh == ':')
					{
						/* Attribute without value, reset */
						state = PwdMaskingState.INITIAL;
						attrBegin = i+1;
					}
					else if (currentCh == '=')
					{
						/* Check for attribute name. */
						String attrName = conn.substring(attrBegin,i).trim();
						// Only pwd and oraclepwd, compared after trim and ignoring case, arm
						// masking for the value that follows. For example, uid or PWD2 leave
						// maskPwd false.
						if (attrName.equalsIgnoreCase("pwd") ||
							attrName.equalsIgnoreCase("oraclepwd"))
							maskPwd = true;

						attrBegin = i+1;
						state = PwdMaskingState.VALUE;
					}
					break;
				case VALUE:
					if (currentCh == ';')
					{ // attribute value: pwd=
						if (maskPwd)
						{
							// search for the password and mask it.
							String prefix = conn.substring(0,attrBegin);
							// Example: uid=a;pwd=abc;x=1 reaches ; at index 13 with attrBegin 10.
							// uid=a;pwd= plus **** plus ;x=1 gives uid=a;pwd=****;x=1.
							String suffix = conn.substring(i);
							int suffixBegin;
							String maskedConn;

							// The rest of the connection string starts with a ";"
							maskedConn = prefix + PASSWORD_MASK + suffix;
							/* skip forward in the connection string just added */
							suffixBegin = PASSWORD_MASK.length();
							// i becomes 10 + 4 = 14, the ; in the new string, and the loop's i++
							// resumes scanning after it. maskPwd is cleared so later values are
							// left alone until another pwd is named.
							i = attrBegin + suffixBegin;
							conn = maskedConn;
							/* disable masking for more pwds */
							maskPwd = false;
						}

						state = PwdMaskingState.INITIAL;
						attrBegin = i+1;
					}
					else if (currentCh == '"')
					{
						// attribute value: pwd="mypwd"
						state = PwdMaskingState.DOUBLE_QUOTE_PWD;
					}
					break;
				// Example: in uid=a;pwd="x;y";Log=1, the ; inside the quotes is ignored. At the
				// closing quote at index 14, uid=a;pwd= is joined to **** and ;Log=1, so the
				// quotes are dropped along with the password.
				case DOUBLE_QUOTE_PWD:
					if (currentCh == '"')
					{
						if (maskPwd)
						{
							// search for the password and mask it.
							String prefix = conn.substring(0,attrBegin);
							int j = i + 1;
							// j equals conn.length() when the closing quote is the last char, and
							// the suffix is then empty.
							String suffix = (j == conn.length()) ? "" : conn.substring(j);
							int suffixBegin;
							String maskedConn;

							// The rest of the connection string follows the closing quote
							maskedConn = prefix + PASSWORD_MASK + suffix;
							/* skip forward in the connection string just added */
							suffixBegin = PASSWORD_MASK.length();
							i = attrBegin + suffixBegin;
							conn = maskedConn;
							/* disable masking for more pwds */
							maskPwd = false;
						}
						state = PwdMaskingState.INITIAL;
						attrBegin = i+1;
					}
					break;
				// Quotes outside a password value are skipped until their match, so separators
				// inside them do not end an attribute.
				case DOUBLE_QUOTE:
					if (currentCh == '"')
						state = PwdMaskingState.INITIAL;

					break;
				case SINGLE_QUOTE:
					if (currentCh == '\'')
					{
						state = PwdMaskingState.INITIAL;
					}
					break;
			}
		}

		// A password running to the end of the string, quoted or not, is cut at attrBegin and
		// replaced. For example, pwd=abc becomes pwd=****, and the remaining text of an unclosed
		// quoted value is dropped too.
		if (maskPwd &&
				(state == PwdMaskingState.VALUE ||
				 state == PwdMaskingState.DOUBLE_QUOTE_PWD))
		{ // This one was at the end of the string
			String prefix = conn.substring(0,attrBegin);
			String maskedConn = prefix + PASSWORD_MASK;
			conn = maskedConn;
		}

		return conn;
	}

	//----------------------------------------------
	// NATIVE METHODS
	//----------------------------------------------

	protected native long allocConnect(long hEnv, byte[] status);
	/**
	 * Handle-allocating natives return the handle as a long and report their code in status[0].
	 * The wrappers return that value only after standardError has had a chance to throw.
	 */
	protected native long allocEnv(byte[] status);
	protected native long allocStmt(long hDbc, byte[] status);
	/**
	 * Natives returning short give the code directly instead of through a status array.
	 */
	protected native short cancel(long hStmt);
	protected native void bindInParameterAtExec(long pBoundParams, long hStmt,
	                                int iparam, int cType, int sqlType,long columnSize,
	                                byte [] buffer, byte [] indicator,byte[] status,long [] pointers);
	protected native short bindOutParameterCursor(long hStmt, int paramNumber, long hCursorStmt);
	protected native short bindOutParameterString(long hStmt, int paramNumber,
				  int ctype, int sqltype,
				  byte[] param, byte [] precision, int [] stringLength);
	protected native short browseConnect(long hDbc, byte[] connStrIn, byte[] connStrOut);
	protected native int colAttributes(long hStmt, int iCol , int iType, byte[] status);
	protected native short colAttributesString(long hStmt, int iCol , int iType, RetVal value);
	protected native void columns(long hStmt,
		                      byte[] qualifier, boolean qualifierNull,
		                      byte[] owner, boolean ownerNull,
		                      byte[] name, boolean nameNull,
		                      byte[] colName, boolean colNameNull,
		                      byte[] status);
	protected native void columnPrivileges(long hStmt,
		                      byte[] qualifier, boolean qualifierNull,
		                      byte[] owner, boolean ownerNull,
		                      byte[] name, boolean nameNull,
		                      byte[] colName, boolean colNameNull,
		                      byte[] status);

	protected native int describeParam(long hStmt, int paramNumber, int descField, boolean legacyLOB, byte[] status);
	protected native void disconnect(long hDbc, byte[] status);
	protected native void driverConnect(long hDbc, byte[] connStrIn, byte[] status);
	/**
	 * Called repeatedly by createSQLException. It fills the SQLState and message buffers and
	 * returns the vendor code used as the exception's error code.
	 */
	protected native int error(long hEnv, long hDbc, long hStmt, byte[] sqlState, byte[] message, byte[] odbcFlags);
	/**
	 * Packs the process status into the high byte and the return code into the low byte, which
	 * SQLExecDirect splits apart.
	 */
	protected native short execDirect(long hStmt, String sStmt);
	protected native short execute(long hStmt);

	protected native short execStatementBatch(long hStmt, JdbcOdbcStatement jdbcStmt,
		          String[] queries, long[] rowCountArray);

	protected native short execPreparedStatementBatch(long hStmt, JdbcOdbcPreparedStatement jdbcStmt,
				  long pBoundParams, short[] paramTypes, int paramCount,
				  int executeCount, short[] batchCTypes,
                                        Object[] batchValues,
				  Object[] batchNulls, long[] updateCounts, boolean rowCountBatchTotal);

        protected native short rebindAllParams(long hStmt, long pBoundParams, short[] paramTypes, int numParams);

	/**
	 * SQLFetch casts the int result to byte, so only its low eight bits decide the outcome there.
	 */
	protected native int fetch(long hStmt, long pBoundBuffer,
		                  JdbcOdbcBoundCol[] cols, int numCols);

	protected native void foreignKeys(long hStmt, byte[] pkCat, boolean pkCatNull,
			  byte[] pkSchema, boolean pkSchemaNull,
			  byte[] pkTable, boolean pkTableNull,
			  byte[] fkCat, boolean fkCatNull,
			  byte[] fkSchema, boolean fkSchemaNull,
			  byte[] fkTable, boolean fkTableNull, byte[] bStatus);

	protected native void freeConnect(long hDbc, byte[] status);

	protected native void freeEnv(long hEnv, byte[] status);

	protected native short freeStmt(long hStmt, int iOption);
	protected native int getConnectOption(long hDbc, short fOption, byte[] status);
	protected native void getConnectOptionString(long hDbc, short fOption,
				byte[] buf, byte[] status);
	protected native void getCursorName(long hStmt, byte[] buf, byte[] status);

	protected native long getStmtOption(long hStmt, short option, byte[] status);
	protected native int getDataBinary(long hStmt, long pBoundBuffer, int iCol, int cType,  byte[] buf,
		                int cb, byte[] status);
	protected native int getDataStream(long hStmt, long pBoundBuffer, int iCol, int cType,  byte[] buf,
		                int cb, int objectType, byte[] status);
	protected native double getDataDouble(long hStmt, long pBoundBuffer, int iCol,byte[] status);
	protected native float getDataFloat(long hStmt, long pBoundBuffer, int iCol,byte[] status);
	protected native long getDataLong(long hStmt, long pBoundBuffer, int iCol,byte[] status);
	protected native int getDataInteger(long hStmt, long pBoundBuffer, int iCol,byte[] status);
	protected native short getDataShort(long hStmt, long pBoundBuffer, int iCol,byte[] status);
	/**
	 * Fills cbuf and returns the native count. SQLGetDataString reads status[1] for internal and
	 * memory failures and status[0] for the return code.
	 */
	protected native int getDataString(long hStmt, long pBoundBuffer, int iCol, char[] cbuf, byte[] status, int sqlType);

        protected native void getDataDate(long hStmt,long pBoundBuffer, int iCol, int[] values,byte[] status);
        protected native void getDataTime(long hStmt,long pBoundBuffer, int iCol, int[] values,byte[] status);
        protected native void getDataTimestamp(long hStmt,long pBoundBuffer, int iCol, int[] values,byte[] status);
        protected native long getDataTimestampRaw(long hStmt,long pBoundBuffer, byte[] statbuf, int iCol, boolean swapByteOrder);

	protected native int getInfo(long hDbc, short fInfoType, byte[] status);
	protected native int getInfoShort(long hDbc, short fInfoType, byte[] status);
	protected native void getInfoString(long hDbc, short fInfoType, byte[] value, byte[] status);
	protected native void getTypeInfo(long hStmt, short fSqlType, byte[] status);
	protected native void moreResults(long hStmt, byte[] status);

	/**
	 * sqlStrOut is the buffer SQLNativeSql sizes from the input length, between 1024 and 32768
	 * bytes.
	 */
	protected native void nativeSql(long connectionHandle,
		                       byte[] sqlStrIn, byte[] sqlStrOut, byte[] status);

	protected native int numParams(long hStmt, byte[] status);
	protected native int numResultCols(long hStmt, byte[] status);
	/**
	 * SQLParamData keeps the returned int only when status[0] is 99.
	 */
	protected native int paramData(long hStmt, byte[] status);
	protected native void prepare(long hStmt, String sStmt, byte [] status);

	protected native void primaryKeys(long hStmt, byte[] qualifier, boolean qualifierNull,
		 byte[] owner, boolean ownerNull,
		 byte[] name, boolean nameNull, byte [] status);

	protected native void procedures(long hStmt, byte[] qualifier, boolean qualifierNull,
	byte[] owner,boolean ownerNull,
	byte[] name, boolean nameNull, byte [] status);

	protected native void procedureColumns(long hStmt, byte[] qualifier, boolean qualifierNull,
		byte[] owner, boolean ownerNull,
		byte[] name, boolean nameNull,
		byte[] colName, boolean colNameNull, byte[] status);

	protected native void putData(long hStmt, byte [] bbuf, int bytesAvailable, byte [] status);
	protected native void putData(long hStmt, char [] cbuf, int cb, byte [] status);
	protected native long rowCount(long hStmt, byte[] status);
	protected native void setConnectOption(long hDbc, short fOption, int value, byte[] status);
	protected native void setConnectOptionString(long hDbc, short fOption, byte[] sParam, byte[] status);
	protected native void setAutoClientFailoverCallback(long hDbc, byte[] status);
	protected native void unsetAutoClientFailoverCallback(long hDbc, byte[] status);
	protected native void setCursorName(long hStmt, byte [] nameBuf, byte [] status);
	protected native void setStmtOption(long hStmt, short option, long value, byte [] status);
	protected native void specialColumns(long hStmt, short type,
		 byte[] qualifier, boolean qualifierNull,
		 byte[] owner, boolean ownerNull,
		 byte[] name, boolean nameNull,
		 int scope, boolean nullable, byte[] status);

	protected native void statistics(long hStmt, byte[] qualifier, boolean qualifierNull,
		 byte[] owner, boolean ownerNull,
		 byte[] name, boolean nameNull,
		 boolean unique, boolean approx, byte[] status);

	protected native void tables(long hStmt, byte[] qualifier, boolean qualifierNull,
		byte[] owner, boolean ownerNull,
		byte[] name, boolean nameNull,
		byte[] type, boolean typeNull,
		byte[] status);

	protected native void tablePrivileges(long hStmt, byte[] qualifier, boolean qualifierNull,
		byte[] owner, boolean ownerNull,
		byte[] name, boolean nameNull,
		byte[] status);

	protected native short transact(long hEnv, long hDbc, short completionType);
	protected native void releaseStoredBytes(long ptr1, long ptr2);
	protected native void releaseStoredChars(long ptr1, long ptr2);
	/**
	 * numberOfCols is sqlTypes.length in SQLAllocAndBindCols, which applies to all four int
	 * arrays.
	 */
	protected native long allocAndBindAllCols(long hDbc,
	                                          long hStmt,
	                                          int[] sqlTypes,
	                                          int[] fixedSqlTypes,
	                                          int[] lengths,
	                                          int[] cTypes,
	                                          byte[] status,
						  int numberOfCols);

	protected native void justReBindAllCols(long hDbc,
	                                        long idCursor,
	                                        int  numCols,
	                                        byte[] status);

	protected native void getStmtTypeInfo(long hDbc,
	                                      long hStmt,
	                                      int[] sqlTypes,
	                                      int[] fixedSqlTypes,
	                                      int[] lengths,
	                                      byte[] status,
	                                      int  numCols);

	protected native int bindCol(long hStmt,
	                             long pBoundBuffer,
	                             int cType,
	                             int cBytes,
	                             int col,
	                             byte[] status);

	protected native int getInteger(long pBoundBuffer, byte[] status, int col);

	protected native void getString(long pBoundBuffer, int col, RetVal ret, int ctype);

	protected native int getDataLength(long pBoundBuffer, byte[] status, int col);

	protected native void getBytes(long pBoundBuffer, byte[] buf, byte[] status, int col);

	protected native void freeBoundColBuffers(long pBoundBuffer, int numCols);

	protected native float getFloat(long pBoundBuffer, byte[] status, int col);

	protected native double getDouble(long pBoundBuffer, byte[] status, int col);

	protected native long getLong(long pBoundBuffer, byte[] status, int col);

	protected native short getShort(long pBoundBuffer, byte[] status, int col);

        protected native void getDate(long pBoundBuffer, byte[] status, int col, int[] values);

        protected native void getTime(long pBoundBuffer, byte[] status, int col, int[] values);

        protected native void getTimestamp(long pBoundBuffer, byte[] status, int col, int[] values);

        protected native long getTimestampRaw(long pBoundBuffer, byte[] status, int col, boolean swapByteOrder);

	protected native BigDecimal getBigDecimal(long pBoundBuffer, int col);

	protected native void getStream(long key, byte[] status, byte[] buf, int col, int cType);

        protected native long growParamsStorage(long hStmt, long pBoundParams,
                                    int oldLength, int newLength) throws SQLException;

        protected native short setInteger(long hStmt,
                                        long pBoundParams,
                                        int value,
                                        int paramIdx);

        protected native short setLong(long hStmt,
                                        long pBoundParams,
                                        long value,
                                        int paramIdx);

        protected native void setNull(long hStmt, long pBoundParams,
                                      byte[] status,
                                      int paramIdx,
                                      int type);
        protected native void setString(long hStmt, long pBoundParams,
                                        String value,
                                        byte[] status,
                                        int paramIdx,
                                        int sqlType);
        protected native short setFloat(long hStmt, long pBoundParams,
                                    float value,
                                    int paramIdx);
        protected native short setDouble(long hStmt, long pBoundParams,
                                    double value,
                                    int paramIdx);
        protected native void setBytes(long hStmt, long pBoundParams,
                                       byte[] value,
                                       byte[] status,
                                       int paramIdx);

        protected native void setLob(long hStmt, long pBoundParams,
                                     byte[] value,
                                     byte[] status,
                                     int paramIdx, int type);

    protected native void setTimestamp(long hStmt, long pBoundParams,
                                    long value,
                                    byte[] status,
                                    int paramIdx, boolean swapByteOrder);

	protected native void freeBoundParams(long pBoundParams, int count);

   	/**
   	 * isDataStoreValid treats a return of 0 as valid and attaches any other number to a warning.
   	 */
   	public native int getDataStoreState(long  hDbc,byte[] status);
	/**
	 * Answers only after System.loadLibrary has succeeded. loadSharedLibrary compares its result
	 * with myFullDotProdVersion.
	 */
	public native String getFullDotProdVersion();
	/**
	 * Called last in loadSharedLibrary, only once the version strings match.
	 */
	protected native void initIDs();
	public native void reportParameterLength(long pBoundParams,
					long[] lengths,
					long[] precisions,
					short[] scales);


      	public native void getParameterModes(long hStatementHandle,
                                    short[] params);

        /**
         * Used by the seven-argument SQLBindOutParameter. A non-zero short becomes an exception
         * there.
         */
        public native short bindOutParameter(long hStmt, long pBoundParams,
        							int iparam, int sqlType, int scale, int columnSize, int plsqlTableRows);
        public native Object getOutParameter(long hDbc,long pBoundParams, int iparam);
        public native Object[] getOutParameterArray(long pBoundParams, int iparam);
        protected native void unbindAllParams(long hStmt, long pBoundParams, byte[] status, int numParams);
        /**
         * SQLRowCountArray uses only status[0] after this call and ignores the int it returns.
         */
        protected native int rowCountArray(long hStmt, byte[] status, int numberOfUpdates,long[] rowCounts);
        protected native void setTimestamp2(long hStmt,
                                            long pBoundParams,
                                            int[] values,
                                            byte[] status,
                                            int nth);
        protected native void setTimestamp3(long hStmt,
                                            long pBoundParams,
                                            long seconds,
                                            long nanos,
                                            byte[] status,
                                            int nth);
        protected native void getResultDescriptor(long hStmt, RetVal ret);

        protected native void setIndexByTableInt(long hStmt,long pBoundParams,int[] list,boolean[] nulls,
                                        int sqlType,byte[] status,int nth,int elemMaxLen);

        protected native void setIndexByTableLong(long hStmt,long pBoundParams,long[] list,boolean[] nulls,
                                        int sqlType,byte[] status,int nth,int elemMaxLen);

  	protected native void setIndexByTableFloat(long hStmt, long pBoundParams,float[] list, boolean[] nulls,
                                        int sqlType,byte[] status,int nth,int elemMaxLen);

  	protected native void setIndexByTableDouble(long hStmt,long pBoundParams,double[] list,
  						boolean[] nulls, int sqlType,byte[] status,int nth,int elemMaxLen);

  	protected native void setIndexByTableString(long hStmt,long pBoundParams,String[] list,
  						int sqlType,byte[] status,int nth,int elemMaxLen);

  	protected native void setIndexByTableBytes(long hStmt,long pBoundParams,Object[] list,
                                        int sqlType,byte[] status,int nth,int elemMaxLen);

  	protected native void setIndexByTableTimestamp(long hStmt,long pBoundParams,
  					long[] list,boolean[] nulls,int sqlType,boolean extended,
                                        byte[] status,int nth,int elemMaxLen);

  	protected native long getLob(long pBoundBuffer,long  hDbc,long hStmt,int columnIndex,
  					RetVal ret,boolean callGetData,int cType,int ttLobType,
                                        byte[] buffer,boolean retAsString);

      	protected native byte[] getPrefetchedLobData(long hStmt,
                                            long hDbc,
                                            int columnIndex,
                                            boolean callGetData,
                                            byte[] lobData,
                                            long[] lobInfo, byte[] status);

  	protected native int updateBlob(long hDbc,byte[] lobId,long pos,RetVal retVal,
                                        byte[] bin,int offset,int length);

  	protected native void truncateLob(long hDbc, byte[] lobId, long len,RetVal retVal);

  	protected native long getLobLength(long hDbc,byte[] lobId,RetVal retVal);

  	protected native int updateClob(long hDbc, byte[] lobId,long pos,RetVal retVal,
                                        char[] cbuf,int offset,int length);

        protected native int updateClobWithAsciiData(long hDbc, byte[] lobId, long pos,
                        RetVal retVal, byte[] cbuf, int offset, int length);

  	protected native int updateClobWithString(long hDbc,byte[] lobId,long pos,RetVal retVal,
                                        String s,int offset,int length);

  	protected native long getBlob(long hDbc,byte[] lobId,long pos,long length,
                                        RetVal retVal,byte[] buffer);

  	protected native long getClob(long hDbc,byte[] lobId,long pos,long length,
                                        RetVal retVal,byte[] buffer);

  	protected native long getClobAsAscii(long hDbc,byte[] lobId,long pos,long length,
                                        RetVal retVal,byte[] buffer);

  	protected native byte[] createTemporaryBlob(long hDbc,int length,byte[] status);

  	protected native byte[] createTemporaryClob(long hDbc,int length,byte[] status);

	protected native byte[] createTemporaryNClob(long hDbc,int length,byte[] status);

  	protected native int freeLob(long hDbc,byte[] lobId,boolean isClone);

  	protected native boolean isPassThroughLob(long hDbc,byte[] lobId, RetVal retVal);

 	protected native long getPiecewiseData(long pBoundBuffer, long hStmt, int columnIndex, RetVal ret,
        	                                         int cType, byte [] buffer);
        protected native boolean isServerLittleEndian(long hDbc);

        protected native long createGridMap(long hDbc, byte[] status);

        protected native int freeGridMap(long hDbc, long hGridMap);

        protected native void getGridDistElement0(long key, int[] def, Object[] direct, RetVal s);

        protected native long createGridDistObject(long hDbc, long hGridMap, short[] keyTypes, short[] keyScales, long[] keySizes,
   		    short[] atomicKeys, long[]  spaceInKBytes, byte[] status);

        protected native int freeGridDistObject(long hDbc, long hGridDist);
        protected native int setGridDistTinyInt(long hDbc, long hGridDist, short index, byte value);
        protected native int setGridDistSmallInt(long hDbc, long hGridDist, short index, short value);
        protected native int setGridDistInt(long hDbc, long hGridDist, short index, int value);
        protected native int setGridDistLong(long hDbc, long hGridDist, short index, long value);
        protected native int setGridDistByteArray(long hDbc, long hGridDist, short index, byte[] value);
        protected native int setGridDistString(long hDbc, long hGridDist, short index, String value, boolean wide);
        protected native int setGridDistNull(long hDbc, long hGridDist, short index);
        protected native int getGridDistElement(long hDbc, long hGridDist, short[] result);
        protected native int getParameterMetadata(long hStmt, short[] paramModes, short[] paramTypes,
      				  long[] precisions, short[] scales, short[] isNullable);
}
