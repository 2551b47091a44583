/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: LOB locators kept per connection.
 * PostgreSQL has no LOB locators, so each connection keeps a store of LOB values (BYTEA bytes for
 * a BLOB, UTF-16 in native byte order for a CLOB/NCLOB), named by byte[] locators. A value is
 * copied in from the current row's cell (getPrefetchedLobData) or starts empty (createTemporary*),
 * is read and changed in the store, and setLob binds its bytes as a statement parameter.
 * The store is guarded by the connection's lock; tt_lob_free_all takes the lock itself.
 */
#include "tt.h"

#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define LOB_TAG "ttLB"
#define LOC_LEN 12 /* tag + 8-byte id */

typedef struct tt_lob {
	uint64_t id;
	int type;             /* -4 BLOB, -1 CLOB, -10 NCLOB */
	char *data;           /* BLOB: bytes; CLOB: SQLWCHAR units */
	size_t len, cap;      /* bytes */
	struct tt_lob *next;
} tt_lob;

struct tt_lobstore {
	uint64_t last;
	tt_lob *head;
};

/* bytes per position: 1 for a BLOB (bytes), 2 for a CLOB (UTF-16 characters) */
static size_t unit(const tt_lob *l)
{
	return l->type == SQL_LONGVARBINARY ? 1 : sizeof(SQLWCHAR);
}

static int lob_reserve(tt_lob *l, size_t n)
{
	char *p;
	size_t cap;
	if (n <= l->cap)
		return 1;
	cap = l->cap ? l->cap : 64;
	while (cap < n)
		cap *= 2;
	p = realloc(l->data, cap);
	if (!p)
		return 0;
	l->data = p;
	l->cap = cap;
	return 1;
}

static void lob_free(tt_lob *l)
{
	free(l->data);
	free(l);
}

/* Adds a LOB holding len bytes of data (taken over) to the connection's store; writes its
 * locator into a new byte[]. NULL (and the LOB freed) on failure. */
static jbyteArray lob_add(JNIEnv *env, tt_dbc *d, int type, char *data, size_t len)
{
	tt_lob *l = tt_alloc(sizeof *l);
	unsigned char loc[LOC_LEN];
	jbyteArray r;
	if (!l) {
		free(data);
		return NULL;
	}
	l->type = type;
	l->data = data;
	l->len = l->cap = len;
	pthread_mutex_lock(&d->lock);
	if (!d->lobs)
		d->lobs = tt_alloc(sizeof *d->lobs);
	if (!d->lobs) {
		pthread_mutex_unlock(&d->lock);
		lob_free(l);
		return NULL;
	}
	l->id = ++d->lobs->last;
	l->next = d->lobs->head;
	d->lobs->head = l;
	pthread_mutex_unlock(&d->lock);
	memcpy(loc, LOB_TAG, 4);
	memcpy(loc + 4, &l->id, 8);
	r = (*env)->NewByteArray(env, LOC_LEN);
	if (r)
		(*env)->SetByteArrayRegion(env, r, 0, LOC_LEN, (jbyte *)loc);
	return r;
}

/* The LOB a locator names; the caller holds d->lock. With unlink set it is taken off the store. */
static tt_lob *lob_find(JNIEnv *env, tt_dbc *d, jbyteArray loc, int unlink)
{
	unsigned char b[LOC_LEN];
	uint64_t id;
	tt_lob **p;
	if (!loc || !d->lobs || (*env)->GetArrayLength(env, loc) != LOC_LEN)
		return NULL;
	(*env)->GetByteArrayRegion(env, loc, 0, LOC_LEN, (jbyte *)b);
	if (memcmp(b, LOB_TAG, 4))
		return NULL;
	memcpy(&id, b + 4, 8);
	for (p = &d->lobs->head; *p; p = &(*p)->next)
		if ((*p)->id == id) {
			tt_lob *l = *p;
			if (unlink)
				*p = l->next;
			return l;
		}
	return NULL;
}

void tt_lob_free_all(tt_dbc *d)
{
	struct tt_lobstore *st;
	pthread_mutex_lock(&d->lock);
	st = d->lobs;
	d->lobs = NULL;
	pthread_mutex_unlock(&d->lock);
	while (st && st->head) {
		tt_lob *l = st->head;
		st->head = l->next;
		lob_free(l);
	}
	free(st);
}

/* ---- entry of the locator natives: the connection, locked, and the LOB ---- */

/* Resolves the connection and the LOB, with d->lock held on success. On failure reports the
 * error through rv (and a record on the connection) and returns NULL. */
static tt_lob *lob_enter(JNIEnv *env, jlong hDbc, jbyteArray loc, jobject rv, tt_dbc **dp)
{
	tt_dbc *d = tt_as_dbc(hDbc);
	tt_lob *l;
	*dp = d;
	if (!d) {
		tt_rv(env, rv, SQL_INVALID_HANDLE, 0, NULL);
		return NULL;
	}
	tt_diag_clear(&d->h);
	pthread_mutex_lock(&d->lock);
	l = lob_find(env, d, loc, 0);
	if (!l) {
		pthread_mutex_unlock(&d->lock);
		tt_diag_push(&d->h, "S1000", 0, "Invalid LOB locator");
		tt_rv(env, rv, SQL_ERROR, 0, NULL);
	}
	return l;
}

static void lob_fail(JNIEnv *env, tt_dbc *d, jobject rv, const char *state, const char *msg, int code)
{
	pthread_mutex_unlock(&d->lock);
	tt_diag_push(&d->h, state, 0, msg);
	tt_rv(env, rv, SQL_ERROR, code, NULL);
}

static void lob_ok(JNIEnv *env, tt_dbc *d, jobject rv)
{
	pthread_mutex_unlock(&d->lock);
	tt_rv(env, rv, SQL_SUCCESS, 0, NULL);
}

/* ---- G: LOBs of the current row ---- */

/* The value of a cell as LOB bytes of the given type; malloc'd, *n bytes. */
static char *cell_lob(JNIEnv *env, const tt_cell *c, int type, size_t *n)
{
	char *r;
	size_t i;
	if (type == SQL_LONGVARBINARY || c->kind == CELL_WTEXT) {
		r = malloc(c->len ? c->len : 1);
		if (r)
			memcpy(r, c->data, c->len);
		*n = c->len;
		return r;
	}
	if (c->kind == CELL_TEXT) {
		jstring s = tt_jstr_utf8(env, c->data, c->len);
		jsize k;
		if (!s)
			return NULL;
		k = (*env)->GetStringLength(env, s);
		r = malloc(k ? k * sizeof(SQLWCHAR) : 1);
		if (r)
			(*env)->GetStringRegion(env, s, 0, k, (jchar *)r);
		(*env)->DeleteLocalRef(env, s);
		*n = k * sizeof(SQLWCHAR);
		return r;
	}
	/* bytes read as characters: one character per byte */
	r = malloc(c->len ? c->len * sizeof(SQLWCHAR) : 1);
	if (r)
		for (i = 0; i < c->len; i++)
			((SQLWCHAR *)r)[i] = (unsigned char)c->data[i];
	*n = c->len * sizeof(SQLWCHAR);
	return r;
}

JNIEXPORT jbyteArray JNICALL JCLS(getPrefetchedLobData)(JNIEnv *env, jobject self, jlong hStmt, jlong hDbc,
		jint col, jboolean rowNeedsGetData, jbyteArray prefetch, jlongArray info, jbyteArray st)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_dbc *d = s ? s->dbc : tt_as_dbc(hDbc);
	tt_cell *c;
	jlong inf[5];
	jbyteArray loc;
	size_t n, copy;
	char *data;
	int type;

	if (!s || !d) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return NULL;
	}
	tt_diag_clear(&s->h);
	if (!s->cols || !s->cols->row) {
		tt_diag_push(&s->h, "24000", 0, "Invalid cursor state");
		tt_st(env, st, SQL_ERROR, 0);
		return NULL;
	}
	if (col < 1 || col > s->cols->n) {
		tt_diag_push(&s->h, "S1002", 0, "Invalid column number");
		tt_st(env, st, SQL_ERROR, 0);
		return NULL;
	}
	c = &s->cols->c[col - 1];
	if (c->isnull) {
		tt_st(env, st, SQL_SUCCESS, ST_NULL);
		return NULL;
	}
	if (c->sqltype == SQL_LONGVARBINARY || (c->kind == CELL_BIN && c->sqltype != SQL_LONGVARCHAR &&
			c->sqltype != SQL_WLONGVARCHAR))
		type = SQL_LONGVARBINARY;
	else
		type = c->sqltype == SQL_WLONGVARCHAR ? SQL_WLONGVARCHAR : SQL_LONGVARCHAR;
	data = cell_lob(env, c, type, &n);
	loc = data ? lob_add(env, d, type, data, n) : NULL;
	if (!loc) {
		if (!(*env)->ExceptionCheck(env)) {
			tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
			tt_st(env, st, SQL_ERROR, ST_MEMORY);
		}
		return NULL;
	}
	copy = prefetch ? (size_t)(*env)->GetArrayLength(env, prefetch) : 0;
	if (copy > n)
		copy = n;
	if (copy)
		(*env)->SetByteArrayRegion(env, prefetch, 0, (jsize)copy, (jbyte *)data);
	inf[0] = prefetch ? (*env)->GetArrayLength(env, prefetch) : 0; /* block: the prefetch buffer */
	inf[1] = n / (type == SQL_LONGVARBINARY ? 1 : sizeof(SQLWCHAR)); /* length in bytes / characters */
	inf[2] = 0x3FFFFFFF / (type == SQL_LONGVARBINARY ? 1 : sizeof(SQLWCHAR)); /* PostgreSQL's 1 GB field limit */
	inf[3] = copy;
	inf[4] = type;
	if (info)
		(*env)->SetLongArrayRegion(env, info, 0, 5, inf);
	tt_st(env, st, SQL_SUCCESS, 0);
	return loc;
}

/* ---- G: temporary LOBs ---- */

static jbyteArray create_temp(JNIEnv *env, jlong hDbc, jbyteArray st, int type)
{
	tt_dbc *d = tt_as_dbc(hDbc);
	jbyteArray loc;
	if (!d) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return NULL;
	}
	tt_diag_clear(&d->h);
	loc = lob_add(env, d, type, NULL, 0);
	if (!loc) {
		if (!(*env)->ExceptionCheck(env)) {
			tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
			tt_st(env, st, SQL_ERROR, ST_MEMORY);
		}
		return NULL;
	}
	tt_st(env, st, SQL_SUCCESS, 0);
	return loc;
}

JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryBlob)(JNIEnv *env, jobject self, jlong hDbc, jint limit,
		jbyteArray st)
{
	return create_temp(env, hDbc, st, SQL_LONGVARBINARY);
}

JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryClob)(JNIEnv *env, jobject self, jlong hDbc, jint limit,
		jbyteArray st)
{
	return create_temp(env, hDbc, st, SQL_LONGVARCHAR);
}

JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryNClob)(JNIEnv *env, jobject self, jlong hDbc, jint limit,
		jbyteArray st)
{
	return create_temp(env, hDbc, st, SQL_WLONGVARCHAR);
}

/* ---- G: length, reads ---- */

JNIEXPORT jlong JNICALL JCLS(getLobLength)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jobject rv)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	jlong n;
	if (!l)
		return 0;
	n = l->len / unit(l);
	lob_ok(env, d, rv);
	return n;
}

/* Copies up to max units from unit position pos (1-based) into buf; returns the units copied,
 * 0 at or past the end. */
static jlong lob_read(JNIEnv *env, jlong hDbc, jbyteArray loc, jlong pos, jlong max, jobject rv,
		jbyteArray buf)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	size_t u, have, n, cap;
	if (!l)
		return 0;
	u = unit(l);
	if (pos < 1 || max < 0 || !buf) {
		lob_fail(env, d, rv, "S1009", "Invalid argument value", 0);
		return 0;
	}
	have = l->len / u;
	cap = (size_t)(*env)->GetArrayLength(env, buf) / u;
	n = (size_t)pos > have ? 0 : have - (size_t)(pos - 1);
	if (n > (size_t)max)
		n = (size_t)max;
	if (n > cap)
		n = cap;
	if (n)
		(*env)->SetByteArrayRegion(env, buf, 0, (jsize)(n * u), (jbyte *)l->data + (pos - 1) * u);
	lob_ok(env, d, rv);
	return (jlong)n;
}

JNIEXPORT jlong JNICALL JCLS(getBlob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong pos,
		jlong maxBytes, jobject rv, jbyteArray buf)
{
	return lob_read(env, hDbc, loc, pos, maxBytes, rv, buf);
}

/* cursor = 2 x the 1-based character position; maxBytes bytes of UTF-16 at most */
JNIEXPORT jlong JNICALL JCLS(getClob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong cursor,
		jlong maxBytes, jobject rv, jbyteArray buf)
{
	return lob_read(env, hDbc, loc, cursor / (jlong)sizeof(SQLWCHAR), maxBytes / (jlong)sizeof(SQLWCHAR), rv, buf);
}

/* one byte per character: the low byte of each UTF-16 unit, as the prefetched path does */
JNIEXPORT jlong JNICALL JCLS(getClobAsAscii)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong pos,
		jlong maxChars, jobject rv, jbyteArray buf)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	size_t have, n, i;
	jbyte *b;
	if (!l)
		return 0;
	if (pos < 1 || maxChars < 0 || !buf) {
		lob_fail(env, d, rv, "S1009", "Invalid argument value", 0);
		return 0;
	}
	have = l->len / sizeof(SQLWCHAR);
	n = (size_t)pos > have ? 0 : have - (size_t)(pos - 1);
	if (n > (size_t)maxChars)
		n = (size_t)maxChars;
	if (n > (size_t)(*env)->GetArrayLength(env, buf))
		n = (size_t)(*env)->GetArrayLength(env, buf);
	b = malloc(n ? n : 1);
	if (!b) {
		lob_fail(env, d, rv, "S1001", "Memory allocation failure", ST_MEMORY);
		return 0;
	}
	for (i = 0; i < n; i++)
		b[i] = (jbyte)(((SQLWCHAR *)l->data)[pos - 1 + i] & 0xFF);
	lob_ok(env, d, rv);
	if (n)
		(*env)->SetByteArrayRegion(env, buf, 0, (jsize)n, b);
	free(b);
	return (jlong)n;
}

/* ---- G: writes ---- */

/* Makes room for n units at unit position pos (1-based) and returns where they go; a gap past the
 * end is filled with zero bytes (BLOB) or spaces (CLOB). Reports the error and unlocks on failure. */
static char *lob_span(JNIEnv *env, tt_dbc *d, tt_lob *l, jlong pos, jint off, jint n, jsize arrlen, jobject rv)
{
	size_t u = unit(l), at, end, i;
	if (pos < 1 || off < 0 || n < 0 || (jlong)off + n > arrlen) {
		lob_fail(env, d, rv, "S1009", "Invalid argument value", 0);
		return NULL;
	}
	at = (size_t)(pos - 1) * u;
	end = at + (size_t)n * u;
	if (!lob_reserve(l, end > l->len ? end : l->len)) {
		lob_fail(env, d, rv, "S1001", "Memory allocation failure", ST_MEMORY);
		return NULL;
	}
	if (at > l->len) {
		if (u == 1)
			memset(l->data + l->len, 0, at - l->len);
		else
			for (i = l->len / u; i < at / u; i++)
				((SQLWCHAR *)l->data)[i] = ' ';
	}
	if (end > l->len)
		l->len = end;
	return l->data + at;
}

JNIEXPORT jint JNICALL JCLS(updateBlob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong pos,
		jobject rv, jbyteArray data, jint off, jint len)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	char *p;
	if (!l)
		return 0;
	if (!(p = lob_span(env, d, l, pos, off, len, data ? (*env)->GetArrayLength(env, data) : 0, rv)))
		return 0;
	(*env)->GetByteArrayRegion(env, data, off, len, (jbyte *)p);
	lob_ok(env, d, rv);
	return len;
}

JNIEXPORT jint JNICALL JCLS(updateClob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong pos,
		jobject rv, jcharArray buf, jint off, jint len)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	char *p;
	if (!l)
		return 0;
	if (!(p = lob_span(env, d, l, pos, off, len, buf ? (*env)->GetArrayLength(env, buf) : 0, rv)))
		return 0;
	(*env)->GetCharArrayRegion(env, buf, off, len, (jchar *)p);
	lob_ok(env, d, rv);
	return len;
}

JNIEXPORT jint JNICALL JCLS(updateClobWithString)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc,
		jlong pos, jobject rv, jstring s, jint off, jint len)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	char *p;
	if (!l)
		return 0;
	if (!(p = lob_span(env, d, l, pos, off, len, s ? (*env)->GetStringLength(env, s) : 0, rv)))
		return 0;
	(*env)->GetStringRegion(env, s, off, len, (jchar *)p);
	lob_ok(env, d, rv);
	return len;
}

/* each byte becomes one character */
JNIEXPORT jint JNICALL JCLS(updateClobWithAsciiData)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc,
		jlong pos, jobject rv, jbyteArray data, jint off, jint len)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	unsigned char *b;
	char *p;
	jint i;
	if (!l)
		return 0;
	if (!(p = lob_span(env, d, l, pos, off, len, data ? (*env)->GetArrayLength(env, data) : 0, rv)))
		return 0;
	b = malloc(len ? len : 1);
	if (!b) {
		lob_fail(env, d, rv, "S1001", "Memory allocation failure", ST_MEMORY);
		return 0;
	}
	(*env)->GetByteArrayRegion(env, data, off, len, (jbyte *)b);
	for (i = 0; i < len; i++)
		((SQLWCHAR *)p)[i] = b[i];
	free(b);
	lob_ok(env, d, rv);
	return len;
}

JNIEXPORT void JNICALL JCLS(truncateLob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jlong len,
		jobject rv)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	if (!l)
		return;
	if (len < 0 || (size_t)len > l->len / unit(l)) {
		lob_fail(env, d, rv, "S1009", "Invalid argument value: length beyond the end of the LOB", 0);
		return;
	}
	l->len = (size_t)len * unit(l);
	lob_ok(env, d, rv);
}

/* ---- G: free, pass-through ---- */

JNIEXPORT jint JNICALL JCLS(freeLob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc, jboolean isClone)
{
	tt_dbc *d = tt_as_dbc(hDbc);
	tt_lob *l;
	if (!d)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&d->h);
	pthread_mutex_lock(&d->lock);
	l = lob_find(env, d, loc, 1);
	pthread_mutex_unlock(&d->lock);
	if (!l) {
		tt_diag_push(&d->h, "S1000", 0, "Invalid LOB locator");
		return SQL_ERROR;
	}
	lob_free(l);
	return SQL_SUCCESS;
}

/* the stand-in's LOBs are all copies held by the driver, never pass-through */
JNIEXPORT jboolean JNICALL JCLS(isPassThroughLob)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray loc,
		jobject rv)
{
	tt_dbc *d;
	tt_lob *l = lob_enter(env, hDbc, loc, rv, &d);
	if (!l)
		return JNI_FALSE;
	lob_ok(env, d, rv);
	return JNI_FALSE;
}

/* ---- D: a LOB as a parameter ---- */

/* The declaration names the arrays the other way round: the call sites pass the locator first,
 * then the status. The LOB's own type decides the binding (its bytes are UTF-16 for a CLOB). */
JNIEXPORT void JNICALL JCLS(setLob)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound, jbyteArray loc,
		jbyteArray st, jint idx, jint lobType)
{
	static const char empty[2];
	tt_stmt *s = tt_as_stmt(hStmt);
	tt_params *pb = tt_handle(pBound, K_PARAMS);
	tt_lob *l;
	char *copy = NULL;
	size_t n = 0;
	int blob = 0, code = 0;
	SQLRETURN rc;

	if (!s) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return;
	}
	if (!pb)
		pb = s->params;
	tt_diag_clear(&s->h);
	pthread_mutex_lock(&s->dbc->lock);
	l = lob_find(env, s->dbc, loc, 0);
	if (l) {
		blob = l->type == SQL_LONGVARBINARY;
		n = l->len;
		copy = malloc(n ? n : 1);
		if (copy)
			memcpy(copy, l->data, n);
	}
	pthread_mutex_unlock(&s->dbc->lock);
	if (!l) {
		tt_diag_push(&s->h, "S1000", 0, "Invalid LOB locator");
		tt_st(env, st, SQL_ERROR, 0);
		return;
	}
	if (!copy) {
		tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, st, SQL_ERROR, ST_MEMORY);
		return;
	}
	if (blob)
		rc = tt_param_set(s, pb, idx, SQL_C_BINARY, SQL_LONGVARBINARY, n ? n : 1, 0,
				n ? copy : empty, (SQLLEN)n, &code);
	else
		rc = tt_param_set(s, pb, idx, SQL_C_WCHAR, SQL_WLONGVARCHAR, n ? n / sizeof(SQLWCHAR) : 1, 0,
				n ? copy : empty, (SQLLEN)n, &code);
	free(copy);
	tt_st(env, st, rc, code);
}
