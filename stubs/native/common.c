/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: load check, handles, status and
 * RetVal helpers, string conversion and the error() diagnostics natives.
 */
#include "tt.h"

#include <stdint.h>
#include <stdlib.h>
#include <string.h>

JavaVM *tt_jvm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
	tt_jvm = vm;
	return JNI_VERSION_1_8;
}

void *tt_alloc(size_t n)
{
	return calloc(1, n ? n : 1);
}

void *tt_handle(jlong h, int kind)
{
	tt_hdr *p = (tt_hdr *)(intptr_t)h;
	if (!p || p->magic != TT_MAGIC || p->kind != kind)
		return NULL;
	return p;
}

tt_stmt *tt_as_stmt(jlong h)
{
	tt_hdr *p = (tt_hdr *)(intptr_t)h;
	if (!p || p->magic != TT_MAGIC)
		return NULL;
	switch (p->kind) {
	case K_STMT: return (tt_stmt *)p;
	case K_COLS: return ((tt_cols *)p)->stmt;
	case K_PARAMS: return ((tt_params *)p)->stmt;
	}
	return NULL;
}

tt_dbc *tt_as_dbc(jlong h)
{
	tt_hdr *p = (tt_hdr *)(intptr_t)h;
	tt_stmt *s;
	if (!p || p->magic != TT_MAGIC)
		return NULL;
	if (p->kind == K_DBC)
		return (tt_dbc *)p;
	s = tt_as_stmt(h);
	return s ? s->dbc : NULL;
}

void *tt_handle_st(JNIEnv *env, jlong h, int kind, jbyteArray st)
{
	tt_hdr *p = tt_handle(h, kind);
	if (!p)
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
	else
		tt_diag_clear(p);
	return p;
}

/* The statement of a native that may fail: its own diagnostics of earlier calls are dropped. */
tt_stmt *tt_stmt_of(jlong hStmt)
{
	tt_stmt *s = tt_as_stmt(hStmt);
	if (s)
		tt_diag_clear(&s->h);
	return s;
}

void tt_diag_push(tt_hdr *h, const char *state, int native, const char *msg)
{
	tt_diag *d = tt_alloc(sizeof *d), **t;
	if (!d)
		return;
	strncpy(d->state, state, 5);
	d->native = native;
	d->msg = strdup(msg);
	for (t = &h->diags; *t; t = &(*t)->next)
		;
	*t = d;
}

void tt_diag_clear(tt_hdr *h)
{
	while (h && h->diags) {
		tt_diag *d = h->diags;
		h->diags = d->next;
		free(d->msg);
		free(d);
	}
}

void tt_diag_copy(tt_hdr *h, SQLSMALLINT htype, SQLHANDLE oh)
{
	SQLCHAR state[6], msg[512];
	SQLINTEGER native;
	SQLSMALLINT len, i;
	for (i = 1; SQL_SUCCEEDED(SQLGetDiagRec(htype, oh, i, state, &native, msg, sizeof msg, &len)); i++)
		tt_diag_push(h, (char *)state, native, (char *)msg);
}

void tt_st(JNIEnv *env, jbyteArray st, int rc, int code)
{
	jbyte b[2];
	jsize n;
	if (!st)
		return;
	n = (*env)->GetArrayLength(env, st);
	b[0] = (jbyte)rc;
	b[1] = (jbyte)code;
	(*env)->SetByteArrayRegion(env, st, 0, n < 2 ? n : 2, b);
}

void tt_rv(JNIEnv *env, jobject rv, int err0, int err1, jobject obj)
{
	jclass c;
	if (!rv)
		return;
	c = (*env)->GetObjectClass(env, rv);
	(*env)->SetIntField(env, rv, (*env)->GetFieldID(env, c, "err0", "I"), err0);
	(*env)->SetIntField(env, rv, (*env)->GetFieldID(env, c, "err1", "I"), err1);
	(*env)->SetObjectField(env, rv, (*env)->GetFieldID(env, c, "obj", "Ljava/lang/Object;"), obj);
}

void tt_xaerr(JNIEnv *env, jobject err, int xaerr, int retcode)
{
	jclass c;
	if (!err)
		return;
	c = (*env)->GetObjectClass(env, err);
	(*env)->SetIntField(env, err, (*env)->GetFieldID(env, c, "xaErrCode", "I"), xaerr);
	(*env)->SetIntField(env, err, (*env)->GetFieldID(env, c, "retCode", "I"), retcode);
}

void tt_throw(JNIEnv *env, const char *msg, const char *state)
{
	jclass c = (*env)->FindClass(env, "java/sql/SQLException");
	jmethodID m = (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
	jstring jm = tt_jstr_utf8(env, msg, strlen(msg));
	jstring js = tt_jstr_utf8(env, state, strlen(state));
	jobject e = (*env)->NewObject(env, c, m, jm, js);
	if (e)
		(*env)->Throw(env, e);
}

/* Throws an SQLException with the statement's first ODBC diagnostic. */
void tt_throw_stmt(JNIEnv *env, tt_stmt *s, const char *dflt)
{
	SQLCHAR state[6] = "S1000", msg[512];
	SQLINTEGER native;
	SQLSMALLINT len;
	if (s && s->hstmt && SQL_SUCCEEDED(SQLError(SQL_NULL_HENV, SQL_NULL_HDBC, s->hstmt, state, &native,
			msg, sizeof msg, &len)))
		tt_throw(env, (char *)msg, tt_session_ended((char *)state) ? "08S01" : (char *)state);
	else
		tt_throw(env, dflt, "S1000");
}

/* PostgreSQL's admin shutdown, crash shutdown and idle-session timeout */
int tt_session_ended(const char *state)
{
	return !strcmp(state, "57P01") || !strcmp(state, "57P02") || !strcmp(state, "57P05");
}

/* ---- strings ---- */

char *tt_cstr(JNIEnv *env, jbyteArray a)
{
	jsize n;
	char *s;
	if (!a)
		return NULL;
	n = (*env)->GetArrayLength(env, a);
	s = malloc(n + 1);
	if (!s)
		return NULL;
	(*env)->GetByteArrayRegion(env, a, 0, n, (jbyte *)s);
	s[n] = 0;
	return s;
}

SQLWCHAR *tt_wstr(JNIEnv *env, jstring s, SQLINTEGER *n)
{
	jsize len;
	SQLWCHAR *w;
	if (!s)
		return NULL;
	len = (*env)->GetStringLength(env, s);
	w = malloc((len + 1) * sizeof(SQLWCHAR));
	if (!w)
		return NULL;
	(*env)->GetStringRegion(env, s, 0, len, (jchar *)w);
	w[len] = 0;
	if (n)
		*n = len;
	return w;
}

/* UTF-16 -> UTF-8; returns a malloc'd NUL-terminated string */
char *tt_w_to_utf8(const jchar *w, size_t n, size_t *outlen)
{
	char *o = malloc(n * 3 + 1), *p = o;
	size_t i;
	if (!o)
		return NULL;
	for (i = 0; i < n; i++) {
		unsigned long c = w[i];
		if (c >= 0xD800 && c < 0xDC00 && i + 1 < n && w[i + 1] >= 0xDC00 && w[i + 1] < 0xE000) {
			c = 0x10000 + ((c - 0xD800) << 10) + (w[i + 1] - 0xDC00);
			i++;
		}
		if (c < 0x80)
			*p++ = (char)c;
		else if (c < 0x800) {
			*p++ = 0xC0 | (c >> 6);
			*p++ = 0x80 | (c & 0x3F);
		} else if (c < 0x10000) {
			*p++ = 0xE0 | (c >> 12);
			*p++ = 0x80 | ((c >> 6) & 0x3F);
			*p++ = 0x80 | (c & 0x3F);
		} else {
			*p++ = 0xF0 | (c >> 18);
			*p++ = 0x80 | ((c >> 12) & 0x3F);
			*p++ = 0x80 | ((c >> 6) & 0x3F);
			*p++ = 0x80 | (c & 0x3F);
		}
	}
	*p = 0;
	if (outlen)
		*outlen = p - o;
	return o;
}

char *tt_utf8(JNIEnv *env, jstring s)
{
	SQLINTEGER n;
	SQLWCHAR *w = tt_wstr(env, s, &n);
	char *r;
	if (!w)
		return NULL;
	r = tt_w_to_utf8((jchar *)w, n, NULL);
	free(w);
	return r;
}

jstring tt_jstr_w(JNIEnv *env, const SQLWCHAR *w, size_t n)
{
	return (*env)->NewString(env, (const jchar *)w, (jsize)n);
}

/* length of the valid UTF-8 sequence at s (1..4), 0 if invalid */
static int utf8_seq(const unsigned char *s, size_t left)
{
	int n, i;
	if (s[0] < 0x80)
		return 1;
	n = s[0] >= 0xF0 ? 4 : s[0] >= 0xE0 ? 3 : s[0] >= 0xC0 ? 2 : 0;
	if (!n || (size_t)n > left)
		return 0;
	for (i = 1; i < n; i++)
		if ((s[i] & 0xC0) != 0x80)
			return 0;
	return n;
}

jstring tt_jstr_utf8(JNIEnv *env, const char *s, size_t n)
{
	jchar *w = malloc((n + 1) * sizeof(jchar));
	size_t i = 0, k = 0;
	jstring r;
	if (!w)
		return NULL;
	while (i < n) {
		const unsigned char *p = (const unsigned char *)s + i;
		int q = utf8_seq(p, n - i);
		unsigned long c;
		if (q == 0) {
			c = '?';
			q = 1;
		} else if (q == 1)
			c = p[0];
		else if (q == 2)
			c = ((p[0] & 0x1F) << 6) | (p[1] & 0x3F);
		else if (q == 3)
			c = ((p[0] & 0x0F) << 12) | ((p[1] & 0x3F) << 6) | (p[2] & 0x3F);
		else
			c = ((unsigned long)(p[0] & 0x07) << 18) | ((p[1] & 0x3F) << 12) | ((p[2] & 0x3F) << 6) | (p[3] & 0x3F);
		if (c >= 0x10000) {
			c -= 0x10000;
			w[k++] = 0xD800 + (c >> 10);
			w[k++] = 0xDC00 + (c & 0x3FF);
		} else
			w[k++] = (jchar)c;
		i += q;
	}
	r = (*env)->NewString(env, w, (jsize)k);
	free(w);
	return r;
}

/* UTF-8 (NUL-terminated) -> UTF-16 for the W functions; caller frees */
SQLWCHAR *tt_utf8_to_w(JNIEnv *env, const char *s, SQLINTEGER *n)
{
	jstring js = tt_jstr_utf8(env, s, strlen(s));
	SQLWCHAR *w;
	if (!js)
		return NULL;
	w = tt_wstr(env, js, n);
	(*env)->DeleteLocalRef(env, js);
	return w;
}

void tt_put_utf8(JNIEnv *env, jbyteArray out, const char *s)
{
	jsize cap;
	size_t i = 0, n = strlen(s);
	char *buf;
	if (!out)
		return;
	cap = (*env)->GetArrayLength(env, out);
	buf = calloc(1, cap + 1);
	if (!buf)
		return;
	/* copy whole valid characters only, leaving room for a NUL; invalid bytes become '?' */
	while (i < n) {
		int q = utf8_seq((const unsigned char *)s + i, n - i);
		size_t at = strlen(buf);
		if (q == 0) {
			if (at + 1 >= (size_t)cap)
				break;
			buf[at] = '?';
			i++;
			continue;
		}
		if (at + q >= (size_t)cap)
			break;
		memcpy(buf + at, s + i, q);
		i += q;
	}
	(*env)->SetByteArrayRegion(env, out, 0, cap, (jbyte *)buf);
	free(buf);
}

/* ---- running SQL of the stand-in's own ---- */

SQLRETURN tt_exec(tt_dbc *d, const char *sql, int nvals, const char **vals, char *out, size_t outlen)
{
	SQLHSTMT st;
	SQLRETURN rc;
	SQLLEN *ind = calloc(nvals + 1, sizeof(SQLLEN));
	int i;
	if (out && outlen)
		out[0] = 0;
	rc = SQLAllocHandle(SQL_HANDLE_STMT, d->hdbc, &st);
	if (!SQL_SUCCEEDED(rc)) {
		tt_diag_copy(&d->h, SQL_HANDLE_DBC, d->hdbc);
		free(ind);
		return rc;
	}
	for (i = 0; i < nvals; i++) {
		ind[i] = vals[i] ? SQL_NTS : SQL_NULL_DATA;
		SQLBindParameter(st, i + 1, SQL_PARAM_INPUT, SQL_C_CHAR, SQL_VARCHAR,
				vals[i] ? strlen(vals[i]) + 1 : 1, 0, (SQLPOINTER)vals[i], 0, &ind[i]);
	}
	rc = SQLExecDirect(st, (SQLCHAR *)sql, SQL_NTS);
	if (rc == SQL_NO_DATA)
		rc = SQL_SUCCESS;
	if (SQL_SUCCEEDED(rc) && out && outlen) {
		SQLSMALLINT cols = 0;
		SQLNumResultCols(st, &cols);
		if (cols > 0 && SQL_SUCCEEDED(SQLFetch(st))) {
			SQLLEN n;
			if (!SQL_SUCCEEDED(SQLGetData(st, 1, SQL_C_CHAR, out, outlen, &n)) || n == SQL_NULL_DATA)
				out[0] = 0;
		}
	}
	if (!SQL_SUCCEEDED(rc))
		tt_diag_copy(&d->h, SQL_HANDLE_STMT, st);
	SQLFreeHandle(SQL_HANDLE_STMT, st);
	free(ind);
	return rc;
}

/* ---- A: load ---- */

JNIEXPORT jstring JNICALL JCLS(getFullDotProdVersion)(JNIEnv *env, jobject self)
{
	return (*env)->NewStringUTF(env, "18.1.2.1.2");
}

JNIEXPORT void JNICALL JCLS(initIDs)(JNIEnv *env, jobject self)
{
	if (!tt_jvm)
		(*env)->GetJavaVM(env, &tt_jvm);
}

/* ---- error(): the next diagnostic record of the most specific handle given ---- */

static jint do_error(JNIEnv *env, jlong hEnv, jlong hDbc, jlong hStmt, jbyteArray jstate,
		jbyteArray jmsg, jbyteArray jflags)
{
	tt_hdr *h = NULL;
	SQLHENV oe = SQL_NULL_HENV;
	SQLHDBC od = SQL_NULL_HDBC;
	SQLHSTMT os = SQL_NULL_HSTMT;
	SQLCHAR state[6] = "", msg[512] = "";
	SQLINTEGER native = 0;
	SQLSMALLINT len = 0;
	SQLRETURN rc;
	tt_stmt *s;
	tt_dbc *d;
	tt_env *e;

	if (hStmt && (s = tt_as_stmt(hStmt))) {
		h = &s->h;
		os = s->hstmt;
	} else if (hDbc && (s = tt_as_stmt(hDbc))) {
		h = &s->h;
		os = s->hstmt;
	} else if (hDbc && (d = tt_handle(hDbc, K_DBC))) {
		h = &d->h;
		od = d->hdbc;
	} else if (hEnv && (e = tt_handle(hEnv, K_ENV))) {
		h = &e->h;
		oe = e->henv;
	}
	if (!h) {
		tt_st(env, jflags, SQL_NO_DATA, 0);
		return 0;
	}
	if (h->diags) {
		tt_diag *dg = h->diags;
		h->diags = dg->next;
		strncpy((char *)state, dg->state, 5);
		native = dg->native;
		strncpy((char *)msg, dg->msg, sizeof msg - 1);
		free(dg->msg);
		free(dg);
		rc = SQL_SUCCESS;
	} else {
		rc = SQLError(oe, od, os, state, &native, msg, sizeof msg, &len);
		if (rc == SQL_SUCCESS_WITH_INFO)
			rc = SQL_SUCCESS;
	}
	if (!SQL_SUCCEEDED(rc)) {
		tt_st(env, jflags, SQL_NO_DATA, 0);
		return 0;
	}
	tt_put_utf8(env, jstate, tt_session_ended((char *)state) ? "08S01" : (char *)state);
	tt_put_utf8(env, jmsg, (char *)msg);
	tt_st(env, jflags, 0, len >= (SQLSMALLINT)sizeof msg ? -95 : 0);
	return native;
}

JNIEXPORT jint JNICALL JCLS(error)(JNIEnv *env, jobject self, jlong hEnv, jlong hDbc, jlong hStmt,
		jbyteArray state, jbyteArray msg, jbyteArray flags)
{
	return do_error(env, hEnv, hDbc, hStmt, state, msg, flags);
}

JNIEXPORT jint JNICALL XACLS(error)(JNIEnv *env, jobject self, jlong hEnv, jlong hDbc, jlong hStmt,
		jbyteArray state, jbyteArray msg, jbyteArray flags)
{
	return do_error(env, hEnv, hDbc, hStmt, state, msg, flags);
}
