package com.zensavik.jdbc;

/**
 * Integer vendor codes for ZensaVik errors, warnings and informational messages.
 */
public interface ZensaVikVendorCode {
  /**
   * Every field in an interface is implicitly public, static and final, and each of these is a
   * compile-time constant. Java copies such values into the class files of any code that uses
   * them. If a number here changes, code compiled against the old value keeps the old number until
   * it is recompiled. Keep each value exactly as it is, and rebuild every dependent after any
   * edit.
   */
  public static final int TT_ERR_LOADTBLDEFINITIONNEW         = 5319;
  public static final int TT_ERR_AUTORFTHRESHOLDMETROLLBACK   = 5320;
  public static final int TT_ERR_RCLMCACHESESSIONGET          = 5321;
  public static final int TT_ERR_RCLMCACHESESSIONSET          = 5322;
  /**
   * The name prefix plays no part in matching, because only the int is compared. This constant
   * starts with SB_INFO and sits between TT_ERR_ entries, numbered 5323 between 5322 and 5324. Do
   * not sort, filter or group entries by prefix alone.
   */
  public static final int SB_INFORCLMCACHESESSIONSET          = 5323;
  public static final int TT_ERR_INTERVALSTATSGET             = 5324;
  public static final int TT_ERR_AUTOREFDEFER                 = 5325;
  public static final int TT_ERR_RECLAIMBUFGREATERTHANTEMP    = 5326;
  /**
   * This SB_WARN entry takes 5327 in the middle of the same run, so warnings and errors share one
   * number sequence instead of separate blocks.
   */
  public static final int SB_WARNCACHEUNMARKEDROWS            = 5327;
  public static final int TT_ERR_OPTIONSBADARG                = 5328;
  public static final int TT_ERR_CACHEMUSTSPECIFYPARALLEL     = 5329;
  public static final int TT_ERR_CACHEREADERSVALUE            = 5330;
  public static final int TT_ERR_LOADNOUNIQIXTOIGNORE         = 5331;
  /**
   * The numbering jumps from 5331 to 5800, a gap of 469 values. No constant here covers the codes
   * in between, and nothing in this file says what they mean.
   */
  public static final int TT_ERR_CACHEALLOCSTMTFAILED        = 5800;
  public static final int TT_ERR_CACHEGETATTRFAILED          = 5801;
  public static final int TT_ERR_CACHEUNSUPPORTEDFORADG      = 5802;
  public static final int TT_ERR_EXISTINGASPAIRINADG         = 5803;
  public static final int TT_ERR_CANNOTREPLAYORACLEXACT      = 5804;
  /**
   * The numbering restarts at 5900 with small gaps. For example, 5905 is followed by 5907, and
   * 5909 by 5911. A code that falls in a gap matches none of these names.
   */
  public static final int TT_ERR_CACHEGETLOGSTATUS           = 5900;
  public static final int TT_ERR_CACHELOGTBLNOTFOUND         = 5901;
  public static final int TT_ERR_CACHEORACLENAMELEN          = 5902;
  public static final int TT_ERR_AREFRESHNOORADATA           = 5903;
  public static final int TT_ERR_AREFRESHNOADMINUID           = 5904;
  public static final int TT_ERR_AREFRESHNOADMINPWD           = 5905;
  public static final int TT_ERR_CACHENOARUSER                = 5907;
  public static final int TT_ERR_CACHENOARPWD                 = 5908;
  public static final int TT_ERR_CACHENOADMINUSER             = 5909;
  public static final int TT_ERR_CACHEARLOGINBAD              = 5911;
  public static final int TT_ERR_CACHEADMINUSERNOTFOUND       = 5912;
  public static final int TT_ERR_TABLENOTSUPPORTED            = 5913;
  public static final int TT_ERR_CACHETBLNOTFOUND             = 5914;
  public static final int TT_ERR_BDBAROBJIDNOTFOUND           = 5917;
  public static final int TT_ERR_BDBARLOGTABLENOTFOUND        = 5918;
  public static final int TT_ERR_BDBARCGINVALID               = 5919;
  public static final int TT_ERR_BDBAROBJIDORLOGTBLNOTFOUND   = 5920;
  public static final int TT_ERR_ORACLEDOWN                   = 5921;
  /**
   * The name contains WARN but carries the TT_ERR_ prefix. Severity cannot be read from the
   * prefix, so choose the constant by its name and value as written.
   */
  public static final int TT_ERR_MINSTOPTIMEOUTWARN           = 5922;
  public static final int TT_ERR_ORACLEDOWNREQUESTDEFERRED    = 5923;
  public static final int TT_ERR_NOCREATETRIGGERPRIVILEGE     = 5925;
  public static final int TT_ERR_CACHECHILDTABLE              = 5926;
  public static final int TT_ERR_MISMATCHAUTOREFTYPE          = 5931;
  public static final int TT_ERR_AUTOREFTYPEBADVALUE          = 5932;
  public static final int TT_ERR_VALIDATEORACLELOGIN          = 5935;
  public static final int TT_ERR_ORAAGENTUIDPWD               = 5936;
  public static final int TT_ERR_ORAAGENTNEEDUID              = 5937;
  public static final int TT_ERR_BDBORATBLNOTFOUNDWARN        = 5938;
  public static final int TT_ERR_CACHEARUIDVERIFY             = 5940;
  public static final int TT_ERR_CACHEARUIDCHANGED            = 5941;
  public static final int TT_ERR_ORAAGENTUIDPWDMATCH          = 5942;
  public static final int TT_ERR_DIFFUID                      = 5943;
  public static final int TT_ERR_DIFFPWD                      = 5944;
  public static final int TT_ERR_TRUNCNOTLOCKED               = 5945;
  public static final int TT_ERR_KEEPCGMUST                   = 5946;
  public static final int TT_ERR_DUPLUIDPWDREQUIRED           = 5947;
  public static final int TT_ERR_ASSUBMUSTNOTKEEPCG           = 5948;
  public static final int TT_ERR_DIFFUIDONAGENT               = 5949;
  /**
   * This pair differs only in the last three letters and takes adjacent values, 5950 and 5951. The
   * two are easy to swap by mistake, and a swapped name compiles without complaint.
   */
  public static final int TT_ERR_NOORAPRIVWARN                = 5950;
  public static final int TT_ERR_NOORAPRIVERR                 = 5951;
  public static final int TT_ERR_NOCACHECONF                  = 5952;
  public static final int TT_ERR_BDBARCGINVALIDORPRIV         = 5953;
  public static final int TT_ERR_CACHECONFIGAGENTSEND         = 5954;
  public static final int TT_ERR_NOLOGSPACEMONSANSASSM        = 5955;
  public static final int TT_ERR_NOLOGTABLESTODEFRAG          = 5956;
  public static final int TT_ERR_AUTOREFSELECTUPPERBOUND      = 5957;
  /**
   * Informational entries also appear among the 5958 to 5961 errors, here at 5958 and 5961.
   */
  public static final int SB_INFOARSTEPDURATION               = 5958;
  public static final int TT_ERR_LOGTBLSTATS                  = 5959;
  public static final int TT_ERR_CURSOLOGNOTFOUND             = 5960;
  public static final int SB_INFOOCORASQLEXECUTED             = 5961;
  /**
   * The numbering jumps from 5961 to 5990. The run ending at 5995 skips 5993.
   */
  public static final int TT_ERR_AREFRESHFATAL                = 5990;
  public static final int TT_ERR_AREFRESHRETRY                = 5991;
  public static final int TT_ERR_CACHECLEANUPLOCKTIMEOUT      = 5992;
  public static final int TT_ERR_FTUSERCOUNTNOTCOMPATIBLE     = 5994;
  public static final int TT_ERR_ORAAGENTSHUTDOWN             = 5995;
  /**
   * A new block starts at 6000 and runs to 6016, with gaps at 6007, 6008 and 6012.
   */
  public static final int TT_ERR_BADLOCKINGLEVEL              = 6000;
  public static final int TT_ERR_CONDLOCKCONFLICT             = 6001;
  public static final int TT_ERR_DEADLOCKVICTIM               = 6002;
  public static final int TT_ERR_TIMEOUTVICTIM                = 6003;
  public static final int TT_ERR_BADISOLEVEL                  = 6004;
  public static final int TT_ERR_LOCKSPACE                    = 6005;
  public static final int TT_ERR_BADLOCKWAITVALUE             = 6006;
  public static final int TT_ERR_ISOLEVELCONFLICT             = 6009;
  public static final int TT_ERR_LOCKDBINVALID                = 6010;
  public static final int TT_ERR_LOCKSLEEP                    = 6011;
  public static final int TT_ERR_BADCHECKOVERRIDE             = 6013;
  public static final int TT_ERR_BADTUPLISTMAINT              = 6014;
  public static final int TT_ERR_BADXACTPRIORITYVALUE         = 6015;
  public static final int TT_ERR_LOCKSYSTBL                   = 6016;
  /**
   * This block starts at 6101, not 6100, and runs without a gap to 6113.
   */
  public static final int TT_ERR_CURISEMPTY                   = 6101;
  public static final int TT_ERR_CURNOTUPDATABLE              = 6102;
  public static final int TT_ERR_CURHASNOCURRENT              = 6103;
  public static final int TT_ERR_COLNOTUPDATABLE              = 6104;
  public static final int TT_ERR_OPENIXCURCONFLICT            = 6105;
  public static final int TT_ERR_OPENTBLCURCONFLICT           = 6106;
  public static final int TT_ERR_BADCURSOR                    = 6107;
  public static final int TT_ERR_CURSTATEUNPOSITIONED         = 6108;
  public static final int TT_ERR_CURUPDATECONFLICT            = 6109;
  public static final int TT_ERR_CONFLICTWITHINDEX            = 6110;
  public static final int TT_ERR_SQLQUERYTIMEOUT              = 6111;
  public static final int TT_ERR_REFCURSORFORBINDINGVAR       = 6112;
  public static final int TT_ERR_SQLCANCEL                    = 6113;
  /**
   * The block starting at 6200 is sparse. After 6200 the next values are 6203 and 6206, so nearby
   * numbers cannot be assumed to exist.
   */
  public static final int TT_ERR_CONNECTSIZESMALL             = 6200;
  public static final int TT_ERR_SIZEOVERFLOW                 = 6203;
  public static final int TT_ERR_HPISFULL                     = 6206;
  public static final int TT_ERR_MEMORYLOCKNOTSUPPORTED       = 6212;
  public static final int TT_ERR_CANNOTSHMGETUSERSHMKEY       = 6213;
  public static final int TT_ERR_CANNOTSTATUSERSHMKEY         = 6214;
  public static final int TT_ERR_USERSHMKEYTOOSMALL           = 6215;
  public static final int TT_ERR_USERSHMKEYNATTCHNOTZERO      = 6216;
  public static final int TT_ERR_PERMSPACEEXHAUSTED           = 6220;
  public static final int TT_ERR_TEMPSPACEEXHAUSTED           = 6221;
  public static final int TT_ERR_PERMTHRESHOLDEXCEEDED        = 6222;
  public static final int TT_ERR_TEMPTHRESHOLDEXCEEDED        = 6223;
  /**
   * 6226 is followed by 6228. The run then continues without a gap to 6233.
   */
  public static final int TT_ERR_FIRSTCONNATTRIB              = 6226;
  public static final int TT_ERR_INVALIDCONNATTRIBVALUE       = 6228;
  /**
   * This is the longest name in the file, and it breaks the column alignment. The value, 6229,
   * still follows the ascending order.
   */
  public static final int TT_ERR_FATALCANNOTROLLBACKSPACEEXHAUSTED = 6229;
  public static final int TT_ERR_ILLEGALMIXOFDMLANDDDL        = 6230;
  public static final int TT_ERR_INVALIDGRIDCONNATTRVALUE     = 6231;
  public static final int TT_ERR_INVALIDOPTHINTATTRIBVALUE    = 6232;
  public static final int TT_ERR_COMPUTINGCONNECTIONSDEFAULT  = 6233;
  /**
   * A new block starts at 7000. Within it, 7010, 7016 and 7021 have no constant.
   */
  public static final int TT_ERR_TOOMANYTABLES                = 7000;
  public static final int TT_ERR_USERAUTHENTICATION           = 7001;
  public static final int TT_ERR_NOCURRENTUSER                = 7002;
  public static final int TT_ERR_FLTNAN                       = 7003;
  public static final int TT_ERR_DBLNAN                       = 7004;
  public static final int TT_ERR_PROCEDUREDOESNOTEXIST        = 7005;
  public static final int TT_ERR_ARGBAD                       = 7006;
  public static final int TT_ERR_ARGREQUIRED                  = 7007;
  public static final int TT_ERR_READONLY                     = 7008;
  public static final int TT_ERR_TOOMANYPARAMS                = 7009;
  public static final int TT_ERR_PROCFAILED                   = 7011;
  public static final int TT_ERR_SYSTEMTBLUPDATE              = 7012;
  public static final int TT_ERR_SCANNING                     = 7013;
  public static final int TT_ERR_ARGTOOBIG                    = 7014;
  public static final int TT_ERR_SYSTEMTBLIX                  = 7015;
  public static final int TT_ERR_BADOPTFLAG                   = 7017;
  public static final int TT_ERR_SYSTEMNAME                   = 7018;
  public static final int TT_ERR_IXNAMEMATCH                  = 7019;
  public static final int TT_ERR_NOTDURABLE                   = 7020;
  public static final int TT_ERR_GROWRECOVERY                 = 7022;
  public static final int TT_ERR_REBUILDREDO                  = 7023;
  public static final int TT_ERR_BADSAMPLESTR                 = 7024;
  public static final int TT_ERR_RESERVED                     = 7025;
  public static final int TT_ERR_SYSTEMTABLEALTER             = 7026;
  public static final int TT_ERR_IXKEYEVAL                    = 7027;
  public static final int TT_ERR_TABLENAMEBLANK               = 7028;
  public static final int TT_ERR_INDEXNAMEBLANK               = 7029;
  public static final int TT_ERR_EXPRESSIONFOROUTPARAM        = 7030;
  public static final int TT_ERR_ARGBADVALUE                  = 7031;
  /**
   * The numbering jumps from 7031 to 7050. 7050 to 7053 form a small run of their own.
   */
  public static final int TT_ERR_TRACECOMPONENT               = 7050;
  public static final int TT_ERR_TRACEGENERIC                 = 7051;
  public static final int TT_ERR_THREADSUPPORTFAILED          = 7052;
  public static final int TT_ERR_NOTHREADSUPPORT              = 7053;
  /**
   * The block starting at 8000 is the largest in the file and runs up to 8178. A few values inside
   * it are skipped, such as 8008, 8014 and 8015.
   */
  public static final int TT_ERR_NOUNIQUEINDEX                = 8000;
  public static final int TT_ERR_INVALIDLSNREAD               = 8001;
  public static final int TT_ERR_TBLISREPLICATED              = 8002;
  public static final int TT_ERR_OLDREPUPDATE                 = 8003;
  public static final int TT_ERR_REPBADTSCOLUMN               = 8004;
  public static final int TT_ERR_REPBADTSUPDATERULE           = 8005;
  public static final int TT_ERR_BADREPUPDATE                 = 8006;
  public static final int TT_ERR_ILLALTERREPLICATEDTABLE      = 8007;
  public static final int TT_ERR_BUFFSIZE                     = 8009;
  public static final int TT_ERR_REPSEGATTACH                 = 8010;
  public static final int TT_ERR_REPSEGACTIVE                 = 8011;
  public static final int TT_ERR_NOSUCHTBLID                  = 8012;
  public static final int TT_ERR_ILLEGALVERSION               = 8013;
  public static final int TT_ERR_REPNOCONFIG                  = 8016;
  public static final int TT_ERR_REPDIFFCOLUMNCOUNT           = 8017;
  public static final int TT_ERR_REPDIFFPRIMCOLS              = 8018;
  public static final int TT_ERR_REPDIFFCOLTYPES              = 8019;
  public static final int TT_ERR_REPBADTUPLE                  = 8020;
  public static final int TT_ERR_ILLEGALTBLID                 = 8021;
  public static final int TT_ERR_ROWMISMATCH                  = 8023;
  public static final int TT_ERR_BADXLARECORD                 = 8024;
  public static final int TT_ERR_REPLICATIONINVALID           = 8025;
  public static final int TT_ERR_REPNETWORKLOAD               = 8027;
  public static final int TT_ERR_REPNETWORKTIMEDOUT           = 8028;
  public static final int TT_ERR_XLABOOKMARKUSED              = 8029;
  public static final int TT_ERR_XLALSNBAD                    = 8031;
  public static final int TT_ERR_STALEPOSTHANDLE              = 8032;
  public static final int TT_ERR_INVALIDPOSTHANDLE            = 8033;
  public static final int TT_ERR_XLANOSQL                     = 8034;
  public static final int TT_ERR_XLAPARAMETER                 = 8036;
  public static final int TT_ERR_XLATABLEDIFF                 = 8037;
  public static final int TT_ERR_XLATABLESYSTEM               = 8038;
  public static final int TT_ERR_DROPREPTS                    = 8039;
  public static final int TT_ERR_REPLCTNARRFULL               = 8040;
  public static final int TT_ERR_BADREPLCTNSLOT               = 8041;
  public static final int TT_ERR_REPLCTNSLOTFREE              = 8042;
  public static final int TT_ERR_REPMATERIALIZEDVIEW          = 8043;
  public static final int TT_ERR_REPDUPLICATENEEDED           = 8044;
  public static final int TT_ERR_XLATUPLEMISMATCH             = 8046;
  public static final int TT_ERR_XLADEDICATEDCONNECTION       = 8047;
  public static final int TT_ERR_CTNWRAPAROUND                = 8049;
  public static final int TT_ERR_REPALTERTWOSAFE              = 8051;
  public static final int TT_ERR_OCTWOSAFE                    = 8052;
  public static final int TT_ERR_REPSYNCNOSTORE               = 8053;
  public static final int TT_ERR_REPSYNCMUSTORE               = 8054;
  public static final int TT_ERR_REPVARMAX                    = 8055;
  public static final int TT_ERR_TRUNCTBLISREPLICATED         = 8056;
  public static final int TT_ERR_REPTEMPORARYTABLE            = 8057;
  public static final int TT_ERR_XLATABLETEMP                 = 8058;
  public static final int TT_ERR_REPINVLDDLMIX                = 8059;
  public static final int TT_ERR_REPCACHETS                   = 8060;
  public static final int TT_ERR_REPFORCECONSET               = 8061;
  public static final int TT_ERR_REPNOTINACTIVE               = 8062;
  public static final int TT_ERR_REPNOQUIESCE                 = 8063;
  public static final int TT_ERR_XLASUBSCRIBED                = 8064;
  public static final int TT_ERR_XLANOTSUBSCRIBED             = 8065;
  public static final int TT_ERR_XLAINUSESUBSCRIBE            = 8066;
  public static final int TT_ERR_XLACOLUMNHISTORY             = 8067;
  public static final int TT_ERR_TBLISXLASUBSCRIBED           = 8068;
  public static final int TT_ERR_XLACHARSETMISMATCH           = 8069;
  public static final int TT_ERR_XLANOBOOKMARK                = 8070;
  public static final int TT_ERR_XLAREPLBOOKMARK              = 8071;
  public static final int TT_ERR_XLAACTIVE                    = 8072;
  public static final int TT_ERR_XLABMUPD                     = 8073;
  public static final int TT_ERR_XLAMAX                       = 8074;
  /**
   * Three SB_ entries, 8075 to 8077, sit inside the TT_ERR_ run and share its numbering. Code that
   * handles only TT_ERR_ names will not catch them.
   */
  public static final int SB_XLAREPLOAD                       = 8075;
  public static final int SB_XLARESET                         = 8076;
  public static final int SB_STANDBYXLAMOVE                   = 8077;
  public static final int TT_ERR_REPXLACHNGNOTALLOWED        = 8078;
  public static final int TT_ERR_REPGRIDOWNERSHIP             = 8079;
  public static final int TT_ERR_REPVCREADERRINFO             = 8080;
  public static final int TT_ERR_HOSTNAMEMISMATCH             = 8081;
  public static final int TT_ERR_EXCEEDEDMAXSUBSCRIBER       = 8082;
  public static final int TT_ERR_REPCANTSETMAXSUBSCHEMEEXISTS = 8083;
  public static final int TT_ERR_REPALTHASHINDEXPAGES        = 8084;
  public static final int TT_ERR_REPNOSTATSUBSCRIBERLIST     = 8085;
  /**
   * The numbering jumps from 8085 to 8093. 8086 to 8092 have no constant.
   */
  public static final int TT_ERR_REPAGENTRUNNING              = 8093;
  public static final int TT_ERR_REPONEOPER                   = 8094;
  public static final int TT_ERR_REPTRUNCTRANSMIT            = 8095;
  public static final int TT_ERR_REPALTTRANSMIT               = 8096;
  public static final int TT_ERR_REPCACHEIDTBL                = 8097;
  public static final int TT_ERR_REPNOTALLOWAS               = 8098;
  public static final int TT_ERR_REPAUTOCOMMIT                = 8099;
  public static final int TT_ERR_REPINVALIDVAL                = 8100;
  public static final int TT_ERR_REPDUPELEMENT                = 8101;
  public static final int TT_ERR_REPDUPSTORE                  = 8102;
  public static final int TT_ERR_REPDUPSTOREATTRIBUTE         = 8103;
  public static final int TT_ERR_REPELEMENTDROPPED            = 8104;
  public static final int TT_ERR_REPNOROLE                    = 8105;
  public static final int TT_ERR_REPOWNERSUBSCRIBER           = 8106;
  public static final int TT_ERR_REPDSTBLELEMENTS             = 8107;
  public static final int TT_ERR_REPNODSNONDURTRANSMIT        = 8108;
  public static final int TT_ERR_REPNOSUBSCRIBERELEMENT       = 8109;
  public static final int TT_ERR_REPCATCHUPREQ                = 8110;
  public static final int TT_ERR_REPCATCHUPPRG                = 8111;
  public static final int TT_ERR_REPCATCHUPOP                 = 8112;
  public static final int TT_ERR_REPDDL                       = 8113;
  public static final int TT_ERR_REPCATCHUPRESET              = 8114;
  public static final int TT_ERR_REPCANTALTER                 = 8115;
  public static final int TT_ERR_REPPORTOUTOFRANGE            = 8116;
  public static final int TT_ERR_DSELEMENTNOTUNIQUE          = 8117;
  public static final int TT_ERR_COLTOOLONGFORREP             = 8118;
  public static final int TT_ERR_REPIDENTIFIEREQUAL          = 8119;
  public static final int TT_ERR_DURABLEXMITNOTALLOWED       = 8120;
  public static final int TT_ERR_LOCALHOSTINVALID             = 8121;
  public static final int TT_ERR_REPINVALIDSCHEMENAME         = 8122;
  public static final int TT_ERR_REPNOACTIVESTANDBY           = 8123;
  public static final int TT_ERR_REPACTIVESTANDBYANDSUB       = 8124;
  public static final int TT_ERR_REPCANTDROPMASTER            = 8125;
  public static final int TT_ERR_REPCANTCREATESCHEMEWITHAS    = 8126;
  public static final int TT_ERR_REPCANTASWITHOTHERSCHEME     = 8127;
  public static final int TT_ERR_REPASSTOREALREADYINSCHEME    = 8128;
  public static final int TT_ERR_REPASCANTSETSTOREATTR        = 8129;
  public static final int TT_ERR_REPASMUSTCREATEONASNODE      = 8130;
  public static final int TT_ERR_REPINCEXCALREADYINSCHEME     = 8131;
  public static final int TT_ERR_REPINCEXCNOTONTABLEELT       = 8132;
  public static final int TT_ERR_REPCANTINCEXCCGTABLE         = 8133;
  public static final int TT_ERR_REPSTORENOTMASTOFELT         = 8134;
  public static final int TT_ERR_REPEXCTABNOTINELT            = 8135;
  public static final int TT_ERR_REPEXCELTEMPTY               = 8136;
  public static final int TT_ERR_REPTABNOTINASSCHEME          = 8137;
  public static final int TT_ERR_REPEXCASEMPTY                = 8138;
  public static final int TT_ERR_REPBADFAILCALL               = 8139;
  public static final int TT_ERR_REPBADAS                     = 8140;
  public static final int TT_ERR_REPLOCALNOACTIVE             = 8141;
  public static final int TT_ERR_REPHDRSTATFAIL               = 8142;
  public static final int TT_ERR_REPDUPACTIVE                 = 8143;
  public static final int TT_ERR_REPSTOREDUPPERM              = 8144;
  public static final int TT_ERR_REPCANTALTERNOTACTIVE        = 8145;
  public static final int TT_ERR_REPNOTMOREONEINCEXC         = 8146;
  public static final int TT_ERR_CANTINCEXCFORONTABLEELT      = 8147;
  public static final int TT_ERR_REPHOSTNAMETOOLONG           = 8148;
  /**
   * From here on the values are not padded into a column. Alignment has no effect on meaning, and
   * the ascending order still holds.
   */
  public static final int TT_ERR_REPDSNAMETOOLONG = 8149;
  public static final int TT_ERR_REPDYNCHNGNOTALLOWED = 8150;
  public static final int TT_ERR_REPACCESSVIOLATION = 8151;
  public static final int TT_ERR_REPBADCOLTYPE = 8152;
  public static final int TT_ERR_REPDUPOWNER = 8153;
  public static final int TT_ERR_REPDUPREPLICATION = 8154;
  public static final int TT_ERR_REPDUPSUBSCRIPTION = 8155;
  public static final int TT_ERR_REPDUPTABLE = 8156;
  public static final int TT_ERR_REPNOELEMENTS = 8157;
  public static final int TT_ERR_REPNOLSN = 8158;
  public static final int TT_ERR_REPNOPEERS = 8159;
  public static final int TT_ERR_REPNOREPLICATION = 8160;
  public static final int TT_ERR_REPNOSTORES = 8161;
  public static final int TT_ERR_REPNOSUBSCRIPTIONS = 8162;
  public static final int TT_ERR_REPNOTABLEORCOLDESCR = 8163;
  /**
   * 8163 is followed by 8165, so 8164 has no constant.
   */
  public static final int TT_ERR_REPSCHEMACORRUPT = 8165;
  public static final int TT_ERR_ROLLBACKNOTPOSSIBLE = 8166;
  public static final int TT_ERR_SYSTABLEREPOPTIONSGET = 8167;
  public static final int TT_ERR_SYSTABLEREPOPTIONSSET         = 8168;
  public static final int TT_ERR_REPDUPPATH                    = 8169;
  public static final int TT_ERR_REPRETURNFAILED               = 8170;
  public static final int TT_ERR_REPSYSTEMTABLE                = 8171;
  public static final int TT_ERR_REPDUPSTORENAME               = 8172;
  public static final int TT_ERR_REPWITHXA                     = 8173;
  public static final int TT_ERR_REPDUPTSATTRIBUTE             = 8174;
  public static final int TT_ERR_REPBADTSREPORTFILE            = 8175;
  public static final int TT_ERR_REPCONFLICTCHECKCONFLICT      = 8176;
  public static final int TT_ERR_REPSTOREROLE                  = 8177;
  /**
   * 8178 is the highest value in the file. Giving a new constant a higher, unused number keeps the
   * ascending order and avoids a clash with any existing case label.
   */
  public static final int TT_ERR_REPBADPEERSTATE               = 8178;

}
