package com.zensavik.jdbc;

// Integer error code constants for replication, web server, and cache agent conditions.
public interface ZensaVikVendorCode {
  /**
   * Every field of an interface is implicitly public, static and final, and each is set from a
   * literal, so each is a compile-time constant. javac copies the number into every class that
   * reads it. Changing a value here does not reach callers that are already compiled until they
   * are recompiled. Values rise strictly from top to bottom and none repeats, so they can all
   * serve as case labels in one switch. Giving two names the same number would make such a switch
   * fail to compile.
   */
  public static final int TT_ERR_REPIPBINDINFO = 17039;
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
   * The sequence skips 17054, so 17053 is followed by 17055. Code that maps numbers back to names
   * must expect unnamed numbers even inside a block, not only outside it.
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
   * This name has no TT_ERR_ prefix, so a text search or reflective lookup on that prefix will
   * skip it. Its value still follows the sequence, and 17070 just before it has no name.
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
   * Numbering jumps from 17091 to 19000 here. Every name from 19000 through 19014 has WS right
   * after TT_ERR_, so a range test on 19000 to 19014 selects exactly these names.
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
   * This block has two separate pairs, 20000 to 20001 and 20100 to 20101. No name in this
   * interface falls between them.
   */
  public static final int TT_ERR_DEPRECATEDFEATURE = 20000;
  public static final int TT_ERR_REMOVEDFEATURE = 20001;
  public static final int TT_ERR_RECOVERYNEEDED = 20100;
  public static final int TT_ERR_NOREDODATALOSS = 20101;
  /**
   * The next block starts at 30103, not 30100, and runs through 30108.
   */
  public static final int TT_ERR_PARAMOPTIONSWITHRESULTS = 30103;
  public static final int TT_ERR_PARAMREBINDREQUIRED = 30104;
  public static final int TT_ERR_ROLLBACKREQUIRED = 30105;
  public static final int TT_ERR_XACTSTATUSUNKNOWN = 30106;
  public static final int TT_ERR_CLIENTCONNECTIONRESET = 30107;
  public static final int TT_ERR_CLIENTTIMEDOUT = 30108;
  /**
   * From 40005 through 40193 nearly every name starts with TT_ERR_OC. TSDESCRIPTORALLOC (40182)
   * and CGAGINGLIFETIME (40183) are exceptions. The digits at the end of a name are not its value:
   * OCAGENT1567 is 40005. The digits are also not in value order, since OCODBCSTUFF527 (40046)
   * comes after OCODBCSTUFF773 (40045). Never derive one from the other.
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
   * 40014 has no name, so 40013 is followed by 40015.
   */
  public static final int TT_ERR_OCAGENT2251 = 40015;
  public static final int TT_ERR_OCAGENT2299 = 40016;
  public static final int TT_ERR_OCAGENT2308 = 40017;
  public static final int TT_ERR_OCAGENT2347 = 40018;
  public static final int TT_ERR_OCAGENT2432 = 40019;
  public static final int TT_ERR_OCAGENTEVENT = 40021;
  public static final int TT_ERR_OCAGENTTHREAD = 40022;
  public static final int TT_ERR_OCAGENT2561 = 40026;
  public static final int TT_ERR_OCAGENTMISC237 = 40030;
  public static final int TT_ERR_OCAGENTMISC275 = 40031;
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
  public static final int TT_ERR_OCREFRESH2769 = 40066;
  public static final int TT_ERR_OCREFRESH3628 = 40067;
  public static final int TT_ERR_OCREFRESH4530 = 40068;
  public static final int TT_ERR_OCREFRESH5539 = 40069;
  public static final int TT_ERR_OCREFRESH6007 = 40070;
  public static final int TT_ERR_OCREFRESH6166 = 40071;
  public static final int TT_ERR_OCREFRESH7746 = 40072;
  public static final int TT_ERR_OCREFRESH8264 = 40073;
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
  public static final int TT_ERR_OCNODATASTORENAME = 40108;
  public static final int TT_ERR_OCORARETRIESTIMEOUT = 40114;
  public static final int TT_ERR_OCNOORACLENOREFRESH = 40115;
  public static final int TT_ERR_OCNOCONNECTNEEDRESTART = 40116;
  public static final int TT_ERR_OCBADLOGSEQNOTSTORED = 40117;
  public static final int TT_ERR_OCORASQLFAILED = 40119;
  /**
   * This is 40120 and is a separate code from OCAGENTRESTART at 40189. The names are close, but
   * swapping one for the other changes the number reported.
   */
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
  public static final int TT_ERR_OCVALLOGSEQCHANGEDNOREFRESH = 40140;
  public static final int TT_ERR_OCVALLOGSEQCHANGEDNOREFRESHSHORT = 40141;
  /**
   * OCVALORATBLNOTFOUND (40143) and OCVALORATBLNOTFND (40166) differ only in spelling, yet their
   * values differ. Any code that tests for one does not match the other.
   */
  public static final int TT_ERR_OCVALORATBLNOTFOUND = 40143;
  public static final int TT_ERR_OCVALORATBLNOTVALID = 40144;
  public static final int TT_ERR_OCVALREFRESHERNOTINITED = 40145;
  /**
   * The trailing 0 is part of the name. This constant is 40146, one above OCVALREFRESHERNOTINITED
   * at 40145, and the two are not interchangeable.
   */
  public static final int TT_ERR_OCVALREFRESHERNOTINITED0 = 40146;
  public static final int TT_ERR_OCVALBADCGID = 40147;
  public static final int TT_ERR_OCBIPROPHASHFAILED = 40148;
  public static final int TT_ERR_OCARINITFAILED = 40149;
  public static final int TT_ERR_OCOCIHANDLEFREE = 40157;
  public static final int TT_ERR_OCSETUSER = 40158;
  public static final int TT_ERR_OCINITOCIFPTRSFAILED = 40159;
  public static final int TT_ERR_OCCLEANUPSNPRINTF = 40160;
  public static final int TT_ERR_OCERRSEED = 40161;
  public static final int TT_ERR_OCODBCINVALIDHANDLE = 40162;
  public static final int TT_ERR_OCOCIINVALIDHANDLE = 40163;
  public static final int TT_ERR_OCOCIERRORINVALIDHANDLE = 40164;
  public static final int TT_ERR_OCDUPKEY = 40165;
  /**
   * See the note at 40143. This spelling is the one bound to 40166.
   */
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
   * Every name from 44000 through 44055 contains WARN, so a test of code >= 44000 && code < 47000
   * matches only these names within this interface. Some of them mirror names in the 40000 block
   * that lack WARN: OCWARNVALLOGSEQCHANGEDNOREFRESH is 44031 while OCVALLOGSEQCHANGEDNOREFRESH is
   * 40140. Treat each pair as two codes.
   */
  public static final int TT_ERR_OCWARNODBCSTUFF444 = 44000;
  public static final int TT_ERR_OCWARNODBCSTUFF520 = 44001;
  public static final int TT_ERR_OCWARNORASTUFF2749 = 44002;
  public static final int TT_ERR_OCWARNORASTUFF3611 = 44003;
  public static final int TT_ERR_OCWARNORASTUFF3981 = 44004;
  public static final int TT_ERR_OCWARNORASTUFF5608 = 44005;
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
  /**
   * This is paired with 40140, as noted at 44000. Only the WARN in the name and the block tell
   * them apart.
   */
  public static final int TT_ERR_OCWARNVALLOGSEQCHANGEDNOREFRESH = 44031;
  /**
   * This is paired with OCVALPREVLOGSEQGTBOOKMARK at 40138 in the same way.
   */
  public static final int TT_ERR_OCWARNVALPREVLOGSEQGTBOOKMARK = 44032;
  public static final int TT_ERR_OCWARNVALNOLONGERINCREMENTAL = 44033;
  public static final int TT_ERR_OCWARNVALINOANOTINREF = 44034;
  public static final int TT_ERR_OCWARNVALINREFNOTINOA = 44035;
  public static final int TT_ERR_OCWARNVALLOGTBLTRUNC = 44036;
  public static final int TT_ERR_OCWARNVALOUTOFSYNC = 44037;
  public static final int TT_ERR_OCWARNVALLASTLOGSEQGR = 44038;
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
  /**
   * From 44050 on, the names drop the OC part but keep WARN and stay in the 44000 block. A prefix
   * test on TT_ERR_OCWARN therefore misses 44050 through 44055.
   */
  public static final int TT_ERR_WARNORACLUNKNOWN = 44050;
  public static final int TT_ERR_WARNPOTENTIALTRUNCBINDING = 44051;
  public static final int TT_ERR_WARNBINDINGSQLCBIGINT = 44052;
  public static final int TT_ERR_WARNOCINITOCIFUNCNOTFOUND = 44053;
  public static final int TT_ERR_WARNOCARTHRESHOLDMET = 44054;
  /**
   * WARNPOTENTIALTRUNCATION (44055) and WARNPOTENTIALTRUNCBINDING (44051) are different codes
   * despite the shared stem.
   */
  public static final int TT_ERR_WARNPOTENTIALTRUNCATION = 44055;
  /**
   * Every name from 47000 through 47036 starts with TT_ERR_OCINFO. As in the 40000 block, the
   * trailing digits are not the value: OCINFOAGENT1621 is 47000. The block skips 47004, 47005,
   * 47015 and 47026.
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
   * OCINFOREFRESHEREXIT carries no digits, yet its value 47030 sits in order between 47029 and
   * 47031.
   */
  public static final int TT_ERR_OCINFOREFRESHEREXIT = 47030;
  public static final int TT_ERR_OCINFOREFRESHER1273 = 47031;
  public static final int TT_ERR_OCINFOREFRESHER1296 = 47032;
  public static final int TT_ERR_OCINFOREFRESHER1352 = 47033;
  public static final int TT_ERR_OCINFOREFRESHER1402 = 47034;
  public static final int TT_ERR_OCINFOREFRESHER1440 = 47035;
  public static final int TT_ERR_OCINFOSCHEDULER571 = 47036;
}
