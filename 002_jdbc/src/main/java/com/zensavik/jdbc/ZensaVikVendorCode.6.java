package com.zensavik.jdbc;

/**
 * Holds only int constants, so every field is implicitly public, static and final. The values lie
 * in separate ranges: 47037–47224, 48001–48119, 49044, 50000–50052, 51000–51013 and 65000. Each
 * value is a compile-time constant, so javac copies it into every class that reads it. A changed
 * number reaches a caller only after that caller is recompiled.
 */
public interface ZensaVikVendorCode {

   /**
    * Entries are kept in ascending value order, which makes a reused number easy to see. Values
    * must stay distinct, because two equal constants cannot both be case labels in one switch. The
    * trailing digits in a name are part of the name and are not the code:
    * TT_ERR_OCINFOSCHEDULER748 is 47037.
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

   /**
    * No constant takes 47047, so the value steps from 47046 straight to 47048.
    */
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
    * This name has no numeric suffix. It sits here by its value, 47058, between the REFRESH codes
    * 47057 and 47059, not by name.
    */
   public static final int TT_ERR_OCINFOORASTMTEXEC = 47058;

   public static final int TT_ERR_OCINFOREFRESH5985 = 47059;

   public static final int TT_ERR_OCINFOREFRESH7012 = 47060;

   /**
    * Values 47061 to 47063 are skipped here, and 47065 is skipped just after.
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

   /**
    * The value 47083 is skipped, and 47089 is skipped further down.
    */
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

   /**
    * This is a separate code, 47095, from TT_ERR_OCINFOVALENDWITHERRS at 47094, not another name
    * for it.
    */
   public static final int TT_ERR_OCINFOVALENDWITHERRS2 = 47095;

   public static final int TT_ERR_OCINFOVALENDOK = 47096;

   public static final int TT_ERR_OCINFOVALABORTED = 47097;

   public static final int TT_ERR_OCINFOBIPROPENTRIESDELETED = 47098;

   public static final int TT_ERR_OCINFOVALIDATIONWAITTIME = 47100;

   /**
    * Values 47101 to 47107 are skipped, so this code follows 47100 at 47108.
    */
   public static final int TT_ERR_OCINFOSTATENOTON = 47108;

   public static final int TT_ERR_OCINFOMODENOTINCREMENTAL = 47109;

   public static final int TT_ERR_OCINFOREPORTERBOOKMARK = 47110;

   public static final int TT_ERR_OCINFOONETRUNCATOR = 47111;

   public static final int TT_ERR_OCINFOGCPROGRESS = 47112;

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
    * OCWARN and OCERR names fall inside the same numeric run as the OCINFO names, so the number
    * alone does not separate them by name prefix.
    */
   public static final int TT_ERR_OCWARNFIRSTFULLLOAD = 47130;

   public static final int TT_ERR_OCINFOLOCKINFO = 47131;

   public static final int TT_ERR_OCINFOREPORTERBOOKMARKSKIPPED = 47132;

   public static final int TT_ERR_OCWARNODBCHANDLEFREE = 47133;

   public static final int TT_ERR_OCINFOLOGMINERPROGRESS = 47134;

   public static final int TT_ERR_OCERRBADARGADDCGS = 47135;

   public static final int TT_ERR_OCINFOOANOTFULLYINIT = 47136;

   public static final int TT_ERR_FAILOVERINVALIDATION = 47137;

   public static final int TT_ERR_OCINFODDLLOCK = 47138;

   public static final int TT_ERR_OCWARNDDLLOCK = 47139;

   public static final int TT_ERR_OCDEBUGMSG = 47140;

   public static final int TT_ERR_REFRESHERJOIN = 47141;

   public static final int TT_ERR_REFRESHERLISTPRINT = 47142;

   public static final int TT_ERR_REFRESHERLISTPRINT2 = 47143;

   public static final int TT_ERR_REFRESHERRETRY = 47144;

   /**
    * Values 47145 to 47149 are skipped before this run starts at 47150.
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

   /**
    * The suffix 2 does not place this next to TT_ERR_OCINFOMARKERPROGRESS. That one is 47113 and
    * this one is 47166.
    */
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
    * Values 47181 to 47188 are skipped, so this run resumes at 47189.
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

   /**
    * MARKERPROGRESS3, 4 and 5 are 47206, 47207 and 47209. No constant takes 47208, so the name
    * suffix does not follow the value.
    */
   public static final int TT_ERR_OCINFOMARKERPROGRESS3 = 47206;

   public static final int TT_ERR_OCINFOMARKERPROGRESS4 = 47207;

   public static final int TT_ERR_OCINFOMARKERPROGRESS5 = 47209;

   public static final int TT_ERR_OCINFOARSTATS = 47210;

   public static final int TT_ERR_OCINFOORAFAILOVERSESSION = 47211;

   public static final int TT_ERR_OCINFOORAFAILOVERNLS = 47212;
   
   /**
    * SB_ and TT_ERR_ names alternate through 47213–47224. A range chosen by value will hold both
    * prefixes.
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
   public static final int SB_INFOCACHEORACLEROLE         = 47223;
   public static final int SB_INFOCACHEORACLEINSTANCESTATE= 47224;

	/**
	 * This run is consecutive, with no gaps: each value is 48000 plus its place in the run. For
	 * example, TT_ERR_CWGRIDDOWN is the 119th and is 48119. The next free value after the run is
	 * 48120.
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
 * This is the only constant between 48119 and 50000.
 */
public static final int TT_ERR_LATCHFAIL = 49044;

// Bulk load warnings/errors start at 50000
public static final int TT_ERR_BULKLOADALLOC      = 50000;
public static final int TT_ERR_BULKLOADUNSUPPORTEDTAB = 50001;
public static final int TT_ERR_BULKLOADUNSUPPORTEDCOL = 50002;
public static final int TT_ERR_BULKLOADBLKALLOC   = 50003;
/**
 * The value 50004 is skipped, so TOOMANYCOLS follows BLKALLOC at 50003.
 */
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
 * EXTTBL codes begin at 50050, still inside the 50000 range noted above. Values 50021 to 50049 are
 * skipped.
 */
public static final int TT_ERR_EXTTBLGENERIC = 50050;
public static final int TT_ERR_EXTTBLALLOC = 50051;
public static final int TT_ERR_EXTTBLBLKALLOC = 50052;
/**
 * The log and replication codes start at 51000.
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
/**
 * Values 51009 and 51010 are skipped, so this code follows 51008.
 */
public static final int TT_ERR_RXWAITCTN = 51011;
public static final int TT_ERR_REPLNOBITMAPINDEX=51012;
public static final int TT_ERR_REPLTOOMANYCOLSININDEXFORPEER=51013;

/**
 * This is the highest value here, far above the 51000 run. The next lower value is 51013.
 */
public static final int TT_ERR_BADLTUPRECLAIM             = 65000;

}
