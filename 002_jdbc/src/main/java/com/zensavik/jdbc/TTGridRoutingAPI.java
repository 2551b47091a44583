/*
 * Wraps the grid-routing calls of the JdbcOdbc bridge for one data source. The constructor opens a
 * metadata connection and asks the bridge for a grid map handle on that connection's HDBC. It then
 * reads the distribution map over the same connection; if either step fails, the connection is
 * closed and the exception rethrown. Later calls reuse the HDBC and the grid map handle.
 * createGridDistributionObject returns the handle that the key setters, getElementIDs and
 * freeDistributionObject take as distObj, and any nonzero bridge status is passed to
 * standardError.
 */
package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

class TTGridRoutingAPI {
	/**
	 * Set to BUILDING_GRID_MAP while the grid map is created, and to FAILED if that step throws.
	 */
	private ServiceState theServiceState;
	private final ZensaVikDataSource theDs;
	private TTDistributionMap theDistributionMap;
	private JdbcOdbc theOdbcApi;
	private long theHdbc;
	private long theGridMap;
	/**
	 * Opened in createGridMap; theHdbc belongs to its underlying connection, and the distribution
	 * map is read over it.
	 */
	private Connection theMetadataConnection;

	private enum ServiceState {
		INITIAL, BUILDING_GRID_MAP, IN_SERVICE, FAILED;
	}

	synchronized ServiceState getTheServiceState() {
		return theServiceState;
	}

	synchronized void setTheServiceState(ServiceState theState) {
		this.theServiceState = theState;
	}

	TTGridRoutingAPI(ZensaVikDataSource ds) throws SQLException {
		theDs = ds;

		// The order matters, because createDistributionMap queries theMetadataConnection, which
		// createGridMap opens. createGridMap closes the connection on its own failure, so only the
		// second step needs the catch here.
		createGridMap();
		try {
			createDistributionMap();
		} catch (Exception e) {
			closeMetadataConnection(e);
			// Rethrowing the caught Exception compiles because the try block can throw only
			// SQLException or unchecked exceptions.
			throw e;
		}
	}

	/**
	 * A failure while closing is attached to cause as a suppressed exception, so the first error
	 * is still the one thrown.
	 */
	private void closeMetadataConnection(Exception cause) {
		if (theMetadataConnection == null) {
			return;
		}
		try {
			theMetadataConnection.close();
		} catch (SQLException ce) {
			cause.addSuppressed(ce);
		}
	}

	void createGridMap() throws SQLException {
		setTheServiceState(ServiceState.BUILDING_GRID_MAP);
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.createGridMap Creating grid map for data source: " + theDs.getUrl());
		}

		try {
			theMetadataConnection = theDs.getConnection();
			// The cast requires the data source to hand out ZensaVikConnectionInternal wrappers;
			// the HDBC of the wrapped connection is the one every bridge call below uses.
			JdbcOdbcConnection theConnection = ((ZensaVikConnectionInternal) theMetadataConnection).getRealConnection();
			theOdbcApi = theConnection.getJdbcOdbcBridge();

			theHdbc = theConnection.getHDBC();

			// The bridge reports its status in err[0], where zero means success.
			byte[] err = new byte[2];
			theGridMap = theOdbcApi.createGridMap(theHdbc, err);

			if (err[0] != 0) {
				Logger.logln("*TTGridRoutingAPI.createGridMap Creating grid map failed: " + err[0]);
				theOdbcApi.standardError((short) err[0], 0, theHdbc, 0);
			}
		} catch (Exception e) {
			setTheServiceState(ServiceState.FAILED);
			closeMetadataConnection(e);
			throw e;
		}
	}

	private void createDistributionMap() throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI CreateDistributionMap" + "Creating distribution map for data source: " + theDs.getUrl());
		}

		theDistributionMap = new TTDistributionMap(theMetadataConnection);
	}

	/**
	 * The key description arrays go unchanged to the bridge; the returned handle is what the key
	 * setters fill and freeDistributionObject releases.
	 */
	long createGridDistributionObject(short[] keyTypes, short[] keyScales, long[] keySizes, short[] atomicKeys,
			long[] spaceInKBytes) throws SQLException {
		byte[] err = new byte[2];
		long retval = 0;

		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.createGridDistributionObject Creating distribution object");
		}

		retval = theOdbcApi.createGridDistObject(theHdbc, theGridMap, keyTypes, keyScales, keySizes, atomicKeys,
				spaceInKBytes, err);

		if (err[0] != 0) {
			theOdbcApi.standardError((short) err[0], 0, theHdbc, 0);
		}

		return retval;
	}

	/**
	 * Each setDistributionKey overload sends one key column value to the matching bridge setter;
	 * the int status is narrowed to a byte, and any nonzero value goes to standardError.
	 */
	void setDistributionKey(long distObj, short col, Long val) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting long subkey: " + val);
		}
		byte err = (byte) theOdbcApi.setGridDistLong(theHdbc, distObj, col, val);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKey(long distObj, short col, Integer val) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting integer subkey: " + val);
		}
		byte err = (byte) theOdbcApi.setGridDistInt(theHdbc, distObj, col, val);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKey(long distObj, short col, Short val) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting Short subkey: " + val);
		}
		byte err = (byte) theOdbcApi.setGridDistSmallInt(theHdbc, distObj, col, val);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKey(long distObj, short col, Byte val) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting Byte subkey: " + val.byteValue());
		}
		byte err = (byte) theOdbcApi.setGridDistTinyInt(theHdbc, distObj, col, val);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKey(long distObj, short col, String val, boolean ncharVal) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting string subkey: " + val);
		}
		byte err = (byte) theOdbcApi.setGridDistString(theHdbc, distObj, col, val, ncharVal);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKey(long distObj, short col, byte[] val) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Setting byte[] subkey: " + col);
		}
		byte err = (byte) theOdbcApi.setGridDistByteArray(theHdbc, distObj, col, val);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	void setDistributionKeyNull(long distObj, short col) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey: " + col);
		}
		byte err = (byte) theOdbcApi.setGridDistNull(theHdbc, distObj, col);
		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	short[] getElementIDs(long distObj) throws SQLException {
		if (Logger.isTracingOn()) {
			Logger.logln("*TTGridRoutingAPI.setDistributionKey Get element IDs");
		}

		// The bridge writes one element ID per slot; the array length is the element count of
		// replica set 1 taken from the distribution map.
		short[] res = new short[theDistributionMap.getTheKSafety()];
		byte err = (byte) theOdbcApi.getGridDistElement(theHdbc, distObj, res);

		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}

		return res;
	}

	void freeDistributionObject(long distObj) throws SQLException {
		byte err = (byte) theOdbcApi.freeGridDistObject(theHdbc, distObj);

		if (err != 0) {
			theOdbcApi.standardError((short) err, 0, theHdbc, 0);
		}
	}

	synchronized TTDistributionMap getTheDistributionMap() {
		return theDistributionMap;
	}
}
