package com.zensavik.jdbc;

/**
 * Holds vendor error codes as named int constants. Interface fields are implicitly public, static
 * and final, so a class that implements this interface can use every name unqualified, and no
 * instance is ever needed. Each value is a compile-time constant, so javac copies the number into
 * every class that reads it. If a number here changes, callers built earlier keep comparing
 * against the old number until they are recompiled as well.
 */
public interface ZensaVikVendorCode
{
  /**
   * Values are int, the same type SQLException.getErrorCode() returns, so a caller can test one
   * with == and no conversion. For example, a code of 2206 equals TT_ERR_TABLEDOESNOTEXIST.
   * Entries run in strictly ascending order, and no two names share a value. A new entry should go
   * at its numeric position and reuse no existing number. Two names with the same value would
   * still compile here, but they could not both be case labels in one switch.
   */
  public static final int TT_ERR_COLNAMEBLANK                    = 1026;
  public static final int TT_ERR_FLOATPRECISIONINVALID            = 1027;
  public static final int TT_ERR_AGGFUNCCANTBENESTED              = 1032;
  public static final int TT_ERR_AGGFUNCINGROUPBY                 = 1033;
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
  /**
   * The wider gap before this value is only column alignment, and the value still follows 1072 in
   * sequence.
   */
  public static final int TT_ERR_RECLAIMOPERATION          = 1073;
  /**
   * Numbering jumps from 1073 to 1102, so no code between them has a name here. A code with no
   * constant here matches none of these names, and a switch over these constants sends it to its
   * default branch.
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
  public static final int TT_ERR_ARGSINDDLNOTALLOWED              = 1119;
  public static final int TT_ERR_SQLCMDNOTEXIST                   = 1120;
  public static final int TT_ERR_YACCOVERFLOW                     = 1121;
  public static final int TT_ERR_TEMPDISABLED                     = 1122;
  /**
   * 1202 is absent, so the sequence goes 1200, 1201, 1203. Code that treats 1200 to 1208 as one
   * block by range would take in 1202 too, though no name here covers it.
   */
  public static final int TT_ERR_XACTIDNOTFOUND                   = 1200;
  public static final int TT_ERR_XACTIDROLLBACK                   = 1201;
  public static final int TT_ERR_XACTIDROLLBACKSET                = 1203;
  public static final int TT_ERR_XACTIDROLLBACKXA                 = 1204;
  public static final int TT_ERR_XACTIDCOMMITFAILED               = 1205;
  public static final int TT_ERR_XACTIDROLLBACKFAILED             = 1206;
  /**
   * This name carries the SB_ prefix rather than TT_ERR_, yet it sits inside the 1200 to 1208 run.
   * A search or filter on TT_ERR_ alone misses it.
   */
  public static final int SB_XACTFAILED                           = 1207;
  public static final int TT_ERR_FORCEDISCONNECT                  = 1208;
  /**
   * These three are not contiguous: 1740, 1742, 1756. A range test from the first to the last
   * would also take in the unnamed codes between them.
   */
  public static final int TT_ERR_DQUOTETERMINATOR                 = 1740;
  public static final int TT_ERR_COMMENTTERMINATOR                = 1742;
  public static final int TT_ERR_QUOTETERMINATOR                  = 1756;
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
   * Another SB_ name placed among TT_ERR_ codes, between 1814 and 1819. It is matched by value
   * like any other entry here.
   */
  public static final int SB_WARNLOBCOMMITOPENLOBSEXIST           = 1818;
  public static final int TT_ERR_LOBINCONSISTENTDATATYPE          = 1819;
  public static final int TT_ERR_LOBMVNOTSUPPORTED                = 1820;
  public static final int TT_ERR_LOBCHARBOUNDARYERR               = 1821;
  public static final int TT_ERR_LOBCLOSE                         = 1822;
  public static final int TT_ERR_LOBROWNOTLOCKED                  = 1824;
  public static final int TT_ERR_LOBMULTIBYTECSERR                = 1825;
  public static final int TT_ERR_LOBINVALARGS                     = 1826;
  /**
   * 1827 and 1828 are absent, so this follows 1826 directly.
   */
  public static final int TT_ERR_CLOBTIMESTEN8                    = 1829;
  public static final int TT_ERR_LOBINUNIONSELECT                 = 1830;
  public static final int TT_ERR_LOBPASSTHROUGHOPUNSUPPORTED      = 1851;
  public static final int TT_ERR_INTERVALINVL                     = 2042;
  public static final int TT_ERR_BINARYLONG                       = 2043;
  public static final int TT_ERR_BINARYLONGERR                    = 2044;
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
  public static final int TT_ERR_IDENTICALINDEX                   = 2231;
  /**
   * 2232 to 2234 use the SB_ prefix within the TT_ERR_ run from 2230 to 2251. Any handling that
   * splits codes by prefix has to list these separately.
   */
  public static final int SB_WARNIDENTICALINDEX                   = 2232;
  public static final int SB_WARNWEAKERINDEX                      = 2233;
  public static final int SB_WARNSTRONGERINDEX                    = 2234;
  public static final int TT_ERR_PRIMEKEYEXISTS                   = 2235;
  public static final int TT_ERR_PRIMEKEYNULL                     = 2236;
  public static final int TT_ERR_REPPKCHNGNOTALLOWED              = 2237;
  public static final int TT_ERR_ILLALTERSYSTABLE                 = 2238;
  /**
   * Two more SB_ names, 2239 and 2240, sit between TT_ERR_ codes 2238 and 2241.
   */
  public static final int SB_WARNINDEXMOREUNIQUE                  = 2239;
  public static final int SB_WARNINDEXLESSUNIQUE                  = 2240;
  public static final int TT_ERR_PRIMEKEYUNIQUECONFLICT           = 2241;
  public static final int TT_ERR_INVALIDDICTIONARYMAXVALUESSIZE   = 2242;
  public static final int TT_ERR_INVALIDUSEOFCOMPRESSION          = 2243;
  public static final int TT_ERR_DROPCOLINCOMPLETE                = 2244;
  public static final int TT_ERR_DICTIONARYEXHAUSTED              = 2245;
  public static final int TT_ERR_INVALIDDICTIONARYCOLCHANGE       = 2246;
  public static final int TT_ERR_TTSIZEOVERFLOW32                 = 2247;
  public static final int TT_ERR_TTSIZEOVERFLOW64                 = 2248;
  public static final int TT_ERR_DUPLICATECOLINUPDATE             = 2249;
  public static final int TT_ERR_ADDCOLDUPLICATECOLNAME           = 2250;
  public static final int TT_ERR_DICTIONARYREFCNTEXHAUSTED        = 2251;
  public static final int TT_ERR_CONSTRAINTCOLNOTDEFINED          = 2286;
  public static final int TT_ERR_COLMUSTBENOTNULL                 = 2294;
  public static final int TT_ERR_KEYCOLDUP                        = 2295;
  public static final int TT_ERR_HDISTKEYCOLDUP                   = 2296;
  public static final int TT_ERR_DUPLICATETBLINFROMCL             = 2376;
  /**
   * In the 2400 range the numbers skip 2402, 2403, 2406, 2408 to 2413 and 2415. Only the values
   * listed here have names.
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
  public static final int TT_ERR_CANNOTDROPALLCSPPRIMPTNCOLS      = 2451;
  public static final int TT_ERR_DICTIONCOLNOTINCSP               = 2452;
  public static final int TT_ERR_COLUMNARINCLUDE                  = 2454;
  public static final int TT_ERR_COLUMNAREXCLUDE                  = 2455;
  public static final int TT_ERR_COLUMNAR                         = 2456;
  public static final int TT_ERR_COLUMNARFK                       = 2457;
  /**
   * 2599 is the only entry below 2600 in this group, and 2601, 2609 and 2615 are absent. A numeric
   * range test over 2600 to 2623 alone would miss 2599.
   */
  public static final int TT_ERR_TIMESTAMPDIFFOVERFLOW           = 2599;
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
  public static final int TT_ERR_COLNOTINGROUPBYLIST              = 2705;
  public static final int TT_ERR_ORDERBYEXPNOTINDISTINCTLIST      = 2706;
  public static final int TT_ERR_CANTUPDATEHASHKEY                = 2712;
  public static final int TT_ERR_DISTINCTAGGEXP                   = 2764;
  public static final int TT_ERR_INVALIDAGGEXP                    = 2765;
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
   * 2860 to 2879 form an unbroken run, so a range test over it meets no unnamed value.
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
   * 2899 precedes 2900, and 2901 is absent.
   */
  public static final int TT_ERR_ILLROWIDFORMAT                   = 2899;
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
   * 2959 is absent, so the sequence goes from 2958 to 2960.
   */
  public static final int TT_ERR_TIMESTAMPTYPESCALEINVALID        = 2960;
  public static final int TT_ERR_INCONSISTENTTYPESCONVERT         = 2961;
  public static final int TT_ERR_INCONSISTENTTYPESEXPECT          = 2962;
  public static final int TT_ERR_INCONSISTENTTYPESINCOMP          = 2963;
  /**
   * This is the highest value in the interface. Any code above 2964 matches no name here.
   */
  public static final int TT_ERR_ORDERBYORFORUPDATENOTALLOWED     = 2964;
}
