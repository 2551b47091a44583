/*
 * Defines a flat set of int constants, each naming one numeric code, with no methods and no state.
 * Callers read them qualified by the interface name, inherit them unqualified by implementing the
 * interface, or bring them in with a static import. Each field is a compile-time constant, so the
 * compiler copies its literal value into every class that reads it; a changed value reaches a
 * caller only once that caller is recompiled. Values rise through the listing in sparse runs, and
 * names starting with SB_ sit among the TT_ERR_ names in the same runs, so only the name, not the
 * range, tells them apart.
 */
package com.zensavik.jdbc;

/**
 * An interface is used rather than a class, so every field is implicitly public, static and final
 * whether or not the modifiers are written, and no instance is ever created. Every value here is
 * an int, so it can be compared with == against the int that java.sql.SQLException.getErrorCode()
 * returns, or used as a case label in a switch. Java does not stop two names from sharing one
 * value; if that happened, a switch listing both names would fail to compile with a duplicate case
 * label.
 */
public interface ZensaVikVendorCode
{
  /**
   * The first run starts here and climbs with gaps. Add a new constant at the place its value
   * belongs so the ascending order holds, and check that the value is not already used. Nothing in
   * the language checks uniqueness across the interface.
   */
  public static final int TT_ERR_COLNAMEBLANK                    = 1026;
  public static final int TT_ERR_FLOATPRECISIONINVALID            = 1027;
  /**
   * The numbering is not contiguous: 1027 is followed directly by 1032, so no constant here has a
   * value from 1028 to 1031. Code that tests an interval such as 1026 to 1040 would also accept
   * integers that have no name in this interface.
   */
  public static final int TT_ERR_AGGFUNCCANTBENESTED              = 1032;
  public static final int TT_ERR_AGGFUNCINGROUPBY                 = 1033;
  /**
   * The run jumps from 1033 to 1061 and then climbs one by one to 1073, so a contiguous interval
   * check is only sound inside such a stretch, for example 1061 through 1073.
   */
  public static final int TT_ERR_MULTPRIMARYKEYSPEC               = 1061;
  public static final int TT_ERR_MULTHDISTKEYSPEC                 = 1062;
  public static final int TT_ERR_HDISTKEYNOTCHANGEABLE            = 1063;
  public static final int TT_ERR_AMBIGUOUSRDIST                   = 1064;
  public static final int TT_ERR_NOMATCHINGFKEYFORRDIST           = 1065;
  public static final int TT_ERR_DISTBYREFPARDISTKIND             = 1066;
  public static final int TT_ERR_DISTBYREFPARHASHKEYS             = 1067;
  public static final int TT_ERR_COLOCNULLCOLUMN                  = 1068;
  public static final int TT_ERR_ALTERDISTTBLNOTEMPTY             = 1069;
  public static final int TT_ERR_MULTIPLEFKFORDISTBYREF           = 1070;
  public static final int TT_ERR_DROPHIDDENCOLNOTALLOWED          = 1071;
  public static final int TT_ERR_DROPDISTBYFKNOTALLOWED           = 1072;
  public static final int TT_ERR_RECLAIMOPERATION          = 1073;
  /**
   * Values resume at 1102 after 1073. Code that receives an int without a matching name here has
   * no symbol to compare against, and any mapping such as a switch needs a default branch for it.
   */
  public static final int TT_ERR_STALETBLHANDLE                   = 1102;
  public static final int TT_ERR_SYSDATECONVERTTOTS               = 1103;
  public static final int TT_ERR_SYSDATEGETTIME                   = 1104;
  public static final int TT_ERR_INVALIDCOLREF                    = 1105;
  public static final int TT_ERR_SEQILLEGALSTARTNUM               = 1106;
  public static final int TT_ERR_SYSDATECONVERTTODATE             = 1107;
  public static final int TT_ERR_ORACLEROWIDCONVERTTOTTROWID      = 1108;
  public static final int TT_ERR_CHARTOROWID                      = 1109;
  public static final int TT_ERR_AGGWITHFORUPDATENOTALLOWED       = 1110;
  public static final int TT_ERR_TTROWIDCONVERTTOORACHAR          = 1111;
  public static final int TT_ERR_ORACHARCONVERTTOTTROWID          = 1112;
  /**
   * The values skip from 1112 to 1119, then run 1119 to 1122 before jumping to 1200. The spacing
   * carries no meaning the code relies on; only exact equality is used to identify a code.
   */
  public static final int TT_ERR_ARGSINDDLNOTALLOWED              = 1119;
  public static final int TT_ERR_SQLCMDNOTEXIST                   = 1120;
  public static final int TT_ERR_YACCOVERFLOW                     = 1121;
  public static final int TT_ERR_TEMPDISABLED                     = 1122;
  public static final int TT_ERR_XACTIDNOTFOUND                   = 1200;
  public static final int TT_ERR_XACTIDROLLBACK                   = 1201;
  public static final int TT_ERR_XACTIDROLLBACKSET                = 1203;
  public static final int TT_ERR_XACTIDROLLBACKXA                 = 1204;
  public static final int TT_ERR_XACTIDCOMMITFAILED               = 1205;
  public static final int TT_ERR_XACTIDROLLBACKFAILED             = 1206;
  /**
   * SB_XACTFAILED holds 1207, between the TT_ERR_ names at 1206 and 1208. A check on the name
   * prefix cannot be replaced by a check on the numeric range, because the two prefixes share one
   * range.
   */
  public static final int SB_XACTFAILED                           = 1207;
  public static final int TT_ERR_FORCEDISCONNECT                  = 1208;
  /**
   * The values here are 1740, 1742 and 1756, not consecutive. These three form a run of their own
   * before the next values begin at 1801.
   */
  public static final int TT_ERR_DQUOTETERMINATOR                 = 1740;
  public static final int TT_ERR_COMMENTTERMINATOR                = 1742;
  public static final int TT_ERR_QUOTETERMINATOR                  = 1756;
  /**
   * The 1801 to 1851 run also skips, for example 1805, 1810, 1811 and 1815 to 1817 have no name.
   * Lookup tables indexed by (value minus 1801) would therefore contain unused slots.
   */
  public static final int TT_ERR_LOBINDEXCOLUMN                   = 1801;
  public static final int TT_ERR_LOBPKCOLUMN                      = 1802;
  public static final int TT_ERR_LOBTRIMLEN                       = 1803;
  public static final int TT_ERR_LOBUNSUPPORTEDCSFORM             = 1804;
  public static final int TT_ERR_LOBINVALIDLOCATOR                = 1806;
  public static final int TT_ERR_LOBOPEN                          = 1807;
  public static final int TT_ERR_LOBREADONLY                      = 1808;
  public static final int TT_ERR_LOBTYPEMISMATCH                  = 1809;
  public static final int TT_ERR_LOBMAXLENEXCEEDED                = 1812;
  public static final int TT_ERR_LOBBUFLENERR                     = 1813;
  public static final int TT_ERR_LOBSRCOFFSETERR                  = 1814;
  /**
   * An SB_ name again sits inside a TT_ERR_ run, at 1818 between 1814 and 1819. Code that sorts
   * codes into groups by prefix must read the constant name, since the value alone places it among
   * its neighbours.
   */
  public static final int SB_WARNLOBCOMMITOPENLOBSEXIST           = 1818;
  public static final int TT_ERR_LOBINCONSISTENTDATATYPE          = 1819;
  public static final int TT_ERR_LOBMVNOTSUPPORTED                = 1820;
  public static final int TT_ERR_LOBCHARBOUNDARYERR               = 1821;
  public static final int TT_ERR_LOBCLOSE                         = 1822;
  public static final int TT_ERR_LOBROWNOTLOCKED                  = 1824;
  public static final int TT_ERR_LOBMULTIBYTECSERR                = 1825;
  public static final int TT_ERR_LOBINVALARGS                     = 1826;
  public static final int TT_ERR_CLOBTIMESTEN8                    = 1829;
  public static final int TT_ERR_LOBINUNIONSELECT                 = 1830;
  public static final int TT_ERR_LOBPASSTHROUGHOPUNSUPPORTED      = 1851;
  /**
   * After 1851 the values step to 2042 through 2044, a three-value run that stands apart before
   * the 2206 run starts.
   */
  public static final int TT_ERR_INTERVALINVL                     = 2042;
  public static final int TT_ERR_BINARYLONG                       = 2043;
  public static final int TT_ERR_BINARYLONGERR                    = 2044;
  /**
   * From 2206 the values climb mostly one by one up to 2251, with 2217 to 2220 and 2224 to 2229
   * unassigned. This is one of the longer near-contiguous stretches in the file.
   */
  public static final int TT_ERR_TABLEDOESNOTEXIST                = 2206;
  public static final int TT_ERR_TABLEALREADYEXISTS               = 2207;
  public static final int TT_ERR_COLUMNNOTINTABLE                 = 2208;
  public static final int TT_ERR_DUPLICATECOLUMN                  = 2209;
  public static final int TT_ERR_COLUMNAMBIGUOUS                  = 2210;
  public static final int TT_ERR_COLUMNNOTFOUND                   = 2211;
  public static final int TT_ERR_INDEXNOTINTABLE                  = 2212;
  public static final int TT_ERR_DUPLICATEINDEX                   = 2213;
  public static final int TT_ERR_ROWIDCOLUMN                      = 2214;
  public static final int TT_ERR_DROPPRIMARYINDEX                 = 2215;
  public static final int TT_ERR_LONGINDEXKEYLEN                  = 2216;
  public static final int TT_ERR_DUPLICATECOLININSERT             = 2221;
  public static final int TT_ERR_INDEXNAMEAMBIGUOUS               = 2222;
  public static final int TT_ERR_INDEXNOTFOUND                    = 2223;
  public static final int TT_ERR_TTSIZEVIEWINCOMPATIBLE           = 2230;
  /**
   * TT_ERR_IDENTICALINDEX is 2231 while SB_WARNIDENTICALINDEX is 2232. The two names differ only
   * in prefix and an inserted part, and they hold different values, so the exact name has to be
   * chosen with care when comparing.
   */
  public static final int TT_ERR_IDENTICALINDEX                   = 2231;
  public static final int SB_WARNIDENTICALINDEX                   = 2232;
  public static final int SB_WARNWEAKERINDEX                      = 2233;
  public static final int SB_WARNSTRONGERINDEX                    = 2234;
  public static final int TT_ERR_PRIMEKEYEXISTS                   = 2235;
  public static final int TT_ERR_PRIMEKEYNULL                     = 2236;
  public static final int TT_ERR_REPPKCHNGNOTALLOWED              = 2237;
  public static final int TT_ERR_ILLALTERSYSTABLE                 = 2238;
  /**
   * The SB_ pair at 2239 and 2240 sits between TT_ERR_ names at 2238 and 2241. This is the third
   * SB_ run inside this stretch, after 2232 to 2234.
   */
  public static final int SB_WARNINDEXMOREUNIQUE                  = 2239;
  public static final int SB_WARNINDEXLESSUNIQUE                  = 2240;
  public static final int TT_ERR_PRIMEKEYUNIQUECONFLICT           = 2241;
  public static final int TT_ERR_INVALIDDICTIONARYMAXVALUESSIZE   = 2242;
  public static final int TT_ERR_INVALIDUSEOFCOMPRESSION          = 2243;
  public static final int TT_ERR_DROPCOLINCOMPLETE                = 2244;
  public static final int TT_ERR_DICTIONARYEXHAUSTED              = 2245;
  public static final int TT_ERR_INVALIDDICTIONARYCOLCHANGE       = 2246;
  /**
   * The trailing 32 and 64 in these two names are part of the identifiers and not their values,
   * which are 2247 and 2248. Read a code's value from the right-hand side only, never from digits
   * in the name.
   */
  public static final int TT_ERR_TTSIZEOVERFLOW32                 = 2247;
  public static final int TT_ERR_TTSIZEOVERFLOW64                 = 2248;
  public static final int TT_ERR_DUPLICATECOLINUPDATE             = 2249;
  public static final int TT_ERR_ADDCOLDUPLICATECOLNAME           = 2250;
  public static final int TT_ERR_DICTIONARYREFCNTEXHAUSTED        = 2251;
  /**
   * The values jump from 2251 to 2286, then to 2294 through 2296, and then to 2376. Each small
   * cluster stands on its own; no value between those clusters is named.
   */
  public static final int TT_ERR_CONSTRAINTCOLNOTDEFINED          = 2286;
  public static final int TT_ERR_COLMUSTBENOTNULL                 = 2294;
  public static final int TT_ERR_KEYCOLDUP                        = 2295;
  public static final int TT_ERR_HDISTKEYCOLDUP                   = 2296;
  public static final int TT_ERR_DUPLICATETBLINFROMCL             = 2376;
  /**
   * From 2400 the values run with small gaps up to 2421, then restart at 2430. For example 2402,
   * 2403 and 2406 are unused, so iterating over a range of integers does not yield only named
   * codes.
   */
  public static final int TT_ERR_TOOMANYCOLS                      = 2400;
  public static final int TT_ERR_TOOMANYCOMPGROUPCOLS             = 2401;
  public static final int TT_ERR_PRIMARYKEYCOLS                   = 2404;
  public static final int TT_ERR_TOOMANYCOLSININDEX               = 2405;
  public static final int TT_ERR_COLLENGTHTOOLONG                 = 2407;
  public static final int TT_ERR_COLLENGTHTOOSHORT                = 2414;
  public static final int TT_ERR_TOOMANYHASHCOLS                  = 2416;
  public static final int TT_ERR_ADDNOTNULLCOLMUSTHAVEDEFAULT     = 2417;
  public static final int TT_ERR_ADDNOTNULLCANNOTBEREPLICATED     = 2418;
  public static final int TT_ERR_ALLPKCOLSMUSTBEINFIRSTPTN        = 2419;
  public static final int TT_ERR_TOOMANYVALUES                    = 2420;
  public static final int TT_ERR_COLNUMEXCEEDSSELLISTLEN          = 2421;
  /**
   * The 2430 to 2440 run is fully contiguous: eleven constants, each one greater than the last.
   * Inside this stretch a range test from 2430 to 2440 inclusive matches exactly these names.
   */
  public static final int TT_ERR_BCDTYPEPRECISIONINVALID          = 2430;
  public static final int TT_ERR_BCDTYPESCALEINVALID              = 2431;
  public static final int TT_ERR_SCALELARGERTHANPRECISION         = 2432;
  public static final int TT_ERR_FIXEDPTNUMINVALID                = 2433;
  public static final int TT_ERR_DECIMALOVERFLOW                  = 2434;
  public static final int TT_ERR_DECIMALLONG                      = 2435;
  public static final int TT_ERR_DECIMALDIVIDEBYZERO              = 2436;
  public static final int TT_ERR_DECIMALMULTSCALEOVERFLOW         = 2437;
  public static final int TT_ERR_BCDVALPRECISIONINVALID           = 2438;
  public static final int TT_ERR_BCDVALSCALEINVALID               = 2439;
  public static final int TT_ERR_DECIMALOVERFLOWCOERCE            = 2440;
  /**
   * The values skip from 2440 to 2451 and then 2452, 2454 to 2457, leaving 2453 unnamed within the
   * run.
   */
  public static final int TT_ERR_CANNOTDROPALLCSPPRIMPTNCOLS      = 2451;
  public static final int TT_ERR_DICTIONCOLNOTINCSP               = 2452;
  public static final int TT_ERR_COLUMNARINCLUDE                  = 2454;
  public static final int TT_ERR_COLUMNAREXCLUDE                  = 2455;
  public static final int TT_ERR_COLUMNAR                         = 2456;
  public static final int TT_ERR_COLUMNARFK                       = 2457;
  /**
   * TT_ERR_TIMESTAMPDIFFOVERFLOW is 2599, one below the 2600 run that follows. An interval test
   * starting at 2600 would leave it out, while one starting at 2599 would take it in, so exact
   * comparison is the way to match it.
   */
  public static final int TT_ERR_TIMESTAMPDIFFOVERFLOW           = 2599;
  /**
   * From 2600 the values climb to 2623 with 2601, 2609 and 2615 unassigned. 2601 falls between the
   * overflow name at 2600 and the divide-by-zero name at 2602.
   */
  public static final int TT_ERR_INTEGEROVERFLOW                  = 2600;
  public static final int TT_ERR_INTEGERDIVIDEBYZERO              = 2602;
  public static final int TT_ERR_EXTPRECISIONOVERFLOW             = 2603;
  public static final int TT_ERR_EXTPRECISIONDIVIDEBYZERO         = 2604;
  public static final int TT_ERR_EXTPRECISIONUNDERFLOW            = 2605;
  public static final int TT_ERR_CHARTTDATECONVERSION             = 2606;
  public static final int TT_ERR_CHARTIMECONVERSION               = 2607;
  public static final int TT_ERR_CHARTTTIMESTAMPCONVERSION        = 2608;
  public static final int TT_ERR_BADOPNDDATATYPEFOROP             = 2610;
  public static final int TT_ERR_DATECHARCONVERSION               = 2611;
  public static final int TT_ERR_TIMECHARCONVERSION               = 2612;
  public static final int TT_ERR_TIMESTAMPCHARCONVERSION          = 2613;
  public static final int TT_ERR_INTEGEROVERFLOWCOERCE            = 2614;
  public static final int TT_ERR_ORADATETOTTTSCONVERSION          = 2616;
  public static final int TT_ERR_ORADATETOORATSCONVERSION         = 2617;
  public static final int TT_ERR_ORATSTOTTTSCONVERSION            = 2618;
  public static final int TT_ERR_ORATSTOORADATECONVERSION         = 2619;
  public static final int TT_ERR_TTTSTOORADATECONVERSION          = 2620;
  public static final int TT_ERR_TTTSTOORATSCONVERSION            = 2621;
  public static final int TT_ERR_FMTSTRMUSTBELITERAL              = 2622;
  public static final int TT_ERR_INVALIDNUMBER                    = 2623;
  /**
   * The values jump from 2623 to 2705 and 2706, then 2712, then 2764. Values that are close in
   * number are not always adjacent in the listing, and the reverse also holds.
   */
  public static final int TT_ERR_COLNOTINGROUPBYLIST              = 2705;
  public static final int TT_ERR_ORDERBYEXPNOTINDISTINCTLIST      = 2706;
  public static final int TT_ERR_CANTUPDATEHASHKEY                = 2712;
  public static final int TT_ERR_DISTINCTAGGEXP                   = 2764;
  public static final int TT_ERR_INVALIDAGGEXP                    = 2765;
  /**
   * From 2774 the values climb with only small gaps to 2823: 2780, 2805 and 2808 have no name.
   * This stretch is the longest near-contiguous run before 2860.
   */
  public static final int TT_ERR_BADCHARAFTERESC                  = 2774;
  public static final int TT_ERR_BADESCCLINLIKE                   = 2775;
  public static final int TT_ERR_PARAMSASBOTHBINOPARGS            = 2776;
  public static final int TT_ERR_PARAMASUNOPARG                   = 2777;
  public static final int TT_ERR_CANTINFERPARAMTYPE               = 2778;
  public static final int TT_ERR_DATALEN                          = 2779;
  public static final int TT_ERR_BADPAGESVALUE                    = 2781;
  public static final int TT_ERR_INVALIDALTERTABLE                = 2783;
  public static final int TT_ERR_INVLDEFAULTUSE                   = 2784;
  public static final int TT_ERR_INVLDROPUNIQ                     = 2785;
  public static final int TT_ERR_INVLADDUNIQ                      = 2786;
  public static final int TT_ERR_DATETIMEARITH                    = 2787;
  public static final int TT_ERR_INTERVALOVERFLOWCOERCE           = 2788;
  public static final int TT_ERR_DATETIMEARITHNOTYPE              = 2789;
  public static final int TT_ERR_CANTINFERCASEEXPTYPE             = 2790;
  public static final int TT_ERR_JOINUPDATESYNTAX                 = 2791;
  public static final int TT_ERR_JOINUPDATEINVLCOL                = 2792;
  public static final int TT_ERR_COLROWIDREF                      = 2793;
  public static final int TT_ERR_ARGOUTOFRANGE                    = 2794;
  public static final int TT_ERR_INVLUNIONORDERBY                 = 2795;
  public static final int TT_ERR_INVLONCOMMITOPT                  = 2796;
  public static final int TT_ERR_PARAMSASFIRSTINSTRARGS           = 2797;
  public static final int TT_ERR_PARAMSASFIRSTSUBSTRARG           = 2798;
  public static final int TT_ERR_INVLROWIDREF                     = 2799;
  public static final int TT_ERR_TMPTABLECMDUSAGE                 = 2800;
  public static final int TT_ERR_ILLTMPTABLEOPERS                 = 2801;
  public static final int TT_ERR_ILLDEFVALWITHVIEW                = 2802;
  public static final int TT_ERR_ILLMULTNLSSORTFORINDEX           = 2803;
  public static final int TT_ERR_ILLNLSSORTPARMFORINDEX           = 2804;
  public static final int TT_ERR_BADNLSSORTPARM                   = 2806;
  public static final int TT_ERR_ORATIMEPRECISIONOVERFLOW         = 2807;
  public static final int TT_ERR_INVINTERVAL                      = 2809;
  public static final int TT_ERR_INVALIDALTERIDXTYPEPK            = 2810;
  public static final int TT_ERR_EXPNOTINGROUPBYLIST              = 2811;
  public static final int TT_ERR_CHARORADATECONVERSION            = 2812;
  public static final int TT_ERR_CHARORATIMESTAMPCONVERSION       = 2813;
  public static final int TT_ERR_BADTRIMCHR                       = 2814;
  public static final int TT_ERR_WRONGNUMBEROFFUNCARGS            = 2815;
  public static final int TT_ERR_YEAROUTOFRANGE                   = 2816;
  public static final int TT_ERR_INVALIDARGFUNCARG                = 2817;
  public static final int TT_ERR_UNKNOWNFUNC                      = 2818;
  public static final int TT_ERR_ARGNOTVALID                      = 2819;
  public static final int TT_ERR_INVALIDUSERENVPARAMETER          = 2820;
  public static final int TT_ERR_BADDATEFMT                       = 2821;
  public static final int TT_ERR_INDEXTYPEWASCHANGED              = 2822;
  public static final int TT_ERR_INVALIDITEMINVALUELIST           = 2823;
  /**
   * The 2860 to 2879 run has no gaps: each value from 2860 up to 2879 has exactly one name. These
   * twenty names can be told apart from their neighbours by the inclusive range 2860 to 2879.
   */
  public static final int TT_ERR_ZEROPARAMLEN                     = 2860;
  public static final int TT_ERR_PARAMVALUELENGTH                 = 2861;
  public static final int TT_ERR_PARAMTOOLONG                     = 2862;
  public static final int TT_ERR_CHARPARAMLENGTH                  = 2863;
  public static final int TT_ERR_OUTPARAMTRUNCATED                = 2864;
  public static final int TT_ERR_OUTPARAMBUFTOOSMALL              = 2865;
  public static final int TT_ERR_PARAMTOOLARGEFORINCL2            = 2866;
  public static final int TT_ERR_INVALIDNUMBERLENGTH              = 2867;
  public static final int TT_ERR_INVALIDBINARYPARAM               = 2868;
  public static final int TT_ERR_INVALIDNUMERICSTRING             = 2869;
  public static final int TT_ERR_INVALIDDATETIMESTRING            = 2870;
  public static final int TT_ERR_DATETIMETRUNCATED                = 2871;
  public static final int TT_ERR_DATETIMECONVERSION               = 2872;
  public static final int TT_ERR_INVALIDSTMTHANDLE               = 2873;
  public static final int TT_ERR_INVALIDHANDLESTATE               = 2874;
  public static final int TT_ERR_REFCURSORCONNMISMATCH            = 2875;
  public static final int TT_ERR_BOOLPARAM                        = 2876;
  public static final int TT_ERR_OUTPARAMINCOMPLETECHAR           = 2877;
  public static final int TT_ERR_OUTPARAMCONVERROR                = 2878;
  public static final int TT_ERR_NONPOSITIVEDATE                  = 2879;
  /**
   * The value 2899 stands just before the 2900 run. Like 2599 before 2600, it falls outside an
   * interval that begins at the round number.
   */
  public static final int TT_ERR_ILLROWIDFORMAT                   = 2899;
  /**
   * From 2900 the values run to 2964, with 2901 and 2959 left without a name. This stretch is the
   * last one before the large jump to 5319.
   */
  public static final int TT_ERR_BADOL                            = 2900;
  public static final int TT_ERR_BADUNICODECHARACTER              = 2902;
  public static final int TT_ERR_BADCHARACTER                     = 2903;
  public static final int TT_ERR_BADELEMNUMFORMAT                 = 2904;
  public static final int TT_ERR_BADELEMDATEFORMAT                = 2905;
  public static final int TT_ERR_BADNUMFORMAT                     = 2906;
  public static final int TT_ERR_BADDATEFORMAT                    = 2907;
  public static final int TT_ERR_DECIMALCHARCONVERSION            = 2908;
  public static final int TT_ERR_NUMERICCHARCONVERSION            = 2909;
  public static final int TT_ERR_TOCHARFLOATOVERFLOW              = 2910;
  public static final int TT_ERR_TOCHARFLOATUNDERFLOW             = 2911;
  public static final int TT_ERR_INVALIDESCAPESEQUENCE            = 2912;
  public static final int TT_ERR_INVALIDDSINTERVAL                = 2913;
  public static final int TT_ERR_INVALIDYMINTERVAL                = 2914;
  /**
   * The character 4 inside TT_ERR_TOOMANYVALUES4UPDATE and TT_ERR_NOTENOUGHVALUES4UPDATE is part
   * of each identifier. The two names hold 2915 and 2916.
   */
  public static final int TT_ERR_TOOMANYVALUES4UPDATE             = 2915;
  public static final int TT_ERR_NOTENOUGHVALUES4UPDATE           = 2916;
  public static final int TT_ERR_BADEXTRACT                       = 2917;
  public static final int TT_ERR_NUMBERTYPEPRECISIONINVALID      = 2918;
  public static final int TT_ERR_NUMBERTYPESCALEINVALID           = 2919;
  public static final int TT_ERR_NUMBERTYPEARITHOVERFLOW          = 2920;
  public static final int TT_ERR_NUMBERTYPEARITHUNDERFLOW         = 2921;
  public static final int TT_ERR_NUMBERTYPEVALUEINVALID           = 2922;
  public static final int TT_ERR_NUMBERTYPEVALUEOVERFLOW          = 2923;
  public static final int TT_ERR_NUMBERTYPEVALUEUNDERFLOW         = 2924;
  public static final int TT_ERR_TOCHARNUMBEROVERFLOW             = 2925;
  public static final int TT_ERR_TOCHARNUMBERUNDERFLOW            = 2926;
  public static final int TT_ERR_NUMBERTOCHARCONVERROR            = 2927;
  public static final int TT_ERR_CHARTONUMBERCONVERROR            = 2928;
  public static final int TT_ERR_NUMBERTODOUBLECONVERROR          = 2929;
  public static final int TT_ERR_NUMBERTOFLOATCONVERROR           = 2930;
  public static final int TT_ERR_NUMBERTOTINYINTOVERFLOW          = 2931;
  public static final int TT_ERR_NUMBERTOTINYINTUNDERFLOW         = 2932;
  public static final int TT_ERR_NUMBERTOTINYINTCONVERROR         = 2933;
  public static final int TT_ERR_NUMBERTOSMALLINTOVERFLOW         = 2934;
  public static final int TT_ERR_NUMBERTOSMALLINTUNDERFLOW        = 2935;
  public static final int TT_ERR_NUMBERTOSMALLINTCONVERROR        = 2936;
  public static final int TT_ERR_NUMBERTOINTOVERFLOW              = 2937;
  public static final int TT_ERR_NUMBERTOINTUNDERFLOW             = 2938;
  public static final int TT_ERR_NUMBERTOINTCONVERROR             = 2939;
  public static final int TT_ERR_NUMBERTOBIGINTOVERFLOW           = 2940;
  public static final int TT_ERR_NUMBERTOBIGINTUNDERFLOW          = 2941;
  public static final int TT_ERR_NUMBERTOBIGINTCONVERROR          = 2942;
  public static final int TT_ERR_TRUNCDATE                        = 2943;
  public static final int TT_ERR_INVNUMBERFORMAT                  = 2944;
  public static final int TT_ERR_NUMBERCONVTRUNCATED              = 2945;
  public static final int TT_ERR_NUMBERTOCHARTRUNCATION           = 2946;
  public static final int TT_ERR_NUMBERTOCHARBUFFERTOOSMALL       = 2947;
  public static final int TT_ERR_BADFORMATSTRING                  = 2948;
  public static final int TT_ERR_NUMBERCONVERROR                  = 2949;
  public static final int TT_ERR_UNSTABLEROWSINSOURCEFORMERGE     = 2950;
  public static final int TT_ERR_INVALIDCOLUMNASINSERTVALUE       = 2951;
  public static final int TT_ERR_TABLECANNOTBEUPDATED             = 2952;
  public static final int TT_ERR_ONPREDCOLUMNNOTBEUPDATED         = 2953;
  public static final int TT_ERR_COLNOTINSRCORDEST                = 2954;
  public static final int TT_ERR_COLCANNOTINDEST                  = 2955;
  public static final int TT_ERR_COLNOTINSRC                      = 2956;
  public static final int TT_ERR_BADINSERTVALUE                   = 2957;
  public static final int TT_ERR_TABLECANNOTHAVESETOPERATORS      = 2958;
  /**
   * The value jumps from 2958 to 2960, so 2959 is unnamed. TT_ERR_TIMESTAMPTYPESCALEINVALID
   * therefore does not follow its predecessor by one.
   */
  public static final int TT_ERR_TIMESTAMPTYPESCALEINVALID        = 2960;
  public static final int TT_ERR_INCONSISTENTTYPESCONVERT         = 2961;
  public static final int TT_ERR_INCONSISTENTTYPESEXPECT          = 2962;
  public static final int TT_ERR_INCONSISTENTTYPESINCOMP          = 2963;
  /**
   * This is the highest value before the gap that reaches up to 5319. No constant in the file
   * falls between 2964 and 5319.
   */
  public static final int TT_ERR_ORDERBYORFORUPDATENOTALLOWED     = 2964;

  /**
   * Integer vendor codes for ZensaVik errors, warnings and informational messages.
   */
  public static final int TT_ERR_LOADTBLDEFINITIONNEW         = 5319;
  /**
   * The Javadoc block above covers only the single field on the line just before this one,
   * TT_ERR_LOADTBLDEFINITIONNEW. Generated documentation does not apply it to this field or to the
   * rest of the run. From 5319 the values climb one by one to 5331.
   */
  public static final int TT_ERR_AUTORFTHRESHOLDMETROLLBACK   = 5320;
  public static final int TT_ERR_RCLMCACHESESSIONGET          = 5321;
  public static final int TT_ERR_RCLMCACHESESSIONSET          = 5322;
  /**
   * SB_INFORCLMCACHESESSIONSET is 5323. It directly follows TT_ERR_RCLMCACHESESSIONSET at 5322,
   * and the two names differ by prefix and one inserted part, so the exact identifier matters when
   * matching.
   */
  public static final int SB_INFORCLMCACHESESSIONSET          = 5323;
  public static final int TT_ERR_INTERVALSTATSGET             = 5324;
  public static final int TT_ERR_AUTOREFDEFER                 = 5325;
  public static final int TT_ERR_RECLAIMBUFGREATERTHANTEMP    = 5326;
  /**
   * SB_WARNCACHEUNMARKEDROWS holds 5327, inside the 5319 to 5331 run of TT_ERR_ names. Matching
   * this code by a TT_ERR_ prefix test on its name would miss it.
   */
  public static final int SB_WARNCACHEUNMARKEDROWS            = 5327;
  public static final int TT_ERR_OPTIONSBADARG                = 5328;
  public static final int TT_ERR_CACHEMUSTSPECIFYPARALLEL     = 5329;
  public static final int TT_ERR_CACHEREADERSVALUE            = 5330;
  public static final int TT_ERR_LOADNOUNIQIXTOIGNORE         = 5331;
  /**
   * The values jump from 5331 to 5800 and then run 5800 to 5804 before jumping to 5900. Each of
   * these short runs is contiguous in itself.
   */
  public static final int TT_ERR_CACHEALLOCSTMTFAILED        = 5800;
  public static final int TT_ERR_CACHEGETATTRFAILED          = 5801;
  public static final int TT_ERR_CACHEUNSUPPORTEDFORADG      = 5802;
  public static final int TT_ERR_EXISTINGASPAIRINADG         = 5803;
  public static final int TT_ERR_CANNOTREPLAYORACLEXACT      = 5804;
  /**
   * From 5900 the values climb to 5961 with several gaps, for example 5906, 5910, 5915, 5916 and
   * 5924 have no name. A switch over this run needs a default branch for the unnamed integers.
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
   * TT_ERR_MINSTOPTIMEOUTWARN carries the TT_ERR_ prefix although its name contains WARN. The
   * prefix alone does not sort these constants into errors and warnings, so code that does such
   * sorting must list names one by one.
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
  /**
   * TT_ERR_DIFFUID is 5943 and TT_ERR_DIFFUIDONAGENT is 5949. The shorter name is a prefix of the
   * longer one, so a search by name prefix, for example through reflection, would match both.
   */
  public static final int TT_ERR_DIFFUID                      = 5943;
  public static final int TT_ERR_DIFFPWD                      = 5944;
  public static final int TT_ERR_TRUNCNOTLOCKED               = 5945;
  public static final int TT_ERR_KEEPCGMUST                   = 5946;
  public static final int TT_ERR_DUPLUIDPWDREQUIRED           = 5947;
  public static final int TT_ERR_ASSUBMUSTNOTKEEPCG           = 5948;
  public static final int TT_ERR_DIFFUIDONAGENT               = 5949;
  public static final int TT_ERR_NOORAPRIVWARN                = 5950;
  public static final int TT_ERR_NOORAPRIVERR                 = 5951;
  public static final int TT_ERR_NOCACHECONF                  = 5952;
  public static final int TT_ERR_BDBARCGINVALIDORPRIV         = 5953;
  public static final int TT_ERR_CACHECONFIGAGENTSEND         = 5954;
  public static final int TT_ERR_NOLOGSPACEMONSANSASSM        = 5955;
  public static final int TT_ERR_NOLOGTABLESTODEFRAG          = 5956;
  public static final int TT_ERR_AUTOREFSELECTUPPERBOUND      = 5957;
  /**
   * SB_INFOARSTEPDURATION at 5958 and SB_INFOOCORASQLEXECUTED at 5961 sit inside the TT_ERR_ run
   * that ends at 5961. The final value of this run is an SB_ name, not a TT_ERR_ one.
   */
  public static final int SB_INFOARSTEPDURATION               = 5958;
  public static final int TT_ERR_LOGTBLSTATS                  = 5959;
  public static final int TT_ERR_CURSOLOGNOTFOUND             = 5960;
  public static final int SB_INFOOCORASQLEXECUTED             = 5961;
  /**
   * After 5961 the values jump to 5990 through 5992, then 5994 and 5995. The value 5993 has no
   * name.
   */
  public static final int TT_ERR_AREFRESHFATAL                = 5990;
  public static final int TT_ERR_AREFRESHRETRY                = 5991;
  public static final int TT_ERR_CACHECLEANUPLOCKTIMEOUT      = 5992;
  public static final int TT_ERR_FTUSERCOUNTNOTCOMPATIBLE     = 5994;
  public static final int TT_ERR_ORAAGENTSHUTDOWN             = 5995;
  /**
   * From 6000 the values run to 6016, with 6007, 6008 and 6012 unnamed. The next run starts at
   * 6101.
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
   * The 6101 to 6113 run is fully contiguous: thirteen constants, each one more than the last.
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
   * From 6200 the values climb with gaps to 6233: 6201, 6202, 6204, 6205 and several more are
   * unnamed. Within 6212 to 6216 and 6220 to 6223 the values run without gaps.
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
  public static final int TT_ERR_FIRSTCONNATTRIB              = 6226;
  public static final int TT_ERR_INVALIDCONNATTRIBVALUE       = 6228;
  /**
   * The longer name breaks the column alignment of its neighbours, which has no effect on the
   * value or on how the constant is read.
   */
  public static final int TT_ERR_FATALCANNOTROLLBACKSPACEEXHAUSTED = 6229;
  public static final int TT_ERR_ILLEGALMIXOFDMLANDDDL        = 6230;
  public static final int TT_ERR_INVALIDGRIDCONNATTRVALUE     = 6231;
  public static final int TT_ERR_INVALIDOPTHINTATTRIBVALUE    = 6232;
  public static final int TT_ERR_COMPUTINGCONNECTIONSDEFAULT  = 6233;
  /**
   * From 7000 the values run to 7031 with 7010, 7016 and 7021 unnamed. The run then resumes at
   * 7050 through 7053.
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
  /**
   * TT_ERR_RESERVED is an ordinary constant with value 7025, like any other here; nothing in the
   * language gives the name any special meaning.
   */
  public static final int TT_ERR_RESERVED                     = 7025;
  public static final int TT_ERR_SYSTEMTABLEALTER             = 7026;
  public static final int TT_ERR_IXKEYEVAL                    = 7027;
  public static final int TT_ERR_TABLENAMEBLANK               = 7028;
  public static final int TT_ERR_INDEXNAMEBLANK               = 7029;
  public static final int TT_ERR_EXPRESSIONFOROUTPARAM        = 7030;
  public static final int TT_ERR_ARGBADVALUE                  = 7031;
  /**
   * The 7050 to 7053 run is contiguous and short. The next value, 8000, opens the longest run in
   * the file.
   */
  public static final int TT_ERR_TRACECOMPONENT               = 7050;
  public static final int TT_ERR_TRACEGENERIC                 = 7051;
  public static final int TT_ERR_THREADSUPPORTFAILED          = 7052;
  public static final int TT_ERR_NOTHREADSUPPORT              = 7053;
  /**
   * From 8000 the values climb to 8178 with few gaps. The gaps include 8008, 8014, 8015, 8022,
   * 8026, 8030, 8035, 8045, 8048, 8050, 8086 to 8092 and 8164, so a range test over 8000 to 8178
   * also takes in those unnamed integers.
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
  /**
   * TT_ERR_XLABOOKMARKUSED is 8029 and TT_ERR_XLANOBOOKMARK is 8070. Similar names in this run can
   * lie far apart in value, so search by exact name rather than by place in the listing.
   */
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
  /**
   * TT_ERR_REPDUPLICATENEEDED is 8044, while TT_ERR_REPDUPNEEDED further on is 16011. The two
   * names look alike but hold unrelated values, so choose between them by the exact spelling.
   */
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
   * The three SB_ names at 8075 to 8077 form a small run of their own between TT_ERR_ names at
   * 8074 and 8078. All three share the prefix, not a TT_ERR_ one.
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
   * The values jump from 8085 to 8093. The integers 8086 to 8092 have no name in this interface.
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
   * From here the names use a single space before the equals sign instead of aligned columns.
   * Spacing has no effect on the constant.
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
   * The values skip from 8163 to 8165, leaving 8164 unnamed. TT_ERR_REPSCHEMACORRUPT therefore
   * does not follow TT_ERR_REPNOTABLEORCOLDESCR by one.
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
   * This is the highest value of the 8000 run. The next constant jumps to 12076, and nothing in
   * the file falls between 8178 and 12076.
   */
  public static final int TT_ERR_REPBADPEERSTATE               = 8178;


  // Error code constants for utility, daemon, authentication, replication and national language
  // support failures.
    static final int TT_ERR_UTILREPVERNEW = 12076;
    /**
     * The fields from TT_ERR_UTILREPVERNEW onward omit the word public, but interface fields are
     * implicitly public, static and final, so their access is the same as the fields above. Adding
     * private or protected to a field here would not compile.
     */
    static final int TT_ERR_UTILHOSTNAME = 12077;
    static final int TT_ERR_UTILRESETLOCALSTORE = 12078;
    static final int TT_ERR_UTILSETLOCALSTORE = 12079;
    static final int TT_ERR_UTILNORECEIVER = 12080;
    static final int TT_ERR_UTILINVALIDCOLTYPE = 12081;
    static final int TT_ERR_UTILRESETRCVCTN = 12082;
    static final int TT_ERR_UTILNOSRCID = 12083;
    static final int TT_ERR_UTILGETHOSTNAME = 12084;
    static final int TT_ERR_UTILNOTBLFOUND = 12085;
    static final int TT_ERR_UTILNOTBLINFO = 12086;
    static final int TT_ERR_UTILNOTBLFORMAT = 12087;
    static final int TT_ERR_UTILMULTISRCID = 12088;
    static final int TT_ERR_UTILNOTBLCOLINFO = 12089;
    static final int TT_ERR_UTILCOLNOTYPE = 12090;
    static final int TT_ERR_UTILVER2REPTBL = 12091;
    static final int TT_ERR_UTILSCHEMANOTEMPTY = 12092;
    static final int TT_ERR_UTILTBLSNOCOUNT = 12093;
    static final int TT_ERR_UTILTBLSNOCOUNTINFO = 12094;
    static final int TT_ERR_UTILUPDATEOBJID = 12095;
    static final int TT_ERR_UTILSETOBJID = 12096;
    static final int TT_ERR_UTILPEERNOCOLVAL = 12097;
    static final int TT_ERR_UTILPEERWRITELSN = 12098;
    static final int TT_ERR_UTILMULTIREPSCHM = 12099;
    static final int TT_ERR_UTILCREATEREPTDLDEF = 12100;
    static final int TT_ERR_UTILREPVERXACTBEGIN = 12101;
    static final int TT_ERR_UTILREPVERXACTCOMMIT = 12102;
    static final int TT_ERR_UTILREPELEMSCANCOLFAIL = 12103;
    static final int TT_ERR_UTILREPWRITELSN = 12104;
    static final int TT_ERR_UTILUPDATELSN = 12105;
    static final int TT_ERR_UTILSETREPLSN = 12106;
    static final int TT_ERR_UTILDELETETBLDEF = 12107;
    /**
     * TT_ERR_INVALIDPOLICY at 12108 and TT_ERR_CONNSTRSYNTAX at 12109 sit inside a run of names
     * that mostly contain UTIL. A name-pattern filter on UTIL would skip them though their values
     * fall in the same stretch.
     */
    static final int TT_ERR_INVALIDPOLICY = 12108;
    static final int TT_ERR_CONNSTRSYNTAX = 12109;
    static final int TT_ERR_UTILNODSNDRIVER = 12110;
    static final int TT_ERR_UTILSIGNALRCVD = 12111;
    static final int TT_ERR_UTILALLOCSTMT = 12112;
    static final int TT_ERR_REPAGNTPORTFAIL = 12113;
    static final int TT_ERR_UTILBACKUPVER = 12114;
    static final int TT_ERR_REPAGENTCONNECTFAIL = 12115;
    static final int TT_ERR_UTILRESTDBCREATE = 12116;
    static final int TT_ERR_UTILRESTDBDISCONN = 12117;
    static final int TT_ERR_REPAGENTSENDFAIL = 12118;
    static final int TT_ERR_UTILDESTFILEOPEN = 12119;
    static final int TT_ERR_UTILSTRMINSUFCNTRD = 12120;
    /**
     * The values jump from 12120 to 12125 and then to 12132. Those two steps leave 12121 to 12124
     * and 12126 to 12131 unnamed.
     */
    static final int TT_ERR_UTILSTRMFILEHDRBAD = 12125;
    static final int TT_ERR_UTILDSNAMECREATE = 12132;
    static final int TT_ERR_UTILDBFILEEXISTS = 12133;
    static final int TT_ERR_UTILLOGFILEEXISTS = 12134;
    static final int TT_ERR_UTILDBFILEDELETE = 12135;
    static final int TT_ERR_UTILLOGFILEDELETE = 12136;
    /**
     * After 12136 the values skip to 12148 and then 12150, leaving 12149 unnamed. Counting
     * constants between two values here does not equal their difference.
     */
    static final int TT_ERR_UTILINVALIDCONNSTR = 12148;
    static final int TT_ERR_UTILRCVCTNXACTBEGIN = 12150;
    static final int TT_ERR_UTILRCVCTNXACTCOMMIT = 12151;
    static final int TT_ERR_UTILREPTSSETFAIL = 12152;
    static final int TT_ERR_UTILDSOBJIDFAIL = 12153;
    static final int TT_ERR_UTILREPTBLIDFAIL = 12154;
    static final int TT_ERR_UTILREPROWIDFAIL = 12155;
    static final int TT_ERR_UTILREPSECONDPASS = 12156;
    static final int TT_ERR_UTILREPTBLUPD = 12157;
    static final int TT_ERR_UTILREPTBLUPDATEFAIL = 12158;
    static final int TT_ERR_UTILNULLPOINTER = 12159;
    static final int TT_ERR_UTILAGENTSTARTING = 12160;
    static final int TT_ERR_UTILTEMPBACKUP = 12161;
    /**
     * The values 12162, 12163 and 12165 have no name. TT_ERR_UTILTEMPRAMGRACE at 12164 and
     * TT_ERR_UTILBACKUPSTART at 12166 stand between them.
     */
    static final int TT_ERR_UTILTEMPRAMGRACE = 12164;
    static final int TT_ERR_UTILBACKUPSTART = 12166;
    /**
     * From 12184 the values climb one by one to 12243, a run of sixty constants with no gap. The
     * run then continues at 12245 after skipping 12244.
     */
    static final int TT_ERR_UTILDAEMONINITCONN = 12184;
    static final int TT_ERR_UTILNOSTOREID = 12185;
    static final int TT_ERR_UTILINISTATFAIL = 12186;
    static final int TT_ERR_UTILINIREADFAIL = 12187;
    static final int TT_ERR_UTILINICLOSEFAIL = 12188;
    static final int TT_ERR_UTILINISCANSTOP = 12189;
    static final int TT_ERR_UTILINIATTRLONG = 12190;
    static final int TT_ERR_INICONNSTRLEN = 12191;
    static final int TT_ERR_UTILBACKUPTYPE = 12192;
    static final int TT_ERR_UTILBACKUPNODIR = 12193;
    static final int TT_ERR_UTILBACKUPDBINFO = 12194;
    static final int TT_ERR_UTILBACKUPBASENAMEBAD = 12195;
    static final int TT_ERR_UTILBACKUPNOSTAFILE = 12196;
    static final int TT_ERR_UTILBACKUPSTAMISMATCH = 12197;
    static final int TT_ERR_UTILBACKUPFILESMISSING = 12198;
    static final int TT_ERR_UTILBACKUPDIRREAD = 12199;
    static final int TT_ERR_UTILBACKUPSTAFILEOPEN = 12200;
    static final int TT_ERR_UTILBACKUPSTAFILEREAD = 12201;
    static final int TT_ERR_UTILBACKUPSTAFILEWRITE = 12202;
    static final int TT_ERR_UTILBACKUPSTAFILECLOSE = 12203;
    static final int TT_ERR_UTILBACKUPSTAFILEBAD = 12204;
    static final int TT_ERR_UTILBACKUPINCOMPLETE = 12205;
    static final int TT_ERR_UTILBACKUPRECBAD = 12206;
    static final int TT_ERR_UTILBACKUPRECWRITE = 12207;
    static final int TT_ERR_UTILBACKUPFILEINFO = 12208;
    static final int TT_ERR_UTILBACKUPFILEOPEN = 12209;
    static final int TT_ERR_UTILBACKUPFILEREAD = 12210;
    static final int TT_ERR_UTILBACKUPFILESHORT = 12211;
    static final int TT_ERR_UTILBACKUPFILEWRITE = 12212;
    static final int TT_ERR_UTILBACKUPFILECLOSE = 12213;
    static final int TT_ERR_UTILBACKUPFILERENAME = 12214;
    static final int TT_ERR_UTILBACKUPTERMINATED = 12215;
    static final int TT_ERR_UTILRESTORETYPE = 12216;
    static final int TT_ERR_UTILTEMPRESTORE = 12217;
    /**
     * TT_ERR_SERVERPORTFAIL, TT_ERR_SERVERCONNECTFAIL and TT_ERR_SERVERSENDFAIL hold 12218 to
     * 12220. The TT_ERR_REPAGNTPORTFAIL, TT_ERR_REPAGENTCONNECTFAIL and TT_ERR_REPAGENTSENDFAIL
     * names hold 12113, 12115 and 12118. Similar names are spread apart, so check each value
     * before reuse.
     */
    static final int TT_ERR_SERVERPORTFAIL = 12218;
    static final int TT_ERR_SERVERCONNECTFAIL = 12219;
    static final int TT_ERR_SERVERSENDFAIL = 12220;
    static final int TT_ERR_UTILBACKUPPLAT = 12221;
    static final int TT_ERR_UTILBACKUPOLD = 12222;
    static final int TT_ERR_UTILSERVERNOCONN = 12223;
    static final int TT_ERR_UTILINVALIDHDBC = 12224;
    static final int TT_ERR_UTILCSERROR = 12225;
    static final int TT_ERR_UTILCSNOTIMPL = 12226;
    static final int TT_ERR_UTILDELXLA = 12227;
    static final int TT_ERR_UTILNOTLOADED = 12228;
    static final int TT_ERR_REPAGENTRECVFAIL = 12229;
    static final int TT_ERR_UTILINVALIDARGUMENT = 12230;
    static final int TT_ERR_UTILTRUNCATENONREPTABS = 12231;
    static final int TT_ERR_UTILDROPNONREPTABS = 12232;
    static final int TT_ERR_UTILTRUNCTABFAILED = 12233;
    static final int TT_ERR_UTILDROPTABFAILED = 12234;
    static final int TT_ERR_UTILDROPTRUNCDUPES = 12235;
    static final int TT_ERR_UTILDROPDUPES = 12236;
    static final int TT_ERR_UTILTRUNCATEDUPES = 12237;
    static final int TT_ERR_UTILALLEXCLUSIVE = 12238;
    static final int TT_ERR_UTILSOCKETREAD = 12239;
    static final int TT_ERR_UTILSOCKETWRITE = 12240;
    static final int TT_ERR_UTILSTREAMPROTOCOL = 12241;
    static final int TT_ERR_UTILSTREAMOPENKBPSOVERFLOW = 12242;
    static final int TT_ERR_UTILCOMPRESS = 12243;
    static final int TT_ERR_UTILNOSTOREIDSTR = 12245;
    static final int TT_ERR_UTILDSNTOOLONG = 12246;
    static final int TT_ERR_UTILCANTTRUNCATESEQ = 12247;
    static final int TT_ERR_UTILRAMGRACEBADPOLICY = 12248;
    static final int TT_ERR_UTILINVALIDREMDAEMONPORT = 12249;
    static final int TT_ERR_UTILINVALIDDUPVERBOSITY = 12250;
    static final int TT_ERR_UTILINVALIDOUTPUTSTREAM = 12251;
    static final int TT_ERR_CANTCHECKORACLE = 12252;
    static final int TT_ERR_ASANDDRORACLESAME = 12253;
    static final int TT_ERR_REPPARALLELPROTOCOL = 12254;
    static final int TT_ERR_REPPARALLELAS = 12255;
    /**
     * The value 12256 is skipped: 12255 is followed by 12257. The next run, 12257 to 12264, has
     * one gap at 12256 only.
     */
    static final int TT_ERR_REPMETAPEERDUP = 12257;
    static final int TT_ERR_REPPARALLELRS = 12258;
    static final int TT_ERR_REPPARALLELNOPROPAGATOR = 12259;
    static final int TT_ERR_REPPARALLELNOCGS = 12260;
    static final int TT_ERR_REPPARALLELNOTBLALTER = 12261;
    static final int TT_ERR_REPCANTSETCONNTRACK = 12262;
    static final int TT_ERR_REPPARALLELNOAGING = 12263;
    static final int TT_ERR_REPPARALLELNOREPALTER = 12264;
    /**
     * After 12264 the values jump to 12274 through 12277, then to 12325 through 12331. Each of
     * these is a short contiguous run.
     */
    static final int TT_ERR_REPCOULDNOTCOUNTTRACKS = 12274;
    static final int TT_ERR_UTILCANTFIXUPXLABMS = 12275;
    static final int TT_ERR_UTILRAMPOLICYAUTORELOADBADVALUE = 12276;
    static final int TT_ERR_DBREQUIREDATTRMISSING = 12277;
    static final int TT_ERR_UTILLOCALHOSTNOTFOUND = 12325;
    static final int TT_ERR_UTILREMOTEHOSTNOTFOUND = 12326;
    static final int TT_ERR_UTILLOCALBINDNOCONNECT = 12327;
    static final int TT_ERR_UTILSTATESETFAILED = 12328;
    static final int TT_ERR_UTILEPOCHFILEDELETE = 12329;
    static final int TT_ERR_UTILINVALIDDISCONNECT = 12330;
    static final int TT_ERR_UTILNOTIMPLONPLATFORM = 12331;
    /**
     * From 12700 the values climb with gaps to 12719: 12703, 12704 and 12709 to 12712 are unnamed.
     */
    static final int TT_ERR_NLSINITIALIZATION = 12700;
    static final int TT_ERR_NLSDBCHARSETREQUIRED = 12701;
    static final int TT_ERR_NLSDATALOAD = 12702;
    static final int TT_ERR_NLSINVALIDSESSIONPARAM = 12705;
    static final int TT_ERR_NLSINVALIDSESSIONPARAMVALUE = 12706;
    static final int TT_ERR_NLSLINGKEYTOOLONG = 12707;
    static final int TT_ERR_NLSTIMESTEN8CONVERSION = 12708;
    static final int TT_ERR_NLSNCHARCONVERSION = 12713;
    static final int TT_ERR_NLSNLSSORTFAILURE = 12714;
    static final int TT_ERR_NLSTIMESTEN8NONBINARYSORT = 12715;
    static final int TT_ERR_NLSUNISTRBADSLASH = 12716;
    static final int TT_ERR_NLSCHARSETCONVERSION = 12717;
    static final int TT_ERR_NLSDATETIMEFORMAT = 12718;
    static final int TT_ERR_NCHARTOASCIICONVERSION = 12719;
    /**
     * TT_ERR_INSTALLATIONEXPIRED holds 13007 and is the only constant between 12719 and 14000.
     */
    static final int TT_ERR_INSTALLATIONEXPIRED = 13007;
    /**
     * The 14000 to 14018 run has no gaps: nineteen constants with values that step by one.
     */
    static final int TT_ERR_DAEMONINTERNALERR = 14000;
    static final int TT_ERR_DAEMONOUTOFMEMORY = 14001;
    static final int TT_ERR_DAEMONPORTINUSE = 14002;
    static final int TT_ERR_DAEMONTHREADCREATE = 14003;
    static final int TT_ERR_DAEMONCREATEFAILURE = 14004;
    static final int TT_ERR_DAEMONCONNECTFAILURE = 14005;
    static final int TT_ERR_DAEMONDISCONNECTFAILURE = 14006;
    static final int TT_ERR_DAEMONDELETEFAILURE = 14007;
    static final int TT_ERR_DAEMONASSOCTABLEFULL = 14008;
    static final int TT_ERR_DAEMONSTARTUPFAILURE = 14009;
    static final int TT_ERR_DAEMONSPAWNFAILURE = 14010;
    static final int TT_ERR_DAEMONINVALIDATIONFAILURE = 14011;
    static final int TT_ERR_DAEMONSUBDAEMONFAILURE = 14012;
    static final int TT_ERR_DAEMONOUTOFSUBDAEMONS = 14013;
    static final int TT_ERR_DAEMONPOLICYFAILURE = 14014;
    static final int TT_ERR_DAEMONSETUIDUSER = 14015;
    static final int TT_ERR_DAEMONMEMBERSHIPGET = 14016;
    static final int TT_ERR_DAEMONMEMBERSHIPADD = 14017;
    static final int TT_ERR_DAEMONSOCKETWRITEFAILURE = 14018;
    /**
     * From 15000 the values run to 15022, with 15001 and 15005 unnamed. The next run starts at
     * 15100.
     */
    static final int TT_ERR_AUTHINCORRECTPASSWD = 15000;
    static final int TT_ERR_AUTHNOSUCHUSER = 15002;
    static final int TT_ERR_AUTHTOOMANYUSERS = 15003;
    static final int TT_ERR_AUTHUSEREXISTS = 15004;
    static final int TT_ERR_AUTHCANNOTDELETEADMIN = 15006;
    static final int TT_ERR_AUTHNOTENABLED = 15007;
    static final int TT_ERR_AUTHUSERNAMETOOLONG = 15008;
    static final int TT_ERR_AUTHPASSWDREQUIRED = 15009;
    static final int TT_ERR_AUTHCONVERTUSERTYPE = 15010;
    static final int TT_ERR_AUTHPASSWDTOOLONG = 15011;
    static final int TT_ERR_AUTHENCPASSWDLENGTH = 15012;
    static final int TT_ERR_AUTHCANNOTALTERADMIN = 15013;
    static final int TT_ERR_AUTHNOTINSTANCEADMIN = 15014;
    static final int TT_ERR_AUTHCANNOTMODPASSADMIN = 15015;
    static final int TT_ERR_AUTHINTERNALSYSTEMUSER = 15016;
    static final int TT_ERR_AUTHNOATTRPRIVILEGE = 15017;
    static final int TT_ERR_AUTHPASSWDILLEGAL = 15018;
    static final int TT_ERR_AUTHNOATTRPRIVILEGEINST = 15019;
    static final int TT_ERR_UIDNOTSPECIFIED = 15020;
    static final int TT_ERR_PWDORPWDCRYPTNOTSPECIFIED = 15021;
    static final int TT_ERR_ORACLEPWDNOTSPECIFIED = 15022;
    /**
     * Runs here start near round values, 15100, 15140 and 15150. Inside them 15101, 15108 and
     * 15153 have no name.
     */
    static final int TT_ERR_AUTHUSERLACKSPRIV = 15100;
    static final int TT_ERR_AUTHALLOCFAILED = 15102;
    static final int TT_ERR_AUTHDROPSYSTEMUSER = 15103;
    static final int TT_ERR_AUTHDESTROYBYNONINSTADMIN = 15104;
    static final int TT_ERR_AUTHCREATEBYNONINSTADMIN = 15105;
    static final int TT_ERR_AUTHINTERNALUSERONLY = 15106;
    static final int TT_ERR_AUTHNOCREATESESSION = 15107;
    static final int TT_ERR_AUTHSYSDBANOTIMPLEMENTED = 15109;
    static final int TT_ERR_AUTHDOESNOTEXIST = 15110;
    static final int TT_ERR_AUTHPARSERINVALIDPRIV = 15111;
    static final int TT_ERR_AUTHGRANTUSERHASSYSPRIV = 15140;
    static final int TT_ERR_AUTHGRANTUSERHASOBJPRIV = 15141;
    static final int TT_ERR_AUTHREVOKEUSERLACKSSYSPRIV = 15142;
    static final int TT_ERR_AUTHREVOKEUSERLACKSOBJPRIV = 15143;
    static final int TT_ERR_AUTHREVOKESYSGRANTEDOBJPRIV = 15144;
    static final int TT_ERR_AUTHINTERNALERR = 15150;
    static final int TT_ERR_AUTHUSERDOESNOTEXIST = 15151;
    static final int TT_ERR_AUTHOBJECTDOESNOTEXIST = 15152;
    static final int TT_ERR_AUTHOBJECTRIGHTSMISMATCH = 15154;
    static final int TT_ERR_AUTHUSERCANNOTAUTHSYSPRIV = 15155;
    static final int TT_ERR_AUTHUSERCANNOTAUTHOBJPRIV = 15156;
    static final int TT_ERR_AUTHUSEROWNSOBJECT = 15157;
    static final int TT_ERR_AUTHUSERISINSTANCEADMIN = 15158;
    static final int TT_ERR_AUTHREDUNDANTSYSPRIV = 15159;
    static final int TT_ERR_AUTHREDUNDANTOBJPRIV = 15160;
    static final int TT_ERR_AUTHREDUNDANTALLSYSPRIV = 15161;
    static final int TT_ERR_AUTHREDUNDANTALLOBJPRIV = 15162;
    static final int TT_ERR_AUTHREDUNDANTUSER = 15163;
    static final int TT_ERR_AUTHSYSTEMUSERPRIVS = 15164;
    static final int TT_ERR_AUTHINVALIDSYSTEMPRIV = 15165;
    static final int TT_ERR_AUTHINVALIDOBJECTPRIV = 15166;
    static final int TT_ERR_AUTHDROPUSERISCONNECTED = 15167;
    static final int TT_ERR_AUTHDROPUSEROWNSOBJECTS = 15168;
    /**
     * From 16001 the values climb through to 16320 with scattered gaps. 16009, 16010 and 16013 are
     * the first of them, so the run is not a clean interval.
     */
    static final int TT_ERR_REPAGENTSTARTED = 16001;
    static final int TT_ERR_REPAGENTSTOPPING = 16002;
    static final int TT_ERR_REPNORESTART = 16003;
    static final int TT_ERR_REPDBCONNECTFAIL = 16004;
    static final int TT_ERR_REPDBDISCONNECTFAIL = 16005;
    static final int TT_ERR_REPDBCTXTCREATEFAIL = 16006;
    static final int TT_ERR_REPDBCTXTSETFAIL = 16007;
    static final int TT_ERR_REPDBINFOFAIL = 16008;
    /**
     * TT_ERR_REPDUPNEEDED is 16011. The similar name TT_ERR_REPDUPLICATENEEDED, defined earlier,
     * holds 8044, and the two must not be confused.
     */
    static final int TT_ERR_REPDUPNEEDED = 16011;
    static final int TT_ERR_REPDBINVALID = 16012;
    static final int TT_ERR_REPSCHEMAVERMISMATCH = 16014;
    static final int TT_ERR_REPSCHEMAVERFAIL = 16015;
    static final int TT_ERR_REPERRFROMDAEMON = 16016;
    static final int TT_ERR_REPDAEMONCONNINIT = 16017;
    static final int TT_ERR_REPDAEMONCONNFAIL = 16018;
    static final int TT_ERR_REPDEADMANREADFAIL = 16019;
    static final int TT_ERR_REPDEADMANDATA = 16020;
    static final int TT_ERR_REPDAEMONGONE = 16021;
    static final int TT_ERR_REPCOMMANDRCVD = 16022;
    /**
     * TT_ERR_REPTHEADCREATEFAIL at 16023 and TT_ERR_REPTHREADCREATENOMEM at 16024 differ in
     * spelling of their middle part. Both spellings appear among the constants as they stand and
     * each name is a separate field.
     */
    static final int TT_ERR_REPTHEADCREATEFAIL = 16023;
    static final int TT_ERR_REPTHREADCREATENOMEM = 16024;
    static final int TT_ERR_REPTHEADSTARTING = 16025;
    /**
     * TT_ERR_REPTHEADEXITING is 16026, while TT_ERR_REPTHREADEXITING further on is 16293. The
     * names differ by one letter and hold unrelated values, so pick the exact one.
     */
    static final int TT_ERR_REPTHEADEXITING = 16026;
    static final int TT_ERR_REPALLTHEADSEXITED = 16027;
    static final int TT_ERR_REPTHREADFAILCNT = 16028;
    static final int TT_ERR_REPTHREADEXITWAIT = 16029;
    static final int TT_ERR_REPNOTPARTICIPANT = 16030;
    static final int TT_ERR_REPMALLOCFAIL = 16031;
    static final int TT_ERR_REPSYSTEMCALLFAIL = 16032;
    static final int TT_ERR_REPINDOUBTXACTWAIT = 16033;
    static final int TT_ERR_REPINVALIDDBGOPTS = 16034;
    static final int TT_ERR_REPDBGOPTSSET = 16035;
    static final int TT_ERR_REPXMTRTHREADEXIST = 16036;
    static final int TT_ERR_REPXACTNESTED = 16037;
    static final int TT_ERR_REPXACTBEGINFAIL = 16038;
    static final int TT_ERR_REPXACTCOMMITFAIL = 16039;
    static final int TT_ERR_REPXACTROLLBACKFAIL = 16040;
    static final int TT_ERR_REPHOLDLSNSETFAIL = 16041;
    static final int TT_ERR_REPXMTRAWAKEFAIL = 16042;
    static final int TT_ERR_REPLSNGETFAIL = 16043;
    static final int TT_ERR_REPMYIDGETFAIL = 16044;
    static final int TT_ERR_REPPEERIDGETFAIL = 16045;
    static final int TT_ERR_REPFORCELOGFAIL = 16046;
    /**
     * The value 16047 is skipped: TT_ERR_REPFORCELOGFAIL is 16046 and TT_ERR_REPVERSIONMISMATCH is
     * 16048.
     */
    static final int TT_ERR_REPVERSIONMISMATCH = 16048;
    static final int TT_ERR_REPCTNUPDATEFAIL = 16049;
    static final int TT_ERR_REPHOLDLSNUPDTFAIL = 16050;
    static final int TT_ERR_REPSTATEUPDTFAIL = 16051;
    static final int TT_ERR_REPDBLOCKSETFAIL = 16052;
    static final int TT_ERR_REPTEMPFILEOPENFAIL = 16053;
    static final int TT_ERR_REPTEMPFILESEEKFAIL = 16054;
    static final int TT_ERR_REPTEMPFILEREADFAIL = 16055;

  /**
   * The word public reappears here, but the run continues without a break from 16055 to 16056. The
   * modifier change marks no boundary in the values or in the fields' access.
   */
  public static final int TT_ERR_REPBACKUPFAIL = 16056;
  public static final int TT_ERR_REPNETWORKCKPTFAIL = 16057;
  public static final int TT_ERR_REPTBLRENEWFAIL = 16058;
  public static final int TT_ERR_REPREPLYRQSTFAIL = 16059;
  public static final int TT_ERR_REPSOCKETREADFAIL = 16060;
  /**
   * The value 16061 is skipped. TT_ERR_REPCOMPILECMDFAIL at 16062 follows TT_ERR_REPSOCKETREADFAIL
   * at 16060.
   */
  public static final int TT_ERR_REPCOMPILECMDFAIL = 16062;
  public static final int TT_ERR_REPEXECUTECMDFAIL = 16063;
  public static final int TT_ERR_REPEXECCMDFAILINFUNC = 16064;
  public static final int TT_ERR_REPCURSOROPENFAIL = 16065;
  public static final int TT_ERR_REPCUROPENFAILINFUNC = 16066;
  public static final int TT_ERR_REPCURSORNEXTFAIL = 16067;
  public static final int TT_ERR_REPCURNEXTFAILINFUNC = 16068;
  public static final int TT_ERR_REPNOROWFOUND = 16069;
  public static final int TT_ERR_REPCMDFMTARGFAIL = 16070;
  public static final int TT_ERR_REPCMDFMTRESFAIL = 16071;
  public static final int TT_ERR_REPCMDDELETEFAIL = 16072;
  public static final int TT_ERR_REPCTNSLOTALLOCFAIL = 16073;
  public static final int TT_ERR_REPTBLNOTFOUND = 16074;
  public static final int TT_ERR_REPTBLLOOKUPFAIL = 16075;
  public static final int TT_ERR_REPTBLVERSIONFAIL = 16076;
  public static final int TT_ERR_REPTBLFORMATFAIL = 16077;
  public static final int TT_ERR_REPINVALIDTBLDEF = 16078;
  public static final int TT_ERR_REPTBLCOLINFOFAIL = 16079;
  public static final int TT_ERR_REPROWLOOKUPACTFAIL = 16080;
  /**
   * TT_ERR_REPROWUPDATEFAIL is 16081, TT_ERR_REPROWUPDACTFAIL is 16082, and TT_ERR_REPROWUPDTFAIL
   * further on is 16215. Three close spellings hold three different values.
   */
  public static final int TT_ERR_REPROWUPDATEFAIL = 16081;
  public static final int TT_ERR_REPROWUPDACTFAIL = 16082;
  public static final int TT_ERR_REPROWDELACTFAIL = 16083;
  public static final int TT_ERR_REPROWINSACTFAIL = 16084;
  public static final int TT_ERR_REPEMPTYTBLFAIL = 16085;
  public static final int TT_ERR_REPPEERUPDTCNTWRONG = 16086;
  public static final int TT_ERR_REPDUPOPTREADFAIL = 16087;
  public static final int TT_ERR_REPUNIQCONSTRAINTFAIL = 16088;
  public static final int TT_ERR_REPFKEYCONSTRAINTFAIL = 16089;
  public static final int TT_ERR_REPCONSTRAINTCHKFAIL = 16090;
  public static final int TT_ERR_REPTBLCONSTRAINTFAIL = 16091;
  public static final int TT_ERR_REPINVALIDLOGRECTYPE = 16092;
  public static final int TT_ERR_REPINVALIDCOLTYPE = 16093;
  public static final int TT_ERR_REPEXECSQLFAIL = 16094;
  public static final int TT_ERR_REPINDXMATCHFAIL = 16095;
  public static final int TT_ERR_REPINDXINFOFAIL = 16096;
  public static final int TT_ERR_REPTBLPTNWIDTHFAIL = 16097;
  public static final int TT_ERR_REPINVALIDELEMCNT = 16098;
  public static final int TT_ERR_REPINVALIDMASTERCNT = 16099;
  public static final int TT_ERR_REPMULTIHOSTPEER = 16100;
  public static final int TT_ERR_REPRETURNSVCMISMATCH = 16101;
  public static final int TT_ERR_REPRETBYRQSTMISMATCH = 16102;
  public static final int TT_ERR_REPCGLOOKUPFAIL = 16103;
  public static final int TT_ERR_REPCGLENMISMATCH = 16104;
  public static final int TT_ERR_REPCGINCOMPATIBLE = 16105;
  public static final int TT_ERR_REPCVTBLUNSUBSCRIBED = 16106;
  public static final int TT_ERR_REPCVCHECKFAIL = 16107;
  public static final int TT_ERR_REPLOCALINFOFAIL = 16108;
  public static final int TT_ERR_REPSENDLSNUPDTFAIL = 16109;
  public static final int TT_ERR_REPRRSENDLSNUPDTFAIL = 16110;
  public static final int TT_ERR_REPSENDLSNINITFAIL = 16111;
  public static final int TT_ERR_REPMETAINITFAIL = 16112;
  public static final int TT_ERR_REPGETIPADDRFAIL = 16113;
  public static final int TT_ERR_REPIPCONNECTINFO = 16114;
  public static final int TT_ERR_REPIPCONNECTEDINFO = 16115;
  public static final int TT_ERR_REPADDCOLDEFINFO = 16116;
  public static final int TT_ERR_REPDROPCOLDEFINFO = 16117;
  public static final int TT_ERR_REPGETREPHOLDFAIL = 16118;
  public static final int TT_ERR_REPSETLOGBUFFPADFAIL = 16119;
  public static final int TT_ERR_REPSTATISTICSUPDTFAIL = 16120;
  public static final int TT_ERR_REPFLUSHQUEUEFAIL = 16121;
  public static final int TT_ERR_REPHEARTBEATSENDFAIL = 16122;
  public static final int TT_ERR_REPXACTINQUEUE = 16123;
  public static final int TT_ERR_REPTBLSUBSFAIL = 16124;
  public static final int TT_ERR_REPEXCEEDINLINEMAX = 16125;
  public static final int TT_ERR_REPLOGREADINITFAIL = 16126;
  public static final int TT_ERR_REPLOGREADFAIL = 16127;
  public static final int TT_ERR_REPLOGSEEKFAIL = 16128;
  public static final int TT_ERR_REPLOGREADSTARTLSN = 16129;
  public static final int TT_ERR_REPNOOLDVALINUPDT = 16130;
  public static final int TT_ERR_REPLOGOFFSETWRONG = 16131;
  public static final int TT_ERR_REPLOGBUFFADDRSZWRONG = 16132;
  public static final int TT_ERR_REPPEERCNFIGCHANGED = 16133;
  public static final int TT_ERR_REPWRONGPACKETTYPE = 16134;
  public static final int TT_ERR_REPCOLINFOFAIL = 16135;
  public static final int TT_ERR_REPCOLINFOSEND = 16136;
  public static final int TT_ERR_REPXMTRSIGNONFAIL = 16137;
  public static final int TT_ERR_REPNOCATCHUPFORPROP = 16138;
  public static final int TT_ERR_REPADDTBLFAIL = 16139;
  public static final int TT_ERR_REPSYNCPOSTPROCFAIL = 16140;
  public static final int TT_ERR_REPSYNCSEMAINITFAIL = 16141;
  public static final int TT_ERR_REPNOPEERFOUND = 16142;
  public static final int TT_ERR_REPTIMEOUTINFOFAIL = 16143;
  public static final int TT_ERR_REPRRBUFFALLOCFAIL = 16144;
  public static final int TT_ERR_REPRRSTATEUPDTFAIL = 16145;
  /**
   * The values 16146 and 16147 are skipped. TT_ERR_REPSCHEMACHANGEDINFO at 16148 follows
   * TT_ERR_REPRRSTATEUPDTFAIL at 16145.
   */
  public static final int TT_ERR_REPSCHEMACHANGEDINFO = 16148;
  public static final int TT_ERR_REPXMTRFAILEDSTATE = 16149;
  public static final int TT_ERR_REPFAILPKTFAIL = 16150;
  public static final int TT_ERR_REPLOGBUFFTOOSMALL = 16151;
  public static final int TT_ERR_REPISFAILEDFAIL = 16152;
  public static final int TT_ERR_REPRRBUFFINITFAIL = 16153;
  public static final int TT_ERR_REPISCHANGEDFAIL = 16154;
  public static final int TT_ERR_REPCNFGACCESSTEMPFAIL = 16155;
  public static final int TT_ERR_REPCNFGACCESSFAIL = 16156;
  public static final int TT_ERR_REPRCVREXITWAIT = 16157;
  public static final int TT_ERR_REPPEERLISTFAIL = 16158;
  public static final int TT_ERR_REPSTARTXMTRINFO = 16159;
  public static final int TT_ERR_REPLOGFLUSHFAIL = 16160;
  public static final int TT_ERR_REPRCVRSOCKETINFO = 16161;
  public static final int TT_ERR_REPSETSOCKOPTFAIL = 16162;
  public static final int TT_ERR_REPRCVREXITING = 16163;
  public static final int TT_ERR_REPFAILPKTRCVD = 16164;
  public static final int TT_ERR_REPBACKUPOPFAIL = 16165;
  public static final int TT_ERR_REPMEMCOPYOPFAIL = 16166;
  public static final int TT_ERR_REPCATCHUPFAIL = 16167;
  /**
   * The three names ending in STARTED, STOPPING and STOPPED take consecutive values 16168 to
   * 16170. Code that acts on one of them must compare against that exact constant; the order of
   * the values carries nothing the code relies on.
   */
  public static final int TT_ERR_REPCATCHUPSTARTED = 16168;
  public static final int TT_ERR_REPCATCHUPSTOPPING = 16169;
  public static final int TT_ERR_REPCATCHUPSTOPPED = 16170;
  public static final int TT_ERR_REPPEERLENINVALID = 16171;
  public static final int TT_ERR_REPWRONGPEERRCVD = 16172;
  public static final int TT_ERR_REPPEERUNKNOWN = 16173;
  public static final int TT_ERR_REPPEERAMBIGUOUS = 16174;
  public static final int TT_ERR_REPPEERUSEDEFAULT = 16175;
  public static final int TT_ERR_REPPEERALREADYSIGNEDON = 16176;
  public static final int TT_ERR_REPPEERLOOKUPFAIL = 16177;
  public static final int TT_ERR_REPPEERNOTINPROGRESS = 16178;
  public static final int TT_ERR_REPPEERNOTDEFINED = 16179;
  public static final int TT_ERR_REPPEERSTOREIDSAME = 16180;
  public static final int TT_ERR_REPRESERVESLOTFAIL = 16181;
  public static final int TT_ERR_REPCTNSLOTGETFAIL = 16182;
  public static final int TT_ERR_REPSTATUSSETFAIL = 16183;
  public static final int TT_ERR_REPPROPSTATUSFAIL = 16184;
  public static final int TT_ERR_REPRCVRCNFIGCHANGEDINFO = 16185;
  public static final int TT_ERR_REPRCVRVERMISMATCH = 16186;
  public static final int TT_ERR_REPXACTFAILRESULT = 16187;
  public static final int TT_ERR_REPTRANCOMMITFAIL = 16188;
  public static final int TT_ERR_REPRCVRNOTIDLE = 16189;
  public static final int TT_ERR_REPPROPLOOPPUSHFAIL = 16190;
  public static final int TT_ERR_REPREPLACETBLDEF = 16191;
  public static final int TT_ERR_REPSKIPADDTBLDEF = 16192;
  public static final int TT_ERR_REPADDTBLDEFINFO = 16193;
  public static final int TT_ERR_REPRETSRVCCONFLICT = 16194;
  public static final int TT_ERR_REPELEMOWNERFAIL = 16195;
  public static final int TT_ERR_REPELEMOWNERCONFLICT = 16196;
  public static final int TT_ERR_REPADDELEMFAIL = 16197;
  public static final int TT_ERR_REPTBLDEFMISMATCH = 16198;
  public static final int TT_ERR_REPTBLDEFCOLMISMATCH = 16199;
  public static final int TT_ERR_REPTBLDEFTSCOLMISMATCH = 16200;
  public static final int TT_ERR_REPTBLDEFTSACTMISMATCH = 16201;
  public static final int TT_ERR_REPNOCACHEGROUP = 16202;
  public static final int TT_ERR_REPTBLCOMPPASSINFO = 16203;
  public static final int TT_ERR_REPTBLMARKEDINVALID = 16204;
  public static final int TT_ERR_REPCGDEFSKIP = 16205;
  public static final int TT_ERR_REPCGDEFDIFFERENT = 16206;
  public static final int TT_ERR_REPTBLIDMISMATCH = 16207;
  public static final int TT_ERR_REPREPORTOPENFAIL = 16208;
  /**
   * The value 16209 is skipped: TT_ERR_REPREPORTOPENFAIL is 16208 and TT_ERR_REPKEYLENEXCEEDED is
   * 16210.
   */
  public static final int TT_ERR_REPKEYLENEXCEEDED = 16210;
  public static final int TT_ERR_REPVCFINDFAIL = 16211;
  public static final int TT_ERR_REPSETCOLFAIL = 16212;
  public static final int TT_ERR_REPROWINSERTFAIL = 16213;
  public static final int TT_ERR_REPROWDELETEFAIL = 16214;
  public static final int TT_ERR_REPROWUPDTFAIL = 16215;
  public static final int TT_ERR_REPTBLCOLNUMFAIL = 16216;
  public static final int TT_ERR_REPCONNAWAKENED = 16217;
  /**
   * The value 16218 is skipped between TT_ERR_REPCONNAWAKENED at 16217 and
   * TT_ERR_REPCOMPRESSINFOFAIL at 16219.
   */
  public static final int TT_ERR_REPCOMPRESSINFOFAIL = 16219;
  public static final int TT_ERR_REPRELEASESUNSUPPORTED = 16220;
  public static final int TT_ERR_REPTBLNAMENOTFOUND = 16221;
  public static final int TT_ERR_REPGETTIMEOFDAY = 16222;
  public static final int TT_ERR_REPHIGHLATENCY = 16223;
  public static final int TT_ERR_REPHIGHSKEW = 16224;
  public static final int TT_ERR_REPSCHEMEDIFF = 16225;
  public static final int TT_ERR_REPSCHEMEREAD = 16226;
  public static final int TT_ERR_REPSTANDBYAHEAD = 16227;
  public static final int TT_ERR_REPSCHEMESTDIFF = 16228;
  public static final int TT_ERR_REPSCHEMESUBDIFF = 16229;
  public static final int TT_ERR_REPNOTSTANDBY = 16230;
  public static final int TT_ERR_REPDUPLICATENOTCOMPLETE = 16231;
  public static final int TT_ERR_REPPEERHIGHERTS = 16232;
  public static final int TT_ERR_REPPEERAHEAD = 16233;
  public static final int TT_ERR_REPPEERFAILMISMATCH = 16234;
  public static final int TT_ERR_REPSTANDBYUPDATEFAIL = 16235;
  public static final int TT_ERR_REPSUBUPDATEFAIL = 16236;
  public static final int TT_ERR_AWTINITIALIZED = 16237;
  public static final int TT_ERR_REPRCVRASSERTFAILURE = 16238;
  public static final int TT_ERR_AWTPERFINFO = 16239;
  /**
   * The value 16240 is skipped. TT_ERR_AWTPERFINFO is 16239 and TT_ERR_REPLATCHINITFAIL is 16241.
   */
  public static final int TT_ERR_REPLATCHINITFAIL = 16241;
  public static final int TT_ERR_REPSEQSUBSFAIL = 16242;
  public static final int TT_ERR_REPSEQNOTFOUND = 16243;
  public static final int TT_ERR_REPSKIPADDSEQDEF = 16244;
  public static final int TT_ERR_REPADDSEQDEFINFO = 16245;
  public static final int TT_ERR_REPSEQDEFMISMATCH = 16246;
  public static final int TT_ERR_REPSEQMARKEDINVALID = 16247;
  public static final int TT_ERR_REPSEQNAMENOTFOUND = 16248;
  public static final int TT_ERR_REPADDSEQFAIL = 16249;
  public static final int TT_ERR_REPSEQUPDATE = 16250;
  public static final int TT_ERR_REPSEQINFOSEND = 16251;
  public static final int TT_ERR_REPCASCADEDELETEMISMATCH = 16252;
  public static final int TT_ERR_REPCASCADEDELETEINFOFAILED = 16253;
  public static final int TT_ERR_REPNOROLEYET = 16254;
  public static final int TT_ERR_REPTOOMANYORACLESTORES = 16255;
  public static final int TT_ERR_REPNOORACLESTORES = 16256;
  public static final int TT_ERR_REPNOTAMASTER = 16257;
  public static final int TT_ERR_REPHEARTBEATINFOFAIL = 16258;
  public static final int TT_ERR_REPWRONGNUMBERASAWTROWS = 16259;
  public static final int TT_ERR_REPARUPDATE = 16260;
  public static final int TT_ERR_REPADDARFAIL = 16261;
  public static final int TT_ERR_REPARSUBSFAIL = 16262;
  public static final int TT_ERR_REPSECUREFAIL = 16263;
  public static final int TT_ERR_AWTCTNINIT = 16264;
  public static final int TT_ERR_CANTUPDATESTANDBY = 16265;
  public static final int TT_ERR_USEREMOTEDAEMONPORT = 16266;
  public static final int TT_ERR_GETSREPIP = 16267;
  public static final int TT_ERR_REPAGINGINFOFAILED = 16268;
  /**
   * SB_WARNNOAWTMONONACTIVE is 16269 and TT_ERR_NOAWTMONONSUBSCRIBER is 16270. The names share
   * most of their text but differ in prefix, so a prefix test on the name would place them in
   * different groups despite adjacent values.
   */
  public static final int SB_WARNNOAWTMONONACTIVE = 16269;
  public static final int TT_ERR_NOAWTMONONSUBSCRIBER = 16270;
  public static final int TT_ERR_NOAWTTHRREPLICATION = 16271;
  public static final int TT_ERR_STATENOACTIVE = 16272;
  public static final int TT_ERR_REPUPDSTANDBY = 16273;
  public static final int TT_ERR_REPASFIXUPERR = 16274;
  public static final int TT_ERR_REPNETEXITING = 16275;
  public static final int TT_ERR_REPSPAWNERROR = 16276;
  public static final int TT_ERR_REPINSTADMINNOTSAME = 16277;
  public static final int TT_ERR_REPCANTGETCACHEAWTMETHOD = 16278;
  public static final int TT_ERR_AWTORACONNECTERROR = 16279;
  public static final int TT_ERR_REQUESTINGRESTART = 16280;
  public static final int TT_ERR_REPRCVRSTARTSYNC = 16281;
  public static final int TT_ERR_REPRCVRSTOPSYNC = 16282;
  public static final int TT_ERR_REPRCVRSLAVEOBJ = 16283;
  public static final int TT_ERR_REPRCVRSLAVEOBJNULL = 16284;
  public static final int TT_ERR_REPXMTRSLAVEOBJ = 16285;
  public static final int TT_ERR_REPXMTRSLAVEOBJNULL = 16286;
  public static final int TT_ERR_REPRCVRSYNCFAILURE = 16287;
  public static final int TT_ERR_RCVRSTOPPING = 16288;
  public static final int TT_ERR_RCVRCOMMITDEPERR = 16289;
  public static final int TT_ERR_STOPXMITTERSLAVES = 16290;
  public static final int TT_ERR_SERIALMODESTART = 16291;
  public static final int TT_ERR_SERIALMODESTOP = 16292;
  /**
   * TT_ERR_REPTHREADEXITING holds 16293 and is a separate field from TT_ERR_REPTHEADEXITING at
   * 16026, whose spelling differs by one letter.
   */
  public static final int TT_ERR_REPTHREADEXITING = 16293;
  public static final int TT_ERR_REPXMTRWAITAWT = 16294;
  public static final int TT_ERR_REPFAILEDUPDATINGASAWTINFO = 16295;
  public static final int TT_ERR_REPRCVRHSKHCOMP = 16296;
  public static final int TT_ERR_REPCANTSETTRANSLOAD = 16297;
  /**
   * SB_INFOSINGLETHRAWTSLEEP at 16298 and SB_INFOREPFAILMVUPD at 16300 alternate with TT_ERR_
   * names at 16297, 16299 and 16301. In this stretch the prefix changes from one value to the
   * next.
   */
  public static final int SB_INFOSINGLETHRAWTSLEEP = 16298;
  public static final int TT_ERR_REPCOMMANDFINISHED = 16299;
  public static final int SB_INFOREPFAILMVUPD = 16300;
  public static final int TT_ERR_REPBULKINSFAIL = 16301;
  public static final int TT_ERR_REPCOULDNOTGETSUBSTATID = 16302;
  public static final int TT_ERR_REPBACKINGOUTOFWAIT = 16303;
  public static final int TT_ERR_REPFLAGGINGRECEIVERTOBACKOUT = 16304;
  public static final int TT_ERR_REPCONSTRAINTVIOLATIONINFO = 16305;
  public static final int TT_ERR_REPDEPCTNINFO = 16306;
  public static final int TT_ERR_REPCTNWAITSTALLING = 16307;
  public static final int TT_ERR_REPCURCTNINIT = 16308;
  public static final int TT_ERR_REPINSERTDRIFTSYNCPOINTFAILED = 16309;
  public static final int TT_ERR_REPLISTENERINITCOMPLETE = 16310;
  public static final int TT_ERR_REPRECVCTN = 16311;
  public static final int TT_ERR_REPRECVWAITTRACKSYNC = 16312;
  public static final int TT_ERR_REPLONGBATCHTIME = 16313;
  public static final int TT_ERR_REPLONGDEPENDENCYWAIT = 16314;
  public static final int TT_ERR_REPCOULDNOTCHANGELOCKWAIT = 16315;
  public static final int TT_ERR_REPINVALIDMSGFROMPEER = 16316;
  public static final int TT_ERR_TABLEOPERATIONSKIPPED = 16317;
  /**
   * The value 16318 is skipped. TT_ERR_REPAGENTCANNOTSTART at 16319 follows
   * TT_ERR_TABLEOPERATIONSKIPPED at 16317.
   */
  public static final int TT_ERR_REPAGENTCANNOTSTART = 16319;
  public static final int TT_ERR_REPTHEADCONNECTEDTODB = 16320;
  /**
   * After 16320 the values jump to 16998 and 16999. These two SB_ names are the highest values
   * below 17000, so an interval test of 16000 to 16999 would include both of them.
   */
  public static final int SB_FREEFORMFAILXIT = 16998;
  public static final int SB_FREEFORM = 16999;
  /**
   * From 17000 the values climb with few gaps to 17091. 17030, 17054 and 17070 are the only
   * unnamed integers before 17091.
   */
  public static final int TT_ERR_REPINCEXCOBJNOTUSED = 17000;
  public static final int TT_ERR_REPDUPEIDENTS = 17001;
  public static final int TT_ERR_REPEXCLUDEDALL = 17002;
  public static final int TT_ERR_REPMAXPEERSEXCEEDED = 17003;
  public static final int TT_ERR_REPCGTABSUBWITHAUTOREF = 17004;
  public static final int TT_ERR_NOCONFLICTWITHOBJECT = 17005;
  public static final int TT_ERR_NORETURNSERVWITHOBJECT = 17006;
  public static final int TT_ERR_REPNOCYCLINGSEQUENCE = 17007;
  public static final int TT_ERR_REPIGNORINGCYCLESEQUENCE = 17008;
  public static final int TT_ERR_REPPORTCLASH = 17009;
  public static final int TT_ERR_REPLOWPEERTIMEOUT = 17010;
  public static final int TT_ERR_REPRELEASEATTRDEPRECATED = 17011;
  public static final int TT_ERR_REPCANNOTEXCLUDEAWT = 17012;
  public static final int TT_ERR_REPDEFHOSTNOTMATCHEXISTING = 17013;
  public static final int TT_ERR_REPBADHEARTBEATFACTOR = 17014;
  public static final int TT_ERR_REPAGINGPOLICYDIFFERS = 17015;
  public static final int TT_ERR_REPGETCHARSETIDFAIL = 17016;
  public static final int TT_ERR_REPGETCHARSETMISMATCH = 17017;
  public static final int TT_ERR_REPMUSTHAVETT8TOPRE7DS = 17018;
  public static final int TT_ERR_REPPORTDAEMONCLASH = 17019;
  public static final int TT_ERR_REPCGDUPECHECKFAILED = 17020;
  public static final int TT_ERR_CGARBMRKRESETFAIL = 17021;
  /**
   * TT_ERR_MULTIPLESETSAMEATTR and TT_ERR_ROUTEFORUNKNOWNSTORE lack the REP part that most of
   * their neighbours carry. Their values 17022 and 17023 still sit inside the same run.
   */
  public static final int TT_ERR_MULTIPLESETSAMEATTR = 17022;
  public static final int TT_ERR_ROUTEFORUNKNOWNSTORE = 17023;
  public static final int TT_ERR_REPROUTENOTFOUND = 17024;
  public static final int TT_ERR_REPBADROUTENOMASSUB = 17025;
  public static final int TT_ERR_REPBADROUTEDUPPRI = 17026;
  public static final int TT_ERR_REPBADROUTEDUPHOST = 17027;
  public static final int TT_ERR_REPBADROUTEPRIORITY = 17028;
  public static final int TT_ERR_REPNOTLOCALINSCHEME = 17029;
  /**
   * The value 17030 is skipped: TT_ERR_REPNOTLOCALINSCHEME is 17029 and the next name holds 17031.
   */
  public static final int TT_ERR_REPCONFLICTRESUMEABOVESUSPEND = 17031;
  public static final int TT_ERR_REPCONFLICTRESUMENOSUSPEND = 17032;
  public static final int TT_ERR_REPCONFLICTNOTINAS = 17033;
  public static final int TT_ERR_REPNOAWTWITHTWOSAFE = 17034;
  public static final int TT_ERR_REPNODSANDCONFLICTSUSPENDRESUME = 17035;
  public static final int TT_ERR_REPNOSWTWITHAS = 17036;
  public static final int TT_ERR_REPNOSTOPSTATEWITHAS = 17037;
  public static final int TT_ERR_INVALIDPEER = 17038;

  // Integer error code constants for replication, web server, and cache agent conditions.
  public static final int TT_ERR_REPIPBINDINFO = 17039;
  /**
   * The comment above separates the listing but not the numbers: TT_ERR_REPIPBINDINFO, the field
   * before this one, holds 17039, directly after TT_ERR_INVALIDPEER at 17038.
   */
  public static final int TT_ERR_REPSTARTXMTRIFINFO = 17040;
  public static final int TT_ERR_REPCANTCREATEORADRSCHEME = 17041;
  public static final int TT_ERR_REPCANTINITDRONMASTER = 17042;
  public static final int TT_ERR_REPDRINITCANTINITORA = 17043;
  public static final int TT_ERR_REPDRINITERREXIT = 17044;
  public static final int TT_ERR_REPDRINITORATRUNC = 17045;
  public static final int TT_ERR_REPDRINITCGFLUSH = 17046;
  public static final int TT_ERR_REPDRINITORACOMMIT = 17047;
  public static final int TT_ERR_REPDRINITTHREADCREATE = 17048;
  public static final int TT_ERR_REPSTOREINVALIDATE = 17049;
  public static final int TT_ERR_CONFLICTREPORTSTARTING = 17050;
  public static final int TT_ERR_CONFLICTREPORTSTOPPING = 17051;
  public static final int TT_ERR_CANTEXCLUDESYSTABLE = 17052;
  public static final int TT_ERR_REPTABLERELAXEDMODE = 17053;
  /**
   * The value 17054 is skipped. TT_ERR_REPNOASYNCLOGTABLES at 17055 follows
   * TT_ERR_REPTABLERELAXEDMODE at 17053.
   */
  public static final int TT_ERR_REPNOASYNCLOGTABLES = 17055;
  public static final int TT_ERR_REPNODYNCGREGREP = 17056;
  public static final int TT_ERR_REPNOPROPAGATEWITHAS = 17057;
  public static final int TT_ERR_REPNOAGINGINPARALLEL = 17058;
  public static final int TT_ERR_REPDDLTBLCANTINCPOPTBL = 17059;
  public static final int TT_ERR_REPCANTSETTBLDDLREP = 17060;
  public static final int TT_ERR_REPCANTREPLICATECREATETBL = 17061;
  public static final int TT_ERR_REPCANTSETTBLDDLREPNOTAS = 17062;
  public static final int TT_ERR_REPCANTCRINDEXTBLNOTEMPTY = 17063;
  public static final int TT_ERR_REPDDLCANTCRTTBLASSEL = 17064;
  public static final int TT_ERR_REPDDLCANTREPNOTACTIVE = 17065;
  public static final int TT_ERR_REPDDLCANTCRTTBLNOTADMIN = 17066;
  public static final int TT_ERR_REPDDLTBLTRUNCBEFOREINCL = 17067;
  public static final int TT_ERR_REPINVALIDDCSTATE = 17068;
  public static final int TT_ERR_REPOPNOTALLOWEDONSTANDBY = 17069;
  /**
   * SB_XLASTARTUPFAIL holds 17071, after 17069, so 17070 is unnamed. It is the only SB_ name in
   * the 17000 run.
   */
  public static final int SB_XLASTARTUPFAIL = 17071;
  public static final int TT_ERR_REPCANTGETCTNRESET = 17072;
  public static final int TT_ERR_REPRESETSUBTRANSMITTERS = 17073;
  public static final int TT_ERR_REPSTATEVERIFYFAILED = 17074;
  public static final int TT_ERR_REPOBJNOTINITIALIZED = 17075;
  public static final int TT_ERR_REPTIMEOUT = 17076;
  public static final int TT_ERR_REPDEADLOCK = 17077;
  public static final int TT_ERR_REPMUTEXABANDONED = 17078;
  public static final int TT_ERR_REPBADMETAREFCOUNT = 17079;
  public static final int TT_ERR_REPFIRSTEXCLUDERO = 17080;
  public static final int TT_ERR_REPFAILOVERMSGSENT = 17081;
  public static final int TT_ERR_REPRLXWITHCSPORCOMP = 17082;
  public static final int TT_ERR_NCOXLANOTALLOWED = 17083;
  public static final int TT_ERR_NCOLEGACYREPNOTALLOWED = 17084;
  public static final int TT_ERR_NORETURNSERVWITHNCO = 17085;
  public static final int TT_ERR_REPAWTLEGREP = 17086;
  public static final int TT_ERR_REPCTNWAITFAILED = 17087;
  public static final int TT_ERR_REPCANTGETRECEIVERLOCK = 17088;
  public static final int TT_ERR_REPCANNOTEXCLUDERO = 17089;
  public static final int TT_ERR_REPCANNOTINCLUDENONRO = 17090;
  public static final int TT_ERR_REPRETURNINTERRUPTED = 17091;
  /**
   * The 19000 to 19014 run has no gaps: fifteen constants whose names begin with TT_ERR_WS.
   */
  public static final int TT_ERR_WSOPENFAILED = 19000;
  public static final int TT_ERR_WSSENDFAILED = 19001;
  public static final int TT_ERR_WSSPAWNFAILED = 19002;
  public static final int TT_ERR_WSPOSTWRITEFAILED = 19003;
  public static final int TT_ERR_WSCGINOTEXEC = 19004;
  public static final int TT_ERR_WSBINDFAILED = 19005;
  public static final int TT_ERR_WSPERLMISSING = 19006;
  public static final int TT_ERR_WSNAMELOOKUPFAILED = 19007;
  public static final int TT_ERR_WSBADHTTPDATE = 19008;
  public static final int TT_ERR_WSSTATFAILED = 19009;
  public static final int TT_ERR_WSDENYCONNECTION = 19010;
  public static final int TT_ERR_WSAUTHFAILURE = 19011;
  public static final int TT_ERR_WSPASSFILEOPEN = 19012;
  public static final int TT_ERR_WSBADPASSFILEENTRY = 19013;
  public static final int TT_ERR_WSINTERNALERROR = 19014;
  /**
   * Two short pairs follow, 20000 and 20001, then 20100 and 20101. No constant falls between 20001
   * and 20100.
   */
  public static final int TT_ERR_DEPRECATEDFEATURE = 20000;
  public static final int TT_ERR_REMOVEDFEATURE = 20001;
  public static final int TT_ERR_RECOVERYNEEDED = 20100;
  public static final int TT_ERR_NOREDODATALOSS = 20101;
  /**
   * The 30103 to 30108 run is contiguous, with nothing named between 20101 and 30103 or between
   * 30108 and 40005.
   */
  public static final int TT_ERR_PARAMOPTIONSWITHRESULTS = 30103;
  public static final int TT_ERR_PARAMREBINDREQUIRED = 30104;
  public static final int TT_ERR_ROLLBACKREQUIRED = 30105;
  public static final int TT_ERR_XACTSTATUSUNKNOWN = 30106;
  public static final int TT_ERR_CLIENTCONNECTIONRESET = 30107;
  public static final int TT_ERR_CLIENTTIMEDOUT = 30108;
  /**
   * The digits at the end of names such as TT_ERR_OCAGENT1567 are part of the identifier and
   * unrelated to the value, which here is 40005. Look codes up through the constant, not by
   * reading digits out of the name.
   */
  public static final int TT_ERR_OCAGENT1567 = 40005;
  public static final int TT_ERR_OCAGENT1649 = 40006;
  public static final int TT_ERR_OCAGENT1727 = 40007;
  public static final int TT_ERR_OCAGENT1740 = 40008;
  public static final int TT_ERR_OCAGENT1779 = 40009;
  public static final int TT_ERR_OCAGENT1785 = 40010;
  public static final int TT_ERR_OCAGENT1792 = 40011;
  public static final int TT_ERR_OCAGENT2119 = 40012;
  public static final int TT_ERR_OCAGENT2227 = 40013;
  /**
   * The value 40014 is skipped. TT_ERR_OCAGENT2251 holds 40015, one past a gap, so the name
   * suffixes and the values do not advance together.
   */
  public static final int TT_ERR_OCAGENT2251 = 40015;
  public static final int TT_ERR_OCAGENT2299 = 40016;
  public static final int TT_ERR_OCAGENT2308 = 40017;
  public static final int TT_ERR_OCAGENT2347 = 40018;
  public static final int TT_ERR_OCAGENT2432 = 40019;
  /**
   * TT_ERR_OCAGENTEVENT and TT_ERR_OCAGENTTHREAD at 40021 and 40022 carry words instead of digits.
   * They fall between digit-suffixed names at 40019 and 40026.
   */
  public static final int TT_ERR_OCAGENTEVENT = 40021;
  public static final int TT_ERR_OCAGENTTHREAD = 40022;
  public static final int TT_ERR_OCAGENT2561 = 40026;
  public static final int TT_ERR_OCAGENTMISC237 = 40030;
  public static final int TT_ERR_OCAGENTMISC275 = 40031;
  /**
   * Names with REFRESHER, such as TT_ERR_OCREFRESHER1233 at 40034, and names with REFRESH, such as
   * TT_ERR_OCREFRESH2769 at 40066, are separate sets. A search on REFRESH alone would match both
   * sets.
   */
  public static final int TT_ERR_OCREFRESHER1233 = 40034;
  public static final int TT_ERR_OCREFRESHER1382 = 40035;
  public static final int TT_ERR_OCSCHEDULER476 = 40036;
  public static final int TT_ERR_OCSCHEDULER543 = 40037;
  public static final int TT_ERR_OCSCHEDULER579 = 40038;
  public static final int TT_ERR_OCSCHEDULER1260 = 40042;
  public static final int TT_ERR_OCODBCSTUFF438 = 40043;
  public static final int TT_ERR_OCODBCSTUFF764 = 40044;
  public static final int TT_ERR_OCODBCSTUFF773 = 40045;
  public static final int TT_ERR_OCODBCSTUFF527 = 40046;
  public static final int TT_ERR_OCODBCSTUFF536 = 40047;
  public static final int TT_ERR_OCODBCSTUFF543 = 40048;
  public static final int TT_ERR_OCODBCSTUFF550 = 40049;
  public static final int TT_ERR_OCODBCSTUFF565 = 40050;
  public static final int TT_ERR_OCORASTUFF1502 = 40051;
  public static final int TT_ERR_OCORASTUFF1588 = 40052;
  public static final int TT_ERR_OCORASTUFF1731 = 40053;
  public static final int TT_ERR_OCORASTUFF1792 = 40054;
  public static final int TT_ERR_OCORASTUFF2317 = 40055;
  public static final int TT_ERR_OCORASTUFF2492 = 40056;
  public static final int TT_ERR_OCORASTUFF2644 = 40057;
  public static final int TT_ERR_OCORASTUFF2665 = 40058;
  public static final int TT_ERR_OCORASTUFF2680 = 40059;
  public static final int TT_ERR_OCORASTUFF2904 = 40060;
  public static final int TT_ERR_OCORASTUFF2925 = 40061;
  public static final int TT_ERR_OCORASTUFF3008 = 40062;
  public static final int TT_ERR_OCORASTUFF3239 = 40064;
  /**
   * The eight TT_ERR_OCREFRESH names hold 40066 to 40073 in a gapless run. Their digit suffixes
   * grow with the values here, unlike elsewhere in this stretch.
   */
  public static final int TT_ERR_OCREFRESH2769 = 40066;
  public static final int TT_ERR_OCREFRESH3628 = 40067;
  public static final int TT_ERR_OCREFRESH4530 = 40068;
  public static final int TT_ERR_OCREFRESH5539 = 40069;
  public static final int TT_ERR_OCREFRESH6007 = 40070;
  public static final int TT_ERR_OCREFRESH6166 = 40071;
  public static final int TT_ERR_OCREFRESH7746 = 40072;
  public static final int TT_ERR_OCREFRESH8264 = 40073;
  /**
   * TT_ERR_OCORAUTILS202 is 40076 and TT_ERR_OCORAUTILS134 is 40077. The suffixes fall while the
   * values rise, so ordering names by suffix gives the wrong order of values.
   */
  public static final int TT_ERR_OCORAUTILS202 = 40076;
  public static final int TT_ERR_OCORAUTILS134 = 40077;
  public static final int TT_ERR_OCASSERT = 40078;
  public static final int TT_ERR_OCMALLOC = 40079;
  public static final int TT_ERR_OCORAPWD = 40081;
  public static final int TT_ERR_OCCMDLINEMISSING = 40083;
  public static final int TT_ERR_OCCMDLINEWRONG = 40084;
  public static final int TT_ERR_OCOCISTMTHALLOC = 40086;
  public static final int TT_ERR_OCODBCSTMTHALLOC = 40087;
  public static final int TT_ERR_OCGETMINSCN = 40088;
  public static final int TT_ERR_OCGETLMLOCK = 40089;
  public static final int TT_ERR_OCGETLMUSERCOUNT = 40090;
  public static final int TT_ERR_OCGETLOGLIMIT = 40091;
  public static final int TT_ERR_OCUNEXPCTDORATYPE = 40092;
  public static final int TT_ERR_OCREDOPARSE = 40093;
  public static final int TT_ERR_OCKEYMETADATA = 40094;
  public static final int TT_ERR_OCLOGREADERINIT = 40096;
  /**
   * After 40096 the values jump to 40108 and then to 40114. The integers from 40097 to 40107 and
   * from 40109 to 40113 are unnamed.
   */
  public static final int TT_ERR_OCNODATASTORENAME = 40108;
  public static final int TT_ERR_OCORARETRIESTIMEOUT = 40114;
  public static final int TT_ERR_OCNOORACLENOREFRESH = 40115;
  public static final int TT_ERR_OCNOCONNECTNEEDRESTART = 40116;
  public static final int TT_ERR_OCBADLOGSEQNOTSTORED = 40117;
  public static final int TT_ERR_OCORASQLFAILED = 40119;
  public static final int TT_ERR_OCREFRESHAGENTRESTART = 40120;
  public static final int TT_ERR_OCTBLLOCK = 40121;
  public static final int TT_ERR_OCNAMEPARSING = 40122;
  public static final int TT_ERR_OCVALTRIGNOTENABLED = 40123;
  public static final int TT_ERR_OCVALTRIGNOTFOUND = 40124;
  public static final int TT_ERR_OCVALORAOBJNOTFOUND = 40125;
  public static final int TT_ERR_OCVALORAOBJNOTVALID = 40126;
  public static final int TT_ERR_OCVALDATECOMPUTE = 40127;
  public static final int TT_ERR_OCVALOBJIDDIFFERENT = 40128;
  public static final int TT_ERR_OCVALCREATETIMECHANGED = 40129;
  public static final int TT_ERR_OCVALLOGOLDERBASE = 40130;
  public static final int TT_ERR_OCVALCGTBLPARSING = 40131;
  public static final int TT_ERR_OCVALNOUSERCOUNTROW = 40132;
  public static final int TT_ERR_OCVALUSERCOUNTNULL = 40133;
  public static final int TT_ERR_OCVALUSERCOUNTLT0 = 40134;
  public static final int TT_ERR_OCVALUSERCOUNTEQ0 = 40135;
  public static final int TT_ERR_OCVALLOGSEQNULL = 40136;
  public static final int TT_ERR_OCVALLOGSEQDIFF = 40137;
  public static final int TT_ERR_OCVALPREVLOGSEQGTBOOKMARK = 40138;
  public static final int TT_ERR_OCVALUSERCOUNTTBLNOTFOUND = 40139;
  /**
   * TT_ERR_OCVALLOGSEQCHANGEDNOREFRESH is 40140 and the same name with SHORT appended is 40141.
   * The TT_ERR_OCWARNVAL form of the first name is a third constant, at 44031.
   */
  public static final int TT_ERR_OCVALLOGSEQCHANGEDNOREFRESH = 40140;
  public static final int TT_ERR_OCVALLOGSEQCHANGEDNOREFRESHSHORT = 40141;
  /**
   * TT_ERR_OCVALORATBLNOTFOUND is 40143 and TT_ERR_OCVALORATBLNOTFND further on is 40166. The
   * names differ only in the last word's spelling and hold different values.
   */
  public static final int TT_ERR_OCVALORATBLNOTFOUND = 40143;
  public static final int TT_ERR_OCVALORATBLNOTVALID = 40144;
  /**
   * TT_ERR_OCVALREFRESHERNOTINITED and the same name with a trailing 0 are separate constants,
   * 40145 and 40146. The trailing digit is part of the identifier, not its value.
   */
  public static final int TT_ERR_OCVALREFRESHERNOTINITED = 40145;
  public static final int TT_ERR_OCVALREFRESHERNOTINITED0 = 40146;
  public static final int TT_ERR_OCVALBADCGID = 40147;
  public static final int TT_ERR_OCBIPROPHASHFAILED = 40148;
  public static final int TT_ERR_OCARINITFAILED = 40149;
  /**
   * The values jump from 40149 to 40157. No constant takes 40150 to 40156.
   */
  public static final int TT_ERR_OCOCIHANDLEFREE = 40157;
  public static final int TT_ERR_OCSETUSER = 40158;
  public static final int TT_ERR_OCINITOCIFPTRSFAILED = 40159;
  public static final int TT_ERR_OCCLEANUPSNPRINTF = 40160;
  public static final int TT_ERR_OCERRSEED = 40161;
  public static final int TT_ERR_OCODBCINVALIDHANDLE = 40162;
  public static final int TT_ERR_OCOCIINVALIDHANDLE = 40163;
  public static final int TT_ERR_OCOCIERRORINVALIDHANDLE = 40164;
  public static final int TT_ERR_OCDUPKEY = 40165;
  public static final int TT_ERR_OCVALORATBLNOTFND = 40166;
  public static final int TT_ERR_OCVALORASYNCOBJSROWSNOTFND = 40167;
  public static final int TT_ERR_OCVALORAAGTSTATUSROWSNOTFND = 40168;
  public static final int TT_ERR_OCREPORTERINIT = 40169;
  public static final int TT_ERR_OCMARKERINIT = 40173;
  public static final int TT_ERR_OCORAFAILOVERABORT = 40175;
  public static final int TT_ERR_OCORAFAILOVERBADEVENT = 40176;
  public static final int TT_ERR_OCORAFAILOVERTIMEOUT = 40177;
  public static final int TT_ERR_OCREGISTERFOCALLBACKFAILED = 40178;
  public static final int TT_ERR_OCOCIHANDLEALLOC = 40179;
  public static final int TT_ERR_OCUNEXPECTEDROWCOUNT = 40180;
  public static final int TT_ERR_OCORAPRIVILEGE = 40181;
  /**
   * TT_ERR_TSDESCRIPTORALLOC and TT_ERR_CGAGINGLIFETIME lack the OC part of their neighbours.
   * Their values 40182 and 40183 still sit inside the same run.
   */
  public static final int TT_ERR_TSDESCRIPTORALLOC = 40182;
  public static final int TT_ERR_CGAGINGLIFETIME = 40183;
  public static final int TT_ERR_OCBUFFERTOOSMALL = 40184;
  public static final int TT_ERR_OCARMARKERINIT = 40185;
  public static final int TT_ERR_OCTSALERTWRITERINIT = 40186;
  public static final int TT_ERR_OCTSALERTERINIT = 40187;
  public static final int TT_ERR_OCERRNOTAUTOREFONNONE = 40188;
  public static final int TT_ERR_OCAGENTRESTART = 40189;
  public static final int TT_ERR_OCAGENTNOSTART = 40190;
  public static final int TT_ERR_OCAGENTLOGSPACESTATSGET = 40191;
  public static final int TT_ERR_OCAGENTLOGSPACENOROW = 40192;
  public static final int TT_ERR_OCAGENTLOGSPACETBLNOTFOUND = 40193;
  /**
   * From 44000 the names mostly contain WARN but keep the TT_ERR_ prefix. The TT_ERR_ prefix does
   * not by itself set errors apart from other kinds of code.
   */
  public static final int TT_ERR_OCWARNODBCSTUFF444 = 44000;
  public static final int TT_ERR_OCWARNODBCSTUFF520 = 44001;
  public static final int TT_ERR_OCWARNORASTUFF2749 = 44002;
  public static final int TT_ERR_OCWARNORASTUFF3611 = 44003;
  public static final int TT_ERR_OCWARNORASTUFF3981 = 44004;
  public static final int TT_ERR_OCWARNORASTUFF5608 = 44005;
  /**
   * The values 44006 and 44008 have no name. TT_ERR_OCWARNREFRESH4819 is 44007 and
   * TT_ERR_OCWARNREFRESH12467 is 44009.
   */
  public static final int TT_ERR_OCWARNREFRESH4819 = 44007;
  public static final int TT_ERR_OCWARNREFRESH12467 = 44009;
  public static final int TT_ERR_OCWARNORAUTILS211 = 44010;
  public static final int TT_ERR_OCWARNORAUTILS140 = 44011;
  public static final int TT_ERR_OCWARNLOGTBLTRUNCATED = 44012;
  public static final int TT_ERR_OCWARNORACLEREDOLOGMISSING = 44013;
  public static final int TT_ERR_OCWARNRECOVERYTBLLOCK = 44014;
  public static final int TT_ERR_OCWARNSNAPSHOTTOOOLD = 44015;
  public static final int TT_ERR_OCWARNTBLCHANGEDRECENTLY = 44016;
  public static final int TT_ERR_OCWARNLOGTBLTRUNCFULL = 44017;
  public static final int TT_ERR_OCWARNFIRSTCGWAIT = 44018;
  public static final int TT_ERR_OCWARNLOGRDRTBLNOTFOUND = 44019;
  public static final int TT_ERR_OCWARNLOGRDRDDLFOUND = 44020;
  public static final int TT_ERR_OCWARNTRUNCLMLOG = 44021;
  public static final int TT_ERR_OCWARNREQUESTEDDEFERRED = 44022;
  public static final int TT_ERR_OCWARNCONNECTORAAFTERFAILURES = 44023;
  public static final int TT_ERR_OCWARNVALOBJIDNOTINAR = 44024;
  public static final int TT_ERR_OCWARNVALCGNOTFOUND = 44025;
  public static final int TT_ERR_OCWARNVALARMODEDIFFERENT = 44026;
  public static final int TT_ERR_OCWARNVALARSTATEDIFFERENT = 44027;
  public static final int TT_ERR_OCWARNVALNUMTBLSDIFFERENT = 44028;
  public static final int TT_ERR_OCWARNVALPREORDERDIFFERENT = 44029;
  public static final int TT_ERR_OCWARNVALLOGTBLEMPTY = 44030;
  public static final int TT_ERR_OCWARNVALLOGSEQCHANGEDNOREFRESH = 44031;
  public static final int TT_ERR_OCWARNVALPREVLOGSEQGTBOOKMARK = 44032;
  public static final int TT_ERR_OCWARNVALNOLONGERINCREMENTAL = 44033;
  public static final int TT_ERR_OCWARNVALINOANOTINREF = 44034;
  public static final int TT_ERR_OCWARNVALINREFNOTINOA = 44035;
  public static final int TT_ERR_OCWARNVALLOGTBLTRUNC = 44036;
  public static final int TT_ERR_OCWARNVALOUTOFSYNC = 44037;
  public static final int TT_ERR_OCWARNVALLASTLOGSEQGR = 44038;
  /**
   * The value 44039 is skipped. TT_ERR_OCWARNVALMARKER at 44040 follows
   * TT_ERR_OCWARNVALLASTLOGSEQGR at 44038.
   */
  public static final int TT_ERR_OCWARNVALMARKER = 44040;
  public static final int TT_ERR_OCWARNAUTOREFRESHLOCK = 44041;
  public static final int TT_ERR_OCWARNFORCEDCOMMIT = 44042;
  public static final int TT_ERR_OCWARNUCENTRIESMISSING = 44043;
  public static final int TT_ERR_OCWARNREFRESHER647 = 44044;
  public static final int TT_ERR_OCWARNCONDWAITFAILED = 44045;
  public static final int TT_ERR_OCWARNORAFAILOVERERROR = 44046;
  public static final int TT_ERR_OCWARNAGENTSHUTDOWN = 44047;
  public static final int TT_ERR_OCWARNOCIDESCRIPTORFREE = 44048;
  public static final int TT_ERR_OCWARNLOCKTRUNCATOR = 44049;
  public static final int TT_ERR_WARNORACLUNKNOWN = 44050;
  /**
   * TT_ERR_WARNPOTENTIALTRUNCBINDING is 44051 and TT_ERR_WARNPOTENTIALTRUNCATION is 44055. Their
   * names share the same first part, but the values are four apart.
   */
  public static final int TT_ERR_WARNPOTENTIALTRUNCBINDING = 44051;
  public static final int TT_ERR_WARNBINDINGSQLCBIGINT = 44052;
  public static final int TT_ERR_WARNOCINITOCIFUNCNOTFOUND = 44053;
  public static final int TT_ERR_WARNOCARTHRESHOLDMET = 44054;
  public static final int TT_ERR_WARNPOTENTIALTRUNCATION = 44055;
  /**
   * From 47000 the values climb to 47224, mostly by ones. Unnamed values include 47004, 47005,
   * 47015, 47026, 47047, 47061 to 47063, 47065, 47068, 47069, 47083, 47089, 47099, 47101 to 47107,
   * 47114, 47115, 47145 to 47149, 47181 to 47188 and 47208.
   */
  public static final int TT_ERR_OCINFOAGENT1621 = 47000;
  public static final int TT_ERR_OCINFOAGENT1772 = 47001;
  public static final int TT_ERR_OCINFOAGENT2331 = 47002;
  public static final int TT_ERR_OCINFOAGENT2338 = 47003;
  public static final int TT_ERR_OCINFOAGENT2700 = 47006;
  public static final int TT_ERR_OCINFOAGENT2719 = 47007;
  public static final int TT_ERR_OCINFOAGENT2728 = 47008;
  public static final int TT_ERR_OCINFOAGENT2814 = 47009;
  public static final int TT_ERR_OCINFOAGENT2986 = 47010;
  public static final int TT_ERR_OCINFOAGENT3118 = 47011;
  public static final int TT_ERR_OCINFOAGENT3284 = 47012;
  public static final int TT_ERR_OCINFOAGENT3440 = 47013;
  public static final int TT_ERR_OCINFOAGENT3583 = 47014;
  public static final int TT_ERR_OCINFOAGENT4031 = 47016;
  public static final int TT_ERR_OCINFOAGENT4081 = 47017;
  public static final int TT_ERR_OCINFOCACHEGROUP507 = 47018;
  public static final int TT_ERR_OCINFOCACHEGROUP881 = 47019;
  public static final int TT_ERR_OCINFOCLOCK138 = 47020;
  public static final int TT_ERR_OCINFOCLOCK176 = 47021;
  public static final int TT_ERR_OCINFOCLOCK234 = 47022;
  public static final int TT_ERR_OCINFOREFRESHER538 = 47023;
  public static final int TT_ERR_OCINFOREFRESHER544 = 47024;
  public static final int TT_ERR_OCINFOREFRESHER599 = 47025;
  public static final int TT_ERR_OCINFOREFRESHER674 = 47027;
  public static final int TT_ERR_OCINFOREFRESHER691 = 47028;
  public static final int TT_ERR_OCINFOREFRESHER1215 = 47029;
  /**
   * TT_ERR_OCINFOREFRESHEREXIT at 47030 sits among digit-suffixed TT_ERR_OCINFOREFRESHER names.
   * The suffix, word or digits, is just part of the identifier.
   */
  public static final int TT_ERR_OCINFOREFRESHEREXIT = 47030;
  public static final int TT_ERR_OCINFOREFRESHER1273 = 47031;
  public static final int TT_ERR_OCINFOREFRESHER1296 = 47032;
  public static final int TT_ERR_OCINFOREFRESHER1352 = 47033;
  public static final int TT_ERR_OCINFOREFRESHER1402 = 47034;
  public static final int TT_ERR_OCINFOREFRESHER1440 = 47035;
  public static final int TT_ERR_OCINFOSCHEDULER571 = 47036;


   /**
    * The blank lines between the constants below only change the layout. The run continues by ones
    * from 47036 to 47037.
    */
   public static final int TT_ERR_OCINFOSCHEDULER748 = 47037;

   public static final int TT_ERR_OCINFOSCHEDULER769 = 47038;

   public static final int TT_ERR_OCINFOSCHEDULER778 = 47039;

   public static final int TT_ERR_OCINFOSCHEDULER1090 = 47040;

   public static final int TT_ERR_OCINFOSCHEDULER1267 = 47041;

   public static final int TT_ERR_OCINFOSCHEDULER1274 = 47042;

   public static final int TT_ERR_OCINFOORASTUFF1427 = 47043;

   public static final int TT_ERR_OCINFOORASTUFF1761 = 47044;

   public static final int TT_ERR_OCINFOORASTUFF1866 = 47045;

   public static final int TT_ERR_OCINFOORASTUFF2076 = 47046;

   public static final int TT_ERR_OCINFOORASTUFF2322 = 47048;

   public static final int TT_ERR_OCINFOREFRESH1787 = 47049;

   public static final int TT_ERR_OCINFOREFRESH1792 = 47050;

   public static final int TT_ERR_OCINFOREFRESH3543 = 47051;

   public static final int TT_ERR_OCINFOREFRESH3609 = 47052;

   public static final int TT_ERR_OCINFOREFRESH3806 = 47053;

   public static final int TT_ERR_OCINFOREFRESH4026 = 47054;

   public static final int TT_ERR_OCINFOREFRESH4039 = 47055;

   public static final int TT_ERR_OCINFOREFRESH4317 = 47056;

   public static final int TT_ERR_OCINFOREFRESH5975 = 47057;

   /**
    * TT_ERR_OCINFOORASTMTEXEC holds 47058, between TT_ERR_OCINFOREFRESH5975 at 47057 and
    * TT_ERR_OCINFOREFRESH5985 at 47059. Names of different forms are interleaved by value.
    */
   public static final int TT_ERR_OCINFOORASTMTEXEC = 47058;

   public static final int TT_ERR_OCINFOREFRESH5985 = 47059;

   public static final int TT_ERR_OCINFOREFRESH7012 = 47060;

   /**
    * The values jump from 47060 to 47064, then 47066. 47061 to 47063 and 47065 are unnamed.
    */
   public static final int TT_ERR_OCINFOREFRESH11813 = 47064;

   public static final int TT_ERR_OCINFOREFRESH12561 = 47066;

   public static final int TT_ERR_OCINFOORAUTILS143 = 47067;

   public static final int TT_ERR_OCINFOODBCSTUFF753 = 47070;

   public static final int TT_ERR_OCINFOODBCSTUFF625 = 47071;

   public static final int TT_ERR_OCINFOODBCSTUFF641 = 47072;

   public static final int TT_ERR_OCINFOORASTUFF1719 = 47073;

   public static final int TT_ERR_OCINFOSHUTDOWNBEGIN = 47074;

   public static final int TT_ERR_OCINFOSHUTDOWNEND = 47075;

   public static final int TT_ERR_OCINFOINIT = 47076;

   public static final int TT_ERR_OCINFOSHUTDOWN = 47077;

   public static final int TT_ERR_OCINFOAUTOREFSUCCEED = 47078;

   public static final int TT_ERR_OCINFOLOGRDRSTARTSCN = 47079;

   public static final int TT_ERR_OCINFOLOGRDRCSCN = 47080;

   public static final int TT_ERR_OCINFOLOCKCACHEGROUP = 47081;

   public static final int TT_ERR_OCINFOLOGRDRTIMESTAMP = 47082;

   public static final int TT_ERR_OCINFOSCHEDULERCGNOTFOUND = 47084;

   public static final int TT_ERR_OCINFOLOGSEQ = 47085;

   public static final int TT_ERR_OCINFOORARETRYTIMEOUT = 47086;

   public static final int TT_ERR_OCINFOREFRESHEDNROWS = 47087;

   public static final int TT_ERR_OCINFOINTERNALREFRESHEDNROWS = 47088;

   public static final int TT_ERR_OCINFOVALTRIGGEROLDERDDL = 47090;

   public static final int TT_ERR_OCINFOVALEMPTYREFRESHES = 47091;

   public static final int TT_ERR_OCINFOVALNOTREQUIRED = 47092;

   public static final int TT_ERR_OCINFOVALSTART = 47093;

   public static final int TT_ERR_OCINFOVALENDWITHERRS = 47094;

   public static final int TT_ERR_OCINFOVALENDWITHERRS2 = 47095;

   public static final int TT_ERR_OCINFOVALENDOK = 47096;

   public static final int TT_ERR_OCINFOVALABORTED = 47097;

   public static final int TT_ERR_OCINFOBIPROPENTRIESDELETED = 47098;

   public static final int TT_ERR_OCINFOVALIDATIONWAITTIME = 47100;

   public static final int TT_ERR_OCINFOSTATENOTON = 47108;

   public static final int TT_ERR_OCINFOMODENOTINCREMENTAL = 47109;

   public static final int TT_ERR_OCINFOREPORTERBOOKMARK = 47110;

   public static final int TT_ERR_OCINFOONETRUNCATOR = 47111;

   public static final int TT_ERR_OCINFOGCPROGRESS = 47112;

   /**
    * TT_ERR_OCINFOMARKERPROGRESS is 47113, and the names ending in 2, 3, 4 and 5 hold 47166,
    * 47206, 47207 and 47209. The suffix digits do not predict the values.
    */
   public static final int TT_ERR_OCINFOMARKERPROGRESS = 47113;

   public static final int TT_ERR_OCINFOENV = 47116;

   public static final int TT_ERR_OCINFOCONNECTINSTANCEHOST = 47117;

   public static final int TT_ERR_OCINFOSTARTAUTOREFRESH = 47118;

   public static final int TT_ERR_OCINFOENDAUTOREFRESH = 47119;

   public static final int TT_ERR_OCINFOORAFAILOVERBEGIN = 47120;

   public static final int TT_ERR_OCINFOORAFAILOVEREND = 47121;

   public static final int TT_ERR_OCINFOORAFAILOVER = 47122;

   public static final int TT_ERR_OCINFOORAFAILOVERREGISTER = 47123;

   public static final int TT_ERR_OCINFOPRINTFOSTRUCT = 47124;

   public static final int TT_ERR_OCINFOCONNECTINSTANCE = 47125;

   public static final int TT_ERR_OCINFOORAFAILOVERSHUTDOWN = 47126;

   public static final int TT_ERR_OCINFOMARKEREXITING = 47127;

   public static final int TT_ERR_OCINFOGARBAGECOLLECTOREXITING = 47128;

   public static final int TT_ERR_OCINFOMODENOTFULL = 47129;

   /**
    * TT_ERR_OCWARNFIRSTFULLLOAD contains WARN, and its value 47130 sits in the 47000 run rather
    * than the 44000 run. The range therefore does not show which names contain WARN.
    */
   public static final int TT_ERR_OCWARNFIRSTFULLLOAD = 47130;

   public static final int TT_ERR_OCINFOLOCKINFO = 47131;

   public static final int TT_ERR_OCINFOREPORTERBOOKMARKSKIPPED = 47132;

   /**
    * TT_ERR_OCWARNODBCHANDLEFREE holds 47133, likewise in the 47000 run, between INFO names at
    * 47132 and 47134.
    */
   public static final int TT_ERR_OCWARNODBCHANDLEFREE = 47133;

   public static final int TT_ERR_OCINFOLOGMINERPROGRESS = 47134;

   /**
    * TT_ERR_OCERRBADARGADDCGS holds 47135 within a run whose other names mostly contain INFO.
    * Grouping by range would put it with them.
    */
   public static final int TT_ERR_OCERRBADARGADDCGS = 47135;

   public static final int TT_ERR_OCINFOOANOTFULLYINIT = 47136;

   /**
    * TT_ERR_FAILOVERINVALIDATION and the REFRESHER names below lack the OC part of their
    * neighbours. They still occupy 47137 and 47141 to 47144 of the same run.
    */
   public static final int TT_ERR_FAILOVERINVALIDATION = 47137;

   public static final int TT_ERR_OCINFODDLLOCK = 47138;

   public static final int TT_ERR_OCWARNDDLLOCK = 47139;

   public static final int TT_ERR_OCDEBUGMSG = 47140;

   public static final int TT_ERR_REFRESHERJOIN = 47141;

   /**
    * TT_ERR_REFRESHERLISTPRINT is 47142 and the same name with 2 appended is 47143. The trailing
    * digit and the values move together here only by chance of order.
    */
   public static final int TT_ERR_REFRESHERLISTPRINT = 47142;

   public static final int TT_ERR_REFRESHERLISTPRINT2 = 47143;

   public static final int TT_ERR_REFRESHERRETRY = 47144;

   /**
    * The values jump from 47144 to 47150. 47145 to 47149 have no name.
    */
   public static final int TT_ERR_OCHEARTBEATINIT = 47150;

   public static final int TT_ERR_OCHEARTBEATSTARTED = 47151;

   public static final int TT_ERR_OCHEARTBEATEXITED = 47152;

   public static final int TT_ERR_OCDEADDSMONITORINIT = 47153;

   public static final int TT_ERR_OCDEADDSMONITORSTARTED = 47154;

   public static final int TT_ERR_OCDEADDSMONITOREXITED = 47155;

   public static final int TT_ERR_DEADDSINFO = 47156;

   public static final int TT_ERR_OCINFODDSNORECMANUAL = 47157;

   public static final int TT_ERR_OCINFODDSMANUALREC = 47158;

   public static final int TT_ERR_OCLOGTBLMARKERINIT = 47159;

   public static final int TT_ERR_OCLOGTBLGCINIT = 47160;

   public static final int TT_ERR_OCTSALERTERSTARTED = 47161;

   public static final int TT_ERR_OCTSALERTEREXITED = 47162;

   public static final int TT_ERR_OCTSLOWQUOTA = 47163;

   public static final int TT_ERR_OCTSLOWFREETS = 47164;

   public static final int TT_ERR_OCTSALERTERPRIVILEGES = 47165;

   public static final int TT_ERR_OCINFOMARKERPROGRESS2 = 47166;

   public static final int TT_ERR_OCTSALERTWRITERSTARTED = 47167;

   public static final int TT_ERR_OCTSALERTWRITEREXITED = 47168;

   public static final int TT_ERR_OCTSALERTWRITERPRIVILEGES = 47169;

   public static final int TT_ERR_OCWARNTBLSPACESIZE = 47170;

   public static final int TT_ERR_OCINFOTSALERTWRITERPROGRESS = 47171;

   public static final int TT_ERR_OCHEARTBEATPROGRESS = 47172;

   public static final int TT_ERR_OCBADTUNINGPARAMETER = 47173;

   public static final int TT_ERR_OCINFOREFRESHDEADLOCKVICTIM = 47174;

   public static final int TT_ERR_OCINFOREFRESHLOCKESCALATION = 47175;

   public static final int TT_ERR_OCINFOGCCHUNKSIZE = 47176;

   public static final int TT_ERR_OCLOGSPACEMONSTARTED = 47177;

   public static final int TT_ERR_OCLOGSPACEMONEXITED = 47178;

   public static final int TT_ERR_OCLOGSPACEMONINIT = 47179;

   public static final int TT_ERR_OCINFOLOGSPACEMON = 47180;

   /**
    * The values jump from 47180 to 47189. No constant takes 47181 to 47188.
    */
   public static final int TT_ERR_OCERRNOTAUTOREFRESHED = 47189;

   public static final int TT_ERR_OCINFOARCOMITEVERYENABLED = 47190;

   public static final int TT_ERR_OCINFOARTHRESHOLDENABLED = 47191;

   public static final int TT_ERR_OCINFOARSINGLEXACT = 47192;

   public static final int TT_ERR_OCREFRESHERNOTFOUND = 47193;

   public static final int TT_ERR_OCINFOINCAUTOREFERROUT = 47194;

   public static final int TT_ERR_OCINFOINCAUTOREFEND = 47195;

   public static final int TT_ERR_OCINFOLOADTBLSTART = 47196;

   public static final int TT_ERR_OCINFOLOADTBLERROUT = 47197;

   public static final int TT_ERR_OCINFOLOADTBLEND = 47198;

   public static final int TT_ERR_OCINFOLOADSUBTREESTART = 47199;

   public static final int TT_ERR_OCINFOLOADSUBTREEERROUT = 47200;

   public static final int TT_ERR_OCINFOLOADSUBTREEEND = 47201;

   public static final int TT_ERR_OCINFOLOADROOTSTART = 47202;

   public static final int TT_ERR_OCINFOLOADROOTERROUT = 47203;

   public static final int TT_ERR_OCINFOLOADROOTEND = 47204;

   public static final int TT_ERR_OCINFOORASTMTPREPARED = 47205;

   public static final int TT_ERR_OCINFOMARKERPROGRESS3 = 47206;

   public static final int TT_ERR_OCINFOMARKERPROGRESS4 = 47207;

   /**
    * TT_ERR_OCINFOMARKERPROGRESS5 holds 47209, so 47208 is unnamed. The names ending in 3 and 4
    * hold 47206 and 47207.
    */
   public static final int TT_ERR_OCINFOMARKERPROGRESS5 = 47209;

   public static final int TT_ERR_OCINFOARSTATS = 47210;

   public static final int TT_ERR_OCINFOORAFAILOVERSESSION = 47211;

   public static final int TT_ERR_OCINFOORAFAILOVERNLS = 47212;
   
   /**
    * SB_ and TT_ERR_ names interleave again: four SB_ names at 47213 to 47216 are followed by a
    * TT_ERR_ name at 47217, then SB_ at 47218. Sorting these by prefix must use the names.
    */
   public static final int SB_INFOCGMARKEDFORDELETE       = 47213;
   public static final int SB_INFOCGDROPORACLEOBJS        = 47214;
   public static final int SB_INFOCGREMOVEDFROMLIST       = 47215;
   public static final int SB_INFOCGADDEDTOLIST           = 47216;
   public static final int TT_ERR_CACHERETRIEVECONF        = 47217;

   public static final int SB_INFOCURRENTSCN              = 47218;
   public static final int TT_ERR_CACHESETSCN              = 47219;
   public static final int TT_ERR_CACHEDISABLESCN          = 47220;

   public static final int TT_ERR_CACHEMISSINGPRIVILEGE    = 47221;
   public static final int TT_ERR_CACHEINVALIDCONF         = 47222;
   /**
    * The SB_ pair at 47223 and 47224 closes the 47000 run. The second name has no space before its
    * equals sign, which does not affect its value.
    */
   public static final int SB_INFOCACHEORACLEROLE         = 47223;
   public static final int SB_INFOCACHEORACLEINSTANCESTATE= 47224;

	/**
	 * From 48001 the values climb by ones to 48119 with no gaps. A range test over 48001 to 48119
	 * therefore matches exactly these names.
	 */
	public static final int TT_ERR_CWOLSNODES       = 48001;
	public static final int TT_ERR_CWHOME           = 48002;
	public static final int TT_ERR_CWLIB            = 48003;
	public static final int TT_ERR_CWCRSINTERNAL    = 48004;
	public static final int TT_ERR_CWCLUSTERACTIVE  = 48005;
	public static final int TT_ERR_CWEMPTYATTR      = 48006;
	public static final int TT_ERR_CWMISSINGVIP     = 48007;
	public static final int TT_ERR_CWCLUSTERREGISTERED = 48008;
	public static final int TT_ERR_CWPRIVATEHOST    = 48009;
	public static final int TT_ERR_CWAGENTCONN      = 48010;
	public static final int TT_ERR_CWMODEL          = 48011;
	public static final int TT_ERR_CWUIDPWD         = 48012;
	public static final int TT_ERR_CWASCREATE       = 48013;
	public static final int TT_ERR_CWREGFAILED      = 48014;
	public static final int TT_ERR_CWREGRESFAILED   = 48015;
	public static final int TT_ERR_CWAGENTOPWD      = 48016; 
        /**
         * The mixed tab and space indentation of these lines has no effect on the constants.
         */
        public static final int TT_ERR_CWAGENTTNS       = 48017;
	public static final int TT_ERR_CWREGAPPFAILED   = 48018;
	public static final int TT_ERR_CWRESTOREFAILED  = 48019;
	public static final int TT_ERR_CWCLUSTERFAILED  = 48020;
	public static final int TT_ERR_CWRESNOTREGISTERED = 48021;
	public static final int TT_ERR_CWCLUSTERNOTREGISTERED = 48022;
	public static final int TT_ERR_CWCLUSTERDSNUP   = 48023;
	public static final int TT_ERR_CWCLUSTERNOTSTART = 48024;
	public static final int TT_ERR_CWRESONLINE      = 48025;
	public static final int TT_ERR_CWCLUSTERNOTSTOP = 48026;
	public static final int TT_ERR_CWCLUSTERNOTRUNNING = 48027;
	public static final int TT_ERR_CWDEREGISTER     = 48028;
	public static final int TT_ERR_CWASDROP         = 48029;
	public static final int TT_ERR_CWAGENTAPPS      = 48030;
	public static final int TT_ERR_CWSCRIPTCRT      = 48031;
	public static final int TT_ERR_CWSCRIPTDEL      = 48032;
	public static final int TT_ERR_CWINI            = 48033;
	public static final int TT_ERR_CWUNKNOWNATTR    = 48034;
	public static final int TT_ERR_CWDOUBLEATTR     = 48035;
	public static final int TT_ERR_CWBADVALATTR     = 48036;
	public static final int TT_ERR_CWMAXSUBS        = 48037;
	public static final int TT_ERR_CWSUBAPPATTR     = 48038;
	public static final int TT_ERR_CWSUBAPPIDX      = 48039;
	public static final int TT_ERR_CWDOUBLEAPPATTR  = 48040;
	public static final int TT_ERR_CWORACLECONN     = 48041;
	public static final int TT_ERR_CWINSTANCE       = 48042;
	public static final int TT_ERR_CWTTCRSSEND      = 48043;
	public static final int TT_ERR_CWTTCRSACK       = 48044;
	public static final int TT_ERR_CWDSN            = 48045;
	public static final int TT_ERR_CWDUPCHECK       = 48046;
	public static final int TT_ERR_CWREPCHECKSUM    = 48047;
	public static final int TT_ERR_CWDOUBLERES      = 48048;
	public static final int TT_ERR_CWREPAGENT       = 48049;
	public static final int TT_ERR_CWCACHEAGENT     = 48050;
	public static final int TT_ERR_CWTIMEOUT        = 48051;
	public static final int TT_ERR_CWMASTERHSTIDX   = 48052;
	public static final int TT_ERR_CWRMACTVNOTFOUND = 48053;
        public static final int TT_ERR_CWDESDS          = 48054;
	public static final int TT_ERR_CWSTANDBY        = 48055;
	public static final int TT_ERR_CWBACK           = 48056;
	public static final int TT_ERR_CWAGENT          = 48057;
	public static final int TT_ERR_CWAGENTUN        = 48058; 
	public static final int TT_ERR_CWAGENTRCV       = 48059;
	public static final int TT_ERR_CWAGENTORCL      = 48060;
	public static final int TT_ERR_CWAGENTUID       = 48061;
	public static final int TT_ERR_CWAGENTPWD       = 48062;
	public static final int TT_ERR_CWAGENTSOCKETFILE = 48063;
	public static final int TT_ERR_CWDAEMONCHECK    = 48064;
	public static final int TT_ERR_CWGETREPIP       = 48065;
	public static final int TT_ERR_CWINVALIDHOST    = 48066;
	public static final int TT_ERR_CWINIFILE        = 48067;
        public static final int TT_ERR_CWGETIPADDRFAIL  = 48068;
	public static final int TT_ERR_CWFAILEDDSNCONN  = 48069;
	public static final int TT_ERR_CWBASICHAVIP     = 48070;
	public static final int TT_ERR_CWRESOFFLINE     = 48071;
	public static final int TT_ERR_CWAGENTREPLY     = 48072;
	public static final int TT_ERR_CWINILONGLINE    = 48073;
	public static final int TT_ERR_CWINILONGCLINE   = 48074;
	public static final int TT_ERR_CWINIDSNUNAVAILABLE = 48075;
	public static final int TT_ERR_CWMISSINGMASTER  = 48076;
	public static final int TT_ERR_CWWRONGAPPTYPE   = 48077;
	public static final int TT_ERR_CWVIPERROR       = 48078;
	public static final int TT_ERR_CWMISSINGSUBSCRIBER = 48079;
	public static final int TT_ERR_CWMISSINGMVIP    = 48080;
	public static final int TT_ERR_CWMISSINGSVIP    = 48081;
	public static final int TT_ERR_CWSUBBACKUP      = 48082;
	public static final int TT_ERR_CWAPPEMPTYATTR   = 48083;
	public static final int TT_ERR_CWPROCFAIL       = 48084;
	public static final int TT_ERR_CWCRSDIR         = 48085;
	public static final int TT_ERR_CWAGENTPORT      = 48086;
	public static final int TT_ERR_CWPROCPID        = 48087;
	public static final int TT_ERR_CWCRSDIRD        = 48088;
	public static final int TT_ERR_CWCRSAPP         = 48089;
	public static final int TT_ERR_CWAGENTRCVI      = 48090;
	public static final int TT_ERR_CWAGENTORCLNET   = 48091;
	public static final int TT_ERR_CWAGENTSNDI      = 48092;
	public static final int TT_ERR_CWAGENTALTERCACHE= 48093;
	public static final int TT_ERR_CWCONNSTR        = 48094;
	public static final int TT_ERR_CWINVDB          = 48095;
	public static final int TT_ERR_CWRMTHST         = 48096;
	public static final int TT_ERR_CWREPROLE        = 48097;
	public static final int TT_ERR_CWBACKUP         = 48098;
	public static final int TT_ERR_CWDAEMONDOWN     = 48099;
	public static final int TT_ERR_CWDAEMONPORTUI   = 48100;
	public static final int TT_ERR_CWDAEMONPORTUP   = 48101;
	public static final int TT_ERR_CWREPHOST        = 48102;
	public static final int TT_ERR_CWSEQERROR       = 48103;
	public static final int TT_ERR_CWINTERROR       = 48104;
	public static final int TT_ERR_CWSPACE          = 48105;
	public static final int TT_ERR_CWREMOTEFAILED   = 48106;
	public static final int TT_ERR_CWREPAGENTDOWN   = 48107;
	public static final int TT_ERR_CWCACHEAGENTDOWN = 48108;
	public static final int TT_ERR_CWVIPCONFLICT    = 48109;
	public static final int TT_ERR_CWREMOTENOTACTIVE = 48110;
	public static final int TT_ERR_CWLOCALNOTACTIVE = 48111;
        public static final int TT_ERR_CWREPRECV        = 48112;
        public static final int TT_ERR_CWCACHEGRIDC     = 48113;
	public static final int TT_ERR_CWGRIDAGENT      = 48114;
        public static final int TT_ERR_CWMANAGED        = 48115;
	public static final int TT_ERR_CWIVER           = 48116;
        public static final int TT_ERR_CWNVER           = 48117;
	public static final int TT_ERR_CWLOSTTXNERROR   = 48118;
	public static final int TT_ERR_CWGRIDDOWN       = 48119;

/**
 * TT_ERR_LATCHFAIL holds 49044 and is the only constant between 48119 and 50000. Its indentation
 * differs from its neighbours but the value is what counts.
 */
public static final int TT_ERR_LATCHFAIL = 49044;

// Bulk load warnings/errors start at 50000
public static final int TT_ERR_BULKLOADALLOC      = 50000;
/**
 * The value 50004 is skipped: TT_ERR_BULKLOADBLKALLOC is 50003 and TT_ERR_BULKLOADTOOMANYCOLS is
 * 50005.
 */
public static final int TT_ERR_BULKLOADUNSUPPORTEDTAB = 50001;
public static final int TT_ERR_BULKLOADUNSUPPORTEDCOL = 50002;
public static final int TT_ERR_BULKLOADBLKALLOC   = 50003;
public static final int TT_ERR_BULKLOADTOOMANYCOLS= 50005;
public static final int TT_ERR_BULKLOADSETVALUES  = 50006;
public static final int TT_ERR_BULKLOADADDPAGE    = 50007;
public static final int TT_ERR_BULKLOADPLCTXTCREATE=50008;
public static final int TT_ERR_BULKLOADCOMMITFAIL =50009;
public static final int TT_ERR_BULKLOADRCLMLOGFAIL=50010;
public static final int TT_ERR_BULKLOADNOROWS     =50011;
public static final int TT_ERR_BULKLOADTXNFAILED =50012;
public static final int TT_ERR_BULKLOADMODEFAILED =50013;
public static final int TT_ERR_BULKLOADCOMGTEBATCH =50014;
public static final int TT_ERR_BULKLOADMUSTCOMMIT =50015;
public static final int TT_ERR_BULKLOADINDEXES =50016;
public static final int TT_ERR_BULKLOADCTXINIT =50017;
public static final int TT_ERR_BULKLOADDICTALLOC =50018;
public static final int TT_ERR_BULKLOADDICTPOP   =50019;
public static final int TT_ERR_BULKLOADVALUETBLCACHE = 50020;
/**
 * After 50020 the values jump to 50050, 50051 and 50052. The three TT_ERR_EXTTBL names share that
 * short run.
 */
public static final int TT_ERR_EXTTBLGENERIC = 50050;
public static final int TT_ERR_EXTTBLALLOC = 50051;
public static final int TT_ERR_EXTTBLBLKALLOC = 50052;
/**
 * From 51000 the values run to 51008, then jump to 51011 through 51013. 51009 and 51010 are
 * unnamed.
 */
public static final int TT_ERR_LOGRECREADMARKERPACKET = 51000;

public static final int TT_ERR_RDLOGLOCATENEXTLOGREC = 51001;
public static final int TT_ERR_LOGBUFLOCATENEXTLOGREC = 51002;
public static final int TT_ERR_LOGBLKLOCATENEXTLOGREC= 51003;
public static final int TT_ERR_LOGLSNMAPPING = 51004;
public static final int TT_ERR_LOGFILEPREALLOCATED = 51005;
public static final int TT_ERR_LOGBUFFLUSH= 51006;
public static final int TT_ERR_LOGBUFSWITCHLWN = 51007;
public static final int TT_ERR_LOGBUFINSERTMARKER = 51008;
public static final int TT_ERR_RXWAITCTN = 51011;
public static final int TT_ERR_REPLNOBITMAPINDEX=51012;
public static final int TT_ERR_REPLTOOMANYCOLSININDEXFORPEER=51013;

/**
 * 65000 is the largest value in the file. It fits in an int and in a Java char, which holds 0 to
 * 65535, but not in a short. A cast to short wraps it, 65000 minus 65536, to -536, so keep these
 * codes in int. Values above 32767 such as 40005 or 51013 would wrap the same way.
 */
public static final int TT_ERR_BADLTUPRECLAIM             = 65000;

}
