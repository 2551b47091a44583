/*
 * Stand-in for the vendor's ttJdbcCS JNI library: client failover. When a call fails because the
 * server connection was lost and Java registered a callback, the client library reconnects and
 * reports BEGIN / END (or ABORT) through JdbcOdbcConnection.autoClientFailoverCallback.
 */
#include "tt.h"

SQLRETURN tt_failover_check(tt_dbc *d, tt_hdr *h, SQLRETURN rc)
{
	return rc;
}
