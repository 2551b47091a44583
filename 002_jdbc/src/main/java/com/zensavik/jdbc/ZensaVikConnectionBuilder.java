package com.zensavik.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/*
 * Builds a {@link java.sql.Connection Connection} to an element or replica set of the
 * database described by a {@link ZensaVikDataSource}.
 *
 * Each configuration method returns the builder, so calls can be chained. When the
 * connection is configured, call {@code build} to get the {@code Connection}.
 *
 * Example:
 * <pre>
 * {@code
 * ZensaVikConnectionBuilder cb = ...;
 * Connection conn = cb.user("someuser").password("somepassword").replicaSetID((short) 4).build();
 * }
 * </pre>
 *
 * @see javax.sql.DataSource
 * @see java.sql.Connection
 */

public interface ZensaVikConnectionBuilder {
    /*
     * Specifies the {@link ZensaVikDistributionKey} whose elements the connection
     * may use. A distribution key cannot be combined with an element or replica set ID.
     *
     * @param key
     *            The {@code ZensaVikDistributionKey} to use for getting a connection
     * @return this object, for call chaining.
     */
    ZensaVikConnectionBuilder distributionKey(ZensaVikDistributionKey key);

    /*
     * Specifies the element to which you want to connect. It cannot be combined
     * with a replica set ID or a distribution key.
     *
     * @param elementID
     *            The ID of the element to which you want to connect
     * @return this object, for call chaining.
     */
    ZensaVikConnectionBuilder elementID(short elementID);

    /*
     * Specifies the replica set to which you want to connect. It cannot be combined
     * with an element ID or a distribution key.
     *
     * @param replicaSetID
     *            The replica set to which you want to connect.
     * @return this object, for call chaining.
     */
    ZensaVikConnectionBuilder replicaSetID(short replicaSetID);

    /*
     * Builds a new {@code Connection} from the configuration set on this builder.
     * If a distribution key is combined with an element or replica set ID, or if both
     * an element and a replica set ID are set, a {@code SQLException} is thrown.
     *
     * @return the new connection.
     * @throws SQLException if an error occurs.
     */
    Connection build() throws SQLException;

    /*
     * Provides the user name for the connection. If none is set here, the user name
     * of the {@code ZensaVikDataSource} is used.
     *
     * @param user
     *            The user name for the connection
     * @return this object, for call chaining.
     */
    ZensaVikConnectionBuilder user(String user);

    /*
     * Provides the password for the connection. If none is set here, the password
     * of the {@code ZensaVikDataSource} is used.
     *
     * @param password
     *            The password for the new connection
     * @return this object, for call chaining.
     */
    ZensaVikConnectionBuilder password(String password);

}
