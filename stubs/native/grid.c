/*
 * Stand-in for the vendor's grid distribution natives (createGridMap, createGridDistObject, the
 * setGridDist* setters, getGridDistElement, freeGridDistObject). The grid map is read through the
 * connection from the stand-in database's view sys.v$distribution_current (stubs/sql/grid.sql);
 * a key's elements are those of the replica set picked by a hash of the key's values, so the same
 * key always gives the same elements and different keys spread over the replica sets.
 */
#include "tt.h"

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* Kinds of the grid handles (tagged like the others, unknown to tt_as_stmt / tt_as_dbc). */
enum { K_GRIDMAP = 0x4701, K_GRIDOBJ = 0x4702 };

typedef struct tt_gridset {
	int id;
	int n;
	short *elems;
} tt_gridset;

typedef struct tt_gridmap {
	tt_hdr h;
	int nsets;
	tt_gridset *sets;     /* ordered by replica set, elements by element ID */
} tt_gridmap;

typedef struct tt_gridval {
	SQLSMALLINT sqltype, ctype;
	int set;              /* a value (or NULL) was given */
	int isnull;
	int isint;            /* integer value in ival, else text in sval/slen */
	int64_t ival;
	char *sval;           /* UTF-8 */
	size_t slen;
} tt_gridval;

typedef struct tt_gridobj {
	tt_hdr h;
	tt_gridmap *map;
	int k;
	tt_gridval *v;        /* v[0..k-1] = subkeys 1..k */
} tt_gridobj;

static void gmap_free(tt_gridmap *m)
{
	int i;
	for (i = 0; i < m->nsets; i++)
		free(m->sets[i].elems);
	free(m->sets);
	m->h.magic = 0;
	free(m);
}

/* Reads the grid from the view; returns the ODBC rc, diagnostics on d. */
static SQLRETURN gmap_load(tt_dbc *d, tt_gridmap *m)
{
	static const char *sql = "SELECT mappedelementid, repset FROM sys.v$distribution_current "
			"ORDER BY repset, mappedelementid";
	SQLHSTMT st;
	SQLRETURN rc;
	SQLINTEGER el, rs;
	SQLLEN i1, i2;

	rc = SQLAllocHandle(SQL_HANDLE_STMT, d->hdbc, &st);
	if (!SQL_SUCCEEDED(rc)) {
		tt_diag_copy(&d->h, SQL_HANDLE_DBC, d->hdbc);
		return rc;
	}
	rc = SQLExecDirect(st, (SQLCHAR *)sql, SQL_NTS);
	while (SQL_SUCCEEDED(rc) && SQL_SUCCEEDED(rc = SQLFetch(st))) {
		tt_gridset *s;
		short *e;
		if (!SQL_SUCCEEDED(rc = SQLGetData(st, 1, SQL_C_SLONG, &el, 0, &i1)) ||
				!SQL_SUCCEEDED(rc = SQLGetData(st, 2, SQL_C_SLONG, &rs, 0, &i2)))
			break;
		if (i1 == SQL_NULL_DATA || i2 == SQL_NULL_DATA)
			continue;
		s = m->nsets ? &m->sets[m->nsets - 1] : NULL;
		if (!s || s->id != rs) {
			tt_gridset *ns = realloc(m->sets, (m->nsets + 1) * sizeof *ns);
			if (!ns)
				goto nomem;
			m->sets = ns;
			s = &m->sets[m->nsets++];
			memset(s, 0, sizeof *s);
			s->id = rs;
		}
		e = realloc(s->elems, (s->n + 1) * sizeof *e);
		if (!e)
			goto nomem;
		s->elems = e;
		s->elems[s->n++] = (short)el;
	}
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	if (!SQL_SUCCEEDED(rc))
		tt_diag_copy(&d->h, SQL_HANDLE_STMT, st);
	else if (m->nsets == 0) {
		tt_diag_push(&d->h, "S1000", 0, "The grid distribution map is empty");
		rc = SQL_ERROR;
	}
	SQLFreeHandle(SQL_HANDLE_STMT, st);
	return rc;
nomem:
	SQLFreeHandle(SQL_HANDLE_STMT, st);
	tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
	return SQL_ERROR;
}

JNIEXPORT jlong JNICALL JCLS(createGridMap)(JNIEnv *env, jobject self, jlong hDbc, jbyteArray err)
{
	tt_dbc *d = tt_handle_st(env, hDbc, K_DBC, err);
	tt_gridmap *m;
	SQLRETURN rc;

	if (!d)
		return 0;
	m = tt_alloc(sizeof *m);
	if (!m) {
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, err, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	m->h.magic = TT_MAGIC;
	m->h.kind = K_GRIDMAP;
	rc = gmap_load(d, m);
	if (!SQL_SUCCEEDED(rc)) {
		gmap_free(m);
		tt_st(env, err, SQL_ERROR, 0);
		return 0;
	}
	tt_st(env, err, SQL_SUCCESS, 0);
	return (jlong)(intptr_t)m;
}

JNIEXPORT jlong JNICALL JCLS(createGridDistObject)(JNIEnv *env, jobject self, jlong hDbc, jlong gridMap,
		jshortArray sqlTypes, jshortArray cTypes, jlongArray precisions, jshortArray digits,
		jlongArray sizes, jbyteArray err)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	tt_gridmap *m = tt_handle(gridMap, K_GRIDMAP);
	tt_gridobj *o;
	jshort *st, *ct;
	int k, i;

	if (!d || !m) {
		tt_st(env, err, SQL_INVALID_HANDLE, 0);
		return 0;
	}
	tt_diag_clear(&d->h);
	k = sqlTypes ? (*env)->GetArrayLength(env, sqlTypes) : 0;
	if (k == 0 || !cTypes || (*env)->GetArrayLength(env, cTypes) != k) {
		tt_diag_push(&d->h, "S1009", 0, k == 0 ? "A distribution key needs at least one value"
				: "Distribution key type arrays differ in length");
		tt_st(env, err, SQL_ERROR, 0);
		return 0;
	}
	o = tt_alloc(sizeof *o);
	st = malloc(k * sizeof *st);
	ct = malloc(k * sizeof *ct);
	if (o)
		o->v = tt_alloc(k * sizeof *o->v);
	if (!o || !o->v || !st || !ct) {
		if (o)
			free(o->v);
		free(o);
		free(st);
		free(ct);
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		tt_st(env, err, SQL_ERROR, ST_MEMORY);
		return 0;
	}
	(*env)->GetShortArrayRegion(env, sqlTypes, 0, k, st);
	(*env)->GetShortArrayRegion(env, cTypes, 0, k, ct);
	o->h.magic = TT_MAGIC;
	o->h.kind = K_GRIDOBJ;
	o->map = m;
	o->k = k;
	for (i = 0; i < k; i++) {
		o->v[i].sqltype = st[i];
		o->v[i].ctype = ct[i];
	}
	free(st);
	free(ct);
	tt_st(env, err, SQL_SUCCESS, 0);
	return (jlong)(intptr_t)o;
}

/* The subkey idx (1-based) of the object, checked against the C type it was declared with
 * (ctype 0 = any, for NULL). NULL with the diagnostics on d when the call is wrong. */
static tt_gridval *gval(jlong hDbc, jlong obj, jshort idx, SQLSMALLINT ctype, tt_dbc **dp)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	tt_gridobj *o = tt_handle(obj, K_GRIDOBJ);
	tt_gridval *v;

	*dp = d;
	if (!d || !o)
		return NULL;
	tt_diag_clear(&d->h);
	if (idx < 1 || idx > o->k) {
		tt_diag_push(&d->h, "S1093", 0, "Invalid distribution key value number");
		return NULL;
	}
	v = &o->v[idx - 1];
	if (ctype && v->ctype != ctype) {
		tt_diag_push(&d->h, "07006", 0, "Restricted data type attribute violation");
		return NULL;
	}
	free(v->sval);
	v->sval = NULL;
	v->slen = 0;
	v->set = 1;
	v->isnull = 0;
	v->isint = 0;
	return v;
}

static jint gset_int(jlong hDbc, jlong obj, jshort idx, SQLSMALLINT ctype, int64_t val)
{
	tt_dbc *d;
	tt_gridval *v = gval(hDbc, obj, idx, ctype, &d);
	if (!v)
		return d ? SQL_ERROR : SQL_INVALID_HANDLE;
	v->isint = 1;
	v->ival = val;
	return SQL_SUCCESS;
}

JNIEXPORT jint JNICALL JCLS(setGridDistTinyInt)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jbyte val)
{
	return gset_int(hDbc, obj, idx, SQL_C_TINYINT, val);
}

JNIEXPORT jint JNICALL JCLS(setGridDistSmallInt)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jshort val)
{
	return gset_int(hDbc, obj, idx, SQL_C_SSHORT, val);
}

JNIEXPORT jint JNICALL JCLS(setGridDistInt)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jint val)
{
	return gset_int(hDbc, obj, idx, SQL_C_SLONG, val);
}

JNIEXPORT jint JNICALL JCLS(setGridDistLong)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jlong val)
{
	return gset_int(hDbc, obj, idx, SQL_C_SBIGINT, val);
}

JNIEXPORT jint JNICALL JCLS(setGridDistNull)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx)
{
	tt_dbc *d;
	tt_gridval *v = gval(hDbc, obj, idx, 0, &d);
	if (!v)
		return d ? SQL_ERROR : SQL_INVALID_HANDLE;
	v->isnull = 1;
	return SQL_SUCCESS;
}

/* Text values (CHAR/VARCHAR bytes, DECIMAL text, NCHAR) are kept as UTF-8, so a value hashes the
 * same whichever way it was passed. */
static jint gset_text(tt_dbc *d, tt_gridval *v, char *s, size_t n)
{
	if (!s) {
		v->set = 0;
		tt_diag_push(&d->h, "S1001", 0, "Memory allocation failure");
		return SQL_ERROR;
	}
	v->sval = s;
	v->slen = n;
	return SQL_SUCCESS;
}

JNIEXPORT jint JNICALL JCLS(setGridDistByteArray)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jbyteArray val)
{
	tt_dbc *d;
	tt_gridval *v = gval(hDbc, obj, idx, SQL_C_CHAR, &d);
	jsize n;
	char *s;
	if (!v)
		return d ? SQL_ERROR : SQL_INVALID_HANDLE;
	if (!val) {
		v->isnull = 1;
		return SQL_SUCCESS;
	}
	n = (*env)->GetArrayLength(env, val);
	s = malloc(n + 1);
	if (s) {
		(*env)->GetByteArrayRegion(env, val, 0, n, (jbyte *)s);
		s[n] = 0;
	}
	return gset_text(d, v, s, n);
}

JNIEXPORT jint JNICALL JCLS(setGridDistString)(JNIEnv *env, jobject self, jlong hDbc, jlong obj, jshort idx,
		jstring val, jboolean narrow)
{
	tt_dbc *d;
	tt_gridval *v = gval(hDbc, obj, idx, narrow ? SQL_C_CHAR : SQL_C_WCHAR, &d);
	char *s;
	if (!v)
		return d ? SQL_ERROR : SQL_INVALID_HANDLE;
	if (!val) {
		v->isnull = 1;
		return SQL_SUCCESS;
	}
	s = tt_utf8(env, val);
	return gset_text(d, v, s, s ? strlen(s) : 0);
}

/* FNV-1a, 64 bits */
static uint64_t fnv(uint64_t h, const void *p, size_t n)
{
	const unsigned char *b = p;
	while (n--) {
		h ^= *b++;
		h *= 1099511628211ull;
	}
	return h;
}

JNIEXPORT jint JNICALL JCLS(getGridDistElement)(JNIEnv *env, jobject self, jlong hDbc, jlong obj,
		jshortArray out)
{
	tt_dbc *d = tt_handle(hDbc, K_DBC);
	tt_gridobj *o = tt_handle(obj, K_GRIDOBJ);
	uint64_t h = 14695981039346656037ull;
	tt_gridset *s;
	int i, n;

	if (!d || !o)
		return SQL_INVALID_HANDLE;
	tt_diag_clear(&d->h);
	for (i = 0; i < o->k; i++) {
		tt_gridval *v = &o->v[i];
		unsigned char b[9];
		int j;
		if (!v->set) {
			char msg[80];
			snprintf(msg, sizeof msg, "Distribution key value %d was not set", i + 1);
			tt_diag_push(&d->h, "07002", 0, msg);
			return SQL_ERROR;
		}
		if (v->isnull) {
			h = fnv(h, "N", 1);
		} else if (v->isint) {
			/* integers of every width hash alike: tag + 8 bytes, most significant first */
			b[0] = 'I';
			for (j = 0; j < 8; j++)
				b[1 + j] = (unsigned char)((uint64_t)v->ival >> (56 - 8 * j));
			h = fnv(h, b, 9);
		} else {
			uint64_t len = v->slen;
			h = fnv(h, "S", 1);
			h = fnv(h, &len, sizeof len);
			h = fnv(h, v->sval, v->slen);
		}
	}
	s = &o->map->sets[h % (uint64_t)o->map->nsets];
	n = out ? (*env)->GetArrayLength(env, out) : 0;
	if (n > s->n)
		n = s->n;
	if (n > 0)
		(*env)->SetShortArrayRegion(env, out, 0, n, s->elems);
	return SQL_SUCCESS;
}

JNIEXPORT jint JNICALL JCLS(freeGridDistObject)(JNIEnv *env, jobject self, jlong hDbc, jlong obj)
{
	tt_gridobj *o = tt_handle(obj, K_GRIDOBJ);
	int i;
	if (!o)
		return SQL_INVALID_HANDLE;
	for (i = 0; i < o->k; i++)
		free(o->v[i].sval);
	free(o->v);
	o->h.magic = 0;
	free(o);
	return SQL_SUCCESS;
}
