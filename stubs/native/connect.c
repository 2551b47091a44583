/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: environment and connection handles,
 * connect / disconnect, connection options (the vendor ones kept by the stand-in), transactions,
 * nativeSql and the connection-state probes. Every call goes to psqlODBC through unixODBC.
 */
#include "tt.h"

#include <ctype.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

/* vendor connection options (contract section 5) */
#define OPT_PREFETCH_CLOSE 3000
#define OPT_PREFETCH_COUNT 3001
#define OPT_CLIENT_TIMEOUT 3002
#define OPT_REPLICATION_TRACK 3036
#define OPT_GRID_LOCALONLY_INSERT 3037
#define OPT_CLIENT_SQL_TIMEOUT_MS 3039
#define OPT_CONN_INFO_FLAGS 3050
#define OPT_EXTENDED_TIMESTAMPS 3086
#define OPT_LOB_PREFETCH 3087
#define OPT_ROLLBACK_REQUIRED_ON_FAILOVER 3092
#define OPT_XACT_REQUIRES_FAILOVER_ROLLBACK 3093
#define OPT_NO_RECONNECT_ON_FAILOVER 3094

/* ---- connection string: drop the vendor keywords psqlODBC has no use for ---- */

/* one "key=value" item of s starting at *pos; value may be {braced}. Returns 0 at the end. */
static int next_item(const char *s, size_t *pos, const char **k, size_t *kn, const char **v, size_t *vn)
{
	size_t i = *pos, e;
	while (s[i] == ';' || isspace((unsigned char)s[i]))
		i++;
	if (!s[i])
		return 0;
	*k = s + i;
	while (s[i] && s[i] != '=' && s[i] != ';')
		i++;
	e = i;
	while (e > (size_t)(*k - s) && isspace((unsigned char)s[e - 1]))
		e--;
	*kn = e - (*k - s);
	*v = s + i;
	*vn = 0;
	if (s[i] == '=') {
		i++;
		*v = s + i;
		if (s[i] == '{') {
			while (s[i] && s[i] != '}')
				i++;
			if (s[i])
				i++;
		}
		while (s[i] && s[i] != ';')
			i++;
		*vn = (s + i) - *v;
	}
	*pos = i;
	return 1;
}

static int key_is(const char *k, size_t kn, const char *name)
{
	return kn == strlen(name) && !strncasecmp(k, name, kn);
}

static int vendor_key(const char *k, size_t kn)
{
	return key_is(k, kn, "ConnectionCharacterSet") || key_is(k, kn, "TT_SPCL_CONN_FLAG")
		|| key_is(k, kn, "OraclePWD") || key_is(k, kn, "XAConnection")
		|| (kn >= 4 && !strncasecmp(k, "TTC_", 4));
}

/* The string without the vendor keys. A client string naming its server DSN by TTC_Server_DSN
 * (grid connection builder) connects to that DSN when it names no other. */
static char *clean_connstr(const char *in)
{
	size_t pos = 0, kn, vn, n = strlen(in);
	const char *k, *v, *server_dsn = NULL, *server = NULL, *slash;
	size_t server_dsn_n = 0, server_n = 0;
	int has_dsn = 0;
	char *out = malloc(n + 32), *o = out;
	if (!out)
		return NULL;
	while (next_item(in, &pos, &k, &kn, &v, &vn)) {
		if (key_is(k, kn, "DSN") || key_is(k, kn, "FILEDSN") || key_is(k, kn, "DRIVER"))
			has_dsn = 1;
		if (key_is(k, kn, "TTC_Server_DSN")) {
			server_dsn = v;
			server_dsn_n = vn;
		}
		if (key_is(k, kn, "TTC_Server1")) {
			server = v;
			server_n = vn;
		}
	}
	if (!has_dsn && server_dsn) {
		memcpy(o, "DSN=", 4);
		o += 4;
		memcpy(o, server_dsn, server_dsn_n);
		o += server_dsn_n;
	}
	/* the client's first server, host/port, is where psqlODBC connects (grid routing) */
	if (server && server_n) {
		slash = memchr(server, '/', server_n);
		o += sprintf(o, "%sServername=%.*s", o != out ? ";" : "",
				(int)((slash ? slash : server + server_n) - server), server);
		if (slash)
			o += sprintf(o, ";Port=%.*s", (int)(server + server_n - slash - 1), slash + 1);
	}
	pos = 0;
	while (next_item(in, &pos, &k, &kn, &v, &vn)) {
		if (vendor_key(k, kn))
			continue;
		if (o != out)
			*o++ = ';';
		memcpy(o, k, (v + vn) - k);
		o += (v + vn) - k;
	}
	*o = 0;
	return out;
}

/* the whole-number value of key name in s; 0 when s has no such key */
static long key_long(const char *s, const char *name)
{
	size_t pos = 0, kn, vn;
	const char *k, *v;
	while (next_item(s, &pos, &k, &kn, &v, &vn))
		if (key_is(k, kn, name))
			return vn ? strtol(v, NULL, 10) : 0;
	return 0;
}

/* ---- B: handles and connect ---- */

JNIEXPORT jlong JNICALL JCLS(allocEnv)(JNIEnv *env, jobject self, jbyteArray st)
{
	tt_env *e = tt_alloc(sizeof *e);
	SQLRETURN rc;
	if (!e) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	e->h.magic = TT_MAGIC;
	e->h.kind = K_ENV;
	rc = SQLAllocEnv(&e->henv);
	if (!SQL_SUCCEEDED(rc) && e->henv == SQL_NULL_HENV) {
		free(e);
		tt_st(env, st, rc, 0);
		return 0;
	}
	tt_st(env, st, rc, 0);
	return (jlong)(intptr_t)e;
}

JNIEXPORT jlong JNICALL JCLS(allocConnect)(JNIEnv *env, jobject self, jlong hEnv, jbyteArray st)
{
	tt_env *e = tt_handle_st(env, hEnv, K_ENV, st);
	tt_dbc *d;
	SQLRETURN rc;
	if (!e)
		return 0;
	d = tt_alloc(sizeof *d);
	if (!d) {
		tt_diag_push(&e->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	rc = SQLAllocConnect(e->henv, &d->hdbc);
	if (!SQL_SUCCEEDED(rc)) {
		/* Java reads the records from the environment (the dbc it gets back is 0) */
		free(d);
		tt_st(env, st, rc, 0);
		return 0;
	}
	d->h.magic = TT_MAGIC;
	d->h.kind = K_DBC;
	d->env = e;
	d->autocommit = 1;
	pthread_mutex_init(&d->lock, NULL);
	tt_st(env, st, rc, 0);
	return (jlong)(intptr_t)d;
}

JNIEXPORT void JNICALL JCLS(driverConnect)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray connStr,
		jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	char *in, *clean;
	SQLWCHAR *w, out[1024];
	SQLINTEGER wn;
	SQLSMALLINT outlen;
	SQLRETURN rc;
	if (!d)
		return;
	in = tt_cstr(env, connStr);
	clean = clean_connstr(in ? in : "");
	d->no_reconnect = in && key_long(in, "TTC_NoReconnectOnFailover") != 0;
	free(in);
	w = clean ? tt_utf8_to_w(env, clean, &wn) : NULL;
	if (!w) {
		free(clean);
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	free(d->connstr);
	d->connstr = clean;
	rc = SQLDriverConnectW(d->hdbc, NULL, w, SQL_NTS, out, sizeof out / sizeof out[0], &outlen,
			SQL_DRIVER_NOPROMPT);
	free(w);
	if (SQL_SUCCEEDED(rc)) {
		d->connected = 1;
		d->autocommit = 1;
		d->txn_isolation = 0;
		d->in_txn = 0;
		d->lost = 0;
	}
	tt_st(env, st, rc, 0);
}

JNIEXPORT void JNICALL JCLS(disconnect)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLRETURN rc;
	if (!d)
		return;
	tt_lob_free_all(d);
	rc = SQLDisconnect(d->hdbc);
	if (SQL_SUCCEEDED(rc)) {
		d->connected = 0;
		d->in_txn = 0;
	}
	tt_st(env, st, rc, 0);
}

JNIEXPORT void JNICALL JCLS(freeConnect)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLRETURN rc;
	if (!d)
		return;
	rc = SQLFreeConnect(d->hdbc);
	if (SQL_SUCCEEDED(rc)) {
		d->h.magic = 0;
		pthread_mutex_destroy(&d->lock);
		free(d->connstr);
		free(d);
	}
	tt_st(env, st, rc, 0);
}

JNIEXPORT void JNICALL JCLS(freeEnv)(JNIEnv *env, jobject self, jlong hEnv, jbyteArray st)
{
	tt_env *e = tt_handle_st(env, hEnv, K_ENV, st);
	SQLRETURN rc;
	if (!e)
		return;
	rc = SQLFreeEnv(e->henv);
	if (SQL_SUCCEEDED(rc)) {
		e->h.magic = 0;
		free(e);
	}
	tt_st(env, st, rc, 0);
}

/* ---- connection options ---- */

/* the stand-in's own field for a vendor option it keeps, or NULL */
static long *vendor_field(tt_dbc *d, int opt)
{
	switch (opt) {
	case OPT_PREFETCH_CLOSE: return &d->prefetch_close;
	case OPT_PREFETCH_COUNT: return &d->prefetch_count;
	case OPT_REPLICATION_TRACK: return &d->repl_track;
	case OPT_GRID_LOCALONLY_INSERT: return &d->grid_local_only;
	case OPT_CLIENT_SQL_TIMEOUT_MS: return &d->client_sql_timeout_ms;
	case OPT_LOB_PREFETCH: return &d->lob_prefetch;
	}
	return NULL;
}

JNIEXPORT jint JNICALL JCLS(getConnectOption)(JNIEnv *env, jobject self, jlong hDbc, jshort opt,
		jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLULEN v = 0;
	long *f;
	SQLRETURN rc;
	if (!d)
		return 0;
	if (tt_failover_lost(d, &d->h)) {
		tt_st(env, st, SQL_ERROR, 0);
		return 0;
	}
	if ((f = vendor_field(d, opt))) {
		tt_st(env, st, SQL_SUCCESS, 0);
		return (jint)*f;
	}
	switch (opt) {
	case OPT_NO_RECONNECT_ON_FAILOVER:
		tt_st(env, st, SQL_SUCCESS, 0);
		return d->no_reconnect;
	case OPT_CLIENT_TIMEOUT:
	case OPT_ROLLBACK_REQUIRED_ON_FAILOVER:
	case OPT_XACT_REQUIRES_FAILOVER_ROLLBACK:
		/* no client timeout and no failover rollback rules on this database */
		tt_st(env, st, SQL_SUCCESS, 0);
		return 0;
	}
	rc = SQLGetConnectAttr(d->hdbc, opt, &v, 0, NULL);
	if (!SQL_SUCCEEDED(rc))
		rc = tt_failover_check(d, &d->h, rc);
	else if (opt == SQL_ATTR_AUTOCOMMIT)
		d->autocommit = v != SQL_AUTOCOMMIT_OFF;
	tt_st(env, st, rc, 0);
	return (jint)v;
}

JNIEXPORT void JNICALL JCLS(setConnectOption)(JNIEnv *env, jobject self, jlong hDbc, jshort opt,
		jint value, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	long *f;
	SQLRETURN rc;
	if (!d)
		return;
	if (tt_failover_lost(d, &d->h)) {
		tt_st(env, st, SQL_ERROR, 0);
		return;
	}
	if ((f = vendor_field(d, opt))) {
		*f = value;
		tt_st(env, st, SQL_SUCCESS, 0);
		return;
	}
	switch (opt) {
	case OPT_CONN_INFO_FLAGS:
		/* the transaction state getInfo(3050) reports is always the stand-in's own */
	case OPT_EXTENDED_TIMESTAMPS:
		/* accepted: timestamps arrive as seconds since 1753 + nanos (setTimestamp3) and times as
		 * text, which the parameter natives turn into what PostgreSQL takes */
		tt_st(env, st, SQL_SUCCESS, 0);
		return;
	}
	rc = SQLSetConnectAttr(d->hdbc, opt, (SQLPOINTER)(intptr_t)(SQLULEN)(unsigned)value, 0);
	if (SQL_SUCCEEDED(rc)) {
		if (opt == SQL_ATTR_AUTOCOMMIT) {
			d->autocommit = value != SQL_AUTOCOMMIT_OFF;
			if (d->autocommit)
				d->in_txn = 0; /* switching autocommit on commits */
		} else if (opt == SQL_ATTR_TXN_ISOLATION)
			d->txn_isolation = value;
	} else
		rc = tt_failover_check(d, &d->h, rc);
	tt_st(env, st, rc, 0);
}

/* ---- transactions ---- */

JNIEXPORT jshort JNICALL JCLS(transact)(JNIEnv *env, jobject self, jlong hEnv, jlong hDbc, jshort type)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	SQLRETURN rc;
	if (!d)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&d->h);
	if (tt_failover_lost(d, &d->h))
		return SQL_ERROR;
	rc = SQLEndTran(SQL_HANDLE_DBC, d->hdbc, type == 0 ? SQL_COMMIT : SQL_ROLLBACK);
	if (SQL_SUCCEEDED(rc))
		d->in_txn = 0;
	else
		rc = tt_failover_check(d, &d->h, rc);
	return rc;
}

/* ---- nativeSql, state probes ---- */

JNIEXPORT void JNICALL JCLS(nativeSql)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray in,
		jbyteArray out, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	char *s, *r;
	SQLWCHAR *w = NULL, *wout;
	SQLINTEGER wn = 0, cap, outn = 0;
	SQLRETURN rc;
	if (!d)
		return;
	s = tt_cstr(env, in);
	if (s) {
		w = tt_utf8_to_w(env, s, &wn);
		free(s);
	}
	cap = out ? (*env)->GetArrayLength(env, out) : 0;
	wout = calloc(cap + 1, sizeof(SQLWCHAR));
	if ((in && !w) || !wout) {
		free(w);
		free(wout);
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	rc = SQLNativeSqlW(d->hdbc, w, w ? SQL_NTS : 0, wout, cap + 1, &outn);
	free(w);
	if (SQL_SUCCEEDED(rc)) {
		if (outn > cap)
			outn = cap;
		r = tt_w_to_utf8(wout, outn, NULL);
		tt_put_utf8(env, out, r ? r : "");
		free(r);
	} else
		rc = tt_failover_check(d, &d->h, rc);
	free(wout);
	tt_st(env, st, rc, 0);
}

JNIEXPORT jint JNICALL JCLS(getDataStoreState)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	SQLULEN dead = 0;
	SQLRETURN rc;
	if (!d)
		return 1;
	rc = SQLGetConnectAttr(d->hdbc, SQL_ATTR_CONNECTION_DEAD, &dead, 0, NULL);
	if (!SQL_SUCCEEDED(rc))
		rc = tt_failover_check(d, &d->h, rc);
	tt_st(env, st, rc, 0);
	return !SQL_SUCCEEDED(rc) || dead == SQL_CD_TRUE || !d->connected;
}

JNIEXPORT jboolean JNICALL JCLS(isServerLittleEndian)(JNIEnv *env, jobject self, jlong hDbc)
{
	/* the server runs on this host (127.0.0.1) */
	const uint16_t one = 1;
	return *(const uint8_t *)&one == 1;
}
