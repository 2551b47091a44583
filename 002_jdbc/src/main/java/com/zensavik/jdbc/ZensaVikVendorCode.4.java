package com.zensavik.jdbc;

/**
 * Every field here is implicitly public, static and final, and each is initialised with an int
 * literal. That makes it a compile-time constant, which javac copies into any class that reads it.
 * Changing a value therefore has no effect on code compiled against the old one until that code is
 * recompiled. A class that implements this interface can use the names unqualified.
 */
public interface ZensaVikVendorCode {
  public static final int TT_ERR_REPBACKUPFAIL = 16056;
  public static final int TT_ERR_REPNETWORKCKPTFAIL = 16057;
  public static final int TT_ERR_REPTBLRENEWFAIL = 16058;
  public static final int TT_ERR_REPREPLYRQSTFAIL = 16059;
  public static final int TT_ERR_REPSOCKETREADFAIL = 16060;
  /**
   * The values jump from 16060 to 16062, so 16061 has no name in this interface.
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
   * The values jump from 16145 to 16148, so 16146 and 16147 have no name here.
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
   * The values jump from 16208 to 16210, so 16209 is not assigned here.
   */
  public static final int TT_ERR_REPKEYLENEXCEEDED = 16210;
  public static final int TT_ERR_REPVCFINDFAIL = 16211;
  public static final int TT_ERR_REPSETCOLFAIL = 16212;
  public static final int TT_ERR_REPROWINSERTFAIL = 16213;
  public static final int TT_ERR_REPROWDELETEFAIL = 16214;
  /**
   * This name is close to TT_ERR_REPROWUPDATEFAIL (16081), but the value differs. The same is true
   * of TT_ERR_REPROWINSERTFAIL (16213) against TT_ERR_REPROWINSACTFAIL (16084), and of
   * TT_ERR_REPROWDELETEFAIL (16214) against TT_ERR_REPROWDELACTFAIL (16083). A check on one of
   * these never matches the other.
   */
  public static final int TT_ERR_REPROWUPDTFAIL = 16215;
  public static final int TT_ERR_REPTBLCOLNUMFAIL = 16216;
  public static final int TT_ERR_REPCONNAWAKENED = 16217;
  /**
   * The values jump from 16217 to 16219, so 16218 is not assigned here.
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
   * The values jump from 16239 to 16241, so 16240 is not assigned here.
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
   * This constant uses an SB_ prefix, yet its value sits in the same run as the TT_ERR_ names
   * around it. The prefix does not mark a separate number range, so a check that filters by number
   * range includes it.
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
  public static final int TT_ERR_REPTHREADEXITING = 16293;
  public static final int TT_ERR_REPXMTRWAITAWT = 16294;
  public static final int TT_ERR_REPFAILEDUPDATINGASAWTINFO = 16295;
  public static final int TT_ERR_REPRCVRHSKHCOMP = 16296;
  public static final int TT_ERR_REPCANTSETTRANSLOAD = 16297;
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
   * The values jump from 16317 to 16319, so 16318 is not assigned here.
   */
  public static final int TT_ERR_REPAGENTCANNOTSTART = 16319;
  public static final int TT_ERR_REPTHEADCONNECTEDTODB = 16320;
  /**
   * After 16320 the values jump to 16998 and 16999, and the next block begins at 17000. Any range
   * check written against the 16056–16320 run leaves out these two and everything in the 17000
   * block.
   */
  public static final int SB_FREEFORMFAILXIT = 16998;
  public static final int SB_FREEFORM = 16999;
  /**
   * This block starts at 17000 and runs to 17038. It is the only block in this interface above
   * 16999.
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
  public static final int TT_ERR_MULTIPLESETSAMEATTR = 17022;
  public static final int TT_ERR_ROUTEFORUNKNOWNSTORE = 17023;
  public static final int TT_ERR_REPROUTENOTFOUND = 17024;
  public static final int TT_ERR_REPBADROUTENOMASSUB = 17025;
  public static final int TT_ERR_REPBADROUTEDUPPRI = 17026;
  public static final int TT_ERR_REPBADROUTEDUPHOST = 17027;
  public static final int TT_ERR_REPBADROUTEPRIORITY = 17028;
  public static final int TT_ERR_REPNOTLOCALINSCHEME = 17029;
  /**
   * The values jump from 17029 to 17031, so 17030 is not assigned here.
   */
  public static final int TT_ERR_REPCONFLICTRESUMEABOVESUSPEND = 17031;
  public static final int TT_ERR_REPCONFLICTRESUMENOSUSPEND = 17032;
  public static final int TT_ERR_REPCONFLICTNOTINAS = 17033;
  public static final int TT_ERR_REPNOAWTWITHTWOSAFE = 17034;
  public static final int TT_ERR_REPNODSANDCONFLICTSUSPENDRESUME = 17035;
  public static final int TT_ERR_REPNOSWTWITHAS = 17036;
  public static final int TT_ERR_REPNOSTOPSTATEWITHAS = 17037;
  public static final int TT_ERR_INVALIDPEER = 17038;
}
