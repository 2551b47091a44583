/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: prepared-statement parameters and
 * batches.
 */
#include "tt.h"

void tt_params_reset(tt_params *pb)
{
}

SQLRETURN tt_param_set(tt_stmt *s, tt_params *pb, int idx, SQLSMALLINT ctype, SQLSMALLINT sqltype,
		SQLULEN colsize, SQLSMALLINT scale, const void *data, SQLLEN len, int *code)
{
	return SQL_ERROR;
}
