/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: statements, execution and result sets
 * (contract group C). The bound-column block is a per-row cache: fetch reads every column of the
 * row whole with SQLGetData into a cell, and the bound getters and the getData* getters convert
 * from that cell.
 */
#include "tt.h"

#include <ctype.h>
#include <errno.h>
#include <limits.h>
#include <math.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define H(p) ((jlong)(intptr_t)(p))

/* A statement the server cancelled (57014) carries the vendor's code for the reason
 * (ZensaVikVendorCode TT_ERR_SQLQUERYTIMEOUT 6111, TT_ERR_SQLCANCEL 6113): the driver's records
 * are taken with SQLError and kept as the statement's own, that code set on the 57014 one. */
static void cancel_code(tt_stmt *s)
{
	SQLCHAR state[6], msg[512];
	SQLINTEGER native;
	SQLSMALLINT len, i;
	int hit = 0;
	for (i = 1; !hit && SQL_SUCCEEDED(SQLGetDiagRec(SQL_HANDLE_STMT, s->hstmt, i, state, &native, msg,
			sizeof msg, &len)); i++)
		hit = !strcmp((char *)state, "57014");
	while (hit && SQL_SUCCEEDED(SQLError(SQL_NULL_HENV, SQL_NULL_HDBC, s->hstmt, state, &native, msg,
			sizeof msg, &len)))
		tt_diag_push(&s->h, (char *)state, strcmp((char *)state, "57014") ? native
				: strstr((char *)msg, "statement timeout") ? 6111 : 6113, (char *)msg);
}

static SQLRETURN failed(tt_stmt *s, SQLRETURN rc)
{
	if (rc == SQL_ERROR)
		cancel_code(s);
	if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA && rc != SQL_NEED_DATA)
		rc = tt_failover_check(s->dbc, &s->h, rc);
	return rc;
}

static void ran(tt_stmt *s)
{
	if (!s->dbc->autocommit)
		s->dbc->in_txn = 1;
}

static SQLRETURN push(tt_stmt *s, const char *state, const char *msg)
{
	tt_diag_push(&s->h, state, 0, msg);
	return state[0] == '0' && state[1] == '1' ? SQL_SUCCESS_WITH_INFO : SQL_ERROR;
}

#define E_TYPE "07006", "Restricted data type attribute violation"
#define E_RANGE "22003", "Numeric value out of range"
#define E_CAST "22005", "Invalid character value for cast specification"
#define E_DATE "22008", "Invalid datetime format"
#define E_CURSOR "24000", "Invalid cursor state"
#define W_FRAC "01S07", "Fractional truncation"
#define W_TRUNC "01004", "String data, right truncated"

/* ---- describing columns ---- */

static int is_char(int t)
{
	return t == SQL_CHAR || t == SQL_VARCHAR || t == SQL_LONGVARCHAR || t == SQL_WCHAR
		|| t == SQL_WVARCHAR || t == SQL_WLONGVARCHAR;
}

static int is_bin(int t)
{
	return t == SQL_BINARY || t == SQL_VARBINARY || t == SQL_LONGVARBINARY;
}

/* ODBC 3 codes the driver may still hand out, as the ODBC 2 codes the Java expects. The Unicode
 * driver reports every character column as a W type; PostgreSQL has no national character types,
 * so they are reported as the character types they are. */
int tt_odbc2_type(int t)
{
	switch (t) {
	case SQL_WCHAR: return SQL_CHAR;
	case SQL_WVARCHAR: return SQL_VARCHAR;
	case SQL_WLONGVARCHAR: return SQL_LONGVARCHAR;
	case SQL_TYPE_DATE: return SQL_DATE;
	case SQL_TYPE_TIME: return SQL_TIME;
	case SQL_TYPE_TIMESTAMP: return SQL_TIMESTAMP;
	case SQL_GUID: return SQL_VARCHAR;
	}
	return t;
}

/* the C type a column starts with: the one its usual getter reads from the block (contract C2) */
static int start_ctype(int t)
{
	switch (t) {
	case SQL_CHAR: case SQL_VARCHAR: case SQL_WCHAR: case SQL_WVARCHAR: return SQL_C_WCHAR;
	case SQL_LONGVARCHAR: case SQL_LONGVARBINARY: case SQL_WLONGVARCHAR: return 0;
	case SQL_BINARY: case SQL_VARBINARY: return SQL_C_BINARY;
	case SQL_BIT: case SQL_TINYINT: case SQL_SMALLINT: return SQL_C_SSHORT;
	case SQL_INTEGER: return SQL_C_SLONG;
	case SQL_BIGINT: return SQL_C_SBIGINT;
	case SQL_REAL: return SQL_C_FLOAT;
	case SQL_FLOAT: case SQL_DOUBLE: return SQL_C_DOUBLE;
	case SQL_DATE: return SQL_C_DATE;
	case SQL_TIME: return SQL_C_TIME;
	case SQL_TIMESTAMP: return SQL_C_TIMESTAMP;
	}
	return SQL_C_CHAR;
}

/* length reported to Java: column size, display size for floating types */
static int report_len(const tt_cell *c)
{
	if (c->sqltype == SQL_FLOAT || c->sqltype == SQL_DOUBLE)
		return 24;
	if (c->sqltype == SQL_REAL)
		return 14;
	if ((SQLLEN)c->colsize < 0)
		return 0;
	return c->colsize > INT_MAX ? INT_MAX : (int)c->colsize;
}

static SQLRETURN describe(tt_stmt *s, int col, tt_cell *c, SQLWCHAR *name, SQLSMALLINT namecap,
		SQLSMALLINT *namelen, SQLSMALLINT *nullable)
{
	SQLSMALLINT type = 0, scale = 0, nl = 0, dummy;
	SQLULEN size = 0;
	SQLRETURN rc = SQLDescribeColW(s->hstmt, col, name, namecap, namelen ? namelen : &dummy, &type,
			&size, &scale, nullable ? nullable : &nl);
	if (!SQL_SUCCEEDED(rc))
		return rc;
	c->sqltype = tt_odbc2_type(type);
	c->colsize = size;
	c->scale = scale;
	c->kind = is_char(c->sqltype) ? CELL_WTEXT : is_bin(c->sqltype) ? CELL_BIN : CELL_TEXT;
	return rc;
}

/* ---- the block ---- */

void tt_cols_free(tt_cols *c)
{
	int i;
	if (!c)
		return;
	for (i = 0; i < c->n; i++)
		free(c->c[i].data);
	free(c->c);
	tt_diag_clear(&c->h);
	c->h.magic = 0;
	free(c);
}

static tt_cols *block_of(jlong pBound, tt_stmt *s)
{
	tt_cols *b = tt_handle(pBound, K_COLS);
	return b ? b : s ? s->cols : NULL;
}

static int grow(tt_cell *c, size_t need)
{
	char *p;
	size_t cap = c->cap ? c->cap : 256;
	while (cap < need)
		cap *= 2;
	if (cap == c->cap && c->data)
		return 1;
	p = realloc(c->data, cap + 4);
	if (!p)
		return 0;
	c->data = p;
	c->cap = cap;
	return 1;
}

/* Reads the whole value of column col of the current row into c. */
static SQLRETURN read_cell(tt_stmt *s, int col, tt_cell *c)
{
	SQLSMALLINT ct = c->kind == CELL_WTEXT ? SQL_C_WCHAR : c->kind == CELL_BIN ? SQL_C_BINARY : SQL_C_CHAR;
	size_t term = c->kind == CELL_WTEXT ? 2 : c->kind == CELL_BIN ? 0 : 1;
	SQLRETURN rc;
	SQLLEN ind;
	c->len = 0;
	c->isnull = 0;
	c->piece = 0;
	if (!grow(c, 256))
		return SQL_ERROR;
	for (;;) {
		size_t room = c->cap - c->len;
		rc = SQLGetData(s->hstmt, col, ct, c->data + c->len, room, &ind);
		if (rc == SQL_NO_DATA) {
			rc = SQL_SUCCESS;
			break;
		}
		if (!SQL_SUCCEEDED(rc))
			return rc;
		if (ind == SQL_NULL_DATA) {
			c->isnull = 1;
			break;
		}
		if (rc == SQL_SUCCESS_WITH_INFO && (ind == SQL_NO_TOTAL || (size_t)ind > room - term)) {
			c->len += room - term;
			if (!grow(c, ind == SQL_NO_TOTAL ? c->cap * 2 : c->len + (ind - (room - term)) + term))
				return SQL_ERROR;
			continue;
		}
		c->len += ind;
		rc = SQL_SUCCESS;
		break;
	}
	memset(c->data + c->len, 0, 4);
	return rc;
}

/* ---- conversions from a cell ---- */

/* the cell as narrow text (numbers, dates); NULL for binary cells */
static char *narrow(const tt_cell *c)
{
	char *t;
	size_t i, n;
	if (c->kind == CELL_BIN)
		return NULL;
	if (c->kind == CELL_TEXT)
		return strdup(c->data);
	n = c->len / sizeof(SQLWCHAR);
	t = malloc(n + 1);
	if (!t)
		return NULL;
	for (i = 0; i < n; i++) {
		SQLWCHAR w = ((SQLWCHAR *)c->data)[i];
		t[i] = w < 0x80 ? (char)w : '?';
	}
	t[n] = 0;
	return t;
}

static char *trim(char *t)
{
	char *e;
	while (isspace((unsigned char)*t))
		t++;
	e = t + strlen(t);
	while (e > t && isspace((unsigned char)e[-1]))
		*--e = 0;
	return t;
}

static int is_dt(int t)
{
	return t == SQL_DATE || t == SQL_TIME || t == SQL_TIMESTAMP;
}

/* the text of a cell read as a number (caller frees); NULL with the SQLSTATE and message through st/msg */
static char *num_text(const tt_cell *c, const char **st, const char **msg)
{
	char *t;
	if (c->kind == CELL_BIN || is_dt(c->sqltype)) {
		*st = "07006", *msg = "Restricted data type attribute violation";
		return NULL;
	}
	t = narrow(c);
	if (!t)
		*st = "S1001", *msg = "Memory allocation failure";
	return t;
}

/* integer value: 0 ok, else the SQLSTATE and message through st/msg (01S07 is a warning) */
static int conv_long(const tt_cell *c, long long lo, long long hi, long long *v, const char **st,
		const char **msg)
{
	char *t, *p, *end;
	double d;
	int r = 0;
	t = num_text(c, st, msg);
	if (!t)
		return -1;
	p = trim(t);
	errno = 0;
	*v = strtoll(p, &end, 10);
	if (*p && !*end && errno == 0) {
		if (*v < lo || *v > hi) {
			*st = "22003", *msg = "Numeric value out of range";
			r = -1;
		}
		free(t);
		return r;
	}
	d = strtod(p, &end);
	if (!*p || *end || isnan(d)) {
		*st = "22005", *msg = "Invalid character value for cast specification";
		r = -1;
	} else if (d < (double)lo - 1 || d > (double)hi + 1 || d >= 9.3e18 || d <= -9.3e18) {
		*st = "22003", *msg = "Numeric value out of range";
		r = -1;
	} else {
		*v = (long long)d;
		if (*v < lo || *v > hi) {
			*st = "22003", *msg = "Numeric value out of range";
			r = -1;
		} else if ((double)*v != d) {
			*st = "01S07", *msg = "Fractional truncation";
			r = 1;
		}
	}
	free(t);
	return r;
}

static int conv_double(const tt_cell *c, int isfloat, double *v, const char **st, const char **msg)
{
	char *t, *p, *end;
	int r = 0;
	t = num_text(c, st, msg);
	if (!t)
		return -1;
	p = trim(t);
	*v = strtod(p, &end);
	if (!*p || *end) {
		*st = "22005", *msg = "Invalid character value for cast specification";
		r = -1;
	} else if (isfloat && isfinite(*v) && fabs(*v) > 3.4028234663852886e38) {
		*st = "22003", *msg = "Numeric value out of range";
		r = -1;
	}
	free(t);
	return r;
}

/* PostgreSQL text of a date, time or timestamp: "[-]YYYY-MM-DD[ HH:MM:SS[.f]][zone][ BC]" or
 * "HH:MM:SS[.f][zone]". v = {year (negative BC), month, day, hour, minute, second, nanos}. */
static int parse_dt(const char *t, int v[7], int *has_date, int *has_time)
{
	int n = 0, k;
	const char *p = t;
	memset(v, 0, 7 * sizeof(int));
	*has_date = *has_time = 0;
	while (isspace((unsigned char)*p))
		p++;
	if (sscanf(p, "%d-%d-%d%n", &v[0], &v[1], &v[2], &n) == 3) {
		*has_date = 1;
		p += n;
		if (*p == ' ' || *p == 'T')
			p++;
	}
	if (sscanf(p, "%d:%d:%d%n", &v[3], &v[4], &v[5], &n) == 3) {
		*has_time = 1;
		p += n;
		if (*p == '.') {
			int digits = 0;
			for (p++; isdigit((unsigned char)*p); p++)
				if (digits < 9) {
					v[6] = v[6] * 10 + (*p - '0');
					digits++;
				}
			for (k = digits; k < 9; k++)
				v[6] *= 10;
		}
	}
	if (!*has_date && !*has_time)
		return -1;
	if (*has_date && strstr(p, "BC"))
		v[0] = -v[0];
	if (*has_date && (v[1] < 1 || v[1] > 12 || v[2] < 1 || v[2] > 31))
		return -1;
	if (*has_time && (v[3] > 24 || v[4] > 59 || v[5] > 60))
		return -1;
	return 0;
}

/* want: SQL_C_DATE, SQL_C_TIME or SQL_C_TIMESTAMP */
static int conv_dt(const tt_cell *c, int want, int v[7], const char **st, const char **msg)
{
	char *t;
	int hd, ht, r;
	if (c->kind == CELL_BIN || !(is_dt(c->sqltype) || is_char(c->sqltype))
			|| (want == SQL_C_DATE && c->sqltype == SQL_TIME)
			|| (want == SQL_C_TIME && c->sqltype == SQL_DATE)
			|| (want == SQL_C_TIMESTAMP && c->sqltype == SQL_TIME)) {
		*st = "07006", *msg = "Restricted data type attribute violation";
		return -1;
	}
	t = narrow(c);
	if (!t) {
		*st = "S1001", *msg = "Memory allocation failure";
		return -1;
	}
	r = parse_dt(t, v, &hd, &ht);
	free(t);
	if (r == 0 && ((want == SQL_C_DATE && !hd) || (want == SQL_C_TIME && !ht) || (want == SQL_C_TIMESTAMP && !hd)))
		r = -1;
	if (r) {
		*st = "22008", *msg = "Invalid datetime format";
		return -1;
	}
	return 0;
}

static int conv_check(const tt_cell *c, const char **st, const char **msg)
{
	long long l;
	double d;
	int v[7];
	if (c->isnull)
		return 0;
	switch (c->ctype) {
	case SQL_C_SSHORT: return conv_long(c, SHRT_MIN, SHRT_MAX, &l, st, msg) < 0;
	case SQL_C_SLONG: return conv_long(c, INT_MIN, INT_MAX, &l, st, msg) < 0;
	case SQL_C_SBIGINT: return conv_long(c, LLONG_MIN, LLONG_MAX, &l, st, msg) < 0;
	case SQL_C_FLOAT: return conv_double(c, 1, &d, st, msg) < 0;
	case SQL_C_DOUBLE: return conv_double(c, 0, &d, st, msg) < 0;
	case SQL_C_DATE: case SQL_C_TIME: case SQL_C_TIMESTAMP: return conv_dt(c, c->ctype, v, st, msg) < 0;
	}
	return 0;
}

static const char hexd[] = "0123456789ABCDEF";

/* the cell as a Java String (binary as hex) */
static jstring cell_jstr(JNIEnv *env, const tt_cell *c)
{
	char *h;
	size_t i;
	jstring r;
	if (c->kind == CELL_WTEXT)
		return tt_jstr_w(env, (SQLWCHAR *)c->data, c->len / sizeof(SQLWCHAR));
	if (c->kind == CELL_TEXT)
		return tt_jstr_utf8(env, c->data, c->len);
	h = malloc(c->len * 2 + 1);
	if (!h)
		return NULL;
	for (i = 0; i < c->len; i++) {
		h[2 * i] = hexd[(unsigned char)c->data[i] >> 4];
		h[2 * i + 1] = hexd[(unsigned char)c->data[i] & 15];
	}
	r = tt_jstr_utf8(env, h, c->len * 2);
	free(h);
	return r;
}

/* The cell's bytes in C type ct (SQL_C_WCHAR: UTF-16, SQL_C_CHAR: UTF-8 / hex, SQL_C_BINARY: raw
 * bytes, UTF-8 for text). Returns a malloc'd buffer (*own = 1) or the cell's own data (*own = 0). */
static char *cell_bytes(JNIEnv *env, const tt_cell *c, int ct, size_t *len, int *own)
{
	jstring js;
	char *r = NULL;
	*own = 0;
	if ((ct == SQL_C_WCHAR && c->kind == CELL_WTEXT) || (ct == SQL_C_CHAR && c->kind == CELL_TEXT)
			|| (ct == SQL_C_BINARY && c->kind != CELL_WTEXT)) {
		*len = c->len;
		return c->data;
	}
	js = cell_jstr(env, c);
	if (!js)
		return NULL;
	*own = 1;
	if (ct == SQL_C_WCHAR) {
		SQLINTEGER n;
		r = (char *)tt_wstr(env, js, &n);
		*len = (size_t)n * sizeof(SQLWCHAR);
	} else {
		r = tt_utf8(env, js);
		*len = r ? strlen(r) : 0;
	}
	(*env)->DeleteLocalRef(env, js);
	return r;
}

/* ---- C1: statement handle, options, execution, counts ---- */

JNIEXPORT jlong JNICALL JCLS(allocStmt)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray st)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, st);
	tt_stmt *s;
	SQLRETURN rc;
	if (!d)
		return 0;
	s = tt_alloc(sizeof *s);
	if (!s) {
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	rc = SQLAllocHandle(SQL_HANDLE_STMT, d->hdbc, &s->hstmt);
	if (!SQL_SUCCEEDED(rc)) {
		rc = tt_failover_check(d, &d->h, rc);
		if (!SQL_SUCCEEDED(rc) || !s->hstmt) {
			free(s);
			tt_st(env, st, rc, 0);
			return 0;
		}
	}
	s->h.magic = TT_MAGIC;
	s->h.kind = K_STMT;
	s->dbc = d;
	s->prefetch_count = d->prefetch_count;
	s->lob_prefetch = d->lob_prefetch;
	pthread_mutex_lock(&d->lock);
	s->next = d->stmts;
	d->stmts = s;
	pthread_mutex_unlock(&d->lock);
	tt_st(env, st, rc, 0);
	return H(s);
}

JNIEXPORT jshort JNICALL JCLS(freeStmt)(JNIEnv *env, jobject self, jlong hStmt, jint opt)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT), **p;
	SQLRETURN rc;
	if (!s)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&s->h);
	if (opt != SQL_DROP) {
		rc = SQLFreeStmt(s->hstmt, (SQLUSMALLINT)opt);
		if (opt == SQL_CLOSE && s->cols)
			s->cols->row = 0;
		return (jshort)failed(s, rc);
	}
	rc = SQLFreeHandle(SQL_HANDLE_STMT, s->hstmt);
	if (!SQL_SUCCEEDED(rc))
		return (jshort)failed(s, rc);
	pthread_mutex_lock(&s->dbc->lock);
	for (p = &s->dbc->stmts; *p; p = &(*p)->next)
		if (*p == s) {
			*p = s->next;
			break;
		}
	pthread_mutex_unlock(&s->dbc->lock);
	if (s->params)
		s->params->stmt = NULL;
	if (s->cols)
		s->cols->stmt = NULL;
	tt_call_free(s);
	s->h.magic = 0;
	free(s);
	return rc;
}

JNIEXPORT jshort JNICALL JCLS(cancel)(JNIEnv *env, jobject self, jlong hStmt)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT);
	if (!s)
		return SQL_INVALID_HANDLE;
	return (jshort)SQLCancel(s->hstmt);
}

JNIEXPORT jlong JNICALL JCLS(getStmtOption)(JNIEnv *env, jobject self, jlong hStmt, jshort opt, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLULEN v = 0;
	SQLRETURN rc = SQL_SUCCESS;
	if (!s)
		return 0;
	switch (opt) {
	case 3001: v = s->prefetch_count; break;
	case 3031: v = 0; break;
	case 3032: v = s->query_threshold; break;
	case 3064: v = s->rowcount_batch; break;
	case 3087: v = s->lob_prefetch; break;
	default:
		rc = failed(s, SQLGetStmtOption(s->hstmt, (SQLUSMALLINT)opt, &v));
	}
	tt_st(env, st, rc, 0);
	return (jlong)v;
}

JNIEXPORT void JNICALL JCLS(setStmtOption)(JNIEnv *env, jobject self, jlong hStmt, jshort opt, jlong v,
		jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLRETURN rc = SQL_SUCCESS;
	if (!s)
		return;
	switch (opt) {
	case 3001: s->prefetch_count = v; break;
	case 3032: s->query_threshold = v; break;
	case 3064: s->rowcount_batch = v; break;
	case 3087: s->lob_prefetch = v; break;
	default:
		rc = failed(s, SQLSetStmtOption(s->hstmt, (SQLUSMALLINT)opt, (SQLULEN)v));
		if (SQL_SUCCEEDED(rc) && opt == SQL_MAX_ROWS)
			s->max_rows = v;
	}
	tt_st(env, st, rc, 0);
}

JNIEXPORT jshort JNICALL JCLS(execDirect)(JNIEnv *env, jobject self, jlong hStmt, jstring sql)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT);
	SQLWCHAR *w;
	SQLINTEGER n;
	SQLRETURN rc;
	if (!s)
		return SQL_INVALID_HANDLE & 0xFF;
	tt_diag_clear(&s->h);
	w = tt_wstr(env, sql, &n);
	if (!w)
		return (jshort)(((ST_MEMORY & 0xFF) << 8) | (SQL_ERROR & 0xFF));
	if (s->cols)
		s->cols->row = 0;
	rc = SQLExecDirectW(s->hstmt, w, n);
	free(w);
	ran(s);
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	rc = failed(s, rc);
	return (jshort)(rc & 0xFF);
}

JNIEXPORT void JNICALL JCLS(prepare)(JNIEnv *env, jobject self, jlong hStmt, jstring sql, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLWCHAR *w;
	SQLINTEGER n;
	SQLRETURN rc;
	if (!s)
		return;
	w = tt_wstr(env, sql, &n);
	if (!w) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	w = tt_call_prepare(s, w, &n);
	rc = failed(s, SQLPrepareW(s->hstmt, w, n));
	free(w);
	tt_st(env, st, rc, 0);
}

JNIEXPORT jshort JNICALL JCLS(execute)(JNIEnv *env, jobject self, jlong hStmt)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT);
	SQLRETURN rc;
	if (!s)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&s->h);
	if (s->cols)
		s->cols->row = 0;
	rc = tt_call_execute(s);
	ran(s);
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	return (jshort)failed(s, rc);
}

JNIEXPORT jint JNICALL JCLS(numResultCols)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLSMALLINT n = 0;
	SQLRETURN rc;
	if (!s)
		return 0;
	rc = tt_call_cols(s, &n) ? SQL_SUCCESS : failed(s, SQLNumResultCols(s->hstmt, &n));
	tt_st(env, st, rc, 0);
	return n;
}

JNIEXPORT jlong JNICALL JCLS(rowCount)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLLEN n = 0;
	SQLRETURN rc;
	if (!s)
		return 0;
	rc = tt_call_count(s, &n) ? SQL_SUCCESS : failed(s, SQLRowCount(s->hstmt, &n));
	tt_st(env, st, rc, 0);
	return n < 0 ? 0 : n;
}

JNIEXPORT jint JNICALL JCLS(numParams)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLSMALLINT n = 0;
	SQLRETURN rc;
	if (!s)
		return 0;
	rc = failed(s, SQLNumParams(s->hstmt, &n));
	tt_st(env, st, rc, 0);
	return n;
}

JNIEXPORT void JNICALL JCLS(moreResults)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	if (!s)
		return;
	if (s->cols)
		s->cols->row = 0;
	tt_st(env, st, failed(s, SQLMoreResults(s->hstmt)), 0);
}

/* ---- C2: binding and fetch ---- */

/* describes the result columns into c[0..n-1] */
static SQLRETURN describe_all(tt_stmt *s, tt_cell *c, int n)
{
	int i;
	SQLRETURN rc = SQL_SUCCESS, r;
	for (i = 0; i < n; i++) {
		r = describe(s, i + 1, &c[i], NULL, 0, NULL, NULL);
		if (!SQL_SUCCEEDED(r))
			return r;
		if (r != SQL_SUCCESS)
			rc = r;
	}
	return rc;
}

static void put_types(JNIEnv *env, tt_cell *c, int n, jintArray types, jintArray fixed, jintArray lens,
		jintArray ctypes)
{
	jint *t = malloc((n + 1) * sizeof(jint) * 4);
	int i;
	if (!t)
		return;
	for (i = 0; i < n; i++) {
		t[i] = c[i].sqltype;
		t[n + i] = report_len(&c[i]);
		t[2 * n + i] = c[i].ctype;
	}
	if (types)
		(*env)->SetIntArrayRegion(env, types, 0, n, t);
	if (fixed)
		(*env)->SetIntArrayRegion(env, fixed, 0, n, t);
	if (lens)
		(*env)->SetIntArrayRegion(env, lens, 0, n, t + n);
	if (ctypes)
		(*env)->SetIntArrayRegion(env, ctypes, 0, n, t + 2 * n);
	free(t);
}

static int fit(JNIEnv *env, int n, jintArray a)
{
	if (a && (*env)->GetArrayLength(env, a) < n)
		n = (*env)->GetArrayLength(env, a);
	return n;
}

JNIEXPORT jlong JNICALL JCLS(allocAndBindAllCols)(JNIEnv *env, jobject self, jlong hDbc, jlong hStmt,
		jintArray types, jintArray fixed, jintArray lens, jintArray ctypes, jbyteArray st, jint n)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLSMALLINT nc = 0;
	SQLRETURN rc;
	tt_cols *b;
	int i, k;
	if (!s)
		return 0;
	rc = SQLNumResultCols(s->hstmt, &nc);
	if (!SQL_SUCCEEDED(rc)) {
		tt_st(env, st, failed(s, rc), 0);
		return 0;
	}
	b = tt_alloc(sizeof *b);
	if (b)
		b->c = tt_alloc(nc * sizeof(tt_cell));
	if (!b || !b->c) {
		free(b);
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	b->h.magic = TT_MAGIC;
	b->h.kind = K_COLS;
	b->stmt = s;
	b->n = nc;
	rc = describe_all(s, b->c, nc);
	if (!SQL_SUCCEEDED(rc)) {
		tt_cols_free(b);
		tt_st(env, st, failed(s, rc), 0);
		return 0;
	}
	for (i = 0; i < nc; i++)
		b->c[i].ctype = start_ctype(b->c[i].sqltype);
	k = fit(env, fit(env, fit(env, fit(env, n < nc ? n : nc, types), fixed), lens), ctypes);
	put_types(env, b->c, k, types, fixed, lens, ctypes);
	s->cols = b;
	tt_st(env, st, SQL_SUCCESS, 0);
	return H(b);
}

JNIEXPORT void JNICALL JCLS(getStmtTypeInfo)(JNIEnv *env, jobject self, jlong hDbc, jlong hStmt,
		jintArray types, jintArray fixed, jintArray lens, jbyteArray st, jint n)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	tt_cell *c;
	SQLRETURN rc;
	int k;
	if (!s)
		return;
	c = tt_alloc(n * sizeof(tt_cell));
	if (!c) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	rc = failed(s, describe_all(s, c, n));
	if (SQL_SUCCEEDED(rc)) {
		k = fit(env, fit(env, fit(env, n, types), fixed), lens);
		put_types(env, c, k, types, fixed, lens, NULL);
	}
	free(c);
	tt_st(env, st, rc, 0);
}

JNIEXPORT jint JNICALL JCLS(bindCol)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint ctype,
		jint size, jint col, jbyteArray st)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_cols *b = tt_handle(pBound, K_COLS);
	if (s)
		tt_diag_clear(&s->h);
	if (!b || col < 1 || col > b->n) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return SQL_ERROR;
	}
	b->c[col - 1].ctype = (SQLSMALLINT)ctype;
	tt_st(env, st, SQL_SUCCESS, 0);
	return SQL_SUCCESS;
}

JNIEXPORT void JNICALL JCLS(freeBoundColBuffers)(JNIEnv *env, jobject self, jlong pBound, jint n)
{
	tt_cols *b = tt_handle(pBound, K_COLS);
	if (!b)
		return;
	if (b->stmt && b->stmt->cols == b)
		b->stmt->cols = NULL;
	tt_cols_free(b);
}

JNIEXPORT jint JNICALL JCLS(fetch)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jobjectArray bc,
		jint n)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT);
	tt_cols *b;
	SQLRETURN rc, r;
	const char *state, *msg;
	int i, bad = 0;
	if (!s)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&s->h);
	b = block_of(pBound, s);
	if (b)
		b->row = 0;
	rc = SQLFetch(s->hstmt);
	if (rc == SQL_NO_DATA)
		return SQL_NO_DATA;
	if (!SQL_SUCCEEDED(rc))
		return (jint)failed(s, rc);
	if (rc == SQL_SUCCESS_WITH_INFO)
		tt_diag_copy(&s->h, SQL_HANDLE_STMT, s->hstmt);
	if (!b)
		return rc;
	for (i = 0; i < b->n; i++) {
		r = read_cell(s, i + 1, &b->c[i]);
		if (!SQL_SUCCEEDED(r)) {
			if (r == SQL_ERROR && !b->c[i].data)
				tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
			return (jint)failed(s, r);
		}
	}
	b->row = 1;
	/* a value its column's C type can't hold fails the row as a bound fetch would; Java then
	 * reads that row with the getData* natives, which report the condition */
	for (i = 0; i < b->n && !bad; i++)
		bad = conv_check(&b->c[i], &state, &msg);
	if (!bad)
		return rc;
	tt_diag_clear(&s->h);
	tt_diag_push(&s->h, state, 0, msg);
	return SQL_ERROR;
}

/* ---- C3: bound getters ---- */

/* the cell of column col of the current row, or NULL (st[1] = -97 written) */
static tt_cell *bound_cell(JNIEnv *env, jlong pBound, int col, jbyteArray st)
{
	tt_cols *b = tt_handle(pBound, K_COLS);
	if (!b || !b->row || col < 1 || col > b->n) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return NULL;
	}
	if (b->c[col - 1].isnull) {
		tt_st(env, st, SQL_SUCCESS, ST_NULL);
		return NULL;
	}
	return &b->c[col - 1];
}

static long long bound_long(JNIEnv *env, jlong pBound, jbyteArray st, int col, long long lo, long long hi)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	const char *state, *msg;
	long long v = 0;
	if (!c)
		return 0;
	if (conv_long(c, lo, hi, &v, &state, &msg) < 0) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return 0;
	}
	tt_st(env, st, SQL_SUCCESS, 0);
	return v;
}

JNIEXPORT jint JNICALL JCLS(getInteger)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	return (jint)bound_long(env, pBound, st, col, INT_MIN, INT_MAX);
}

JNIEXPORT jshort JNICALL JCLS(getShort)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	return (jshort)bound_long(env, pBound, st, col, SHRT_MIN, SHRT_MAX);
}

JNIEXPORT jlong JNICALL JCLS(getLong)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	return (jlong)bound_long(env, pBound, st, col, LLONG_MIN, LLONG_MAX);
}

static double bound_double(JNIEnv *env, jlong pBound, jbyteArray st, int col, int isfloat)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	const char *state, *msg;
	double v = 0;
	if (!c)
		return 0;
	if (conv_double(c, isfloat, &v, &state, &msg) < 0) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return 0;
	}
	tt_st(env, st, SQL_SUCCESS, 0);
	return v;
}

JNIEXPORT jfloat JNICALL JCLS(getFloat)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	return (jfloat)bound_double(env, pBound, st, col, 1);
}

JNIEXPORT jdouble JNICALL JCLS(getDouble)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	return bound_double(env, pBound, st, col, 0);
}

static void bound_dt(JNIEnv *env, jlong pBound, jbyteArray st, int col, jintArray out, int want, int n)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	const char *state, *msg;
	int v[7];
	if (!c)
		return;
	if (conv_dt(c, want, v, &state, &msg) < 0) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return;
	}
	if (want == SQL_C_TIME)
		memmove(v, v + 3, 3 * sizeof(int));
	(*env)->SetIntArrayRegion(env, out, 0, fit(env, n, out), (jint *)v);
	tt_st(env, st, SQL_SUCCESS, 0);
}

JNIEXPORT void JNICALL JCLS(getDate)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col, jintArray ts)
{
	bound_dt(env, pBound, st, col, ts, SQL_C_DATE, 3);
}

JNIEXPORT void JNICALL JCLS(getTime)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col, jintArray ts)
{
	bound_dt(env, pBound, st, col, ts, SQL_C_TIME, 3);
}

JNIEXPORT void JNICALL JCLS(getTimestamp)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col,
		jintArray ts)
{
	bound_dt(env, pBound, st, col, ts, SQL_C_TIMESTAMP, 7);
}

/* microseconds since 1753-01-01 00:00 of the wall-clock timestamp v */
static jlong raw_micros(const int v[7])
{
	long long y = v[0], m = v[1], d = v[2], era, yoe, doy, doe, days;
	y -= m <= 2;
	era = (y >= 0 ? y : y - 399) / 400;
	yoe = y - era * 400;
	doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
	doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
	days = era * 146097 + doe - 719468 + DAYS_1753_TO_1970; /* days since 1753-01-01 */
	return ((days * 86400 + v[3] * 3600LL + v[4] * 60 + v[5]) * 1000000LL) + v[6] / 1000;
}

JNIEXPORT jlong JNICALL JCLS(getTimestampRaw)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col,
		jboolean swap)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	const char *state, *msg;
	int v[7];
	if (!c)
		return 0;
	if (conv_dt(c, SQL_C_TIMESTAMP, v, &state, &msg) < 0) {
		tt_st(env, st, SQL_ERROR, ST_INTERNAL);
		return 0;
	}
	tt_st(env, st, SQL_SUCCESS, 0);
	return raw_micros(v);
}

JNIEXPORT jint JNICALL JCLS(getDataLength)(JNIEnv *env, jobject self, jlong pBound, jbyteArray st, jint col)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	size_t len;
	int own;
	char *p;
	if (!c)
		return -1;
	p = cell_bytes(env, c, SQL_C_BINARY, &len, &own);
	if (own)
		free(p);
	tt_st(env, st, SQL_SUCCESS, 0);
	return (jint)len;
}

JNIEXPORT void JNICALL JCLS(getBytes)(JNIEnv *env, jobject self, jlong pBound, jbyteArray dest, jbyteArray st,
		jint col)
{
	tt_cell *c = bound_cell(env, pBound, col, st);
	size_t len;
	int own;
	char *p;
	jsize cap;
	if (!c)
		return;
	p = cell_bytes(env, c, SQL_C_BINARY, &len, &own);
	if (!p) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	cap = (*env)->GetArrayLength(env, dest);
	(*env)->SetByteArrayRegion(env, dest, 0, (jsize)(len < (size_t)cap ? len : (size_t)cap), (jbyte *)p);
	if (own)
		free(p);
	tt_st(env, st, SQL_SUCCESS, 0);
}

JNIEXPORT void JNICALL JCLS(getString)(JNIEnv *env, jobject self, jlong pBound, jint col, jobject rv, jint ct)
{
	tt_cols *b = tt_handle(pBound, K_COLS);
	tt_cell *c;
	jstring js;
	if (!b || !b->row || col < 1 || col > b->n) {
		tt_rv(env, rv, SQL_ERROR, ST_INTERNAL, NULL);
		return;
	}
	c = &b->c[col - 1];
	if (c->isnull) {
		tt_rv(env, rv, SQL_SUCCESS, ST_NULL, NULL);
		return;
	}
	js = cell_jstr(env, c);
	tt_rv(env, rv, js ? SQL_SUCCESS : SQL_ERROR, js ? 0 : ST_MEMORY, js);
}

JNIEXPORT jobject JNICALL JCLS(getBigDecimal)(JNIEnv *env, jobject self, jlong pBound, jint col)
{
	tt_cols *b = tt_handle(pBound, K_COLS);
	tt_cell *c;
	jclass cls;
	jmethodID m;
	jstring js;
	char *t;
	if (!b || !b->row || col < 1 || col > b->n || b->c[col - 1].isnull)
		return NULL;
	c = &b->c[col - 1];
	t = narrow(c);
	if (!t)
		return NULL;
	js = (*env)->NewStringUTF(env, trim(t));
	free(t);
	cls = (*env)->FindClass(env, "java/math/BigDecimal");
	m = (*env)->GetMethodID(env, cls, "<init>", "(Ljava/lang/String;)V");
	return (*env)->NewObject(env, cls, m, js);
}

/* ---- C4: getData* getters (callers pass the statement and the block) ---- */

/* the cell of column col for a getData* native; NULL with st written when there is none or it is NULL */
static tt_cell *data_cell(JNIEnv *env, jlong hStmt, jlong pBound, int col, jbyteArray st, tt_stmt **sp)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_cols *b;
	if (!s)
		s = tt_as_stmt(pBound);
	*sp = s;
	if (!s) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return NULL;
	}
	tt_diag_clear(&s->h);
	b = block_of(pBound, s);
	if (!b || !b->row || col < 1 || col > b->n) {
		tt_st(env, st, push(s, E_CURSOR), 0);
		return NULL;
	}
	if (b->c[col - 1].isnull) {
		tt_st(env, st, SQL_SUCCESS, ST_NULL);
		return NULL;
	}
	return &b->c[col - 1];
}

static long long data_long(JNIEnv *env, jlong hStmt, jlong pBound, int col, jbyteArray st, long long lo,
		long long hi)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	const char *state, *msg;
	long long v = 0;
	int r;
	if (!c)
		return 0;
	r = conv_long(c, lo, hi, &v, &state, &msg);
	tt_st(env, st, r ? push(s, state, msg) : SQL_SUCCESS, 0);
	return r < 0 ? 0 : v;
}

JNIEXPORT jint JNICALL JCLS(getDataInteger)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jbyteArray st)
{
	return (jint)data_long(env, hStmt, pBound, col, st, INT_MIN, INT_MAX);
}

JNIEXPORT jshort JNICALL JCLS(getDataShort)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jbyteArray st)
{
	return (jshort)data_long(env, hStmt, pBound, col, st, SHRT_MIN, SHRT_MAX);
}

JNIEXPORT jlong JNICALL JCLS(getDataLong)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jbyteArray st)
{
	return (jlong)data_long(env, hStmt, pBound, col, st, LLONG_MIN, LLONG_MAX);
}

static double data_double(JNIEnv *env, jlong hStmt, jlong pBound, int col, jbyteArray st, int isfloat)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	const char *state, *msg;
	double v = 0;
	int r;
	if (!c)
		return 0;
	r = conv_double(c, isfloat, &v, &state, &msg);
	tt_st(env, st, r ? push(s, state, msg) : SQL_SUCCESS, 0);
	return r < 0 ? 0 : v;
}

JNIEXPORT jfloat JNICALL JCLS(getDataFloat)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jbyteArray st)
{
	return (jfloat)data_double(env, hStmt, pBound, col, st, 1);
}

JNIEXPORT jdouble JNICALL JCLS(getDataDouble)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jbyteArray st)
{
	return data_double(env, hStmt, pBound, col, st, 0);
}

static void data_dt(JNIEnv *env, jlong hStmt, jlong pBound, int col, jintArray out, jbyteArray st, int want,
		int n)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	const char *state, *msg;
	int v[7];
	if (!c)
		return;
	if (conv_dt(c, want, v, &state, &msg) < 0) {
		tt_st(env, st, push(s, state, msg), 0);
		return;
	}
	if (want == SQL_C_TIME)
		memmove(v, v + 3, 3 * sizeof(int));
	(*env)->SetIntArrayRegion(env, out, 0, fit(env, n, out), (jint *)v);
	tt_st(env, st, SQL_SUCCESS, 0);
}

JNIEXPORT void JNICALL JCLS(getDataDate)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jintArray ts, jbyteArray st)
{
	data_dt(env, hStmt, pBound, col, ts, st, SQL_C_DATE, 3);
}

JNIEXPORT void JNICALL JCLS(getDataTime)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jintArray ts, jbyteArray st)
{
	data_dt(env, hStmt, pBound, col, ts, st, SQL_C_TIME, 3);
}

JNIEXPORT void JNICALL JCLS(getDataTimestamp)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jintArray ts, jbyteArray st)
{
	data_dt(env, hStmt, pBound, col, ts, st, SQL_C_TIMESTAMP, 7);
}

JNIEXPORT jlong JNICALL JCLS(getDataTimestampRaw)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jbyteArray st, jint col, jboolean swap)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	const char *state, *msg;
	int v[7];
	if (!c)
		return 0;
	if (conv_dt(c, SQL_C_TIMESTAMP, v, &state, &msg) < 0) {
		tt_st(env, st, push(s, state, msg), 0);
		return 0;
	}
	tt_st(env, st, SQL_SUCCESS, 0);
	return raw_micros(v);
}

JNIEXPORT jint JNICALL JCLS(getDataString)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jcharArray buf, jbyteArray st, jint sqltype)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	SQLWCHAR *w;
	size_t len;
	jsize cap, n;
	int own;
	if (!c)
		return -1;
	w = (SQLWCHAR *)cell_bytes(env, c, SQL_C_WCHAR, &len, &own);
	if (!w) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	len /= sizeof(SQLWCHAR);
	cap = buf ? (*env)->GetArrayLength(env, buf) : 0;
	n = len < (size_t)cap ? (jsize)len : cap;
	if (n)
		(*env)->SetCharArrayRegion(env, buf, 0, n, (jchar *)w);
	if (own)
		free(w);
	tt_st(env, st, len > (size_t)cap ? push(s, W_TRUNC) : SQL_SUCCESS, 0);
	return (jint)len;
}

JNIEXPORT jint JNICALL JCLS(getDataBinary)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint col,
		jint ct, jbyteArray buf, jint cb, jbyteArray st)
{
	tt_stmt *s;
	tt_cell *c = data_cell(env, hStmt, pBound, col, st, &s);
	size_t len;
	jsize cap;
	char *p;
	int own;
	if (!c)
		return -1;
	p = cell_bytes(env, c, SQL_C_BINARY, &len, &own);
	if (!p) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	cap = buf ? (*env)->GetArrayLength(env, buf) : 0;
	if (cb < cap)
		cap = cb < 0 ? 0 : cb;
	if (len && cap)
		(*env)->SetByteArrayRegion(env, buf, 0, len < (size_t)cap ? (jsize)len : cap, (jbyte *)p);
	if (own)
		free(p);
	tt_st(env, st, len > (size_t)cap ? push(s, W_TRUNC) : SQL_SUCCESS, 0);
	return (jint)len;
}

/* ---- C5: long columns ---- */

/* the cell of column col for a LOB native, NULL or not; NULL with rv written when there is none */
static tt_cell *lob_cell(JNIEnv *env, jlong hStmt, jlong pBound, int col, jobject rv, tt_stmt **sp)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_cols *b;
	if (!s)
		s = tt_as_stmt(pBound);
	*sp = s;
	if (!s) {
		tt_rv(env, rv, SQL_INVALID_HANDLE, 0, NULL);
		return NULL;
	}
	tt_diag_clear(&s->h);
	b = block_of(pBound, s);
	if (!b || !b->row || col < 1 || col > b->n) {
		tt_rv(env, rv, push(s, E_CURSOR), 0, NULL);
		return NULL;
	}
	return &b->c[col - 1];
}

JNIEXPORT jlong JNICALL JCLS(getLob)(JNIEnv *env, jobject self, jlong pBound, jlong hDbc, jlong hStmt, jint col,
		jobject rv, jboolean needGetData, jint ct, jint kind, jbyteArray unused, jboolean asString)
{
	tt_stmt *s;
	tt_cell *c = lob_cell(env, hStmt, pBound, col, rv, &s);
	jobject obj;
	if (!c)
		return 0;
	if (c->isnull) {
		tt_rv(env, rv, SQL_SUCCESS, ST_NULL, NULL);
		return 0;
	}
	if (asString)
		obj = cell_jstr(env, c);
	else {
		size_t len;
		int own;
		char *p = cell_bytes(env, c, SQL_C_BINARY, &len, &own);
		obj = p ? (*env)->NewByteArray(env, (jsize)len) : NULL;
		if (obj)
			(*env)->SetByteArrayRegion(env, obj, 0, (jsize)len, (jbyte *)p);
		if (own)
			free(p);
	}
	tt_rv(env, rv, obj ? SQL_SUCCESS : SQL_ERROR, obj ? 0 : ST_MEMORY, obj);
	return 0;
}

/* One SQLGetData step served from the cell: full pieces hold what Java keeps of them. */
JNIEXPORT jlong JNICALL JCLS(getPiecewiseData)(JNIEnv *env, jobject self, jlong pBound, jlong hStmt, jint col,
		jobject rv, jint ct, jbyteArray buf)
{
	tt_stmt *s;
	tt_cell *c = lob_cell(env, hStmt, pBound, col, rv, &s);
	size_t len, left, full, cap, adj, term;
	char *p;
	int own;
	if (!c)
		return 0;
	if (c->isnull) {
		tt_rv(env, rv, SQL_SUCCESS, ST_NULL, NULL);
		return SQL_NULL_DATA;
	}
	if (ct != SQL_C_CHAR && ct != SQL_C_WCHAR)
		ct = SQL_C_BINARY;
	p = cell_bytes(env, c, ct, &len, &own);
	if (!p) {
		tt_rv(env, rv, SQL_ERROR, ST_MEMORY, NULL);
		return 0;
	}
	if (c->piece >= len && c->piece > 0) {
		if (own)
			free(p);
		tt_rv(env, rv, SQL_NO_DATA, 0, NULL);
		return 0;
	}
	cap = (*env)->GetArrayLength(env, buf);
	term = ct == SQL_C_WCHAR ? 2 : ct == SQL_C_CHAR ? 1 : 0;
	if (is_bin(c->sqltype))
		adj = ct == SQL_C_WCHAR ? 4 : ct == SQL_C_CHAR ? 2 : 1;
	else
		adj = ct == SQL_C_WCHAR || ct == SQL_C_BINARY ? 2 : 1;
	full = ct == SQL_C_BINARY ? cap : cap > adj ? cap - adj : 0;
	left = len - c->piece;
	if (left + term <= cap || full == 0) {
		char z[2] = {0, 0};
		if (left > cap)
			left = cap;
		(*env)->SetByteArrayRegion(env, buf, 0, (jsize)left, (jbyte *)p + c->piece);
		if (term && left + term <= cap)
			(*env)->SetByteArrayRegion(env, buf, (jsize)left, (jsize)term, (jbyte *)z);
		c->piece = len;
		if (own)
			free(p);
		tt_rv(env, rv, SQL_SUCCESS, 0, NULL);
		return (jlong)left;
	}
	(*env)->SetByteArrayRegion(env, buf, 0, (jsize)full, (jbyte *)p + c->piece);
	c->piece += full;
	if (own)
		free(p);
	tt_rv(env, rv, push(s, W_TRUNC), 0, NULL);
	return (jlong)left;
}

/* ---- C6: result-set metadata ---- */

JNIEXPORT jint JNICALL JCLS(colAttributes)(JNIEnv *env, jobject self, jlong hStmt, jint col, jint attr,
		jbyteArray st)
{
	tt_stmt *s = tt_handle_st(env, hStmt, K_STMT, st);
	SQLLEN v = 0;
	SQLRETURN rc;
	if (!s)
		return 0;
	rc = failed(s, SQLColAttributes(s->hstmt, (SQLUSMALLINT)col, (SQLUSMALLINT)attr, NULL, 0, NULL, &v));
	tt_st(env, st, rc, 0);
	return (jint)v;
}

JNIEXPORT jshort JNICALL JCLS(colAttributesString)(JNIEnv *env, jobject self, jlong hStmt, jint col, jint attr,
		jobject rv)
{
	tt_stmt *s = tt_handle(hStmt, K_STMT);
	SQLWCHAR w[512];
	SQLSMALLINT len = 0;
	SQLLEN num;
	SQLRETURN rc;
	jstring js = NULL;
	if (!s) {
		tt_rv(env, rv, SQL_INVALID_HANDLE, 0, NULL);
		return SQL_INVALID_HANDLE;
	}
	tt_diag_clear(&s->h);
	w[0] = 0;
	rc = SQLColAttributeW(s->hstmt, (SQLUSMALLINT)col, (SQLUSMALLINT)attr, w, sizeof w, &len, &num);
	if (SQL_SUCCEEDED(rc)) {
		size_t n = len > 0 ? (size_t)len / sizeof(SQLWCHAR) : 0;
		if (n > 511)
			n = 511;
		js = tt_jstr_w(env, w, n);
	} else
		rc = failed(s, rc);
	tt_rv(env, rv, rc, 0, js);
	return (jshort)rc;
}

JNIEXPORT void JNICALL JCLS(getResultDescriptor)(JNIEnv *env, jobject self, jlong hStmt, jobject rv)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	SQLSMALLINT n = 0, i, nl, namelen;
	SQLWCHAR name[256];
	SQLRETURN rc;
	jobjectArray names, all;
	jshortArray types, scales, nulls;
	jlongArray precs;
	jclass scls, ocls;
	if (!s) {
		tt_rv(env, rv, SQL_INVALID_HANDLE, 0, NULL);
		return;
	}
	tt_diag_clear(&s->h);
	rc = SQLNumResultCols(s->hstmt, &n);
	if (!SQL_SUCCEEDED(rc)) {
		tt_rv(env, rv, failed(s, rc), 0, NULL);
		return;
	}
	scls = (*env)->FindClass(env, "java/lang/String");
	ocls = (*env)->FindClass(env, "java/lang/Object");
	names = (*env)->NewObjectArray(env, n, scls, NULL);
	types = (*env)->NewShortArray(env, n);
	precs = (*env)->NewLongArray(env, n);
	scales = (*env)->NewShortArray(env, n);
	nulls = (*env)->NewShortArray(env, n);
	all = (*env)->NewObjectArray(env, 5, ocls, NULL);
	if (!names || !types || !precs || !scales || !nulls || !all)
		return;
	for (i = 0; i < n; i++) {
		tt_cell c;
		jshort t, sc, nu;
		jlong pr;
		jstring js;
		memset(&c, 0, sizeof c);
		rc = describe(s, i + 1, &c, name, 256, &namelen, &nl);
		if (!SQL_SUCCEEDED(rc)) {
			tt_rv(env, rv, failed(s, rc), 0, NULL);
			return;
		}
		js = tt_jstr_w(env, name, namelen < 256 ? namelen : 255);
		(*env)->SetObjectArrayElement(env, names, i, js);
		(*env)->DeleteLocalRef(env, js);
		t = c.sqltype;
		pr = (SQLLEN)c.colsize < 0 ? 0 : (jlong)c.colsize;
		sc = c.scale;
		nu = nl;
		(*env)->SetShortArrayRegion(env, types, i, 1, &t);
		(*env)->SetLongArrayRegion(env, precs, i, 1, &pr);
		(*env)->SetShortArrayRegion(env, scales, i, 1, &sc);
		(*env)->SetShortArrayRegion(env, nulls, i, 1, &nu);
	}
	(*env)->SetObjectArrayElement(env, all, 0, names);
	(*env)->SetObjectArrayElement(env, all, 1, types);
	(*env)->SetObjectArrayElement(env, all, 2, precs);
	(*env)->SetObjectArrayElement(env, all, 3, scales);
	(*env)->SetObjectArrayElement(env, all, 4, nulls);
	tt_rv(env, rv, SQL_SUCCESS, 0, all);
}
