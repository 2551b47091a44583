/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: the XA natives of XAJdbcOdbcDirect /
 * XAJdbcOdbcClient (error() is in common.c), carried out with PostgreSQL's prepared transactions.
 *
 * A branch is the connection's transaction from xaStart on. ZensaVikXAResource.end switches
 * autocommit back on right after xaEnd, which would commit it, and the one way PostgreSQL detaches
 * a transaction from its session is PREPARE TRANSACTION: so xaEnd prepares a branch that wrote
 * something under a gid naming its xid, and xaPrepare, xaCommit, xaRollback and xaRecover find it
 * in pg_prepared_xacts, from any connection. A branch that wrote nothing is committed at xaEnd and
 * answers XA_RDONLY at xaPrepare; a branch ended with TMFAIL, or whose PREPARE failed, is rolled
 * back and answers XA_RBROLLBACK. The connection keeps those two and its active branch in memory
 * (tt_dbc.xa) until the branch is finished.
 *
 * gid = "zvxa_" + 8 hex digits of the format id + "_" + base64(gtrid) + "_" + base64(bqual):
 * base64 because hex of a 64 + 64 byte xid would pass PostgreSQL's 199-character gid limit.
 */
#include "tt.h"

#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* javax.transaction.xa flags and codes */
#define TMNOFLAGS 0
#define TMJOIN 0x200000
#define TMENDRSCAN 0x800000
#define TMSTARTRSCAN 0x1000000
#define TMSUSPEND 0x2000000
#define TMSUCCESS 0x4000000
#define TMRESUME 0x8000000
#define TMFAIL 0x20000000
#define TMONEPHASE 0x40000000
#define XA_OK 0
#define XA_RDONLY 3
#define XA_RBROLLBACK 100
#define XAER_RMERR (-3)
#define XAER_NOTA (-4)
#define XAER_INVAL (-5)
#define XAER_PROTO (-6)
#define XAER_DUPID (-8)
#define XAER_OUTSIDE (-9)

#define GID_PREFIX "zvxa_"
#define GID_MAX 200 /* PostgreSQL's GIDSIZE, with the NUL */
#define XID_PART_MAX 64

/* a branch the connection knows before (active) or instead of (read-only, failed) pg_prepared_xacts */
enum { XB_ACTIVE = 1, XB_RDONLY, XB_FAILED };
typedef struct xa_branch {
	char gid[GID_MAX];
	int state;
	int pid;              /* server process of the session that started it (a failover changes it) */
	struct xa_branch *next;
} xa_branch;

/* Every native runs with the connection it was given and its branch's gid, and reports through
 * the ZensaVikXAError holder: the XA code and the ODBC rc (SQL_ERROR leaves the reason in the
 * connection's records, where XAStandardError reads it). */
typedef struct {
	tt_dbc *d;
	char gid[GID_MAX];
	int rc;
} xa_call;

/* ---- xid <-> gid ---- */

static const char b64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static char *b64_put(char *p, const unsigned char *s, int n)
{
	int i;
	for (i = 0; i < n; i += 3) {
		unsigned v = s[i] << 16 | (i + 1 < n ? s[i + 1] << 8 : 0) | (i + 2 < n ? s[i + 2] : 0);
		*p++ = b64[v >> 18];
		*p++ = b64[v >> 12 & 63];
		*p++ = i + 1 < n ? b64[v >> 6 & 63] : '=';
		*p++ = i + 2 < n ? b64[v & 63] : '=';
	}
	return p;
}

/* decodes the base64 text s[0..len) into out; the byte count, or -1 if it is not base64 */
static int b64_get(const char *s, int len, unsigned char *out, int cap)
{
	int i, k, n = 0;
	if (len % 4)
		return -1;
	for (i = 0; i < len; i += 4) {
		unsigned v = 0;
		int pad = 0;
		for (k = 0; k < 4; k++) {
			const char *c = s[i + k] == '=' ? NULL : strchr(b64, s[i + k]);
			if (s[i + k] == '=' && i + 4 == len && k >= 2)
				pad++;
			else if (!c || !*c || pad)
				return -1;
			v = v << 6 | (c ? (unsigned)(c - b64) : 0);
		}
		if (n + 3 - pad > cap)
			return -1;
		out[n++] = v >> 16;
		if (pad < 2)
			out[n++] = v >> 8 & 255;
		if (pad < 1)
			out[n++] = v & 255;
	}
	return n;
}

/* The gid of the xid Java passed (format id, lengths, gtrid followed by bqual); 0 when the xid is
 * not a valid one: null or short data, format id -1 (the null xid), gtrid of 1..64 bytes, bqual of
 * 0..64. */
static int make_gid(JNIEnv *env, jint fmt, jint glen, jint blen, jbyteArray data, char *gid)
{
	unsigned char buf[2 * XID_PART_MAX];
	char *p;
	if (!data || fmt == -1 || glen < 1 || glen > XID_PART_MAX || blen < 0 || blen > XID_PART_MAX
			|| (*env)->GetArrayLength(env, data) < glen + blen)
		return 0;
	(*env)->GetByteArrayRegion(env, data, 0, glen + blen, (jbyte *)buf);
	p = gid + sprintf(gid, GID_PREFIX "%08x_", (unsigned)fmt);
	p = b64_put(p, buf, glen);
	*p++ = '_';
	p = b64_put(p, buf + glen, blen);
	*p = 0;
	return 1;
}

/* new ZensaVikXid(formatId, gtridLength, bqualLength, gtrid || bqual) from one of our gids; NULL
 * for a gid this stand-in did not make */
static jobject xid_of_gid(JNIEnv *env, const char *gid)
{
	static const size_t pre = sizeof GID_PREFIX - 1;
	unsigned char buf[2 * XID_PART_MAX];
	const char *g, *b;
	char *end;
	unsigned long fmt;
	int glen, blen;
	jclass cls;
	jmethodID ctor;
	jbyteArray data;
	if (strncmp(gid, GID_PREFIX, pre) || strlen(gid) < pre + 9 || gid[pre + 8] != '_')
		return NULL;
	fmt = strtoul(gid + pre, &end, 16);
	if (end != gid + pre + 8)
		return NULL;
	g = gid + pre + 9;
	if (!(b = strchr(g, '_')))
		return NULL;
	glen = b64_get(g, b - g, buf, XID_PART_MAX);
	blen = glen < 1 ? -1 : b64_get(b + 1, strlen(b + 1), buf + glen, XID_PART_MAX);
	if (blen < 0)
		return NULL;
	cls = (*env)->FindClass(env, "com/zensavik/jdbc/xa/ZensaVikXid");
	ctor = cls ? (*env)->GetMethodID(env, cls, "<init>", "(III[B)V") : NULL;
	data = ctor ? (*env)->NewByteArray(env, glen + blen) : NULL;
	if (!data)
		return NULL;
	(*env)->SetByteArrayRegion(env, data, 0, glen + blen, (jbyte *)buf);
	return (*env)->NewObject(env, cls, ctor, (jint)(unsigned)fmt, glen, blen, data);
}

/* ---- the connection's branches in memory ---- */

static xa_branch *find(tt_dbc *d, const char *gid)
{
	xa_branch *b;
	for (b = d->xa; b; b = b->next)
		if (!strcmp(b->gid, gid))
			return b;
	return NULL;
}

static xa_branch *active(tt_dbc *d)
{
	xa_branch *b;
	for (b = d->xa; b; b = b->next)
		if (b->state == XB_ACTIVE)
			return b;
	return NULL;
}

static void drop(tt_dbc *d, xa_branch *x)
{
	xa_branch **p;
	for (p = (xa_branch **)&d->xa; *p; p = &(*p)->next)
		if (*p == x) {
			*p = x->next;
			free(x);
			return;
		}
}

/* ---- SQL ---- */

/* Reports a failed ODBC call: its records are on the connection already (tt_exec, tt_diag_copy) */
static int rmerr(xa_call *c, SQLRETURN rc)
{
	c->rc = tt_failover_check(c->d, &c->d->h, rc);
	if (SQL_SUCCEEDED(c->rc))
		c->rc = SQL_ERROR;
	return XAER_RMERR;
}

static int refuse(xa_call *c, int xaerr, const char *msg)
{
	tt_diag_push(&c->d->h, "S1000", 0, msg);
	c->rc = SQL_ERROR;
	return xaerr;
}

static SQLRETURN end_tran(tt_dbc *d, SQLSMALLINT type)
{
	SQLRETURN rc = SQLEndTran(SQL_HANDLE_DBC, d->hdbc, type);
	if (SQL_SUCCEEDED(rc))
		d->in_txn = 0;
	else
		tt_diag_copy(&d->h, SQL_HANDLE_DBC, d->hdbc);
	return rc;
}

/* Whether our branch gid is one of this database's prepared transactions: 1, 0, or -1 on error */
static int prepared(xa_call *c)
{
	const char *v[] = { c->gid };
	char out[8];
	SQLRETURN rc = tt_exec(c->d, "SELECT count(*) FROM pg_prepared_xacts WHERE gid = ? AND database = current_database()",
			1, v, out, sizeof out);
	if (!SQL_SUCCEEDED(rc)) {
		rmerr(c, rc);
		return -1;
	}
	return atoi(out) > 0;
}

/* COMMIT PREPARED / ROLLBACK PREPARED of our branch. PostgreSQL runs them only outside a
 * transaction block, and psqlODBC opens one before every statement in manual-commit mode, so
 * autocommit is on for the call; work the application did in manual-commit mode would be
 * committed by that switch, so that is refused instead. */
static int finish_prepared(xa_call *c, const char *verb)
{
	char sql[GID_MAX + 32];
	SQLULEN ac = SQL_AUTOCOMMIT_ON;
	SQLRETURN rc;
	int xaerr = XA_OK, found;
	SQLGetConnectAttr(c->d->hdbc, SQL_ATTR_AUTOCOMMIT, &ac, 0, NULL);
	if (ac == SQL_AUTOCOMMIT_OFF) {
		if (c->d->in_txn)
			return refuse(c, XAER_PROTO, "A prepared branch can't be finished on a connection with a local transaction in progress");
		rc = SQLSetConnectAttr(c->d->hdbc, SQL_ATTR_AUTOCOMMIT, (SQLPOINTER)SQL_AUTOCOMMIT_ON, 0);
		if (!SQL_SUCCEEDED(rc)) {
			tt_diag_copy(&c->d->h, SQL_HANDLE_DBC, c->d->hdbc);
			return rmerr(c, rc);
		}
	}
	found = prepared(c);
	if (found < 0)
		xaerr = XAER_RMERR;
	else if (!found)
		xaerr = XAER_NOTA;
	else {
		/* PostgreSQL takes no parameter in COMMIT/ROLLBACK PREPARED: the literal is our own gid,
		 * made by make_gid of hex digits, base64 letters and '_' only, never of caller text */
		snprintf(sql, sizeof sql, "%s '%s'", verb, c->gid);
		rc = tt_exec(c->d, sql, 0, NULL, NULL, 0);
		if (!SQL_SUCCEEDED(rc))
			xaerr = rmerr(c, rc);
	}
	if (ac == SQL_AUTOCOMMIT_OFF)
		SQLSetConnectAttr(c->d->hdbc, SQL_ATTR_AUTOCOMMIT, (SQLPOINTER)SQL_AUTOCOMMIT_OFF, 0);
	return xaerr;
}

/* ---- natives ---- */

/* Sets up a call on a branch: the connection (its records cleared) and the xid's gid; otherwise
 * reports the error and returns 0. */
static int begin(JNIEnv *env, xa_call *c, jlong hDbc, jint fmt, jint glen, jint blen, jbyteArray data,
		jobject err)
{
	c->rc = SQL_SUCCESS;
	if (!(c->d = tt_handle(hDbc, K_DBC))) {
		tt_xaerr(env, err, XAER_RMERR, SQL_INVALID_HANDLE);
		return 0;
	}
	tt_diag_clear(&c->d->h);
	if (!make_gid(env, fmt, glen, blen, data, c->gid)) {
		tt_xaerr(env, err, XAER_INVAL, SQL_SUCCESS);
		return 0;
	}
	return 1;
}

static int do_start(xa_call *c, jint flags)
{
	xa_branch *b;
	char out[32], word[8] = "";
	const char *v[1];
	SQLRETURN rc;
	int found, pid = 0;
	if ((flags & ~(TMJOIN | TMRESUME)) || flags == (TMJOIN | TMRESUME))
		return XAER_INVAL;
	if (active(c->d))
		return XAER_PROTO;
	if (flags != TMNOFLAGS) {
		/* an ended branch is a prepared transaction (or finished): it can't be joined again */
		if (find(c->d, c->gid))
			return XAER_PROTO;
		found = prepared(c);
		return found < 0 ? XAER_RMERR : found ? XAER_PROTO : XAER_NOTA;
	}
	if (find(c->d, c->gid))
		return XAER_DUPID;
	v[0] = c->gid;
	rc = tt_exec(c->d, "SELECT CASE WHEN EXISTS (SELECT 1 FROM pg_prepared_xacts WHERE gid = ?) THEN 'dup'"
			" WHEN txid_current_if_assigned() IS NOT NULL THEN 'outside' ELSE 'ok' END || ' ' || pg_backend_pid()",
			1, v, out, sizeof out);
	if (!SQL_SUCCEEDED(rc))
		return rmerr(c, rc);
	sscanf(out, "%7s %d", word, &pid);
	if (!strcmp(word, "dup"))
		return XAER_DUPID;
	if (!strcmp(word, "outside"))
		return XAER_OUTSIDE;
	if (!(b = tt_alloc(sizeof *b)))
		return refuse(c, XAER_RMERR, "Memory allocation failure");
	strcpy(b->gid, c->gid);
	b->state = XB_ACTIVE;
	b->pid = pid;
	b->next = c->d->xa;
	c->d->xa = b;
	return XA_OK;
}

JNIEXPORT void JNICALL XACLS(xaStart)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jobject err)
{
	xa_call c;
	int xaerr;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return;
	xaerr = do_start(&c, flags);
	tt_xaerr(env, err, xaerr, c.rc);
}

static int do_end(xa_call *c, jint flags)
{
	xa_branch *b = find(c->d, c->gid);
	char out[32], sql[GID_MAX + 32], rw = 0;
	SQLRETURN rc;
	int pid = 0;
	if (flags != TMSUCCESS && flags != TMFAIL && flags != TMSUSPEND)
		return XAER_INVAL;
	if (!b)
		return XAER_NOTA;
	if (b->state != XB_ACTIVE)
		return XAER_PROTO;
	if (flags == TMSUSPEND)
		return refuse(c, XAER_RMERR, "TMSUSPEND is not supported: a suspended branch could not be resumed");
	if (flags == TMFAIL) {
		b->state = XB_FAILED;
		rc = end_tran(c->d, SQL_ROLLBACK);
		return SQL_SUCCEEDED(rc) ? XA_OK : rmerr(c, rc);
	}
	/* read-only: the transaction never needed a transaction id, i.e. it wrote nothing; and it is
	 * the branch's only if the session is the one that started it */
	rc = tt_exec(c->d, "SELECT CASE WHEN txid_current_if_assigned() IS NULL THEN 'r' ELSE 'w' END || ' ' || pg_backend_pid()",
			0, NULL, out, sizeof out);
	if (SQL_SUCCEEDED(rc) && (sscanf(out, "%c %d", &rw, &pid) != 2 || pid != b->pid))
		rc = SQL_ERROR;
	if (SQL_SUCCEEDED(rc) && rw == 'r') {
		rc = end_tran(c->d, SQL_COMMIT);
		if (!SQL_SUCCEEDED(rc))
			return rmerr(c, rc);
		b->state = XB_RDONLY;
		return XA_OK;
	}
	if (SQL_SUCCEEDED(rc)) {
		/* PostgreSQL takes no parameter in PREPARE TRANSACTION: the literal is our own gid, made by
		 * make_gid of hex digits, base64 letters and '_' only, never of caller text */
		snprintf(sql, sizeof sql, "PREPARE TRANSACTION '%s'", c->gid);
		rc = tt_exec(c->d, sql, 0, NULL, NULL, 0);
		if (SQL_SUCCEEDED(rc)) {
			c->d->in_txn = 0;
			drop(c->d, b);
			return XA_OK;
		}
	}
	/* the branch could not be prepared (an aborted transaction, a deferred constraint, a lost
	 * session, …): it is rolled back, and xaPrepare / xaCommit report it */
	tt_failover_check(c->d, &c->d->h, rc);
	tt_diag_clear(&c->d->h);
	end_tran(c->d, SQL_ROLLBACK);
	tt_diag_clear(&c->d->h);
	b->state = XB_FAILED;
	return XA_OK;
}

JNIEXPORT void JNICALL XACLS(xaEnd)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jobject err)
{
	xa_call c;
	int xaerr;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return;
	xaerr = do_end(&c, flags);
	tt_xaerr(env, err, xaerr, c.rc);
}

static int do_prepare(xa_call *c, jint flags)
{
	xa_branch *b = find(c->d, c->gid);
	int found;
	if (flags != TMNOFLAGS)
		return XAER_INVAL;
	if (b) {
		int state = b->state;
		if (state == XB_ACTIVE)
			return XAER_PROTO;
		drop(c->d, b);
		return state == XB_RDONLY ? XA_RDONLY : XA_RBROLLBACK;
	}
	found = prepared(c);
	return found < 0 ? XAER_RMERR : found ? XA_OK : XAER_NOTA;
}

JNIEXPORT jint JNICALL XACLS(xaPrepare)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jobject err)
{
	xa_call c;
	int xaerr;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return XAER_INVAL;
	xaerr = do_prepare(&c, flags);
	tt_xaerr(env, err, xaerr, c.rc);
	return xaerr;
}

static int do_commit(xa_call *c, jint flags)
{
	xa_branch *b = find(c->d, c->gid);
	SQLRETURN rc;
	if (flags != TMNOFLAGS && flags != TMONEPHASE)
		return XAER_INVAL;
	if (b) {
		int state = b->state;
		if (state == XB_ACTIVE) {
			/* one-phase commit of a branch that was never ended commits the connection's transaction */
			if (flags != TMONEPHASE)
				return XAER_PROTO;
			rc = end_tran(c->d, SQL_COMMIT);
			if (!SQL_SUCCEEDED(rc))
				return rmerr(c, rc);
		}
		drop(c->d, b);
		return state == XB_FAILED ? XA_RBROLLBACK : XA_OK;
	}
	return finish_prepared(c, "COMMIT PREPARED");
}

JNIEXPORT void JNICALL XACLS(xaCommit)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jint txstate, jobject err)
{
	xa_call c;
	int xaerr;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return;
	xaerr = do_commit(&c, flags);
	tt_xaerr(env, err, xaerr, c.rc);
}

static int do_rollback(xa_call *c, jint flags)
{
	xa_branch *b = find(c->d, c->gid);
	SQLRETURN rc;
	if (flags != TMNOFLAGS)
		return XAER_INVAL;
	if (b) {
		if (b->state == XB_ACTIVE) {
			rc = end_tran(c->d, SQL_ROLLBACK);
			if (!SQL_SUCCEEDED(rc))
				return rmerr(c, rc);
		}
		drop(c->d, b);
		return XA_OK;
	}
	return finish_prepared(c, "ROLLBACK PREPARED");
}

JNIEXPORT void JNICALL XACLS(xaRollback)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jint rbcode, jobject err)
{
	xa_call c;
	int xaerr;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return;
	xaerr = do_rollback(&c, flags);
	tt_xaerr(env, err, xaerr, c.rc);
}

JNIEXPORT void JNICALL XACLS(xaForget)(JNIEnv *env, jobject self, jlong hDbc, jint fmt, jint glen,
		jint blen, jbyteArray data, jint flags, jobject err)
{
	xa_call c;
	if (!begin(env, &c, hDbc, fmt, glen, blen, data, err))
		return;
	/* This database never completes a branch heuristically, so no xid is one to forget. */
	tt_xaerr(env, err, flags != TMNOFLAGS ? XAER_INVAL : XAER_NOTA, SQL_SUCCESS);
}

/* ---- recovery: our gids among this database's prepared transactions ---- */

#define PENDING_WHERE "FROM pg_prepared_xacts WHERE database = current_database() AND starts_with(gid, ?)"

JNIEXPORT jint JNICALL XACLS(getPendingXidNum)(JNIEnv *env, jobject self, jlong hDbc, jobject err)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	const char *v[] = { GID_PREFIX };
	char out[16];
	SQLRETURN rc;
	if (!d) {
		tt_xaerr(env, err, XAER_RMERR, SQL_INVALID_HANDLE);
		return 0;
	}
	tt_diag_clear(&d->h);
	rc = tt_exec(d, "SELECT count(*) " PENDING_WHERE, 1, v, out, sizeof out);
	if (!SQL_SUCCEEDED(rc)) {
		rc = tt_failover_check(d, &d->h, rc);
		tt_xaerr(env, err, XAER_RMERR, SQL_SUCCEEDED(rc) ? SQL_ERROR : rc);
		return 0; /* Java sizes its array with this before looking at err */
	}
	tt_xaerr(env, err, XA_OK, SQL_SUCCESS);
	return atoi(out);
}

/* Fills out[0..count) with the xids of our prepared branches; err's XA code is how many it filled. */
JNIEXPORT void JNICALL XACLS(xaRecover)(JNIEnv *env, jobject self, jlong hDbc, jobjectArray out,
		jint count, jint flags, jobject err)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	SQLHSTMT st;
	SQLLEN ind = SQL_NTS, n;
	SQLCHAR gid[GID_MAX];
	SQLRETURN rc;
	int filled = 0;
	if (!d) {
		tt_xaerr(env, err, XAER_RMERR, SQL_INVALID_HANDLE);
		return;
	}
	tt_diag_clear(&d->h);
	if (flags & ~(TMSTARTRSCAN | TMENDRSCAN)) {
		tt_xaerr(env, err, XAER_INVAL, SQL_SUCCESS);
		return;
	}
	if (count <= 0 || !out) {
		tt_xaerr(env, err, 0, SQL_SUCCESS);
		return;
	}
	rc = SQLAllocHandle(SQL_HANDLE_STMT, d->hdbc, &st);
	if (!SQL_SUCCEEDED(rc)) {
		tt_diag_copy(&d->h, SQL_HANDLE_DBC, d->hdbc);
		rc = tt_failover_check(d, &d->h, rc);
		tt_xaerr(env, err, XAER_RMERR, SQL_SUCCEEDED(rc) ? SQL_ERROR : rc);
		return;
	}
	SQLBindParameter(st, 1, SQL_PARAM_INPUT, SQL_C_CHAR, SQL_VARCHAR, sizeof GID_PREFIX, 0,
			(SQLPOINTER)GID_PREFIX, 0, &ind);
	rc = SQLExecDirect(st, (SQLCHAR *)"SELECT gid " PENDING_WHERE " ORDER BY prepared", SQL_NTS);
	while (SQL_SUCCEEDED(rc) && filled < count && SQL_SUCCEEDED(rc = SQLFetch(st))) {
		jobject xid;
		rc = SQLGetData(st, 1, SQL_C_CHAR, gid, sizeof gid, &n);
		if (SQL_SUCCEEDED(rc) && n != SQL_NULL_DATA && (xid = xid_of_gid(env, (char *)gid))) {
			(*env)->SetObjectArrayElement(env, out, filled++, xid);
			(*env)->DeleteLocalRef(env, xid);
		}
		if ((*env)->ExceptionCheck(env))
			break;
	}
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	if (!SQL_SUCCEEDED(rc)) {
		tt_diag_copy(&d->h, SQL_HANDLE_STMT, st);
		rc = tt_failover_check(d, &d->h, rc);
	}
	SQLFreeHandle(SQL_HANDLE_STMT, st);
	if (!SQL_SUCCEEDED(rc))
		tt_xaerr(env, err, XAER_RMERR, rc);
	else
		tt_xaerr(env, err, filled, SQL_SUCCESS);
}
