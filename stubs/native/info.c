/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: SQLGetInfo natives (32-bit, 16-bit and
 * string answers) handed to psqlODBC, plus the vendor info types the Java asks at connect time
 * (3003 database character set, 3005 its width, 3050 transaction state), answered from the server
 * and from the stand-in's connection state.
 */
#include "tt.h"

#include <stdlib.h>
#include <string.h>

#define INFO_DB_CHARSET 3003
#define INFO_DB_CHARSET_WIDTH 3005
#define INFO_TXN_STATE 3050

JNIEXPORT jint JNICALL JCLS(getInfo)(JNIEnv *env, jobject self, jlong hDbc, jshort type, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLUINTEGER v = 0;
	SQLRETURN rc;
	if (!d)
		return 0;
	if (type == INFO_TXN_STATE) {
		/* 0: no transaction; 1: work done in manual-commit mode since the last commit/rollback */
		tt_st(env, st, SQL_SUCCESS, 0);
		return !d->autocommit && d->in_txn;
	}
	rc = SQLGetInfo(d->hdbc, (SQLUSMALLINT)type, &v, sizeof v, NULL);
	if (!SQL_SUCCEEDED(rc))
		rc = tt_failover_check(d, &d->h, rc);
	tt_st(env, st, rc, 0);
	return (jint)v;
}

JNIEXPORT jint JNICALL JCLS(getInfoShort)(JNIEnv *env, jobject self, jlong hDbc, jshort type,
		jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLUSMALLINT v = 0;
	SQLRETURN rc;
	char buf[32];
	if (!d)
		return 0;
	if (type == INFO_DB_CHARSET_WIDTH) {
		/* bytes per character of the server's encoding */
		rc = tt_exec(d, "SELECT pg_encoding_max_length(pg_char_to_encoding(current_setting('server_encoding')))",
				0, NULL, buf, sizeof buf);
		if (!SQL_SUCCEEDED(rc))
			rc = tt_failover_check(d, &d->h, rc);
		tt_st(env, st, rc == SQL_SUCCESS_WITH_INFO ? SQL_SUCCESS : rc, 0);
		return atoi(buf);
	}
	rc = SQLGetInfo(d->hdbc, (SQLUSMALLINT)type, &v, sizeof v, NULL);
	if (!SQL_SUCCEEDED(rc))
		rc = tt_failover_check(d, &d->h, rc);
	tt_st(env, st, rc, 0);
	return v;
}

JNIEXPORT void JNICALL JCLS(getInfoString)(JNIEnv *env, jobject self, jlong hDbc, jshort type,
		jbyteArray out, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	jsize cap;
	SQLWCHAR *w;
	SQLSMALLINT len = 0;
	SQLRETURN rc;
	char *s;
	if (!d)
		return;
	cap = out ? (*env)->GetArrayLength(env, out) : 0;
	if (type == INFO_DB_CHARSET) {
		/* the server's encoding name */
		char buf[64];
		rc = tt_exec(d, "SELECT current_setting('server_encoding')", 0, NULL, buf, sizeof buf);
		if (SQL_SUCCEEDED(rc))
			tt_put_utf8(env, out, buf);
		else
			rc = tt_failover_check(d, &d->h, rc);
		tt_st(env, st, rc == SQL_SUCCESS_WITH_INFO ? SQL_SUCCESS : rc, 0);
		return;
	}
	w = calloc(cap + 1, sizeof(SQLWCHAR));
	if (!w) {
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	rc = SQLGetInfoW(d->hdbc, (SQLUSMALLINT)type, w, (SQLSMALLINT)((cap + 1) * sizeof(SQLWCHAR)), &len);
	if (SQL_SUCCEEDED(rc)) {
		size_t n = 0;
		while (n < (size_t)cap && w[n])
			n++;
		s = tt_w_to_utf8(w, n, NULL);
		tt_put_utf8(env, out, s ? s : "");
		free(s);
	} else
		rc = tt_failover_check(d, &d->h, rc);
	free(w);
	tt_st(env, st, rc, 0);
}
