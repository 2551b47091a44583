/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: prepared-statement parameters and
 * batches. The parameter block (tt_params) is a growable array of slots; each setter stores its
 * value in the slot and binds it at once with SQLBindParameter. Streams are bound as data at
 * execution and sent with SQLParamData / SQLPutData. Batches run one SQLExecute (or
 * SQLExecDirect) per row so each row gets its own count.
 */
#include "tt.h"

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define ATEXEC_MAGIC 0x54544458u

/* The data-at-exec token bound as the parameter's value pointer: SQLParamData hands it back. */
typedef struct tt_atexec {
	unsigned magic;
	int idx;
} tt_atexec;

static void ran(tt_stmt *s)
{
	if (s->dbc && !s->dbc->autocommit)
		s->dbc->in_txn = 1;
}

static SQLRETURN failed(tt_stmt *s, SQLRETURN rc)
{
	if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA && rc != SQL_NEED_DATA && s->dbc)
		rc = tt_failover_check(s->dbc, &s->h, rc);
	return rc;
}

/* The parameter block pBound names, else the one the statement recorded. */
tt_params *tt_params_of(jlong hStmt, jlong pBound)
{
	tt_params *pb = tt_handle(pBound, K_PARAMS);
	tt_stmt *s;
	if (pb)
		return pb;
	s = tt_as_stmt(hStmt);
	return s ? s->params : NULL;
}

tt_param *tt_param_slot(tt_params *pb, int idx)
{
	if (!pb || idx < 1 || idx > pb->n)
		return NULL;
	return &pb->p[idx - 1];
}

/* Forgets a slot's value; the data-at-exec token belongs to Java (releaseStoredBytes). */
static void slot_clear(tt_param *p)
{
	void *extra = p->extra;
	if (!p->atexec)
		free(p->buf);
	memset(p, 0, sizeof *p);
	p->extra = extra;
}

/* Copies len bytes (or nothing for NULL) into the slot's own buffer, keeping an OUT capacity. */
static int slot_store(tt_param *p, const void *data, SQLLEN len)
{
	SQLLEN need = (data ? len : 0) + 2, cap = need;
	int out = p->io == SQL_PARAM_OUTPUT || p->io == SQL_PARAM_INPUT_OUTPUT;
	if (p->atexec) {
		p->buf = NULL;
		p->buflen = 0;
		p->atexec = 0;
	}
	if (out && p->buflen > cap)
		cap = p->buflen;
	if (!p->buf || p->buflen < cap) {
		char *b = malloc(cap);
		if (!b)
			return 0;
		free(p->buf);
		p->buf = b;
		p->buflen = cap;
	}
	memset(p->buf, 0, p->buflen);
	if (data)
		memcpy(p->buf, data, len);
	p->ind = data ? len : SQL_NULL_DATA;
	return 1;
}

SQLRETURN tt_param_bind(tt_stmt *s, tt_params *pb, int idx)
{
	tt_param *p = tt_param_slot(pb, idx);
	SQLRETURN rc;
	if (!p || !s || !s->hstmt)
		return SQL_INVALID_HANDLE;
	rc = SQLBindParameter(s->hstmt, idx, p->io ? p->io : SQL_PARAM_INPUT, p->ctype, p->sqltype,
			p->colsize, p->scale, p->buf, p->atexec ? 0 : p->buflen, &p->ind);
	p->bound = SQL_SUCCEEDED(rc);
	return rc;
}

SQLRETURN tt_param_set(tt_stmt *s, tt_params *pb, int idx, SQLSMALLINT ctype, SQLSMALLINT sqltype,
		SQLULEN colsize, SQLSMALLINT scale, const void *data, SQLLEN len, int *code)
{
	tt_param *p = tt_param_slot(pb, idx);
	*code = 0;
	if (!p || !s) {
		*code = ST_INTERNAL;
		return SQL_ERROR;
	}
	if (!slot_store(p, data, len)) {
		*code = ST_MEMORY;
		return SQL_ERROR;
	}
	p->ctype = ctype;
	p->sqltype = sqltype;
	p->colsize = colsize ? colsize : 1;
	p->scale = scale;
	p->has_input = 1;
	p->io = (p->io == SQL_PARAM_OUTPUT || p->io == SQL_PARAM_INPUT_OUTPUT) ? SQL_PARAM_INPUT_OUTPUT
			: SQL_PARAM_INPUT;
	return tt_param_bind(s, pb, idx);
}

void tt_params_reset(tt_params *pb)
{
	int i;
	if (!pb)
		return;
	for (i = 0; i < pb->n; i++)
		slot_clear(&pb->p[i]);
}

/* Binds again every slot that holds a value or a registration (after the array moved or a batch). */
static SQLRETURN rebind_all(tt_stmt *s, tt_params *pb)
{
	SQLRETURN rc = SQL_SUCCESS, r;
	int i;
	if (!s || !pb)
		return SQL_SUCCESS;
	for (i = 0; i < pb->n; i++)
		if (pb->p[i].has_input || pb->p[i].io || pb->p[i].atexec) {
			r = tt_param_bind(s, pb, i + 1);
			if (!SQL_SUCCEEDED(r))
				rc = r;
		}
	return rc;
}

/* ---- the block ---- */

JNIEXPORT jlong JNICALL JCLS(growParamsStorage)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jint oldSlots, jint newSlots)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	tt_params *pb = tt_handle(pBound, K_PARAMS);
	tt_param *np, *old;
	int fresh = !pb;
	if (newSlots < 0 || (!fresh && oldSlots > pb->n)) {
		tt_throw(env, "Jdbc Internal Error", "S1000");
		return 0;
	}
	if (fresh) {
		pb = tt_alloc(sizeof *pb);
		if (!pb) {
			tt_throw(env, "Memory allocation Failure", "S1001");
			return 0;
		}
		pb->h.magic = TT_MAGIC;
		pb->h.kind = K_PARAMS;
		oldSlots = 0;
	}
	old = pb->p;
	np = calloc(newSlots ? newSlots : 1, sizeof *np);
	if (!np) {
		if (fresh)
			free(pb);
		tt_throw(env, "Memory allocation Failure", "S1001");
		return 0;
	}
	if (old) {
		int keep = oldSlots < newSlots ? oldSlots : newSlots, i;
		memcpy(np, old, keep * sizeof *np);
		for (i = keep; i < pb->n; i++)
			slot_clear(&old[i]);
		free(old);
	}
	pb->p = np;
	pb->n = newSlots;
	if (s) {
		pb->stmt = s;
		s->params = pb;
	}
	/* the indicators moved with the array: bind the kept slots again */
	if (old && s && !SQL_SUCCEEDED(rebind_all(s, pb))) {
		tt_throw_stmt(env, s, "Jdbc Internal Error");
		return (jlong)(intptr_t)pb;
	}
	return (jlong)(intptr_t)pb;
}

JNIEXPORT void JNICALL JCLS(freeBoundParams)(JNIEnv *env, jobject self, jlong pBound, jint slots)
{
	tt_params *pb = tt_handle(pBound, K_PARAMS);
	if (!pb)
		return;
	/* the statement is gone by now: no ODBC call, and pb->stmt is not followed */
	tt_params_reset(pb);
	tt_diag_clear(&pb->h);
	free(pb->p);
	free(pb->counts);
	pb->h.magic = 0;
	free(pb);
}

JNIEXPORT void JNICALL JCLS(unbindAllParams)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jbyteArray st, jint n)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	tt_params *pb = tt_params_of(hStmt, pBound);
	SQLRETURN rc = SQL_SUCCESS;
	int i;
	if (s && s->hstmt)
		rc = SQLFreeStmt(s->hstmt, SQL_RESET_PARAMS);
	/* input values go; OUT registrations stay (the Java keeps them) and are bound again as OUT */
	for (i = 0; pb && i < pb->n; i++) {
		tt_param *p = &pb->p[i];
		if (p->io != SQL_PARAM_OUTPUT && p->io != SQL_PARAM_INPUT_OUTPUT) {
			slot_clear(p);
			continue;
		}
		p->io = SQL_PARAM_OUTPUT;
		p->has_input = 0;
		p->ind = 0;
		if (SQL_SUCCEEDED(rc) && s)
			rc = tt_param_bind(s, pb, i + 1);
	}
	tt_st(env, st, rc, 0);
}

JNIEXPORT jshort JNICALL JCLS(rebindAllParams)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jshortArray types, jint n)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	tt_params *pb = tt_params_of(hStmt, pBound);
	if (!s || !s->hstmt)
		return SQL_INVALID_HANDLE;
	SQLFreeStmt(s->hstmt, SQL_RESET_PARAMS);
	return rebind_all(s, pb);
}

/* ---- typed setters ---- */

static jshort set_value(jlong hStmt, jlong pBound, jint idx, SQLSMALLINT ctype, SQLSMALLINT sqltype,
		SQLULEN colsize, const void *v, SQLLEN len)
{
	int code;
	SQLRETURN rc = tt_param_set(tt_stmt_of(hStmt), tt_params_of(hStmt, pBound), idx, ctype, sqltype,
			colsize, 0, v, len, &code);
	return code ? code : rc;
}

JNIEXPORT jshort JNICALL JCLS(setInteger)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jint v,
		jint idx)
{
	SQLINTEGER x = v;
	return set_value(hStmt, pBound, idx, SQL_C_SLONG, SQL_INTEGER, 10, &x, sizeof x);
}

JNIEXPORT jshort JNICALL JCLS(setLong)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jlong v,
		jint idx)
{
	SQLBIGINT x = v;
	return set_value(hStmt, pBound, idx, SQL_C_SBIGINT, SQL_BIGINT, 19, &x, sizeof x);
}

JNIEXPORT jshort JNICALL JCLS(setFloat)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jfloat v,
		jint idx)
{
	SQLREAL x = v;
	return set_value(hStmt, pBound, idx, SQL_C_FLOAT, SQL_REAL, 7, &x, sizeof x);
}

JNIEXPORT jshort JNICALL JCLS(setDouble)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jdouble v,
		jint idx)
{
	SQLDOUBLE x = v;
	return set_value(hStmt, pBound, idx, SQL_C_DOUBLE, SQL_DOUBLE, 15, &x, sizeof x);
}

/* A BC date or timestamp comes as "-yyyy-mm-dd…": PostgreSQL wants "yyyy-mm-dd… BC", as text
 * (psqlODBC rebuilds dates it converts itself and drops the era). */
static SQLWCHAR *bc_suffix(SQLWCHAR *w, SQLINTEGER *n)
{
	SQLWCHAR *r;
	if (*n < 11 || w[0] != '-' || w[5] != '-' || w[1] < '0' || w[1] > '9')
		return w;
	r = malloc((*n + 4) * sizeof *r);
	if (!r)
		return w;
	memcpy(r, w + 1, (*n - 1) * sizeof *r);
	r[*n - 1] = ' ';
	r[*n] = 'B';
	r[*n + 1] = 'C';
	r[*n + 2] = 0;
	*n += 2;
	free(w);
	return r;
}

/* Digits and digits after the point of a plain decimal string. */
static void decimal_size(const SQLWCHAR *w, SQLINTEGER n, SQLULEN *prec, SQLSMALLINT *scale)
{
	SQLINTEGER i;
	int frac = 0, digits = 0, after = 0;
	for (i = 0; i < n; i++) {
		if (w[i] == '.')
			frac = 1;
		else if (w[i] >= '0' && w[i] <= '9') {
			digits++;
			after += frac;
		}
	}
	*prec = digits ? digits : 1;
	*scale = after;
}

JNIEXPORT void JNICALL JCLS(setString)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jstring v,
		jbyteArray st, jint idx, jint sqlType)
{
	SQLINTEGER n;
	SQLWCHAR *w = tt_wstr(env, v, &n);
	SQLULEN colsize;
	SQLSMALLINT scale = 0;
	SQLRETURN rc;
	int code;
	if (!w) {
		tt_st(env, st, SQL_SUCCESS, ST_CONVERSION);
		return;
	}
	if (sqlType == SQL_DATE || sqlType == SQL_TIMESTAMP) {
		SQLWCHAR *was = w;
		w = bc_suffix(w, &n);
		if (w != was)
			sqlType = SQL_WVARCHAR;
	}
	colsize = n;
	if (sqlType == SQL_DECIMAL || sqlType == SQL_NUMERIC)
		decimal_size(w, n, &colsize, &scale);
	rc = tt_param_set(tt_stmt_of(hStmt), tt_params_of(hStmt, pBound), idx, SQL_C_WCHAR, sqlType, colsize,
			scale, w, n * sizeof(SQLWCHAR), &code);
	free(w);
	tt_st(env, st, code ? SQL_SUCCESS : rc, code);
}

/* The SQL type a NULL is bound as: standard codes pass, anything else is VARCHAR. */
static SQLSMALLINT null_sqltype(int t)
{
	switch (t) {
	case SQL_CHAR: case SQL_VARCHAR: case SQL_LONGVARCHAR: case SQL_WCHAR: case SQL_WVARCHAR:
	case SQL_WLONGVARCHAR: case SQL_DECIMAL: case SQL_NUMERIC: case SQL_INTEGER: case SQL_SMALLINT:
	case SQL_TINYINT: case SQL_BIGINT: case SQL_FLOAT: case SQL_REAL: case SQL_DOUBLE: case SQL_BIT:
	case SQL_DATE: case SQL_TIME: case SQL_TIMESTAMP: case SQL_TYPE_DATE: case SQL_TYPE_TIME:
	case SQL_TYPE_TIMESTAMP: case SQL_BINARY: case SQL_VARBINARY: case SQL_LONGVARBINARY:
		return t;
	}
	return SQL_VARCHAR;
}

JNIEXPORT void JNICALL JCLS(setNull)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jbyteArray st,
		jint idx, jint sqlType)
{
	SQLSMALLINT t = null_sqltype(sqlType);
	SQLSMALLINT c = (t == SQL_BINARY || t == SQL_VARBINARY || t == SQL_LONGVARBINARY) ? SQL_C_BINARY
			: SQL_C_CHAR;
	int code;
	SQLRETURN rc = tt_param_set(tt_stmt_of(hStmt), tt_params_of(hStmt, pBound), idx, c, t, 1, 0, NULL, 0,
			&code);
	tt_st(env, st, code ? SQL_SUCCESS : rc, code);
}

JNIEXPORT void JNICALL JCLS(setBytes)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jbyteArray v,
		jbyteArray st, jint idx)
{
	jsize n = v ? (*env)->GetArrayLength(env, v) : 0;
	jbyte *b = malloc(n ? n : 1);
	SQLRETURN rc;
	int code;
	if (!b) {
		tt_st(env, st, SQL_SUCCESS, ST_MEMORY);
		return;
	}
	if (n)
		(*env)->GetByteArrayRegion(env, v, 0, n, b);
	rc = tt_param_set(tt_stmt_of(hStmt), tt_params_of(hStmt, pBound), idx, SQL_C_BINARY, SQL_VARBINARY, n,
			0, b, n, &code);
	free(b);
	tt_st(env, st, code ? SQL_SUCCESS : rc, code);
}

/* ---- timestamps ---- */

/* civil date of a day count from 1970-01-01 */
void tt_civil(long long z, int *y, int *m, int *d)
{
	long long era, yoe, doy, mp;
	z += 719468;
	era = (z >= 0 ? z : z - 146096) / 146097;
	yoe = z - era * 146097;
	yoe = (yoe - yoe / 1460 + yoe / 36524 - yoe / 146096) / 365;
	doy = z - era * 146097 - (365 * yoe + yoe / 4 - yoe / 100);
	mp = (5 * doy + 2) / 153;
	*d = (int)(doy - (153 * mp + 2) / 5 + 1);
	*m = (int)(mp < 10 ? mp + 3 : mp - 9);
	*y = (int)(yoe + era * 400 + (*m <= 2));
}

/* Throws what tt_param_set reported (its code, else a failed rc) as an SQLException. */
void tt_param_throw(JNIEnv *env, tt_stmt *s, SQLRETURN rc, int code)
{
	if (code == ST_MEMORY)
		tt_throw(env, "Memory allocation Failure", "S1001");
	else if (code)
		tt_throw(env, "Jdbc Internal Error", "S1000");
	else if (!SQL_SUCCEEDED(rc))
		tt_throw_stmt(env, s, "Jdbc Internal Error");
}

static void set_ts(JNIEnv *env, jlong hStmt, jlong pBound, jint idx, const int f[7])
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLRETURN rc;
	int code;
	if (f[0] < 0) {
		/* BC: the struct has no era, PostgreSQL takes the text */
		char t[64];
		int n = snprintf(t, sizeof t, "%04d-%02d-%02d %02d:%02d:%02d.%09d BC", -f[0], f[1], f[2], f[3],
				f[4], f[5], f[6]);
		rc = tt_param_set(s, tt_params_of(hStmt, pBound), idx, SQL_C_CHAR, SQL_VARCHAR, n, 0, t, n,
				&code);
	} else {
		SQL_TIMESTAMP_STRUCT ts;
		ts.year = f[0];
		ts.month = f[1];
		ts.day = f[2];
		ts.hour = f[3];
		ts.minute = f[4];
		ts.second = f[5];
		ts.fraction = f[6];
		rc = tt_param_set(s, tt_params_of(hStmt, pBound), idx, SQL_C_TIMESTAMP, SQL_TIMESTAMP, 29, 9, &ts,
				sizeof ts, &code);
	}
	tt_param_throw(env, s, rc, code);
}

static void secs_to_fields(long long secs, int nanos, int f[7])
{
	long long days = secs / 86400, rem = secs % 86400;
	tt_civil(days - DAYS_1753_TO_1970, &f[0], &f[1], &f[2]);
	f[3] = (int)(rem / 3600);
	f[4] = (int)(rem / 60 % 60);
	f[5] = (int)(rem % 60);
	f[6] = nanos;
}

JNIEXPORT void JNICALL JCLS(setTimestamp3)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jlong secs, jlong nanos, jbyteArray st, jint idx)
{
	int f[7];
	tt_st(env, st, SQL_SUCCESS, 0);
	secs_to_fields(secs, (int)nanos, f);
	set_ts(env, hStmt, pBound, idx, f);
}

JNIEXPORT void JNICALL JCLS(setTimestamp2)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jintArray ts, jbyteArray st, jint idx)
{
	jint f[7] = {0};
	int g[7], i;
	tt_st(env, st, SQL_SUCCESS, 0);
	if (ts)
		(*env)->GetIntArrayRegion(env, ts, 0, 7, f);
	if ((*env)->ExceptionCheck(env))
		return;
	for (i = 0; i < 7; i++)
		g[i] = f[i];
	set_ts(env, hStmt, pBound, idx, g);
}

JNIEXPORT void JNICALL JCLS(setTimestamp)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jlong us,
		jbyteArray st, jint idx, jboolean swap)
{
	int f[7];
	unsigned long long u = (unsigned long long)us;
	tt_st(env, st, SQL_SUCCESS, 0);
	if (swap)
		u = __builtin_bswap64(u);
	secs_to_fields((long long)(u / 1000000), (int)(u % 1000000) * 1000, f);
	set_ts(env, hStmt, pBound, idx, f);
}

/* ---- parameter descriptions ---- */

/* ODBC 2 codes, as for result-set columns, and VARCHAR for codes the Java can't name. */
static SQLSMALLINT report_type(SQLSMALLINT t)
{
	return null_sqltype(tt_odbc2_type(t));
}

JNIEXPORT jint JNICALL JCLS(describeParam)(JNIEnv *env, jobject self, jlong hStmt, jint idx, jint field,
		jboolean fixedType, jbyteArray st)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLSMALLINT type = 0, scale = 0, nullable = 0;
	SQLULEN size = 0;
	tt_st(env, st, SQL_SUCCESS, 0);
	/* a parameter the driver can't describe is "unknown" (0), not an error */
	if (!s || !s->hstmt || !SQL_SUCCEEDED(SQLDescribeParam(s->hstmt, idx, &type, &size, &scale, &nullable)))
		return 0;
	switch (field) {
	case 1: return report_type(type);
	case 2: return (jint)size;
	case 3: return scale < 0 ? 0 : scale;
	case 4: return nullable;
	}
	return 0;
}

JNIEXPORT jint JNICALL JCLS(getParameterMetadata)(JNIEnv *env, jobject self, jlong hStmt,
		jshortArray modes, jshortArray types, jlongArray precisions, jshortArray scales,
		jshortArray nullable)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLSMALLINT n = 0, i, type, scale, null;
	SQLULEN size;
	SQLRETURN rc;
	jsize cap;
	if (!s || !s->hstmt)
		return SQL_INVALID_HANDLE;
	rc = SQLNumParams(s->hstmt, &n);
	if (!SQL_SUCCEEDED(rc))
		return rc;
	cap = types ? (*env)->GetArrayLength(env, types) : 0;
	for (i = 0; i < n && i < cap; i++) {
		tt_param *p = tt_param_slot(s->params, i + 1);
		jshort mode = 1, t, sc, nu;
		jlong prec;
		rc = SQLDescribeParam(s->hstmt, i + 1, &type, &size, &scale, &null);
		if (!SQL_SUCCEEDED(rc))
			return rc;
		if (p && p->io == SQL_PARAM_OUTPUT)
			mode = 4;
		else if (p && p->io == SQL_PARAM_INPUT_OUTPUT)
			mode = 2;
		t = report_type(type);
		prec = size == (SQLULEN)SQL_NO_TOTAL ? 0 : (jlong)size;
		sc = scale < 0 ? 0 : scale;
		nu = null;
		(*env)->SetShortArrayRegion(env, modes, i + 1, 1, &mode);
		(*env)->SetShortArrayRegion(env, types, i, 1, &t);
		(*env)->SetLongArrayRegion(env, precisions, i, 1, &prec);
		(*env)->SetShortArrayRegion(env, scales, i, 1, &sc);
		(*env)->SetShortArrayRegion(env, nullable, i, 1, &nu);
	}
	return SQL_SUCCESS;
}

JNIEXPORT void JNICALL JCLS(reportParameterLength)(JNIEnv *env, jobject self, jlong pBound,
		jlongArray lengths, jlongArray precisions, jshortArray scales)
{
	tt_params *pb = tt_handle(pBound, K_PARAMS);
	jsize n = lengths ? (*env)->GetArrayLength(env, lengths) : 0, i;
	for (i = 0; pb && i < n && i < pb->n; i++) {
		tt_param *p = &pb->p[i];
		jlong len = p->ind, prec = p->colsize;
		jshort sc = p->scale;
		(*env)->SetLongArrayRegion(env, lengths, i, 1, &len);
		(*env)->SetLongArrayRegion(env, precisions, i, 1, &prec);
		(*env)->SetShortArrayRegion(env, scales, i, 1, &sc);
	}
}

/* ---- data at execution ---- */

JNIEXPORT void JNICALL JCLS(bindInParameterAtExec)(JNIEnv *env, jobject self, jlong pBound, jlong hStmt,
		jint idx, jint sqlKind, jint cKind, jlong length, jbyteArray token, jbyteArray ind,
		jbyteArray st, jlongArray outPtrs)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	tt_params *pb = tt_params_of(hStmt, pBound);
	tt_param *p = tt_param_slot(pb, idx);
	tt_atexec *tok;
	jlong ptrs[4] = {0, 0, 0, 0};
	SQLRETURN rc;
	if (!p || !s) {
		tt_st(env, st, SQL_SUCCESS, ST_INTERNAL);
		return;
	}
	tok = tt_alloc(sizeof *tok);
	if (!tok) {
		tt_st(env, st, SQL_SUCCESS, ST_MEMORY);
		return;
	}
	tok->magic = ATEXEC_MAGIC;
	tok->idx = idx;
	slot_clear(p);
	/* the Java passes (SQL type, C type): ASCII (1,1), characters (-9,-8), bytes (-4,-2) */
	p->sqltype = sqlKind == SQL_CHAR ? SQL_LONGVARCHAR : sqlKind == SQL_WVARCHAR ? SQL_WLONGVARCHAR
			: sqlKind;
	p->ctype = cKind;
	p->colsize = length;
	p->atexec = 1;
	p->buf = (char *)tok;
	p->has_input = 1;
	p->io = SQL_PARAM_INPUT;
	p->ind = length > 0 ? SQL_LEN_DATA_AT_EXEC(cKind == SQL_C_WCHAR ? length * 2 : length)
			: SQL_DATA_AT_EXEC;
	rc = tt_param_bind(s, pb, idx);
	ptrs[0] = (jlong)(intptr_t)tok;
	ptrs[1] = sizeof *tok;
	if (outPtrs)
		(*env)->SetLongArrayRegion(env, outPtrs, 0, 4, ptrs);
	tt_st(env, st, rc, 0);
}

JNIEXPORT void JNICALL JCLS(releaseStoredBytes)(JNIEnv *env, jobject self, jlong p1, jlong p2)
{
	tt_atexec *tok = (tt_atexec *)(intptr_t)p1;
	if (tok && tok->magic == ATEXEC_MAGIC) {
		tok->magic = 0;
		free(tok);
	}
}

JNIEXPORT void JNICALL JCLS(releaseStoredChars)(JNIEnv *env, jobject self, jlong p1, jlong p2)
{
	JCLS(releaseStoredBytes)(env, self, p1, p2);
}

JNIEXPORT jint JNICALL JCLS(paramData)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLPOINTER v = NULL;
	SQLRETURN rc;
	if (!s || !s->hstmt) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return -1;
	}
	rc = SQLParamData(s->hstmt, &v);
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	rc = failed(s, rc);
	tt_st(env, st, rc, 0);
	if (rc == SQL_NEED_DATA && v && ((tt_atexec *)v)->magic == ATEXEC_MAGIC)
		return ((tt_atexec *)v)->idx;
	return -1;
}

static void put(JNIEnv *env, jlong hStmt, const void *b, SQLLEN n, jbyteArray st)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLRETURN rc = s && s->hstmt ? SQLPutData(s->hstmt, (SQLPOINTER)b, n) : SQL_INVALID_HANDLE;
	tt_st(env, st, rc, 0);
}

JNIEXPORT void JNICALL JCLS(putData__J_3BI_3B)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray buf,
		jint n, jbyteArray st)
{
	jbyte *b = malloc(n > 0 ? n : 1);
	if (!b) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	if (n > 0)
		(*env)->GetByteArrayRegion(env, buf, 0, n, b);
	put(env, hStmt, b, n > 0 ? n : 0, st);
	free(b);
}

JNIEXPORT void JNICALL JCLS(putData__J_3CI_3B)(JNIEnv *env, jobject self, jlong hStmt, jcharArray buf,
		jint n, jbyteArray st)
{
	jchar *c = malloc(n > 0 ? n * sizeof(jchar) : 1);
	if (!c) {
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	if (n > 0)
		(*env)->GetCharArrayRegion(env, buf, 0, n, c);
	put(env, hStmt, c, n > 0 ? n * sizeof(jchar) : 0, st);
	free(c);
}

/* ---- batches ---- */

static jshort pack(int status, SQLRETURN rc)
{
	return (jshort)((status << 8) | (rc & 0xFF));
}

/* The count of the row just run: SQL_NO_DATA is 0 rows, an unknown count is SUCCESS_NO_INFO. */
static jlong row_count(SQLHSTMT h, SQLRETURN rc)
{
	SQLLEN n = -1;
	if (rc == SQL_NO_DATA)
		return 0;
	if (!SQL_SUCCEEDED(SQLRowCount(h, &n)) || n < 0)
		return -2;
	return n;
}

JNIEXPORT jshort JNICALL JCLS(execStatementBatch)(JNIEnv *env, jobject self, jlong hStmt, jobject stmt,
		jobjectArray sqls, jlongArray counts)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	jsize n = sqls ? (*env)->GetArrayLength(env, sqls) : 0, i;
	jlong *c;
	SQLRETURN rc = SQL_SUCCESS;
	int status = 0;
	if (!s || !s->hstmt)
		return pack(0, SQL_INVALID_HANDLE);
	c = calloc(n ? n : 1, sizeof *c);
	if (!c)
		return pack(ST_MEMORY, SQL_ERROR);
	for (i = 0; i < n; i++) {
		jstring q = (*env)->GetObjectArrayElement(env, sqls, i);
		SQLINTEGER len;
		SQLWCHAR *w = tt_wstr(env, q, &len);
		SQLSMALLINT cols = 0;
		(*env)->DeleteLocalRef(env, q);
		if (!w) {
			c[i] = -3;
			status = q ? ST_CONVERSION : ST_BATCH;
			rc = SQL_ERROR;
			break;
		}
		SQLFreeStmt(s->hstmt, SQL_CLOSE);
		rc = SQLExecDirectW(s->hstmt, w, len);
		free(w);
		ran(s);
		if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA) {
			c[i] = -3;
			rc = failed(s, rc);
			break;
		}
		/* a command giving rows is no batch command */
		if (rc != SQL_NO_DATA && SQL_SUCCEEDED(SQLNumResultCols(s->hstmt, &cols)) && cols > 0) {
			SQLFreeStmt(s->hstmt, SQL_CLOSE);
			c[i] = -3;
			status = ST_BATCH;
			rc = SQL_ERROR;
			break;
		}
		c[i] = row_count(s->hstmt, rc);
		rc = SQL_SUCCESS;
	}
	if (n)
		(*env)->SetLongArrayRegion(env, counts, 0, n, c);
	free(c);
	return pack(status, rc);
}

/* One batch column bound for the current row. */
static int batch_value(JNIEnv *env, tt_param *p, int ctype, jobject col, jobject nulls, int row)
{
	switch (ctype) {
	case SQL_C_WCHAR: {
		jstring v = (*env)->GetObjectArrayElement(env, col, row);
		SQLINTEGER n = 0;
		SQLWCHAR *w = v ? tt_wstr(env, v, &n) : NULL;
		int ok;
		if (v && !w)
			return 0;
		(*env)->DeleteLocalRef(env, v);
		if (w)
			w = bc_suffix(w, &n);
		ok = slot_store(p, w, n * sizeof(SQLWCHAR));
		p->ctype = SQL_C_WCHAR;
		p->sqltype = SQL_WVARCHAR;
		p->colsize = n ? n : 1;
		free(w);
		return ok;
	}
	case SQL_C_BINARY: {
		jbyteArray v = (*env)->GetObjectArrayElement(env, col, row);
		jsize n = v ? (*env)->GetArrayLength(env, v) : 0;
		jbyte *b = malloc(n ? n : 1);
		int ok;
		if (!b)
			return 0;
		if (n)
			(*env)->GetByteArrayRegion(env, v, 0, n, b);
		ok = slot_store(p, v ? b : NULL, n);
		(*env)->DeleteLocalRef(env, v);
		p->ctype = SQL_C_BINARY;
		p->sqltype = SQL_VARBINARY;
		p->colsize = n ? n : 1;
		free(b);
		return ok;
	}
	case SQL_C_SBIGINT:
	case SQL_C_DOUBLE: {
		jlong isnull = 0;
		int ok;
		if (nulls)
			(*env)->GetLongArrayRegion(env, nulls, row, 1, &isnull);
		if (ctype == SQL_C_SBIGINT) {
			SQLBIGINT x = 0;
			(*env)->GetLongArrayRegion(env, col, row, 1, (jlong *)&x);
			ok = slot_store(p, isnull == -1 ? NULL : &x, sizeof x);
			p->sqltype = SQL_BIGINT;
			p->colsize = 19;
		} else {
			SQLDOUBLE x = 0;
			(*env)->GetDoubleArrayRegion(env, col, row, 1, &x);
			ok = slot_store(p, isnull == -1 ? NULL : &x, sizeof x);
			p->sqltype = SQL_DOUBLE;
			p->colsize = 15;
		}
		p->ctype = ctype;
		return ok;
	}
	}
	return 1;
}

JNIEXPORT jshort JNICALL JCLS(execPreparedStatementBatch)(JNIEnv *env, jobject self, jlong hStmt,
		jobject pstmt, jlong pBound, jshortArray paramTypes, jint n, jint rows, jshortArray cTypes,
		jobjectArray columns, jobjectArray nullMarkers, jlongArray counts, jboolean totalMode)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	tt_params *pb = tt_params_of(hStmt, pBound);
	tt_params tmp;
	jshort *ct;
	jobject *cols, *nulls;
	jlong *c;
	SQLRETURN rc = SQL_SUCCESS;
	int status = 0, r, i;
	if (!s || !s->hstmt)
		return pack(0, SQL_INVALID_HANDLE);
	memset(&tmp, 0, sizeof tmp);
	tmp.n = n;
	tmp.p = calloc(n > 0 ? n : 1, sizeof *tmp.p);
	ct = calloc(n > 0 ? n : 1, sizeof *ct);
	cols = calloc(n > 0 ? n : 1, sizeof *cols);
	nulls = calloc(n > 0 ? n : 1, sizeof *nulls);
	c = malloc((rows > 0 ? rows : 1) * sizeof *c);
	if (!tmp.p || !ct || !cols || !nulls || !c) {
		free(tmp.p); free(ct); free(cols); free(nulls); free(c);
		return pack(ST_MEMORY, SQL_ERROR);
	}
	if (rows > 0)
		(*env)->GetLongArrayRegion(env, counts, 0, rows, c);
	(*env)->EnsureLocalCapacity(env, 2 * n + 8);
	if (n > 0 && cTypes) {
		jsize k = (*env)->GetArrayLength(env, cTypes);
		(*env)->GetShortArrayRegion(env, cTypes, 0, k < n ? k : n, ct);
	}
	for (i = 0; i < n; i++) {
		cols[i] = columns && i < (*env)->GetArrayLength(env, columns)
				? (*env)->GetObjectArrayElement(env, columns, i) : NULL;
		nulls[i] = nullMarkers && i < (*env)->GetArrayLength(env, nullMarkers)
				? (*env)->GetObjectArrayElement(env, nullMarkers, i) : NULL;
		if (!cols[i])
			ct[i] = 0;
	}
	/* the batch columns replace the block's single-row bindings until rebindAllParams/unbind */
	SQLFreeStmt(s->hstmt, SQL_RESET_PARAMS);
	for (r = 0; r < rows; r++) {
		SQLSMALLINT ncols = 0;
		for (i = 0; i < n; i++) {
			if (!ct[i])
				continue;
			if (!batch_value(env, &tmp.p[i], ct[i], cols[i], nulls[i], r)) {
				status = ST_MEMORY;
				break;
			}
			tmp.p[i].io = SQL_PARAM_INPUT;
			rc = tt_param_bind(s, &tmp, i + 1);
			if (!SQL_SUCCEEDED(rc))
				break;
		}
		if (status || !SQL_SUCCEEDED(rc)) {
			c[r] = -3;
			rc = SQL_ERROR;
			break;
		}
		SQLFreeStmt(s->hstmt, SQL_CLOSE);
		rc = SQLExecute(s->hstmt);
		ran(s);
		if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA) {
			c[r] = -3;
			rc = failed(s, rc);
			break;
		}
		if (rc != SQL_NO_DATA && SQL_SUCCEEDED(SQLNumResultCols(s->hstmt, &ncols)) && ncols > 0) {
			SQLFreeStmt(s->hstmt, SQL_CLOSE);
			c[r] = -3;
			status = ST_BATCH;
			rc = SQL_ERROR;
			break;
		}
		c[r] = row_count(s->hstmt, rc);
		rc = SQL_SUCCESS;
	}
	if (rows > 0)
		(*env)->SetLongArrayRegion(env, counts, 0, rows, c);
	if (pb) {
		free(pb->counts);
		pb->counts = c;
		pb->ncounts = r < rows ? r : rows;
	} else
		free(c);
	if (SQL_SUCCEEDED(rc) && !status) {
		/* the block's own bindings come back at once; after a failure the diagnostics stay on the
		 * handle for error() and rebindAllParams restores them */
		SQLFreeStmt(s->hstmt, SQL_RESET_PARAMS);
		rebind_all(s, pb);
	}
	tt_params_reset(&tmp);
	free(tmp.p);
	free(ct);
	free(cols);
	free(nulls);
	return pack(status, rc);
}

JNIEXPORT jint JNICALL JCLS(rowCountArray)(JNIEnv *env, jobject self, jlong hStmt, jbyteArray st,
		jint declared, jlongArray counts)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_params *pb = s ? s->params : NULL;
	jsize n = counts ? (*env)->GetArrayLength(env, counts) : 0;
	if (!s) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return 0;
	}
	if (pb && pb->counts) {
		if (n > pb->ncounts)
			n = pb->ncounts;
		if (n > 0)
			(*env)->SetLongArrayRegion(env, counts, 0, n, pb->counts);
	} else
		n = 0;
	tt_st(env, st, SQL_SUCCESS, 0);
	return n;
}
