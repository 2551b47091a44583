/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: the catalog natives behind
 * DatabaseMetaData (tables, columns, primaryKeys, foreignKeys, statistics, procedures,
 * procedureColumns, specialColumns, getTypeInfo), handed to psqlODBC's catalog functions on the
 * statement Java passes. The Java reads these results in the ODBC 2 layouts; where psqlODBC answers
 * in another layout (procedures, procedure columns, type info, foreign keys) the rows it returned
 * are put back on the statement in that layout by a parameterised SELECT. psqlODBC has no best
 * row identifier for PostgreSQL tables, so SQL_BEST_ROWID describes the table's primary key, read
 * with SQLPrimaryKeys and SQLColumns.
 */
#include "tt.h"

#include <stdlib.h>
#include <string.h>

/* ---- arguments ---- */

/* A name or pattern argument as UTF-16; NULL when Java passed null. *bad is set when it can't be
 * converted. */
static SQLWCHAR *arg(JNIEnv *env, jbyteArray a, jboolean isNull, int *bad)
{
	char *u;
	SQLWCHAR *w;
	if (isNull || !a)
		return NULL;
	u = tt_cstr(env, a);
	w = u ? tt_utf8_to_w(env, u, NULL) : NULL;
	free(u);
	if (!w)
		*bad = 1;
	return w;
}

#define WS(w) (w), (SQLSMALLINT)((w) ? SQL_NTS : 0)

static tt_stmt *begin(JNIEnv *env, jlong h, jbyteArray st)
{
	tt_stmt *s = tt_as_stmt(h);
	if (!s) {
		tt_st(env, st, SQL_INVALID_HANDLE, 0);
		return NULL;
	}
	tt_diag_clear(&s->h);
	SQLFreeStmt(s->hstmt, SQL_CLOSE);
	return s;
}

static void finish(JNIEnv *env, tt_stmt *s, jbyteArray st, SQLRETURN rc, int bad)
{
	if (bad) {
		tt_diag_push(&s->h, "S1001", 0, "Memory allocation failure");
		rc = SQL_ERROR;
	} else if (!SQL_SUCCEEDED(rc))
		rc = tt_failover_check(s->dbc, &s->h, rc);
	tt_st(env, st, rc, 0);
}

/* ---- rows read from a result, as UTF-16 text ---- */

typedef struct {
	SQLWCHAR *v; /* NULL = SQL NULL */
	SQLLEN n;    /* characters */
} val_t;

typedef struct {
	int ncols, nrows, cap;
	val_t *v; /* v[row * ncols + col] */
} tab_t;

static void tab_free(tab_t *t)
{
	int i;
	for (i = 0; i < t->nrows * t->ncols; i++)
		free(t->v[i].v);
	free(t->v);
	memset(t, 0, sizeof *t);
}

static val_t *tab_row(tab_t *t)
{
	if (t->nrows == t->cap) {
		int cap = t->cap ? t->cap * 2 : 16;
		val_t *v = realloc(t->v, (size_t)cap * t->ncols * sizeof *v);
		if (!v)
			return NULL;
		t->v = v;
		t->cap = cap;
	}
	memset(t->v + (size_t)t->nrows * t->ncols, 0, t->ncols * sizeof *t->v);
	return t->v + (size_t)t->nrows++ * t->ncols;
}

static int val_set(val_t *d, const SQLWCHAR *w, SQLLEN n)
{
	d->v = malloc((n + 1) * sizeof(SQLWCHAR));
	if (!d->v)
		return -1;
	memcpy(d->v, w, n * sizeof(SQLWCHAR));
	d->v[n] = 0;
	d->n = n;
	return 0;
}

/* One column of the current row as text; 0, or the failing rc. */
static SQLRETURN get_text(SQLHSTMT h, int col, val_t *d)
{
	SQLWCHAR buf[256], *acc = NULL;
	SQLLEN ind, have = 0;
	SQLRETURN rc;
	for (;;) {
		SQLLEN got;
		rc = SQLGetData(h, col, SQL_C_WCHAR, buf, sizeof buf, &ind);
		if (rc == SQL_NO_DATA)
			break;
		if (!SQL_SUCCEEDED(rc)) {
			free(acc);
			return rc;
		}
		if (ind == SQL_NULL_DATA) {
			free(acc);
			d->v = NULL;
			return SQL_SUCCESS;
		}
		got = (ind == SQL_NO_TOTAL || ind >= (SQLLEN)sizeof buf) ? (SQLLEN)(sizeof buf / sizeof *buf) - 1
				: ind / (SQLLEN)sizeof(SQLWCHAR);
		{
			SQLWCHAR *a = realloc(acc, (have + got + 1) * sizeof(SQLWCHAR));
			if (!a) {
				free(acc);
				return SQL_ERROR;
			}
			acc = a;
		}
		memcpy(acc + have, buf, got * sizeof(SQLWCHAR));
		have += got;
		if (rc == SQL_SUCCESS)
			break;
	}
	if (!acc)
		return val_set(d, (SQLWCHAR *)"\0\0", 0) ? SQL_ERROR : SQL_SUCCESS;
	acc[have] = 0;
	d->v = acc;
	d->n = have;
	return SQL_SUCCESS;
}

/* Reads every row of the statement's result into t and closes the cursor (t is empty on
 * failure). */
static SQLRETURN read_all(SQLHSTMT h, tab_t *t)
{
	SQLSMALLINT n = 0;
	SQLRETURN rc;
	int c;
	memset(t, 0, sizeof *t);
	SQLNumResultCols(h, &n);
	t->ncols = n;
	while (SQL_SUCCEEDED(rc = SQLFetch(h))) {
		val_t *r = tab_row(t);
		for (c = 0; r && c < n && SQL_SUCCEEDED(rc); c++)
			rc = get_text(h, c + 1, &r[c]);
		if (!r || !SQL_SUCCEEDED(rc)) {
			tab_free(t);
			return r ? rc : SQL_ERROR;
		}
	}
	SQLFreeStmt(h, SQL_CLOSE);
	if (rc != SQL_NO_DATA)
		tab_free(t);
	return rc == SQL_NO_DATA ? SQL_SUCCESS : rc;
}

/* ---- putting rows back on the statement in a given layout ---- */

typedef struct {
	const char *name; /* column name reported */
	const char *type; /* PostgreSQL type of the column */
	int src;          /* column of the rows read (1-based); 0 = NULL */
} layout_t;

/* One column of t (1-based src) as a PostgreSQL array literal, {"v1","v2",NULL,...}; empty values
 * count as NULL in a numeric column. Returns its length in characters through *n. */
static SQLWCHAR *array_literal(tab_t *t, int src, int numeric, SQLLEN *n)
{
	size_t cap = 3, at = 0;
	SQLWCHAR *w;
	int r;
	for (r = 0; r < t->nrows; r++)
		cap += 5 + 2 * t->v[(size_t)r * t->ncols + src - 1].n;
	if (!(w = malloc(cap * sizeof *w)))
		return NULL;
	w[at++] = '{';
	for (r = 0; r < t->nrows; r++) {
		val_t *v = &t->v[(size_t)r * t->ncols + src - 1];
		SQLLEN i;
		if (r)
			w[at++] = ',';
		if (!v->v || (numeric && v->n == 0)) {
			memcpy(w + at, (SQLWCHAR[]){ 'N', 'U', 'L', 'L' }, 4 * sizeof *w);
			at += 4;
			continue;
		}
		w[at++] = '"';
		for (i = 0; i < v->n; i++) {
			if (v->v[i] == '"' || v->v[i] == '\\')
				w[at++] = '\\';
			w[at++] = v->v[i];
		}
		w[at++] = '"';
	}
	w[at++] = '}';
	w[at] = 0;
	*n = at;
	return w;
}

/* Runs ASCII SQL on the statement. */
static SQLRETURN exec_ascii(SQLHSTMT h, const char *sql)
{
	size_t i, n = strlen(sql);
	SQLWCHAR *w = malloc((n + 1) * sizeof(SQLWCHAR));
	SQLRETURN rc;
	if (!w)
		return SQL_ERROR;
	for (i = 0; i <= n; i++)
		w[i] = (unsigned char)sql[i];
	rc = SQLExecDirectW(h, w, SQL_NTS);
	free(w);
	return rc;
}

static int numeric_type(const char *type)
{
	return !strcmp(type, "SMALLINT") || !strcmp(type, "INTEGER");
}

/* Runs on the statement a SELECT of t's rows, in order, in the k columns of lay. Each column's
 * values go in as one array parameter. */
static SQLRETURN emit(tt_stmt *s, const layout_t *lay, int k, tab_t *t)
{
	char sql[4096];
	size_t at = 0;
	SQLWCHAR *arr[32];
	SQLLEN ind[32];
	SQLUSMALLINT p = 0;
	SQLRETURN rc = SQL_SUCCESS;
	int c;
	/* SELECT CAST(c1 AS t1) AS "NAME1", ... FROM unnest(CAST(? AS text[]), ...) WITH ORDINALITY
	 * AS v(c1, ..., o) ORDER BY o */
	at += sprintf(sql + at, "SELECT ");
	for (c = 0; c < k; c++) {
		if (lay[c].src && lay[c].src <= t->ncols)
			at += sprintf(sql + at, "%sCAST(c%d AS %s) AS \"%s\"", c ? ", " : "", p++ + 1, lay[c].type,
					lay[c].name);
		else
			at += sprintf(sql + at, "%sCAST(NULL AS %s) AS \"%s\"", c ? ", " : "", lay[c].type, lay[c].name);
	}
	at += sprintf(sql + at, " FROM unnest(");
	for (c = 0; c < p; c++)
		at += sprintf(sql + at, "%sCAST(? AS text[])", c ? ", " : "");
	at += sprintf(sql + at, ") WITH ORDINALITY AS v(");
	for (c = 0; c < p; c++)
		at += sprintf(sql + at, "c%d, ", c + 1);
	at += sprintf(sql + at, "o) ORDER BY o");
	memset(arr, 0, sizeof arr);
	for (c = 0, p = 0; c < k && SQL_SUCCEEDED(rc); c++) {
		if (!lay[c].src || lay[c].src > t->ncols)
			continue;
		if (!(arr[p] = array_literal(t, lay[c].src, numeric_type(lay[c].type), &ind[p]))) {
			rc = SQL_ERROR;
			break;
		}
		rc = SQLBindParameter(s->hstmt, p + 1, SQL_PARAM_INPUT, SQL_C_WCHAR, SQL_WLONGVARCHAR, ind[p], 0,
				arr[p], 0, &ind[p]);
		ind[p] *= sizeof(SQLWCHAR);
		p++;
	}
	if (SQL_SUCCEEDED(rc))
		rc = exec_ascii(s->hstmt, sql);
	SQLFreeStmt(s->hstmt, SQL_RESET_PARAMS);
	for (c = 0; c < p; c++)
		free(arr[c]);
	return rc;
}

/* Reads the statement's result, mends its rows with fix (when given) and runs it again in layout
 * lay. */
static SQLRETURN relayout(tt_stmt *s, SQLRETURN rc, const layout_t *lay, int k,
		SQLRETURN (*fix)(tt_stmt *, tab_t *))
{
	tab_t t;
	if (!SQL_SUCCEEDED(rc))
		return rc;
	rc = read_all(s->hstmt, &t);
	if (SQL_SUCCEEDED(rc) && fix)
		rc = fix(s, &t);
	if (SQL_SUCCEEDED(rc))
		rc = emit(s, lay, k, &t);
	tab_free(&t);
	return rc;
}

static int wsame(const SQLWCHAR *a, const SQLWCHAR *b)
{
	if (!a || !b)
		return a == b;
	while (*a && *a == *b)
		a++, b++;
	return *a == *b;
}

/* A cell as text, from ASCII; 0, or -1 when out of memory. */
static int val_ascii(val_t *d, const char *a)
{
	SQLWCHAR w[16];
	int i;
	for (i = 0; a[i] && i < 15; i++)
		w[i] = (unsigned char)a[i];
	free(d->v);
	d->v = NULL;
	return val_set(d, w, i);
}

/* A cell holding a whole number; 0 for NULL. */
static int val_int(const val_t *d)
{
	int n = 0, neg = d->v && d->n && d->v[0] == '-';
	SQLLEN i;
	for (i = neg; d->v && i < d->n; i++)
		n = n * 10 + (d->v[i] - '0');
	return neg ? -n : n;
}

/* ---- LIKE pattern with the search escape '\' (psqlODBC's SQL_SEARCH_PATTERN_ESCAPE) ---- */

static int like(const SQLWCHAR *p, const SQLWCHAR *s)
{
	for (; *p; p++, s++) {
		if (*p == '%') {
			for (; ; s++) {
				if (like(p + 1, s))
					return 1;
				if (!*s)
					return 0;
			}
		}
		if (!*s)
			return 0;
		if (*p == '\\' && p[1])
			p++;
		else if (*p == '_')
			continue;
		if (*p != *s)
			return 0;
	}
	return !*s;
}

/* ---- the natives ---- */

JNIEXPORT void JNICALL JCLS(tables)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray table, jboolean tableNull, jbyteArray types, jboolean typesNull, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c, *d;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, table, tableNull, &bad);
	d = arg(env, types, typesNull, &bad);
	if (!bad)
		rc = SQLTablesW(s->hstmt, WS(a), WS(b), WS(c), WS(d));
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c), free(d);
}

/* SQLColumns in the 20 columns the Java reads (its pseudo columns start at 21). psqlODBC numbers
 * ORDINAL_POSITION by the row of its answer (the column's own position is its column 22), leaves
 * IS_NULLABLE NULL and has no values for INLINE and LENGTH_SEMANTICS. */
static const layout_t col_layout[] = {
	{"TABLE_CAT", "VARCHAR(128)", 1}, {"TABLE_SCHEM", "VARCHAR(128)", 2},
	{"TABLE_NAME", "VARCHAR(128)", 3}, {"COLUMN_NAME", "VARCHAR(128)", 4},
	{"DATA_TYPE", "SMALLINT", 5}, {"TYPE_NAME", "VARCHAR(128)", 6}, {"COLUMN_SIZE", "INTEGER", 7},
	{"BUFFER_LENGTH", "INTEGER", 8}, {"DECIMAL_DIGITS", "SMALLINT", 9},
	{"NUM_PREC_RADIX", "SMALLINT", 10}, {"NULLABLE", "SMALLINT", 11}, {"REMARKS", "VARCHAR(254)", 12},
	{"COLUMN_DEF", "VARCHAR", 13}, {"SQL_DATA_TYPE", "SMALLINT", 14},
	{"SQL_DATETIME_SUB", "SMALLINT", 15}, {"CHAR_OCTET_LENGTH", "INTEGER", 16},
	{"ORDINAL_POSITION", "INTEGER", 22}, {"IS_NULLABLE", "VARCHAR(254)", 18},
	{"INLINE", "INTEGER", 0}, {"LENGTH_SEMANTICS", "VARCHAR(128)", 0},
};

/* DATA_TYPE as for result-set columns (psqlODBC gives character columns the wide codes);
 * IS_NULLABLE from NULLABLE. */
static SQLRETURN col_types(tt_stmt *s, tab_t *t)
{
	int r;
	char num[8];
	for (r = 0; t->ncols >= 18 && r < t->nrows; r++) {
		val_t *row = &t->v[(size_t)r * t->ncols];
		int nl = val_int(&row[10]);
		snprintf(num, sizeof num, "%d", tt_odbc2_type(val_int(&row[4])));
		if (val_ascii(&row[4], num)
				|| val_ascii(&row[17], nl == SQL_NO_NULLS ? "NO" : nl == SQL_NULLABLE ? "YES" : ""))
			return SQL_ERROR;
	}
	return SQL_SUCCESS;
}

JNIEXPORT void JNICALL JCLS(columns)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray table, jboolean tableNull, jbyteArray column, jboolean columnNull, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c, *d;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, table, tableNull, &bad);
	d = arg(env, column, columnNull, &bad);
	if (!bad)
		rc = relayout(s, SQLColumnsW(s->hstmt, WS(a), WS(b), WS(c), WS(d)), col_layout, 20, col_types);
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c), free(d);
}

JNIEXPORT void JNICALL JCLS(primaryKeys)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray table, jboolean tableNull, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, table, tableNull, &bad);
	if (!bad)
		rc = SQLPrimaryKeysW(s->hstmt, WS(a), WS(b), WS(c));
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c);
}

/* SQLForeignKeys in the 15 columns the Java reads (its pseudo columns start at 16): psqlODBC's 14
 * and REQUIRED, which PostgreSQL has no value for. */
static const layout_t fk_layout[] = {
	{"PKTABLE_CAT", "VARCHAR(128)", 1}, {"PKTABLE_SCHEM", "VARCHAR(128)", 2},
	{"PKTABLE_NAME", "VARCHAR(128)", 3}, {"PKCOLUMN_NAME", "VARCHAR(128)", 4},
	{"FKTABLE_CAT", "VARCHAR(128)", 5}, {"FKTABLE_SCHEM", "VARCHAR(128)", 6},
	{"FKTABLE_NAME", "VARCHAR(128)", 7}, {"FKCOLUMN_NAME", "VARCHAR(128)", 8},
	{"KEY_SEQ", "SMALLINT", 9}, {"UPDATE_RULE", "SMALLINT", 10}, {"DELETE_RULE", "SMALLINT", 11},
	{"FK_NAME", "VARCHAR(128)", 12}, {"PK_NAME", "VARCHAR(128)", 13},
	{"DEFERRABILITY", "SMALLINT", 14}, {"REQUIRED", "SMALLINT", 0},
};

JNIEXPORT void JNICALL JCLS(foreignKeys)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray pkCat, jboolean pkCatNull, jbyteArray pkSchema, jboolean pkSchemaNull,
		jbyteArray pkTable, jboolean pkTableNull, jbyteArray fkCat, jboolean fkCatNull,
		jbyteArray fkSchema, jboolean fkSchemaNull, jbyteArray fkTable, jboolean fkTableNull,
		jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c, *d, *e, *f;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, pkCat, pkCatNull, &bad);
	b = arg(env, pkSchema, pkSchemaNull, &bad);
	c = arg(env, pkTable, pkTableNull, &bad);
	d = arg(env, fkCat, fkCatNull, &bad);
	e = arg(env, fkSchema, fkSchemaNull, &bad);
	f = arg(env, fkTable, fkTableNull, &bad);
	if (!bad)
		rc = relayout(s, SQLForeignKeysW(s->hstmt, WS(a), WS(b), WS(c), WS(d), WS(e), WS(f)),
				fk_layout, 15, NULL);
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c), free(d), free(e), free(f);
}

JNIEXPORT void JNICALL JCLS(statistics)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray table, jboolean tableNull, jboolean unique, jboolean approximate, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, table, tableNull, &bad);
	if (!bad)
		rc = SQLStatisticsW(s->hstmt, WS(a), WS(b), WS(c), unique ? SQL_INDEX_UNIQUE : SQL_INDEX_ALL,
				approximate ? SQL_QUICK : SQL_ENSURE);
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c);
}

/* SQLProcedures in the ODBC 2 layout (psqlODBC names its columns in lower case, answers the
 * three counts with empty strings, which become NULL, and gives every routine PROCEDURE_TYPE 2). */
static const layout_t proc_layout[] = {
	{"PROCEDURE_QUALIFIER", "VARCHAR(128)", 1}, {"PROCEDURE_OWNER", "VARCHAR(128)", 2},
	{"PROCEDURE_NAME", "VARCHAR(128)", 3}, {"NUM_INPUT_PARAMS", "INTEGER", 4},
	{"NUM_OUTPUT_PARAMS", "INTEGER", 5}, {"NUM_RESULT_SETS", "INTEGER", 6},
	{"REMARKS", "VARCHAR(254)", 7}, {"PROCEDURE_TYPE", "SMALLINT", 8},
};

/* PROCEDURE_TYPE 1 (no result) for a PostgreSQL procedure, 2 for a function. */
static SQLRETURN proc_types(tt_stmt *s, tab_t *t)
{
	tab_t p;
	int r, i;
	SQLRETURN rc = exec_ascii(s->hstmt, "SELECT n.nspname, p.proname FROM pg_proc p JOIN pg_namespace n"
			" ON n.oid = p.pronamespace WHERE p.prokind = 'p'");
	if (!SQL_SUCCEEDED(rc) || !SQL_SUCCEEDED(rc = read_all(s->hstmt, &p)))
		return rc;
	for (r = 0; t->ncols >= 8 && r < t->nrows; r++) {
		val_t *row = &t->v[(size_t)r * t->ncols];
		for (i = 0; i < p.nrows; i++)
			if (wsame(p.v[2 * i].v, row[1].v) && wsame(p.v[2 * i + 1].v, row[2].v))
				break;
		if (val_ascii(&row[7], i < p.nrows ? "1" : "2"))
			rc = SQL_ERROR;
	}
	tab_free(&p);
	return rc;
}

JNIEXPORT void JNICALL JCLS(procedures)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray proc, jboolean procNull, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, proc, procNull, &bad);
	if (!bad)
		rc = relayout(s, SQLProceduresW(s->hstmt, WS(a), WS(b), WS(c)), proc_layout, 8,
				proc_types);
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c);
}

/* SQLProcedureColumns in the 13 columns of ODBC 2 (psqlODBC answers in the ODBC 3 layout). */
static const layout_t proccol_layout[] = {
	{"PROCEDURE_QUALIFIER", "VARCHAR(128)", 1}, {"PROCEDURE_OWNER", "VARCHAR(128)", 2},
	{"PROCEDURE_NAME", "VARCHAR(128)", 3}, {"COLUMN_NAME", "VARCHAR(128)", 4},
	{"COLUMN_TYPE", "SMALLINT", 5}, {"DATA_TYPE", "SMALLINT", 6}, {"TYPE_NAME", "VARCHAR(128)", 7},
	{"PRECISION", "INTEGER", 8}, {"LENGTH", "INTEGER", 9}, {"SCALE", "SMALLINT", 10},
	{"RADIX", "SMALLINT", 11}, {"NULLABLE", "SMALLINT", 12}, {"REMARKS", "VARCHAR(254)", 13},
};

JNIEXPORT void JNICALL JCLS(procedureColumns)(JNIEnv *env, jobject self, jlong hStmt,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray proc, jboolean procNull, jbyteArray column, jboolean columnNull, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	static const SQLWCHAR none[1] = { 0 }; /* a NULL name matches as "" */
	SQLWCHAR *a, *b, *c, *d;
	SQLRETURN rc = SQL_ERROR;
	tab_t t;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, proc, procNull, &bad);
	d = arg(env, column, columnNull, &bad);
	if (!bad) {
		/* psqlODBC matches no parameter with any column pattern: ask for all of them and keep
		 * those whose name matches here */
		rc = SQLProcedureColumnsW(s->hstmt, WS(a), WS(b), WS(c), NULL, 0);
		if (SQL_SUCCEEDED(rc) && SQL_SUCCEEDED(rc = read_all(s->hstmt, &t))) {
			int r, k = 0;
			for (r = 0; d && r < t.nrows; r++) {
				val_t *row = &t.v[(size_t)r * t.ncols];
				if (t.ncols >= 4 && like(d, row[3].v ? row[3].v : none)) {
					if (k != r) {
						memcpy(&t.v[(size_t)k * t.ncols], row, t.ncols * sizeof *row);
						memset(row, 0, t.ncols * sizeof *row);
					}
					k++;
				} else {
					int i;
					for (i = 0; i < t.ncols; i++) {
						free(row[i].v);
						row[i].v = NULL;
					}
				}
			}
			if (d)
				t.nrows = k;
			rc = emit(s, proccol_layout, 13, &t);
			tab_free(&t);
		}
	}
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c), free(d);
}

/* The best row identifier of a PostgreSQL table is its primary key: its columns, described by
 * SQLColumns, in the layout of SQLSpecialColumns. */
static const layout_t best_layout[] = {
	{"SCOPE", "SMALLINT", 1}, {"COLUMN_NAME", "VARCHAR(128)", 2}, {"DATA_TYPE", "SMALLINT", 3},
	{"TYPE_NAME", "VARCHAR(128)", 4}, {"PRECISION", "INTEGER", 5}, {"LENGTH", "INTEGER", 6},
	{"SCALE", "SMALLINT", 7}, {"PSEUDO_COLUMN", "SMALLINT", 8},
};

static SQLRETURN best_rowid(tt_stmt *s, SQLWCHAR *cat, SQLWCHAR *schema, SQLWCHAR *table)
{
	static const SQLWCHAR session[] = {'2', 0}, not_pseudo[] = {'1', 0};
	tab_t pk, cols, out;
	SQLRETURN rc;
	int r, i;
	memset(&cols, 0, sizeof cols);
	memset(&out, 0, sizeof out);
	rc = SQLPrimaryKeysW(s->hstmt, WS(cat), WS(schema), WS(table));
	if (!SQL_SUCCEEDED(rc) || !SQL_SUCCEEDED(rc = read_all(s->hstmt, &pk)))
		return rc;
	out.ncols = 8;
	if (pk.nrows > 0) {
		/* every column of the key's table (schema and table from the key: names, not patterns,
		 * so the rows are matched on them) */
		rc = SQLColumnsW(s->hstmt, WS(cat), WS(pk.v[1].v), WS(pk.v[2].v), NULL, 0);
		if (SQL_SUCCEEDED(rc))
			rc = read_all(s->hstmt, &cols);
	}
	/* key columns in KEY_SEQ order (psqlODBC returns them so) */
	for (r = 0; SQL_SUCCEEDED(rc) && r < pk.nrows; r++) {
		val_t *k = &pk.v[(size_t)r * pk.ncols];
		for (i = 0; i < cols.nrows; i++) {
			val_t *c = &cols.v[(size_t)i * cols.ncols], *o;
			if (!wsame(c[1].v, k[1].v) || !wsame(c[2].v, k[2].v) || !wsame(c[3].v, k[3].v))
				continue;
			o = tab_row(&out);
			if (!o || val_set(&o[0], session, 1) || val_set(&o[1], c[3].v, c[3].n)
					|| (c[4].v && val_set(&o[2], c[4].v, c[4].n))
					|| (c[5].v && val_set(&o[3], c[5].v, c[5].n))
					|| (c[6].v && val_set(&o[4], c[6].v, c[6].n))
					|| (c[7].v && val_set(&o[5], c[7].v, c[7].n))
					|| (c[8].v && val_set(&o[6], c[8].v, c[8].n)) || val_set(&o[7], not_pseudo, 1))
				rc = SQL_ERROR;
			break;
		}
	}
	if (SQL_SUCCEEDED(rc))
		rc = emit(s, best_layout, 8, &out);
	tab_free(&pk);
	tab_free(&cols);
	tab_free(&out);
	return rc;
}

JNIEXPORT void JNICALL JCLS(specialColumns)(JNIEnv *env, jobject self, jlong hStmt, jshort idType,
		jbyteArray cat, jboolean catNull, jbyteArray schema, jboolean schemaNull,
		jbyteArray table, jboolean tableNull, jint scope, jboolean nullable, jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	int bad = 0;
	SQLWCHAR *a, *b, *c;
	SQLRETURN rc = SQL_ERROR;
	if (!s)
		return;
	a = arg(env, cat, catNull, &bad);
	b = arg(env, schema, schemaNull, &bad);
	c = arg(env, table, tableNull, &bad);
	if (!bad && idType == SQL_BEST_ROWID && c)
		rc = best_rowid(s, a, b, c);
	else if (!bad)
		rc = SQLSpecialColumnsW(s->hstmt, (SQLUSMALLINT)idType, WS(a), WS(b), WS(c),
				(SQLUSMALLINT)scope, nullable ? SQL_NULLABLE : SQL_NO_NULLS);
	finish(env, s, st, rc, bad);
	free(a), free(b), free(c);
}

/* SQLGetTypeInfo in the 15 columns of ODBC 2 (psqlODBC adds the four of ODBC 3, which the Java
 * supplies as pseudo columns, and names PRECISION "RECISION"). */
static const layout_t type_layout[] = {
	{"TYPE_NAME", "VARCHAR(128)", 1}, {"DATA_TYPE", "SMALLINT", 2}, {"PRECISION", "INTEGER", 3},
	{"LITERAL_PREFIX", "VARCHAR(128)", 4}, {"LITERAL_SUFFIX", "VARCHAR(128)", 5},
	{"CREATE_PARAMS", "VARCHAR(128)", 6}, {"NULLABLE", "SMALLINT", 7},
	{"CASE_SENSITIVE", "SMALLINT", 8}, {"SEARCHABLE", "SMALLINT", 9},
	{"UNSIGNED_ATTRIBUTE", "SMALLINT", 10}, {"MONEY", "SMALLINT", 11},
	{"AUTO_INCREMENT", "SMALLINT", 12}, {"LOCAL_TYPE_NAME", "VARCHAR(128)", 13},
	{"MINIMUM_SCALE", "SMALLINT", 14}, {"MAXIMUM_SCALE", "SMALLINT", 15},
};

JNIEXPORT void JNICALL JCLS(getTypeInfo)(JNIEnv *env, jobject self, jlong hStmt, jshort type,
		jbyteArray st)
{
	tt_stmt *s = begin(env, hStmt, st);
	if (!s)
		return;
	finish(env, s, st, relayout(s, SQLGetTypeInfoW(s->hstmt, type), type_layout, 15, NULL), 0);
}
