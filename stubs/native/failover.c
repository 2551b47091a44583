/*
 * Stand-in for the vendor's ttJdbcCS JNI library: client failover. When a call fails because the
 * server connection was lost and Java registered a callback, the client library reconnects and
 * reports BEGIN / END (or ABORT) through JdbcOdbcConnection.autoClientFailoverCallback. A
 * connection made with TTC_NoReconnectOnFailover=1 is not reconnected: that call and every later
 * one report the failover.
 */
#include "tt.h"

#include <string.h>

/* JdbcOdbcConnection and its static autoClientFailoverCallback(JII)V, cached at registration */
static jclass conn_cls;
static jmethodID cb_mid;

/* TT_FO_SESSION, and the events BEGIN, END, ABORT (ClientFailoverEvent) */
#define FO_TYPE 0
#define FO_BEGIN 1
#define FO_END 2
#define FO_ABORT 3

#ifdef TT_CLIENT
static int lost_state(const char *state)
{
	return tt_session_ended(state) || !strcmp(state, "08S01");
}

/* Whether a record of the handle (the stand-in's own or the driver's) tells of a lost server
 * connection. SQLGetDiagRec reads the driver's records without taking them. */
static int connection_lost(tt_hdr *h, SQLSMALLINT type, SQLHANDLE oh)
{
	SQLCHAR state[6], msg[8];
	SQLINTEGER native;
	SQLSMALLINT len, i;
	tt_diag *dg;
	for (dg = h->diags; dg; dg = dg->next)
		if (lost_state(dg->state))
			return 1;
	for (i = 1; SQL_SUCCEEDED(SQLGetDiagRec(type, oh, i, state, &native, msg, sizeof msg, &len)); i++)
		if (lost_state((char *)state))
			return 1;
	return 0;
}

static void callback(tt_dbc *d, int event)
{
	JNIEnv *env;
	if (!cb_mid || (*tt_jvm)->GetEnv(tt_jvm, (void **)&env, JNI_VERSION_1_8) != JNI_OK)
		return;
	(*env)->CallStaticVoidMethod(env, conn_cls, cb_mid, d->java_hdbc, (jint)FO_TYPE, (jint)event);
	if ((*env)->ExceptionCheck(env))
		(*env)->ExceptionClear(env);
}

/* Disconnects and connects again with the saved string, re-applying the connection's options and
 * giving every live statement a new handle (the old ones go with the old session). */
static SQLRETURN reconnect(tt_dbc *d)
{
	SQLRETURN rc;
	tt_stmt *s;
	pthread_mutex_lock(&d->lock);
	for (s = d->stmts; s; s = s->next)
		if (s->hstmt) {
			SQLFreeHandle(SQL_HANDLE_STMT, s->hstmt);
			s->hstmt = SQL_NULL_HSTMT;
		}
	if (!SQL_SUCCEEDED(SQLDisconnect(d->hdbc))) {
		SQLEndTran(SQL_HANDLE_DBC, d->hdbc, SQL_ROLLBACK);
		SQLDisconnect(d->hdbc);
	}
	d->connected = 0;
	d->in_txn = 0;
	rc = SQLDriverConnect(d->hdbc, NULL, (SQLCHAR *)d->connstr, SQL_NTS, NULL, 0, NULL, SQL_DRIVER_NOPROMPT);
	if (SQL_SUCCEEDED(rc)) {
		d->connected = 1;
		rc = SQLSetConnectAttr(d->hdbc, SQL_ATTR_AUTOCOMMIT,
				(SQLPOINTER)(SQLULEN)(d->autocommit ? SQL_AUTOCOMMIT_ON : SQL_AUTOCOMMIT_OFF), 0);
		if (SQL_SUCCEEDED(rc) && d->txn_isolation)
			rc = SQLSetConnectAttr(d->hdbc, SQL_ATTR_TXN_ISOLATION, (SQLPOINTER)(SQLULEN)d->txn_isolation, 0);
		for (s = d->stmts; s && SQL_SUCCEEDED(rc); s = s->next) {
			rc = SQLAllocHandle(SQL_HANDLE_STMT, d->hdbc, &s->hstmt);
			if (SQL_SUCCEEDED(rc) && s->max_rows)
				rc = SQLSetStmtAttr(s->hstmt, SQL_ATTR_MAX_ROWS, (SQLPOINTER)(SQLULEN)s->max_rows, 0);
		}
	}
	pthread_mutex_unlock(&d->lock);
	return rc;
}
#endif

SQLRETURN tt_failover_check(tt_dbc *d, tt_hdr *h, SQLRETURN rc)
{
#ifdef TT_CLIENT
	SQLSMALLINT type = SQL_HANDLE_DBC;
	SQLHANDLE oh;
	tt_stmt *s = NULL;
	SQLRETURN rrc;

	if (rc != SQL_ERROR || !d || !h || !(d->failover_cb || d->no_reconnect))
		return rc;
	oh = d->hdbc;
	if (h->kind == K_STMT)
		s = (tt_stmt *)h;
	else if (h->kind == K_COLS)
		s = ((tt_cols *)h)->stmt;
	else if (h->kind == K_PARAMS)
		s = ((tt_params *)h)->stmt;
	if (s) {
		type = SQL_HANDLE_STMT;
		oh = s->hstmt;
	}
	if (!connection_lost(h, type, oh))
		return rc;
	if (d->no_reconnect) {
		tt_diag_clear(h);
		d->lost = 1;
		tt_failover_lost(d, h);
		return SQL_ERROR;
	}

	callback(d, FO_BEGIN);
	rrc = reconnect(d);
	tt_diag_clear(h);
	if (SQL_SUCCEEDED(rrc)) {
		callback(d, FO_END);
		tt_diag_push(h, "S1000", 47137,
				"Client failover: the connection to the server was lost and has been re-established; "
				"the call and any open transaction were not completed");
	} else {
		tt_diag_push(h, "S1000", 47137,
				"Client failover: the connection to the server was lost and could not be re-established");
		tt_diag_copy(h, SQL_HANDLE_DBC, d->hdbc);
		callback(d, FO_ABORT);
	}
	return SQL_ERROR;
#else
	return rc;
#endif
}

int tt_failover_lost(tt_dbc *d, tt_hdr *h)
{
	if (d->lost)
		tt_diag_push(h, "S1000", 47137,
				"Client failover: the connection to the server was lost and is not re-established "
				"(TTC_NoReconnectOnFailover)");
	return d->lost;
}

static void set_callback(JNIEnv *env, jlong hDbc, jbyteArray st, int on)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	if (!d) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return;
	}
	if (on && !cb_mid) {
		jclass c = (*env)->FindClass(env, "com/zensavik/jdbc/JdbcOdbcConnection");
		jmethodID m = c ? (*env)->GetStaticMethodID(env, c, "autoClientFailoverCallback", "(JII)V") : NULL;
		if (!m) {
			(*env)->ExceptionClear(env);
			tt_st(env, st, SQL_ERROR, ST_INTERNAL);
			return;
		}
		conn_cls = (*env)->NewGlobalRef(env, c);
		cb_mid = m;
	}
	d->failover_cb = on;
	d->java_hdbc = hDbc;
	tt_st(env, st, SQL_SUCCESS, 0);
}

JNIEXPORT void JNICALL JCLS(setAutoClientFailoverCallback)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	set_callback(env, hDbc, st, 1);
}

JNIEXPORT void JNICALL JCLS(unsetAutoClientFailoverCallback)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	set_callback(env, hDbc, st, 0);
}
