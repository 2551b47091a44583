/*
 * Stand-in for the vendor's ttJdbc / ttJdbcCS JNI library: shared declarations.
 * The natives mirror the ODBC API; this stand-in hands every call to unixODBC and, through
 * psqlODBC, to PostgreSQL. Built twice: without TT_CLIENT into libttJdbc.so (JdbcOdbcDirect
 * symbols), with TT_CLIENT into libttJdbcCS.so (JdbcOdbcClient symbols).
 */
#ifndef TT_H
#define TT_H

#include <jni.h>
#include <pthread.h>
#include <sql.h>
#include <sqlext.h>
#include <stddef.h>

#ifdef TT_CLIENT
#define JCLS(n) Java_com_zensavik_jdbc_JdbcOdbcClient_##n
#define XACLS(n) Java_com_zensavik_jdbc_xa_XAJdbcOdbcClient_##n
#else
#define JCLS(n) Java_com_zensavik_jdbc_JdbcOdbcDirect_##n
#define XACLS(n) Java_com_zensavik_jdbc_xa_XAJdbcOdbcDirect_##n
#endif

/* Status codes written into status[1] / RetVal.err1 (OdbcConstants) */
#define ST_NULL (-1)
#define ST_MEMORY (-99)
#define ST_CONVERSION (-98)
#define ST_INTERNAL (-97)
#define ST_BATCH (-93)

/* ---- tagged handles: every long handed to Java points at one of these ---- */
enum { K_ENV = 1, K_DBC, K_STMT, K_COLS, K_PARAMS };
#define TT_MAGIC 0x54545354u

typedef struct tt_diag {
	char state[6];
	int native;
	char *msg;
	struct tt_diag *next;
} tt_diag;

typedef struct tt_hdr {
	unsigned magic;
	int kind;
	tt_diag *diags; /* records the stand-in adds itself; error() returns them first */
} tt_hdr;

typedef struct tt_env {
	tt_hdr h;
	SQLHENV henv;
} tt_env;

struct tt_lobstore;
struct tt_stmt;

typedef struct tt_dbc {
	tt_hdr h;
	tt_env *env;
	SQLHDBC hdbc;
	int connected;
	char *connstr;          /* connection string handed to psqlODBC (vendor keys stripped) */
	pthread_mutex_t lock;
	/* vendor options the stand-in keeps itself (contract section 5) */
	long prefetch_close, prefetch_count, repl_track, grid_local_only, client_sql_timeout_ms;
	long lob_prefetch;
	int autocommit;         /* last value set or read, re-applied after a failover */
	long txn_isolation;     /* 0 = never set */
	int in_txn;             /* a statement ran since the last commit/rollback in manual mode */
	int failover_cb;        /* client: setAutoClientFailoverCallback registered */
	int no_reconnect;       /* client: TTC_NoReconnectOnFailover, a lost session is not reconnected */
	int lost;               /* client, no_reconnect: the session was lost; every call reports it */
	jlong java_hdbc;        /* the value Java passed when it registered the callback */
	struct tt_lobstore *lobs;
	struct tt_stmt *stmts;  /* live statements (for failover re-allocation) */
	void *xa;               /* xa.c: XA branches this connection keeps in memory */
} tt_dbc;

/* One cell of the current row. Every column is read whole at fetch time. */
enum { CELL_TEXT = 1, CELL_WTEXT, CELL_BIN };
typedef struct tt_cell {
	SQLSMALLINT sqltype;  /* ODBC 2 SQL type reported to Java */
	SQLSMALLINT ctype;    /* C type Java believes the column is bound as */
	SQLULEN colsize;
	SQLSMALLINT scale;
	int kind;             /* CELL_TEXT: UTF-8 text; CELL_WTEXT: UTF-16 (SQLWCHAR); CELL_BIN: bytes */
	int isnull;
	char *data;           /* value bytes, NUL-terminated (2 NULs for WTEXT) */
	size_t len;           /* bytes, without terminator */
	size_t cap;
	size_t piece;         /* getPiecewiseData: bytes already handed out */
} tt_cell;

typedef struct tt_cols {
	tt_hdr h;
	struct tt_stmt *stmt;
	int n;
	tt_cell *c;           /* c[0..n-1] = columns 1..n */
	int row;              /* a row is loaded */
} tt_cols;

/* One parameter slot of a prepared statement. */
typedef struct tt_param {
	int bound;            /* SQLBindParameter was called for this slot */
	SQLSMALLINT io;       /* SQL_PARAM_INPUT, _OUTPUT or _INPUT_OUTPUT */
	int has_input;        /* an input value was set */
	SQLSMALLINT ctype, sqltype;
	SQLULEN colsize;
	SQLSMALLINT scale;
	char *buf;            /* value buffer the binding points at */
	SQLLEN buflen;
	SQLLEN ind;           /* length / indicator the binding points at */
	void *extra;          /* owner-specific data (index tables, OUT arrays, cursors) */
	int atexec;           /* data at execution: buf is the token bindInParameterAtExec handed to Java */
	SQLSMALLINT out_type; /* callable.c: ODBC SQL type registered by bindOutParameter (0 = none) */
	int out_rows;         /* callable.c: rows of an index-table OUT parameter (0 = scalar) */
} tt_param;

typedef struct tt_params {
	tt_hdr h;
	struct tt_stmt *stmt;
	int n;
	tt_param *p;          /* p[0..n-1] = parameters 1..n */
	long *counts;         /* row counts of the last prepared batch (rowCountArray) */
	int ncounts;
} tt_params;

typedef struct tt_stmt {
	tt_hdr h;
	tt_dbc *dbc;
	SQLHSTMT hstmt;
	tt_cols *cols;        /* current bound-column block, if any */
	tt_params *params;    /* parameter block recorded by growParamsStorage */
	struct tt_stmt *next; /* in dbc->stmts */
	/* statement options the stand-in keeps itself */
	long prefetch_count, query_threshold, lob_prefetch, rowcount_batch;
	long max_rows;
	void *extra;          /* owner-specific data (call rewriting, RETURNING, cursors) */
} tt_stmt;

/* ---- common.c ---- */
extern JavaVM *tt_jvm;

void *tt_alloc(size_t n); /* zeroed; NULL on failure */
void *tt_handle(jlong h, int kind); /* the handle if it has that kind, else NULL */
tt_stmt *tt_as_stmt(jlong h);  /* a statement, or the statement owning a column/param block */
tt_dbc *tt_as_dbc(jlong h);    /* a connection, or the connection owning a statement/block */
/* tt_handle, with the handle's own records cleared; NULL with st[0] = SQL_INVALID_HANDLE */
void *tt_handle_st(JNIEnv *env, jlong h, int kind, jbyteArray st);
tt_stmt *tt_stmt_of(jlong h);  /* the statement tt_as_stmt finds, its own records cleared */

void tt_diag_push(tt_hdr *h, const char *state, int native, const char *msg);
void tt_diag_clear(tt_hdr *h);

/* status byte arrays: st[0] = rc, st[1] (if present) = code */
void tt_st(JNIEnv *env, jbyteArray st, int rc, int code);
/* RetVal fields */
void tt_rv(JNIEnv *env, jobject rv, int err0, int err1, jobject obj);
/* ZensaVikXAError fields */
void tt_xaerr(JNIEnv *env, jobject err, int xaerr, int retcode);

/* Strings. Caller frees the results with free(). */
char *tt_cstr(JNIEnv *env, jbyteArray a);                  /* NUL-terminated UTF-8 byte[] -> C string; NULL for null */
SQLWCHAR *tt_wstr(JNIEnv *env, jstring s, SQLINTEGER *n);  /* Java String -> UTF-16, n = chars */
char *tt_utf8(JNIEnv *env, jstring s);                     /* Java String -> real UTF-8 */
char *tt_w_to_utf8(const jchar *w, size_t n, size_t *outlen); /* UTF-16 -> UTF-8, outlen = bytes (may be NULL) */
jstring tt_jstr_w(JNIEnv *env, const SQLWCHAR *w, size_t n); /* UTF-16 -> String */
jstring tt_jstr_utf8(JNIEnv *env, const char *s, size_t n);  /* UTF-8 -> String */
SQLWCHAR *tt_utf8_to_w(JNIEnv *env, const char *s, SQLINTEGER *n); /* NUL-terminated UTF-8 -> UTF-16, n = chars */
/* UTF-8 into a NUL-padded Java byte[], cut at a character boundary */
void tt_put_utf8(JNIEnv *env, jbyteArray out, const char *s);
void tt_throw(JNIEnv *env, const char *msg, const char *state);
void tt_throw_stmt(JNIEnv *env, tt_stmt *s, const char *dflt); /* the statement's first ODBC record, else dflt */

/* Runs one statement on a fresh statement handle of the connection. vals[i] are the text values
 * of the ? parameters (NULL = SQL NULL). With out != NULL, the first column of the first row is
 * copied into out (outlen bytes, NUL-terminated, "" when no row). Returns the ODBC rc; on error
 * the diagnostics are copied onto the connection's handle record. */
SQLRETURN tt_exec(tt_dbc *d, const char *sql, int nvals, const char **vals, char *out, size_t outlen);

/* Adds the ODBC diagnostics of an ODBC handle to h's own records (for errors on temporary handles). */
void tt_diag_copy(tt_hdr *h, SQLSMALLINT htype, SQLHANDLE oh);

/* Whether a SQLSTATE tells that the server ended the session, which the database reports as a
 * lost connection (08S01). */
int tt_session_ended(const char *state);

/* ---- failover.c: client failover (a no-op in the direct library) ---- */
/* Called after an ODBC call on the connection failed; when the server connection was lost and a
 * callback is registered, reconnects and reports the failover; on a connection that asked not to
 * be reconnected, reports the failover without reconnecting. Returns the rc to report. */
SQLRETURN tt_failover_check(tt_dbc *d, tt_hdr *h, SQLRETURN rc);
/* 1, with the failover's record added to h, when d's session was lost and not reconnected. */
int tt_failover_lost(tt_dbc *d, tt_hdr *h);

/* ---- lob.c ---- */
void tt_lob_free_all(tt_dbc *d);

/* ---- params.c ---- */
void tt_params_reset(tt_params *pb);  /* SQL_RESET_PARAMS done by caller; frees slot values */
/* Copies len bytes of data (or SQL_NULL_DATA when data is NULL) into slot idx (1-based) of the
 * block, makes it an input (or INPUT_OUTPUT if registered as OUT) and binds it with
 * SQLBindParameter. Returns the ODBC rc; ST_MEMORY / ST_INTERNAL codes through *code. */
SQLRETURN tt_param_set(tt_stmt *s, tt_params *pb, int idx, SQLSMALLINT ctype, SQLSMALLINT sqltype,
		SQLULEN colsize, SQLSMALLINT scale, const void *data, SQLLEN len, int *code);
tt_params *tt_params_of(jlong hStmt, jlong pBound); /* the block pBound names, else the statement's */
tt_param *tt_param_slot(tt_params *pb, int idx);       /* slot idx (1-based), NULL if out of range */
SQLRETURN tt_param_bind(tt_stmt *s, tt_params *pb, int idx); /* (re)binds slot idx as it stands */
void tt_param_throw(JNIEnv *env, tt_stmt *s, SQLRETURN rc, int code); /* throws a failed tt_param_set's rc / code */
void tt_civil(long long z, int *y, int *m, int *d); /* civil date of a day count from 1970-01-01 */
#define DAYS_1753_TO_1970 79257LL

/* ---- stmt.c ---- */
void tt_cols_free(tt_cols *c);
int tt_odbc2_type(int t); /* the ODBC 2 code the Java expects for a driver's SQL type */

/* ---- callable.c: call escapes, RETURNING … INTO, REF CURSOR parameters (hooks in stmt.c) ---- */
/* At prepare: the text PostgreSQL runs (w itself, or a new buffer with w freed); notes on s->extra. */
SQLWCHAR *tt_call_prepare(tt_stmt *s, SQLWCHAR *w, SQLINTEGER *n);
SQLRETURN tt_call_execute(tt_stmt *s);        /* runs the prepared statement (SQLExecute or its stand-in) */
int tt_call_cols(tt_stmt *s, SQLSMALLINT *n);  /* 1 with *n = 0 when the stand-in consumed the result */
int tt_call_count(tt_stmt *s, SQLLEN *n);      /* 1 with the row count of a consumed result */
void tt_call_free(tt_stmt *s);                 /* frees s->extra */

#endif
