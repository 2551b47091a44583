package com.zensavik.jdbc;

// Error code constants for utility, daemon, authentication, replication and national language
// support failures.
public interface ZensaVikVendorCode {
    /**
     * Fields of an interface are implicitly public, static and final, and each one here is a
     * compile-time constant. Its value is copied into every class that reads it, so changing a
     * number here does not reach callers that were already compiled until they are rebuilt.
     */
    static final int TT_ERR_UTILREPVERNEW = 12076;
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
     * This name lacks the UTIL part but still falls in the 12xxx block. Connection-string, server
     * and agent codes share this range with utility codes, so a numeric range test alone cannot
     * tell them apart.
     */
    static final int TT_ERR_INVALIDPOLICY = 12108;
    static final int TT_ERR_CONNSTRSYNTAX = 12109;
    static final int TT_ERR_UTILNODSNDRIVER = 12110;
    static final int TT_ERR_UTILSIGNALRCVD = 12111;
    static final int TT_ERR_UTILALLOCSTMT = 12112;
    /**
     * This name reads REPAGNT, while neighbouring names read REPAGENT. Callers must use the name
     * as spelled here.
     */
    static final int TT_ERR_REPAGNTPORTFAIL = 12113;
    static final int TT_ERR_UTILBACKUPVER = 12114;
    static final int TT_ERR_REPAGENTCONNECTFAIL = 12115;
    static final int TT_ERR_UTILRESTDBCREATE = 12116;
    static final int TT_ERR_UTILRESTDBDISCONN = 12117;
    static final int TT_ERR_REPAGENTSENDFAIL = 12118;
    static final int TT_ERR_UTILDESTFILEOPEN = 12119;
    static final int TT_ERR_UTILSTRMINSUFCNTRD = 12120;
    /**
     * The numbers jump from 12120 to 12125. Values are fixed identifiers, not positions, so adding
     * one to a known code does not give the next constant.
     */
    static final int TT_ERR_UTILSTRMFILEHDRBAD = 12125;
    static final int TT_ERR_UTILDSNAMECREATE = 12132;
    static final int TT_ERR_UTILDBFILEEXISTS = 12133;
    static final int TT_ERR_UTILLOGFILEEXISTS = 12134;
    static final int TT_ERR_UTILDBFILEDELETE = 12135;
    static final int TT_ERR_UTILLOGFILEDELETE = 12136;
    /**
     * This is the next gap: 12136 is followed by 12148.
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
    static final int TT_ERR_UTILTEMPRAMGRACE = 12164;
    static final int TT_ERR_UTILBACKUPSTART = 12166;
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
     * Server connection codes sit between backup and restore codes. Placement follows the numeric
     * value, not the topic.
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
    /**
     * There is no 12244; numbering resumes at 12245.
     */
    static final int TT_ERR_UTILNOSTOREIDSTR = 12245;
    static final int TT_ERR_UTILDSNTOOLONG = 12246;
    static final int TT_ERR_UTILCANTTRUNCATESEQ = 12247;
    static final int TT_ERR_UTILRAMGRACEBADPOLICY = 12248;
    static final int TT_ERR_UTILINVALIDREMDAEMONPORT = 12249;
    static final int TT_ERR_UTILINVALIDDUPVERBOSITY = 12250;
    static final int TT_ERR_UTILINVALIDOUTPUTSTREAM = 12251;
    /**
     * From here the 12252-12277 range holds Oracle-check and parallel-replication codes. These use
     * the REP prefix even though they are numbered in the 12xxx block, not with the 16xxx
     * replication codes.
     */
    static final int TT_ERR_CANTCHECKORACLE = 12252;
    static final int TT_ERR_ASANDDRORACLESAME = 12253;
    static final int TT_ERR_REPPARALLELPROTOCOL = 12254;
    static final int TT_ERR_REPPARALLELAS = 12255;
    static final int TT_ERR_REPMETAPEERDUP = 12257;
    static final int TT_ERR_REPPARALLELRS = 12258;
    static final int TT_ERR_REPPARALLELNOPROPAGATOR = 12259;
    static final int TT_ERR_REPPARALLELNOCGS = 12260;
    static final int TT_ERR_REPPARALLELNOTBLALTER = 12261;
    static final int TT_ERR_REPCANTSETCONNTRACK = 12262;
    static final int TT_ERR_REPPARALLELNOAGING = 12263;
    static final int TT_ERR_REPPARALLELNOREPALTER = 12264;
    static final int TT_ERR_REPCOULDNOTCOUNTTRACKS = 12274;
    static final int TT_ERR_UTILCANTFIXUPXLABMS = 12275;
    static final int TT_ERR_UTILRAMPOLICYAUTORELOADBADVALUE = 12276;
    static final int TT_ERR_DBREQUIREDATTRMISSING = 12277;
    /**
     * Numbering jumps from 12277 to 12325.
     */
    static final int TT_ERR_UTILLOCALHOSTNOTFOUND = 12325;
    static final int TT_ERR_UTILREMOTEHOSTNOTFOUND = 12326;
    static final int TT_ERR_UTILLOCALBINDNOCONNECT = 12327;
    static final int TT_ERR_UTILSTATESETFAILED = 12328;
    static final int TT_ERR_UTILEPOCHFILEDELETE = 12329;
    static final int TT_ERR_UTILINVALIDDISCONNECT = 12330;
    static final int TT_ERR_UTILNOTIMPLONPLATFORM = 12331;
    /**
     * National language support codes start at 12700, in the same thousand as the utility codes.
     * Group a code by its explicit constant, not by its leading digits.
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
     * This is the only constant between 12719 and 14000.
     */
    static final int TT_ERR_INSTALLATIONEXPIRED = 13007;
    /**
     * Daemon codes run without gaps from 14000 to 14018.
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
     * Authentication codes begin at 15000. There is no 15001 and no 15005.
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
    /**
     * These three codes, which cover a missing user id, a missing password and a missing Oracle
     * password, have no AUTH part in their names but are numbered inside the authentication block.
     */
    static final int TT_ERR_UIDNOTSPECIFIED = 15020;
    static final int TT_ERR_PWDORPWDCRYPTNOTSPECIFIED = 15021;
    static final int TT_ERR_ORACLEPWDNOTSPECIFIED = 15022;
    /**
     * A second authentication group starts at 15100, covering privilege checks, grants and
     * revokes.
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
    /**
     * Grant and revoke codes occupy 15140-15144. The next group, 15150-15168, covers internal
     * errors, missing users or objects, and redundant or invalid privileges.
     */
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
     * Replication codes begin at 16001. Values 16009, 16010, 16013 and 16047 are not defined here.
     */
    static final int TT_ERR_REPAGENTSTARTED = 16001;
    static final int TT_ERR_REPAGENTSTOPPING = 16002;
    static final int TT_ERR_REPNORESTART = 16003;
    static final int TT_ERR_REPDBCONNECTFAIL = 16004;
    static final int TT_ERR_REPDBDISCONNECTFAIL = 16005;
    static final int TT_ERR_REPDBCTXTCREATEFAIL = 16006;
    static final int TT_ERR_REPDBCTXTSETFAIL = 16007;
    static final int TT_ERR_REPDBINFOFAIL = 16008;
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
     * THEAD in this name and the two below is spelled as shown. THREAD appears in the names beside
     * them, so each constant must be referenced exactly as declared.
     */
    static final int TT_ERR_REPTHEADCREATEFAIL = 16023;
    static final int TT_ERR_REPTHREADCREATENOMEM = 16024;
    static final int TT_ERR_REPTHEADSTARTING = 16025;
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
    static final int TT_ERR_REPVERSIONMISMATCH = 16048;
    static final int TT_ERR_REPCTNUPDATEFAIL = 16049;
    static final int TT_ERR_REPHOLDLSNUPDTFAIL = 16050;
    static final int TT_ERR_REPSTATEUPDTFAIL = 16051;
    static final int TT_ERR_REPDBLOCKSETFAIL = 16052;
    static final int TT_ERR_REPTEMPFILEOPENFAIL = 16053;
    static final int TT_ERR_REPTEMPFILESEEKFAIL = 16054;
    /**
     * This is the highest code in the interface. New constants added after it keep the ascending
     * order.
     */
    static final int TT_ERR_REPTEMPFILEREADFAIL = 16055;
}
