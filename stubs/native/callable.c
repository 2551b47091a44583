/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: callable statements and OUT parameters,
 * REF CURSOR parameters, DML RETURNING … INTO, index-by-table parameters and the binary form of a
 * RowId (contract groups E, K, L), carried out with what PostgreSQL offers:
 * - {call p(…)} naming a PROCEDURE runs as CALL p(…) (psqlODBC fills the OUT and INOUT buffers from
 *   the row CALL returns); {? = call f(…)} runs with SQLExecDirect, as psqlODBC can't prepare it;
 *   other call escapes go to psqlODBC as they are. The row of OUT values is not a result set.
 * - a REF CURSOR OUT value is the name of an open cursor: after the call the stand-in runs
 *   FETCH ALL IN "name" on the cursor statement's handle, in the call's transaction, so that
 *   handle holds the cursor's rows.
 * - INSERT/UPDATE/DELETE … RETURNING cols INTO ?, … runs as … RETURNING cols; the first row it
 *   returns fills the INTO parameters (one virtual row), and the rows it returns are its count.
 * - an index-by-table parameter is one PostgreSQL array, bound as its text ('{1,2,3}'); an OUT
 *   one is read back from the array's text.
 * - a RowId is the row's ctid; its binary form is the tid's 6 bytes (block, then offset).
 */
#include "tt.h"

#include <ctype.h>
#include <math.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define CALL_MAGIC 0x54544343u

enum { CALL_PLAIN, CALL_PROC, CALL_DIRECT };

/* s->extra of a statement whose execution the stand-in shapes */
typedef struct tt_call {
	unsigned magic;
	int kind;          /* CALL_PROC: escape rewritten to CALL; CALL_DIRECT: run sql with SQLExecDirect */
	SQLWCHAR *sql;
	SQLINTEGER len;
	int first_ret;     /* RETURNING … INTO: number of the first INTO parameter (0 = none) */
	int nret;          /* and how many there are */
	int consumed;      /* the last execution's result was read by the stand-in */
	SQLLEN count;      /* the row count then reported */
} tt_call;

/* the Java object an OUT value is handed out as (InOutParamUtil) */
enum { O_INT = 1, O_LONG, O_FLOAT, O_DOUBLE, O_STRING, O_DATE, O_TS, O_BIN, O_BLOB, O_CLOB, O_NCLOB };

/* ---- small helpers ---- */

static int is_out(const tt_param *p)
{
	return p->io == SQL_PARAM_OUTPUT || p->io == SQL_PARAM_INPUT_OUTPUT;
}

/* the cursor statement bound to a REF CURSOR slot */
static tt_stmt *cursor_of(const tt_param *p)
{
	return is_out(p) ? tt_handle((jlong)(intptr_t)p->extra, K_STMT) : NULL;
}

static tt_call *call_of(tt_stmt *s)
{
	tt_call *c = s ? s->extra : NULL;
	return c && c->magic == CALL_MAGIC ? c : NULL;
}

static tt_call *call_get(tt_stmt *s)
{
	tt_call *c = call_of(s);
	if (c || !s)
		return c;
	c = tt_alloc(sizeof *c);
	if (c) {
		c->magic = CALL_MAGIC;
		s->extra = c;
	}
	return c;
}

void tt_call_free(tt_stmt *s)
{
	tt_call *c = call_of(s);
	if (!c)
		return;
	free(c->sql);
	c->magic = 0;
	free(c);
	s->extra = NULL;
}

/* a growing UTF-16 text */
typedef struct wbuf {
	SQLWCHAR *p;
	size_t n, cap;
	int bad;
} wbuf;

static void wb_put(wbuf *b, const SQLWCHAR *w, size_t n)
{
	if (b->bad)
		return;
	if (b->n + n + 1 > b->cap) {
		size_t cap = b->cap ? b->cap : 64;
		SQLWCHAR *p;
		while (cap < b->n + n + 1)
			cap *= 2;
		p = realloc(b->p, cap * sizeof *p);
		if (!p) {
			b->bad = 1;
			return;
		}
		b->p = p;
		b->cap = cap;
	}
	memcpy(b->p + b->n, w, n * sizeof *w);
	b->n += n;
	b->p[b->n] = 0;
}

static void wb_putc(wbuf *b, SQLWCHAR c)
{
	wb_put(b, &c, 1);
}

static void wb_puts(wbuf *b, const char *s)
{
	while (*s)
		wb_putc(b, (unsigned char)*s++);
}

/* ---- reading the SQL text ---- */

static int is_space(SQLWCHAR c)
{
	return c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f';
}

static int is_ident(SQLWCHAR c)
{
	return c == '_' || c == '$' || c >= 128 || (c < 128 && isalnum(c));
}

static SQLINTEGER skip_ws(const SQLWCHAR *w, SQLINTEGER n, SQLINTEGER i)
{
	while (i < n && is_space(w[i]))
		i++;
	return i;
}

/* The index past the string, quoted name, comment or dollar-quoted text starting at i, else i. */
static SQLINTEGER skip_quoted(const SQLWCHAR *w, SQLINTEGER n, SQLINTEGER i)
{
	SQLINTEGER j, k;
	if (w[i] == '\'' || w[i] == '"') {
		for (j = i + 1; j < n; j++)
			if (w[j] == w[i]) {
				if (j + 1 < n && w[j + 1] == w[i]) {
					j++;
					continue;
				}
				return j + 1;
			}
		return n;
	}
	if (w[i] == '-' && i + 1 < n && w[i + 1] == '-') {
		for (j = i + 2; j < n && w[j] != '\n'; j++)
			;
		return j;
	}
	if (w[i] == '/' && i + 1 < n && w[i + 1] == '*') {
		for (j = i + 2; j + 1 < n; j++)
			if (w[j] == '*' && w[j + 1] == '/')
				return j + 2;
		return n;
	}
	if (w[i] == '$' && (i == 0 || !is_ident(w[i - 1])) && i + 1 < n && !(w[i + 1] < 128 && isdigit(w[i + 1]))) {
		for (j = i + 1; j < n && w[j] != '$' && (w[j] == '_' || w[j] >= 128 || isalnum(w[j])); j++)
			;
		if (j < n && w[j] == '$') {
			SQLINTEGER tl = j - i + 1;
			for (k = j + 1; k + tl <= n; k++)
				if (!memcmp(w + k, w + i, tl * sizeof *w))
					return k + tl;
			return n;
		}
	}
	return i;
}

/* the keyword kw (lower case) as a whole word at i */
static int word_at(const SQLWCHAR *w, SQLINTEGER n, SQLINTEGER i, const char *kw)
{
	SQLINTEGER k, len = (SQLINTEGER)strlen(kw);
	if (i < 0 || i + len > n || (i > 0 && is_ident(w[i - 1])) || (i + len < n && is_ident(w[i + len])))
		return 0;
	for (k = 0; k < len; k++)
		if (w[i + k] >= 128 || tolower(w[i + k]) != kw[k])
			return 0;
	return 1;
}

/* { [? =] call name [(args)] }: *ret for the "? =" form; name and args as index ranges (args < 0 if
 * there are none) */
static int parse_escape(const SQLWCHAR *w, SQLINTEGER n, int *ret, SQLINTEGER *name, SQLINTEGER *name_end,
		SQLINTEGER *args, SQLINTEGER *args_end)
{
	SQLINTEGER i = skip_ws(w, n, 0), j;
	int depth = 0;
	*ret = 0;
	*args = *args_end = -1;
	if (i >= n || w[i] != '{')
		return 0;
	i = skip_ws(w, n, i + 1);
	if (i < n && w[i] == '?') {
		i = skip_ws(w, n, i + 1);
		if (i >= n || w[i] != '=')
			return 0;
		i = skip_ws(w, n, i + 1);
		*ret = 1;
	}
	if (!word_at(w, n, i, "call"))
		return 0;
	*name = i = skip_ws(w, n, i + 4);
	while (i < n && w[i] != '(' && w[i] != '}' && !is_space(w[i]))
		i = w[i] == '"' ? skip_quoted(w, n, i) : i + 1;
	*name_end = i;
	if (*name_end == *name)
		return 0;
	i = skip_ws(w, n, i);
	if (i < n && w[i] == '(') {
		*args = i;
		while (i < n) {
			j = skip_quoted(w, n, i);
			if (j != i) {
				i = j;
				continue;
			}
			if (w[i] == '(')
				depth++;
			else if (w[i] == ')' && --depth == 0)
				break;
			i++;
		}
		if (i >= n)
			return 0;
		*args_end = ++i;
		i = skip_ws(w, n, i);
	}
	if (i >= n || w[i] != '}')
		return 0;
	return skip_ws(w, n, i + 1) == n;
}

/* … RETURNING cols INTO ?, …: *cut = where INTO starts, *first = number of its first marker */
static int parse_returning(const SQLWCHAR *w, SQLINTEGER n, SQLINTEGER *cut, int *first, int *nret)
{
	SQLINTEGER i, j, ret = -1, into = -1;
	int markers = 0, before = 0;
	for (i = 0; i < n;) {
		j = skip_quoted(w, n, i);
		if (j != i) {
			i = j;
			continue;
		}
		if (w[i] == '?')
			markers++;
		else if (word_at(w, n, i, "returning")) {
			ret = i;
			into = -1;
		} else if (ret >= 0 && word_at(w, n, i, "into")) {
			into = i;
			before = markers;
		}
		i++;
	}
	if (into < 0 || markers == before)
		return 0;
	/* after INTO only markers, commas, blanks, comments and a closing ';' */
	for (i = into + 4; i < n;) {
		j = skip_quoted(w, n, i);
		if (j != i) {
			if (w[i] == '\'' || w[i] == '"' || w[i] == '$')
				return 0;
			i = j;
			continue;
		}
		if (w[i] != '?' && w[i] != ',' && w[i] != ';' && !is_space(w[i]))
			return 0;
		i++;
	}
	*cut = into;
	*first = before + 1;
	*nret = markers - before;
	return 1;
}

/* whether the routine a call escape names is a PROCEDURE (asked of the server) */
static int is_procedure(tt_dbc *d, const SQLWCHAR *w, SQLINTEGER n)
{
	static const char *q = "SELECT count(*) FROM pg_proc p, parse_ident(?) AS n(part)"
		" WHERE p.prokind = 'p' AND p.proname = n.part[array_upper(n.part, 1)]"
		" AND CASE WHEN array_upper(n.part, 1) = 1 THEN pg_function_is_visible(p.oid)"
		" ELSE p.pronamespace = (SELECT oid FROM pg_namespace"
		" WHERE nspname = n.part[array_upper(n.part, 1) - 1]) END";
	char out[32], *name;
	const char *vals[1];
	SQLRETURN rc;
	if (!d || !(name = tt_w_to_utf8(w, n, NULL)))
		return 0;
	vals[0] = name;
	rc = tt_exec(d, q, 1, vals, out, sizeof out);
	free(name);
	if (!SQL_SUCCEEDED(rc)) {
		/* not known as a procedure: the escape goes to the driver and reports its own errors */
		tt_diag_clear(&d->h);
		return 0;
	}
	return atoi(out) > 0;
}

SQLWCHAR *tt_call_prepare(tt_stmt *s, SQLWCHAR *w, SQLINTEGER *n)
{
	SQLINTEGER name, name_end, args, args_end, cut;
	int ret, first, nret;
	tt_call *c;
	tt_call_free(s);
	if (parse_escape(w, *n, &ret, &name, &name_end, &args, &args_end)) {
		if (!(c = call_get(s)))
			return w;
		if (ret) {
			c->sql = malloc((*n + 1) * sizeof *w);
			if (c->sql) {
				memcpy(c->sql, w, (*n + 1) * sizeof *w);
				c->len = *n;
				c->kind = CALL_DIRECT;
			}
		} else if (is_procedure(s->dbc, w + name, name_end - name)) {
			wbuf b = {0};
			wb_puts(&b, "CALL ");
			wb_put(&b, w + name, name_end - name);
			if (args >= 0)
				wb_put(&b, w + args, args_end - args);
			else
				wb_puts(&b, "()");
			if (!b.bad) {
				c->kind = CALL_PROC;
				free(w);
				*n = (SQLINTEGER)b.n;
				return b.p;
			}
			free(b.p);
		}
		return w;
	}
	if (parse_returning(w, *n, &cut, &first, &nret) && (c = call_get(s))) {
		c->first_ret = first;
		c->nret = nret;
		while (cut > 0 && is_space(w[cut - 1]))
			cut--;
		w[cut] = 0;
		*n = cut;
	}
	return w;
}

/* ---- execution ---- */

/* RETURNING … INTO: the first returned row fills the INTO parameters; the result is closed. */
static SQLRETURN read_returning(tt_stmt *s, tt_call *c, SQLRETURN rc)
{
	SQLSMALLINT cols = 0;
	SQLRETURN r = SQL_NO_DATA;
	SQLLEN rows = 0;
	int i;
	for (i = 0; i < c->nret; i++) {
		tt_param *p = tt_param_slot(s->params, c->first_ret + i);
		if (p && is_out(p))
			p->ind = SQL_NULL_DATA;
	}
	if (rc != SQL_NO_DATA && SQL_SUCCEEDED(SQLNumResultCols(s->hstmt, &cols)) && cols > 0) {
		while (SQL_SUCCEEDED(r = SQLFetch(s->hstmt))) {
			for (i = 0; rows == 0 && i < c->nret && i < cols; i++) {
				tt_param *p = tt_param_slot(s->params, c->first_ret + i);
				if (!p || !is_out(p) || !p->buf)
					continue;
				r = SQLGetData(s->hstmt, i + 1, p->ctype, p->buf, p->buflen, &p->ind);
				if (!SQL_SUCCEEDED(r))
					break;
			}
			if (!SQL_SUCCEEDED(r))
				break;
			rows++;
		}
		if (r != SQL_NO_DATA) {
			tt_diag_copy(&s->h, SQL_HANDLE_STMT, s->hstmt);
			SQLFreeStmt(s->hstmt, SQL_CLOSE);
			return r;
		}
		SQLFreeStmt(s->hstmt, SQL_CLOSE);
	}
	c->consumed = 1;
	c->count = rows;
	return SQL_SUCCESS;
}

/* A call with OUT parameters: the row of OUT values is in the buffers already; it is no result set. */
static void consume(tt_stmt *s, tt_call *c)
{
	SQLSMALLINT cols = 0;
	if (!SQL_SUCCEEDED(SQLNumResultCols(s->hstmt, &cols)) || cols <= 0)
		return;
	SQLFreeStmt(s->hstmt, SQL_CLOSE);
	c->consumed = 1;
	c->count = 0;
}

/* Each REF CURSOR parameter's cursor: FETCH ALL IN "name" on its statement's handle. */
static SQLRETURN fetch_cursors(tt_stmt *s, tt_params *pb)
{
	int i;
	for (i = 0; pb && i < pb->n; i++) {
		tt_param *p = &pb->p[i];
		tt_stmt *cs = cursor_of(p);
		tt_call *cc;
		const SQLWCHAR *name;
		size_t len, k;
		wbuf q = {0};
		SQLRETURN rc;
		if (!cs)
			continue;
		tt_diag_clear(&cs->h);
		if (cs->cols)
			cs->cols->row = 0;
		SQLFreeStmt(cs->hstmt, SQL_CLOSE);
		cc = call_get(cs);
		if (p->ind == SQL_NULL_DATA || p->ctype != SQL_C_WCHAR) {
			/* no cursor: the statement reports no result columns, and reading rows fails */
			if (cc)
				cc->consumed = 1;
			continue;
		}
		if (cc)
			cc->consumed = 0;
		name = (const SQLWCHAR *)p->buf;
		len = (size_t)p->ind / sizeof(SQLWCHAR);
		if (p->ind < 0 || len > (size_t)p->buflen / sizeof(SQLWCHAR) - 1)
			len = (size_t)p->buflen / sizeof(SQLWCHAR) - 1;
		/* the cursor's name is an identifier: quoted, with its quotes doubled */
		wb_puts(&q, "FETCH ALL IN \"");
		for (k = 0; k < len; k++) {
			if (name[k] == '"')
				wb_putc(&q, '"');
			wb_putc(&q, name[k]);
		}
		wb_putc(&q, '"');
		if (q.bad) {
			free(q.p);
			tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
			return SQL_ERROR;
		}
		rc = SQLExecDirectW(cs->hstmt, q.p, (SQLINTEGER)q.n);
		free(q.p);
		if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA) {
			tt_diag_copy(&s->h, SQL_HANDLE_STMT, cs->hstmt);
			return rc;
		}
	}
	return SQL_SUCCESS;
}

SQLRETURN tt_call_execute(tt_stmt *s)
{
	tt_call *c = call_of(s);
	tt_params *pb = s->params;
	SQLULEN ac = SQL_AUTOCOMMIT_OFF;
	SQLRETURN rc, r = SQL_SUCCESS;
	int i, outs = 0, cursors = 0, own_txn = 0;
	if (!c)
		return SQLExecute(s->hstmt);
	c->consumed = 0;
	c->count = 0;
	for (i = 0; pb && i < pb->n; i++) {
		outs |= is_out(&pb->p[i]);
		cursors |= cursor_of(&pb->p[i]) != NULL;
	}
	/* a cursor lives until its transaction ends: in autocommit mode the call and the FETCH share one */
	if (cursors && SQL_SUCCEEDED(SQLGetConnectAttr(s->dbc->hdbc, SQL_ATTR_AUTOCOMMIT, &ac, 0, NULL))
			&& ac == SQL_AUTOCOMMIT_ON
			&& SQL_SUCCEEDED(SQLSetConnectAttr(s->dbc->hdbc, SQL_ATTR_AUTOCOMMIT,
				(SQLPOINTER)SQL_AUTOCOMMIT_OFF, 0)))
		own_txn = 1;
	if (c->kind == CALL_DIRECT) {
		/* psqlODBC keeps the call's (empty) result open */
		SQLFreeStmt(s->hstmt, SQL_CLOSE);
		rc = SQLExecDirectW(s->hstmt, c->sql, c->len);
	} else
		rc = SQLExecute(s->hstmt);
	if (SQL_SUCCEEDED(rc) || rc == SQL_NO_DATA) {
		/* the warnings stay readable after the handle is used again */
		if (rc == SQL_SUCCESS_WITH_INFO && (c->nret || outs))
			tt_diag_copy(&s->h, SQL_HANDLE_STMT, s->hstmt);
		if (c->nret)
			r = read_returning(s, c, rc);
		else if (outs && rc != SQL_NO_DATA)
			consume(s, c);
		if (SQL_SUCCEEDED(r) && cursors)
			r = fetch_cursors(s, pb);
		if (!SQL_SUCCEEDED(r))
			rc = r;
	}
	if (own_txn) {
		if (!SQL_SUCCEEDED(rc) && rc != SQL_NO_DATA)
			SQLEndTran(SQL_HANDLE_DBC, s->dbc->hdbc, SQL_ROLLBACK);
		SQLSetConnectAttr(s->dbc->hdbc, SQL_ATTR_AUTOCOMMIT, (SQLPOINTER)SQL_AUTOCOMMIT_ON, 0);
	}
	return rc;
}

int tt_call_cols(tt_stmt *s, SQLSMALLINT *n)
{
	tt_call *c = call_of(s);
	if (!c || !c->consumed)
		return 0;
	*n = 0;
	return 1;
}

int tt_call_count(tt_stmt *s, SQLLEN *n)
{
	tt_call *c = call_of(s);
	if (!c || !c->consumed)
		return 0;
	*n = c->count;
	return 1;
}

/* ---- E: OUT parameters ---- */

static int obj_class(int t)
{
	switch (t) {
	case SQL_INTEGER: case SQL_SMALLINT: case SQL_TINYINT: case SQL_BIT: case 16: return O_INT;
	case SQL_BIGINT: return O_LONG;
	case SQL_REAL: case SQL_FLOAT: return O_FLOAT;
	case SQL_DOUBLE: return O_DOUBLE;
	case SQL_DATE: return O_DATE;
	case SQL_TIMESTAMP: return O_TS;
	case SQL_BINARY: case SQL_VARBINARY: return O_BIN;
	case SQL_LONGVARBINARY: return O_BLOB;
	case SQL_LONGVARCHAR: return O_CLOB;
	case SQL_WLONGVARCHAR: return O_NCLOB;
	}
	return O_STRING;
}

/* C type, SQL type, buffer bytes and column size an OUT parameter of type t is bound with */
static void out_binding(int t, int rows, SQLLEN bytes, SQLSMALLINT *ct, SQLSMALLINT *st, SQLLEN *len,
		SQLULEN *size)
{
	*st = (SQLSMALLINT)t;
	if (rows > 0) {
		/* the array's text: every element may be quoted and escaped */
		*ct = SQL_C_WCHAR;
		*st = SQL_WVARCHAR;
		*len = (SQLLEN)rows * ((bytes > 64 ? bytes : 64) * 2 + 16) + 64;
		*size = *len / 2;
		return;
	}
	switch (obj_class(t)) {
	case O_INT:
		*ct = SQL_C_SLONG, *len = sizeof(SQLINTEGER), *size = 10;
		if (t == 16)
			*st = SQL_BIT;
		return;
	case O_LONG: *ct = SQL_C_SBIGINT, *len = sizeof(SQLBIGINT), *size = 19; return;
	case O_FLOAT: *ct = SQL_C_FLOAT, *len = sizeof(SQLREAL), *size = 7; return;
	case O_DOUBLE: *ct = SQL_C_DOUBLE, *len = sizeof(SQLDOUBLE), *size = 15; return;
	case O_DATE: *ct = SQL_C_DATE, *len = sizeof(SQL_DATE_STRUCT), *size = 10; return;
	case O_TS: *ct = SQL_C_TIMESTAMP, *len = sizeof(SQL_TIMESTAMP_STRUCT), *size = 29; return;
	case O_BIN: case O_BLOB:
		*ct = SQL_C_BINARY, *len = bytes > 0 ? bytes : 65536, *size = *len;
		return;
	}
	*ct = SQL_C_WCHAR;
	*len = (bytes > 512 ? bytes : 512) + 2;
	*size = *len / 2;
	switch (t) {
	case SQL_CHAR: case SQL_VARCHAR: case SQL_LONGVARCHAR: case SQL_WCHAR: case SQL_WVARCHAR:
	case SQL_WLONGVARCHAR: case SQL_DECIMAL: case SQL_NUMERIC: case SQL_TIME:
		return;
	}
	*st = SQL_WVARCHAR; /* ROWID, cursor names and the rest: text */
}

/* Makes slot p an OUT (or, holding an input value, INOUT) parameter and binds it. */
static SQLRETURN bind_out(tt_stmt *s, tt_params *pb, int idx, int type, int scale, SQLLEN bytes, int rows)
{
	tt_param *p = tt_param_slot(pb, idx);
	SQLSMALLINT ct, st;
	SQLLEN len;
	SQLULEN size;
	SQLRETURN rc;
	if (!p) {
		tt_diag_push(&s->h, "S1093", 0, "Invalid parameter number");
		return SQL_ERROR;
	}
	if (!call_get(s)) {
		tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
		return SQL_ERROR;
	}
	out_binding(type, rows, bytes, &ct, &st, &len, &size);
	if (p->has_input && !p->atexec) {
		/* INOUT: the input keeps its C type, the buffer grows to take the output */
		if (p->buflen < len + 2) {
			char *b = realloc(p->buf, len + 2);
			if (!b) {
				tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
				return SQL_ERROR;
			}
			memset(b + p->buflen, 0, len + 2 - p->buflen);
			p->buf = b;
			p->buflen = len + 2;
		}
		p->io = SQL_PARAM_INPUT_OUTPUT;
	} else {
		char *b = calloc(1, len + 2);
		if (!b) {
			tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
			return SQL_ERROR;
		}
		if (!p->atexec)
			free(p->buf);
		p->atexec = 0;
		p->has_input = 0;
		p->buf = b;
		p->buflen = len;
		p->ctype = ct;
		p->sqltype = st;
		p->colsize = size;
		p->scale = ct == SQL_C_TIMESTAMP ? 9 : scale;
		p->ind = SQL_NULL_DATA;
		p->io = SQL_PARAM_OUTPUT;
	}
	p->out_type = (SQLSMALLINT)type;
	p->out_rows = rows > 0 ? rows : 0;
	rc = tt_param_bind(s, pb, idx);
	return SQL_SUCCEEDED(rc) ? SQL_SUCCESS : rc;
}

JNIEXPORT jshort JNICALL JCLS(bindOutParameter)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jint idx, jint sqlType, jint scale, jint bufBytes, jint rows)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	if (!s)
		return SQL_INVALID_HANDLE;
	return (jshort)bind_out(s, tt_params_of(hStmt, pBound), idx, sqlType, scale, bufBytes, rows);
}

JNIEXPORT jshort JNICALL JCLS(bindOutParameterCursor)(JNIEnv *env, jobject self, jlong hStmt, jint idx,
		jlong cursorHStmt)
{
	tt_stmt *s = tt_stmt_of(hStmt), *cs = tt_handle(cursorHStmt, K_STMT);
	tt_param *p;
	SQLRETURN rc;
	if (!s)
		return SQL_INVALID_HANDLE;
	if (!cs) {
		tt_diag_push(&s->h, "S1009", 0, "Invalid cursor statement");
		return SQL_ERROR;
	}
	/* the cursor's name comes back as text; the cursor statement reads its rows after execute */
	rc = bind_out(s, s->params, idx, -150, 0, 512, 0);
	if (rc == SQL_SUCCESS && (p = tt_param_slot(s->params, idx)))
		p->extra = cs;
	return (jshort)rc;
}

static jobject new_obj(JNIEnv *env, const char *cls, const char *sig, ...)
{
	jclass c = (*env)->FindClass(env, cls);
	jmethodID m;
	jobject o = NULL;
	va_list ap;
	if (!c)
		return NULL;
	m = (*env)->GetMethodID(env, c, "<init>", sig);
	if (m) {
		va_start(ap, sig);
		o = (*env)->NewObjectV(env, c, m, ap);
		va_end(ap);
	}
	(*env)->DeleteLocalRef(env, c);
	return o;
}

static jobject num_obj(JNIEnv *env, int cls, long long l, double d, int isint, int digits)
{
	char t[64];
	if (isint)
		d = (double)l;
	else
		l = (long long)d;
	switch (cls) {
	case O_INT: return new_obj(env, "java/lang/Integer", "(I)V", (jint)l);
	case O_LONG: return new_obj(env, "java/lang/Long", "(J)V", (jlong)l);
	case O_FLOAT: return new_obj(env, "java/lang/Float", "(F)V", (jfloat)d);
	case O_DOUBLE: return new_obj(env, "java/lang/Double", "(D)V", (jdouble)d);
	}
	if (isint)
		snprintf(t, sizeof t, "%lld", l);
	else
		snprintf(t, sizeof t, "%.*g", digits, d);
	return tt_jstr_utf8(env, t, strlen(t));
}

/* v = {year (negative BC), month, day, hour, minute, second, nanos} */
static jobject dt_obj(JNIEnv *env, int cls, const int v[7])
{
	char t[64];
	if (cls == O_DATE)
		return new_obj(env, "com/zensavik/jdbc/OdbcTimestamp", "(III)V", v[0], v[1], v[2]);
	if (cls == O_TS)
		return new_obj(env, "com/zensavik/jdbc/OdbcTimestamp", "(IIIIIII)V", v[0], v[1], v[2], v[3],
				v[4], v[5], v[6]);
	snprintf(t, sizeof t, "%04d-%02d-%02d %02d:%02d:%02d.%09d%s", abs(v[0]), v[1], v[2], v[3], v[4], v[5],
			v[6], v[0] < 0 ? " BC" : "");
	return tt_jstr_utf8(env, t, strlen(t));
}

/* "[-]YYYY-MM-DD[ HH:MM:SS[.f]][ BC]" or "HH:MM:SS[.f]" */
static int parse_dt(const char *t, int v[7])
{
	const char *p = t;
	int n = 0, digits = 0, date = 0;
	memset(v, 0, 7 * sizeof *v);
	while (isspace((unsigned char)*p))
		p++;
	if (sscanf(p, "%d-%d-%d%n", &v[0], &v[1], &v[2], &n) == 3) {
		date = 1;
		p += n;
		while (*p == ' ' || *p == 'T')
			p++;
	}
	if (sscanf(p, "%d:%d:%d%n", &v[3], &v[4], &v[5], &n) == 3) {
		p += n;
		if (*p == '.')
			for (p++; isdigit((unsigned char)*p); p++)
				if (digits++ < 9)
					v[6] = v[6] * 10 + (*p - '0');
		for (; digits < 9; digits++)
			v[6] *= 10;
	} else if (!date)
		return -1;
	if (date && strstr(p, "BC"))
		v[0] = -v[0];
	return 0;
}

/* the Java object a LOB value (bytes, or UTF-16 units for a CLOB) is handed out as: a locator in the
 * connection's LOB store, made with the LOB natives */
JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryBlob)(JNIEnv *, jobject, jlong, jint, jbyteArray);
JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryClob)(JNIEnv *, jobject, jlong, jint, jbyteArray);
JNIEXPORT jbyteArray JNICALL JCLS(createTemporaryNClob)(JNIEnv *, jobject, jlong, jint, jbyteArray);
JNIEXPORT jint JNICALL JCLS(updateBlob)(JNIEnv *, jobject, jlong, jbyteArray, jlong, jobject, jbyteArray,
		jint, jint);
JNIEXPORT jint JNICALL JCLS(updateClob)(JNIEnv *, jobject, jlong, jbyteArray, jlong, jobject, jcharArray,
		jint, jint);

static jobject lob_obj(JNIEnv *env, jlong hDbc, int cls, const void *data, size_t bytes)
{
	jbyteArray loc;
	int type;
	if (cls == O_BLOB) {
		type = SQL_LONGVARBINARY;
		loc = JCLS(createTemporaryBlob)(env, NULL, hDbc, 0, NULL);
	} else {
		type = cls == O_CLOB ? SQL_LONGVARCHAR : SQL_WLONGVARCHAR;
		loc = cls == O_CLOB ? JCLS(createTemporaryClob)(env, NULL, hDbc, 0, NULL)
				: JCLS(createTemporaryNClob)(env, NULL, hDbc, 0, NULL);
	}
	if (!loc)
		return NULL;
	if (bytes && cls == O_BLOB) {
		jbyteArray a = (*env)->NewByteArray(env, (jsize)bytes);
		if (!a)
			return NULL;
		(*env)->SetByteArrayRegion(env, a, 0, (jsize)bytes, data);
		JCLS(updateBlob)(env, NULL, hDbc, loc, 1, NULL, a, 0, (jint)bytes);
	} else if (bytes) {
		jsize n = (jsize)(bytes / sizeof(SQLWCHAR));
		jcharArray a = (*env)->NewCharArray(env, n);
		if (!a)
			return NULL;
		(*env)->SetCharArrayRegion(env, a, 0, n, data);
		JCLS(updateClob)(env, NULL, hDbc, loc, 1, NULL, a, 0, n);
	}
	return new_obj(env, "com/zensavik/jdbc/OdbcLobId", "([BI)V", loc, (jint)type);
}

/* The object for a value given as text (n UTF-16 units); a number or date that does not parse is
 * handed out as its text, which the Java converts or refuses itself. */
static jobject text_obj(JNIEnv *env, jlong hDbc, int cls, const SQLWCHAR *w, size_t n)
{
	char *t, *p, *end;
	jobject o = NULL;
	int v[7];
	if (cls == O_BLOB || cls == O_CLOB || cls == O_NCLOB) {
		if (cls != O_BLOB)
			return lob_obj(env, hDbc, cls, w, n * sizeof *w);
		t = tt_w_to_utf8(w, n, NULL);
		o = t ? lob_obj(env, hDbc, cls, t, strlen(t)) : NULL;
		free(t);
		return o;
	}
	if (cls == O_STRING || cls == O_BIN || !(t = tt_w_to_utf8(w, n, NULL)))
		return tt_jstr_w(env, w, n);
	for (p = t; isspace((unsigned char)*p); p++)
		;
	switch (cls) {
	case O_INT: case O_LONG: {
		long long l = strtoll(p, &end, 10);
		while (isspace((unsigned char)*end))
			end++;
		if (*p && !*end)
			o = num_obj(env, cls, l, 0, 1, 0);
		break;
	}
	case O_FLOAT: case O_DOUBLE: {
		double d = strtod(p, &end);
		while (isspace((unsigned char)*end))
			end++;
		if (*p && !*end)
			o = num_obj(env, cls, 0, d, 0, 17);
		break;
	}
	case O_DATE: case O_TS:
		if (parse_dt(p, v) == 0)
			o = dt_obj(env, cls, v);
		break;
	}
	free(t);
	return o ? o : tt_jstr_w(env, w, n);
}

/* the value of an OUT slot as its Java object; NULL for SQL NULL */
static jobject value_obj(JNIEnv *env, jlong hDbc, const tt_param *p, int cls)
{
	SQLLEN len = p->ind;
	int v[7] = {0};
	if (len == SQL_NULL_DATA || !p->buf)
		return NULL;
	switch (p->ctype) {
	case SQL_C_SLONG: case SQL_C_LONG: return num_obj(env, cls, *(SQLINTEGER *)p->buf, 0, 1, 0);
	case SQL_C_SSHORT: case SQL_C_SHORT: return num_obj(env, cls, *(SQLSMALLINT *)p->buf, 0, 1, 0);
	case SQL_C_SBIGINT: return num_obj(env, cls, *(SQLBIGINT *)p->buf, 0, 1, 0);
	case SQL_C_FLOAT: return num_obj(env, cls, 0, *(SQLREAL *)p->buf, 0, 9);
	case SQL_C_DOUBLE: return num_obj(env, cls, 0, *(SQLDOUBLE *)p->buf, 0, 17);
	case SQL_C_DATE: case SQL_C_TYPE_DATE: {
		SQL_DATE_STRUCT *d = (SQL_DATE_STRUCT *)p->buf;
		v[0] = d->year, v[1] = d->month, v[2] = d->day;
		return dt_obj(env, cls == O_TS ? O_TS : cls == O_DATE ? O_DATE : O_STRING, v);
	}
	case SQL_C_TIMESTAMP: case SQL_C_TYPE_TIMESTAMP: {
		SQL_TIMESTAMP_STRUCT *d = (SQL_TIMESTAMP_STRUCT *)p->buf;
		v[0] = d->year, v[1] = d->month, v[2] = d->day, v[3] = d->hour, v[4] = d->minute;
		v[5] = d->second, v[6] = (int)d->fraction;
		return dt_obj(env, cls == O_TS ? O_TS : cls == O_DATE ? O_DATE : O_STRING, v);
	}
	case SQL_C_BINARY: {
		jbyteArray a;
		if (len < 0 || len > p->buflen)
			len = p->buflen;
		if (cls == O_BLOB || cls == O_CLOB || cls == O_NCLOB)
			return lob_obj(env, hDbc, O_BLOB, p->buf, len);
		if (cls != O_BIN)
			return tt_jstr_utf8(env, p->buf, len);
		a = (*env)->NewByteArray(env, (jsize)len);
		if (a)
			(*env)->SetByteArrayRegion(env, a, 0, (jsize)len, (jbyte *)p->buf);
		return a;
	}
	case SQL_C_WCHAR:
		if (len < 0 || len > p->buflen - (SQLLEN)sizeof(SQLWCHAR))
			len = p->buflen - sizeof(SQLWCHAR);
		return text_obj(env, hDbc, cls, (SQLWCHAR *)p->buf, len / sizeof(SQLWCHAR));
	}
	/* narrow text (SQL_C_CHAR) */
	{
		size_t n = len < 0 || len >= p->buflen ? strnlen(p->buf, p->buflen) : (size_t)len, i;
		SQLWCHAR *w = malloc((n + 1) * sizeof *w);
		jobject o;
		if (!w)
			return NULL;
		for (i = 0; i < n; i++)
			w[i] = (unsigned char)p->buf[i];
		o = text_obj(env, hDbc, cls, w, n);
		free(w);
		return o;
	}
}

JNIEXPORT jobject JNICALL JCLS(getOutParameter)(JNIEnv *env, jobject self, jlong hDbc, jlong pBound, jint idx)
{
	tt_param *p = tt_param_slot(tt_handle(pBound, K_PARAMS), idx);
	if (!p || !is_out(p))
		return NULL;
	return value_obj(env, hDbc, p, obj_class(p->out_type ? p->out_type : p->sqltype));
}

/* The elements of a PostgreSQL array's text '{a,"b c",NULL}' as objects of the element class. */
JNIEXPORT jobjectArray JNICALL JCLS(getOutParameterArray)(JNIEnv *env, jobject self, jlong pBound, jint idx)
{
	static const SQLWCHAR empty[1] = {0};
	tt_param *p = tt_param_slot(tt_handle(pBound, K_PARAMS), idx);
	jclass oc = (*env)->FindClass(env, "java/lang/Object");
	const SQLWCHAR *w;
	jobjectArray r;
	jobject *els = NULL;
	size_t n, i, cap = 0, cnt = 0;
	int cls;
	if (!oc)
		return NULL;
	if (!p || !is_out(p) || !p->buf || p->ind == SQL_NULL_DATA || p->ctype != SQL_C_WCHAR)
		return (*env)->NewObjectArray(env, 0, oc, NULL);
	cls = obj_class(p->out_type);
	w = (const SQLWCHAR *)p->buf;
	n = p->ind < 0 || p->ind > p->buflen - 2 ? (size_t)(p->buflen - 2) / 2 : (size_t)p->ind / 2;
	for (i = 0; i < n && w[i] != '{'; i++) /* past a "[1:3]=" dimension prefix */
		;
	for (i++; i < n && w[i] != '}';) {
		wbuf e = {0};
		int quoted = 0;
		jobject o = NULL;
		while (i < n && is_space(w[i]))
			i++;
		if (i < n && w[i] == '"') {
			quoted = 1;
			for (i++; i < n && w[i] != '"'; i++) {
				if (w[i] == '\\' && i + 1 < n)
					i++;
				wb_putc(&e, w[i]);
			}
			i++;
		} else
			for (; i < n && w[i] != ',' && w[i] != '}'; i++)
				wb_putc(&e, w[i]);
		while (!quoted && e.n && is_space(e.p[e.n - 1]))
			e.n--;
		if (e.bad) {
			free(e.p);
			break;
		}
		if (quoted || e.n != 4 || !word_at(e.p, 4, 0, "null"))
			o = text_obj(env, 0, cls, e.p ? e.p : empty, e.n);
		free(e.p);
		if (cnt == cap) {
			jobject *ne = realloc(els, (cap = cap ? cap * 2 : 16) * sizeof *ne);
			if (!ne)
				break;
			els = ne;
		}
		els[cnt++] = o;
		while (i < n && w[i] != ',' && w[i] != '}')
			i++;
		if (i < n && w[i] == ',')
			i++;
	}
	if (p->out_rows > 0 && cnt > (size_t)p->out_rows)
		cnt = p->out_rows;
	r = (*env)->NewObjectArray(env, (jsize)cnt, oc, NULL);
	for (i = 0; i < cnt; i++) {
		if (r && els[i])
			(*env)->SetObjectArrayElement(env, r, (jsize)i, els[i]);
	}
	free(els);
	return r;
}

/* ---- K: index-by-table parameters as PostgreSQL arrays ---- */

/* Binds the array text b as the value of parameter idx. Java reads no status back: a failure throws. */
static void bind_array(JNIEnv *env, jlong hStmt, jlong pBound, jint idx, wbuf *b)
{
	tt_stmt *s = tt_stmt_of(hStmt);
	SQLRETURN rc;
	int code;
	wb_putc(b, '}');
	if (b->bad) {
		free(b->p);
		tt_throw(env, "Memory allocation Failure", "S1001");
		return;
	}
	rc = tt_param_set(s, tt_params_of(hStmt, pBound), idx, SQL_C_WCHAR, SQL_WVARCHAR, b->n, 0, b->p,
			b->n * sizeof(SQLWCHAR), &code);
	free(b->p);
	tt_param_throw(env, s, rc, code);
}

/* element i is NULL (nulls may be absent) */
static int elem_null(JNIEnv *env, jbooleanArray nulls, jsize i)
{
	jboolean b = 0;
	if (nulls && i < (*env)->GetArrayLength(env, nulls))
		(*env)->GetBooleanArrayRegion(env, nulls, i, 1, &b);
	return b != 0;
}

/* the element count: the values, or the null flags when they are fewer or there are no values (a
 * table of NULLs) */
static jsize elem_count(JNIEnv *env, jarray vals, jbooleanArray nulls)
{
	jsize n = vals ? (*env)->GetArrayLength(env, vals) : 0;
	if (nulls && (!vals || (*env)->GetArrayLength(env, nulls) < n))
		n = (*env)->GetArrayLength(env, nulls);
	return n;
}

static void put_num(wbuf *b, jsize i, int isnull, const char *text)
{
	if (i)
		wb_putc(b, ',');
	wb_puts(b, isnull ? "NULL" : text);
}

static const char *real_text(char *t, size_t cap, double d, int digits)
{
	if (isnan(d))
		return "NaN";
	if (isinf(d))
		return d > 0 ? "Infinity" : "-Infinity";
	snprintf(t, cap, "%.*g", digits, d);
	return t;
}

JNIEXPORT void JNICALL JCLS(setIndexByTableInt)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jintArray vals, jbooleanArray nulls, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	jsize n = elem_count(env, vals, nulls), i;
	wbuf b = {0};
	char t[32];
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jint v = 0;
		if (vals)
			(*env)->GetIntArrayRegion(env, vals, i, 1, &v);
		snprintf(t, sizeof t, "%d", (int)v);
		put_num(&b, i, elem_null(env, nulls, i), t);
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

JNIEXPORT void JNICALL JCLS(setIndexByTableLong)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jlongArray vals, jbooleanArray nulls, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	jsize n = elem_count(env, vals, nulls), i;
	wbuf b = {0};
	char t[32];
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jlong v;
		(*env)->GetLongArrayRegion(env, vals, i, 1, &v);
		snprintf(t, sizeof t, "%lld", (long long)v);
		put_num(&b, i, elem_null(env, nulls, i), t);
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

JNIEXPORT void JNICALL JCLS(setIndexByTableFloat)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jfloatArray vals, jbooleanArray nulls, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	jsize n = elem_count(env, vals, nulls), i;
	wbuf b = {0};
	char t[64];
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jfloat v;
		(*env)->GetFloatArrayRegion(env, vals, i, 1, &v);
		put_num(&b, i, elem_null(env, nulls, i), real_text(t, sizeof t, v, 9));
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

JNIEXPORT void JNICALL JCLS(setIndexByTableDouble)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jdoubleArray vals, jbooleanArray nulls, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	jsize n = elem_count(env, vals, nulls), i;
	wbuf b = {0};
	char t[64];
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jdouble v;
		(*env)->GetDoubleArrayRegion(env, vals, i, 1, &v);
		put_num(&b, i, elem_null(env, nulls, i), real_text(t, sizeof t, v, 17));
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

/* a quoted array element: backslash and double quote escaped */
static void put_quoted(wbuf *b, const SQLWCHAR *w, size_t n)
{
	size_t k;
	wb_putc(b, '"');
	for (k = 0; k < n; k++) {
		if (w[k] == '"' || w[k] == '\\')
			wb_putc(b, '\\');
		wb_putc(b, w[k]);
	}
	wb_putc(b, '"');
}

JNIEXPORT void JNICALL JCLS(setIndexByTableString)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jobjectArray vals, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	jsize n = vals ? (*env)->GetArrayLength(env, vals) : 0, i;
	wbuf b = {0};
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jstring v = (*env)->GetObjectArrayElement(env, vals, i);
		if (i)
			wb_putc(&b, ',');
		if (!v)
			wb_puts(&b, "NULL");
		else {
			jsize len = (*env)->GetStringLength(env, v);
			const jchar *c = (*env)->GetStringChars(env, v, NULL);
			if (!c) {
				free(b.p);
				return;
			}
			put_quoted(&b, (const SQLWCHAR *)c, len);
			(*env)->ReleaseStringChars(env, v, c);
			(*env)->DeleteLocalRef(env, v);
		}
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

JNIEXPORT void JNICALL JCLS(setIndexByTableBytes)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jobjectArray vals, jint sqlType, jbyteArray st, jint idx, jint elemMaxLen)
{
	static const char hex[] = "0123456789abcdef";
	jsize n = vals ? (*env)->GetArrayLength(env, vals) : 0, i, k;
	wbuf b = {0};
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jbyteArray v = (*env)->GetObjectArrayElement(env, vals, i);
		if (i)
			wb_putc(&b, ',');
		if (!v) {
			wb_puts(&b, "NULL");
			continue;
		}
		/* bytea's hex text, \x…, with the backslash escaped inside the array */
		wb_puts(&b, "\"\\\\x");
		for (k = 0; k < (*env)->GetArrayLength(env, v); k++) {
			jbyte x;
			(*env)->GetByteArrayRegion(env, v, k, 1, &x);
			wb_putc(&b, hex[(unsigned char)x >> 4]);
			wb_putc(&b, hex[(unsigned char)x & 15]);
		}
		wb_putc(&b, '"');
		(*env)->DeleteLocalRef(env, v);
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

JNIEXPORT void JNICALL JCLS(setIndexByTableTimestamp)(JNIEnv *env, jobject self, jlong hStmt, jlong pBound,
		jlongArray packed, jbooleanArray nulls, jint sqlType, jboolean extended, jbyteArray st, jint idx,
		jint elemMaxLen)
{
	jsize n = nulls ? (*env)->GetArrayLength(env, nulls) : 0, have = packed ? (*env)->GetArrayLength(env, packed) : 0;
	jsize i, at = 0, step = extended ? 2 : 7;
	wbuf b = {0};
	char t[80];
	wb_putc(&b, '{');
	for (i = 0; i < n; i++) {
		jlong f[7] = {0};
		int v[7], k;
		if (i)
			wb_putc(&b, ',');
		if (elem_null(env, nulls, i) || at + step > have) {
			wb_puts(&b, "NULL");
			continue;
		}
		(*env)->GetLongArrayRegion(env, packed, at, step, f);
		at += step;
		if (extended) {
			long long secs = f[0], days = secs / 86400, rem = secs % 86400;
			if (rem < 0)
				rem += 86400, days--;
			tt_civil(days - DAYS_1753_TO_1970, &v[0], &v[1], &v[2]);
			v[3] = (int)(rem / 3600), v[4] = (int)(rem / 60 % 60), v[5] = (int)(rem % 60), v[6] = (int)f[1];
		} else
			for (k = 0; k < 7; k++)
				v[k] = (int)f[k];
		if (sqlType == SQL_DATE)
			snprintf(t, sizeof t, "%04d-%02d-%02d%s", abs(v[0]), v[1], v[2], v[0] < 0 ? " BC" : "");
		else if (sqlType == SQL_TIME)
			snprintf(t, sizeof t, "%02d:%02d:%02d.%09d", v[3], v[4], v[5], v[6]);
		else
			snprintf(t, sizeof t, "%04d-%02d-%02d %02d:%02d:%02d.%09d%s", abs(v[0]), v[1], v[2], v[3], v[4],
					v[5], v[6], v[0] < 0 ? " BC" : "");
		wb_putc(&b, '"');
		wb_puts(&b, t);
		wb_putc(&b, '"');
	}
	bind_array(env, hStmt, pBound, idx, &b);
}

/* ---- L: a RowId's binary form ---- */

/* The ctid text "(block,offset)" as the tid's 6 bytes, block then offset, most significant first;
 * any other row identifier text as its UTF-8 bytes. */
JNIEXPORT jbyteArray JNICALL Java_com_zensavik_jdbc_RowIdImpl_convertRowIdToBinary(JNIEnv *env, jclass cls,
		jstring rowid)
{
	char *t = rowid ? tt_utf8(env, rowid) : NULL;
	unsigned long blk, off;
	unsigned char b[6];
	jbyteArray r;
	int end = 0;
	if (!t)
		return NULL;
	if (sscanf(t, " (%lu,%lu)%n", &blk, &off, &end) == 2 && t[end] == 0 && blk <= 0xFFFFFFFFul
			&& off <= 0xFFFFul) {
		b[0] = blk >> 24, b[1] = blk >> 16, b[2] = blk >> 8, b[3] = blk;
		b[4] = off >> 8, b[5] = off;
		r = (*env)->NewByteArray(env, 6);
		if (r)
			(*env)->SetByteArrayRegion(env, r, 0, 6, (jbyte *)b);
	} else {
		r = (*env)->NewByteArray(env, (jsize)strlen(t));
		if (r)
			(*env)->SetByteArrayRegion(env, r, 0, (jsize)strlen(t), (jbyte *)t);
	}
	free(t);
	return r;
}
