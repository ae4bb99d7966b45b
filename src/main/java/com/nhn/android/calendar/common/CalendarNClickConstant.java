/*
 * Collects statistics event codes as public static final String fields; no methods are declared,
 * so the class only supplies values for other code to use. Most values are a lowercase group
 * prefix, a dot and a suffix, and the field name is normally the value upper-cased with the dot
 * turned into an underscore. Because each field is a compile-time constant, the Java compiler
 * copies the literal into every class that reads it, so changing a value means recompiling those
 * callers as well.
 */
package com.nhn.android.calendar.common;

/**
 * NClick 통계 코드 상수
 */
public class CalendarNClickConstant {

    /**
     * EXE_CNT uses the exe prefix of the group declared further down but sits with the cmn codes;
     * the 14 CMN_ fields that follow all carry the cmn prefix.
     */
    public static final String EXE_CNT = "exe.cnt";
    public static final String CMN_MCV = "cmn.mcv";
    public static final String CMN_MCSEL = "cmn.mcsel";
    public static final String CMN_MCTDGV = "cmn.mctdgv";
    public static final String CMN_WCV = "cmn.wcv";
    public static final String CMN_WCSEL = "cmn.wcsel";
    public static final String CMN_WCTDGV = "cmn.wctdgv";
    public static final String CMN_TBV = "cmn.tbv";
    public static final String CMN_NCAL = "cmn.ncal";
    public static final String CMN_NCALSAV = "cmn.ncalsav";
    public static final String CMN_CAT = "cmn.cat";
    public static final String CMN_SUB = "cmn.sub";
    public static final String CMN_WEEK = "cmn.week";
    public static final String CMN_SETTIME = "cmn.settime";
    public static final String CMN_DONE = "cmn.done";

    /**
     * This block mixes single wst and wtt codes with four wgm, four wgl, six wgt and two wgy
     * codes; digits in the suffixes are part of the code and are kept as written, for example
     * 44largeset.
     */
    public static final String WST_CAL = "wst.cal";
    public static final String WGM_44SET = "wgm.44set";
    public static final String WGM_44LARGESET = "wgm.44largeset";
    public static final String WGM_54SET = "wgm.54set";
    public static final String WGM_55SET = "wgm.55set";
    public static final String WGL_42SET = "wgl.42set";
    public static final String WGL_42NAV = "wgl.42nav";
    public static final String WGL_44SET = "wgl.44set";
    public static final String WGL_44NAV = "wgl.44nav";
    public static final String WGT_42SET = "wgt.42set";
    public static final String WGT_42NAV = "wgt.42nav";
    public static final String WGT_44SET = "wgt.44set";
    public static final String WGT_44NAV = "wgt.44nav";
    public static final String WGT_54SET = "wgt.54set";
    public static final String WGT_54NAV = "wgt.54nav";
    public static final String WGY_21SET = "wgy.21set";
    public static final String WGY_SET1DAY = "wgy.set1day";
    public static final String WTT_44SET = "wtt.44set";

    /**
     * Deprecated, so any use triggers a compiler deprecation warning; the constants still compile
     * and keep their values.
     */
    @Deprecated
    public static final String WGG_32SET = "wgg.32set";
    @Deprecated
    public static final String WGG_32RESULT = "wgg.32result";

    /**
     * The only value whose prefix is upper case; String.equals is case-sensitive, so it does not
     * equal "lil.weather".
     */
    public static final String LIL_WEATHER = "LIL.weather";

    /**
     * Ten mnu codes then ten mnl codes; the mnl tday and sday suffixes also occur in the tmv and
     * lsv groups further down.
     */
    public static final String MNU_NAVER= "mnu.naver";
    public static final String MNU_SCHEDULE= "mnu.schedule";
    public static final String MNU_TODO= "mnu.todo";
    public static final String MNU_ANN= "mnu.ann";
    public static final String MNU_TIMETABLE= "mnu.timetable";
    public static final String MNU_SETTING= "mnu.setting";
    public static final String MNU_MNG= "mnu.mng";
    public static final String MNU_SRCH= "mnu.srch";
    public static final String MNU_INVITE= "mnu.invite";
    public static final String MNU_FOLD= "mnu.fold";
    public static final String MNL_MENU= "mnl.menu";
    public static final String MNL_CHANGE= "mnl.change";
    public static final String MNL_ADD= "mnl.add";
    public static final String MNL_SDAY= "mnl.sday";
    public static final String MNL_SCROL= "mnl.scrol";
    public static final String MNL_LONG= "mnl.long";
    public static final String MNL_LONGS= "mnl.longs";
    public static final String MNL_LONGA= "mnl.longa";
    public static final String MNL_LONGT= "mnl.longt";
    public static final String MNL_TDAY= "mnl.tday";

    /**
     * 24 exe codes follow, each a letter and two digits with an optional add, view, large or
     * largeadd suffix, for example l42, l42add and l42view; EXE_G32 at the end is deprecated.
     */
    public static final String EXE_L42 = "exe.l42";
    public static final String EXE_L44 = "exe.l44";
    public static final String EXE_L42ADD = "exe.l42add";
    public static final String EXE_L44ADD = "exe.l44add";
    public static final String EXE_L42VIEW = "exe.l42view";
    public static final String EXE_L44VIEW = "exe.l44view";
    public static final String EXE_M22 = "exe.m22";
    public static final String EXE_M44 = "exe.m44";
    public static final String EXE_M44ADD = "exe.m44add";
    public static final String EXE_M44LARGE = "exe.m44large";
    public static final String EXE_M44LARGEADD = "exe.m44largeadd";
    public static final String EXE_T42 = "exe.t42";
    public static final String EXE_T42VIEW = "exe.t42view";
    public static final String EXE_T42ADD = "exe.t42add";
    public static final String EXE_T44 = "exe.t44";
    public static final String EXE_T44ADD = "exe.t44add";
    public static final String EXE_T44VIEW = "exe.t44view";
    public static final String EXE_T54 = "exe.t54";
    public static final String EXE_T54ADD = "exe.t54add";
    public static final String EXE_T54VIEW = "exe.t54view";
    public static final String EXE_D11 = "exe.d11";
    public static final String EXE_I44 = "exe.i44";
    public static final String EXE_I44ADD = "exe.i44add";
    public static final String EXE_Y21 = "exe.y21";
    @Deprecated
    public static final String EXE_G32 = "exe.g32";

    /**
     * Eleven set codes; SET_SYNC and SET_SYNCD differ only by a trailing letter, so only the whole
     * value tells them apart.
     */
    public static final String SET_ANN = "set.ann";
    public static final String SET_LOGIN = "set.login";
    public static final String SET_PRO = "set.pro";
    public static final String SET_NOTI = "set.noti";
    public static final String SET_HELP = "set.help";
    public static final String SET_SEC = "set.sec";
    public static final String SET_TIMEZONE = "set.timezone";
    public static final String SET_SYNC = "set.sync";
    public static final String SET_SYNCD = "set.syncd";
    public static final String SET_TSCH = "set.tsch";
    public static final String SET_TFB = "set.tfb";

    /**
     * Four ann codes; the ann suffix also appears as MNU_ANN in the mnu group, with a different
     * full value.
     */
    public static final String ANN_MENU = "ann.menu";
    public static final String ANN_ADD = "ann.add";
    public static final String ANN_VIEW = "ann.view";
    public static final String ANN_VEDIT = "ann.vedit";

    /**
     * Ten sbj codes; eight of their suffixes also appear in the anm group below, so only the
     * prefix separates those pairs.
     */
    public static final String SBJ_CANCEL= "sbj.cancel";
    public static final String SBJ_SAVE= "sbj.save";
    public static final String SBJ_TITLE= "sbj.title";
    public static final String SBJ_STICK= "sbj.stick";
    public static final String SBJ_ROOM= "sbj.room";
    public static final String SBJ_DAY= "sbj.day";
    public static final String SBJ_NOTICE= "sbj.notice";
    public static final String SBJ_MEMO= "sbj.memo";
    public static final String SBJ_COLOR= "sbj.color";
    public static final String SBJ_DEL= "sbj.del";

    /**
     * Eleven anm codes; rep, datesel and calsel are the suffixes not found in the sbj group.
     */
    public static final String ANM_NOTICE = "anm.notice";
    public static final String ANM_COLOR = "anm.color";
    public static final String ANM_DEL = "anm.del";
    public static final String ANM_DATESEL = "anm.datesel";
    public static final String ANM_CALSEL = "anm.calsel";
    public static final String ANM_TITLE = "anm.title";
    public static final String ANM_STICK = "anm.stick";
    public static final String ANM_SAVE = "anm.save";
    public static final String ANM_CANCEL = "anm.cancel";
    public static final String ANM_REP = "anm.rep";
    public static final String ANM_MEMO = "anm.memo";

    /**
     * Fifteen tdl codes; vtype also appears in the ttb group and star in the tdo group, each under
     * its own prefix.
     */
    public static final String TDL_MENU = "tdl.menu";
    public static final String TDL_ADD = "tdl.add";
    public static final String TDL_VTYPE = "tdl.vtype";
    public static final String TDL_VTTIME = "tdl.vttime";
    public static final String TDL_VTGR = "tdl.vtgr";
    public static final String TDL_NGR = "tdl.ngr";
    public static final String TDL_SP = "tdl.sp";
    public static final String TDL_DONE = "tdl.done";
    public static final String TDL_DEL = "tdl.del";
    public static final String TDL_STAR = "tdl.star";
    public static final String TDL_RINPUT = "tdl.rinput";
    public static final String TDL_RDUE = "tdl.rdue";
    public static final String TDL_RTITLE = "tdl.rtitle";
    public static final String TDL_SORT = "tdl.sort";
    public static final String TDL_RIMP = "tdl.rimp";

    /**
     * The ttp and ttm groups share the suffixes hi, mi, ele and uni.
     */
    public static final String TTP_MENU = "ttp.menu";
    /**
     * With TTP_MENU these make six ttp codes; add is a suffix reused by several groups, including
     * ann, tdl, ttb, mnl, tmv and lsv.
     */
    public static final String TTP_HI = "ttp.hi";
    public static final String TTP_MI = "ttp.mi";
    public static final String TTP_ADD = "ttp.add";
    public static final String TTP_ELE = "ttp.ele";
    public static final String TTP_UNI = "ttp.uni";

    /**
     * Eleven ttb codes; ta, taadd and talist, like mem, mcap and msend, share leading letters, so
     * only the whole value tells them apart.
     */
    public static final String TTB_MENU = "ttb.menu";
    public static final String TTB_SBJADD = "ttb.sbjadd";
    public static final String TTB_VTYPE = "ttb.vtype";
    public static final String TTB_ADD = "ttb.add";
    public static final String TTB_MORE = "ttb.more";
    public static final String TTB_MSEND = "ttb.msend";
    public static final String TTB_MEM = "ttb.mem";
    public static final String TTB_MCAP = "ttb.mcap";
    public static final String TTB_TA = "ttb.ta";
    public static final String TTB_TAADD = "ttb.taadd";
    public static final String TTB_TALIST = "ttb.talist";

    /**
     * Fifteen ttm codes; the field TTM_STAR holds "ttm.start", one place where the name is not the
     * upper-cased value, and code reading the field gets "ttm.start".
     */
    public static final String TTM_TITLE = "ttm.title";
    public static final String TTM_STAR = "ttm.start";
    public static final String TTM_CLR = "ttm.clr";
    public static final String TTM_NOTI = "ttm.noti";
    public static final String TTM_FD = "ttm.fd";
    public static final String TTM_ZERO= "ttm.zero";
    public static final String TTM_LUN= "ttm.lun";
    public static final String TTM_FIN= "ttm.fin";
    public static final String TTM_CLS= "ttm.cls";
    /**
     * The value is "ttm.uni", with the same suffix as TTP_UNI.
     */
    public static final String TTM_UNI = "ttm.uni";
    /**
     * Together with TTM_UNI above these repeat the hi, mi and ele ttp suffixes; the two groups are
     * declared separately, so changing one does not change the other.
     */
    public static final String TTM_HI = "ttm.hi";
    public static final String TTM_MI = "ttm.mi";
    public static final String TTM_ELE = "ttm.ele";
    public static final String TTM_SAVE = "ttm.save";
    public static final String TTM_CANCEL = "ttm.cancel";

    /**
     * Thirteen tdo codes; TDO_STA and TDO_STAR differ by one letter and are separate codes, and
     * save, cancel, noti, del and memo reappear in other groups under their own prefixes.
     */
    public static final String TDO_CHARGE = "tdo.charge";
    public static final String TDO_TITLE = "tdo.title";
    public static final String TDO_DUE = "tdo.due";
    public static final String TDO_GR = "tdo.gr";
    public static final String TDO_SAVE = "tdo.save";
    public static final String TDO_CANCEL = "tdo.cancel";
    public static final String TDO_NOTI = "tdo.noti";
    public static final String TDO_REP = "tdo.rep";
    public static final String TDO_HISTR = "tdo.histr";
    public static final String TDO_STAR = "tdo.star";
    public static final String TDO_STA = "tdo.sta";
    public static final String TDO_DEL = "tdo.del";
    public static final String TDO_MEMO= "tdo.memo";

    /**
     * Seven cdt codes; title, noti and del repeat suffixes from the tdo group.
     */
    public static final String CDT_TITLE = "cdt.title";
    public static final String CDT_NOTI = "cdt.noti";
    public static final String CDT_COLOR = "cdt.color";
    public static final String CDT_INVITE = "cdt.invite";
    public static final String CDT_PUBLIC = "cdt.public";
    public static final String CDT_DEL = "cdt.del";
    public static final String CDT_DROP = "cdt.drop";

    /**
     * Sixteen sco codes; SCO_NOT and SCO_NO, SCO_SMS and SCO_ASMS, and SCO_MAIL and SCO_AMAIL each
     * differ by one letter, so each must be picked by its exact field.
     */
    public static final String SCO_SSEL = "sco.ssel";
    public static final String SCO_FSEL = "sco.fsel";
    public static final String SCO_AD = "sco.ad";
    public static final String SCO_MOON = "sco.moon";
    public static final String SCO_DAYM = "sco.daym";
    public static final String SCO_TDAY = "sco.tday";
    public static final String SCO_YEAR = "sco.year";
    public static final String SCO_TIME = "sco.time";
    public static final String SCO_CALL = "sco.call";
    public static final String SCO_SMS = "sco.sms";
    public static final String SCO_MAIL = "sco.mail";
    public static final String SCO_ASMS = "sco.asms";
    public static final String SCO_AMAIL = "sco.amail";
    public static final String SCO_YES = "sco.yes";
    public static final String SCO_NOT = "sco.not";
    public static final String SCO_NO = "sco.no";

    /**
     * TMV_VIEW stands apart from the eleven tmv codes after the blank line, but all twelve share
     * the tmv prefix.
     */
    public static final String TMV_VIEW = "tmv.view";

    public static final String TMV_CHANGE = "tmv.change";
    public static final String TMV_ADD = "tmv.add";
    public static final String TMV_BACK = "tmv.back";
    public static final String TMV_TDAY = "tmv.tday";
    public static final String TMV_TABLE = "tmv.table";
    public static final String TMV_TMR = "tmv.tmr";

    /**
     * These tmv suffixes wm, dm and sday also occur in the lsv group below, as do view, change,
     * add, back and tday above.
     */
    public static final String TMV_LISTV = "tmv.listv";
    public static final String TMV_WM = "tmv.wm";
    public static final String TMV_DM = "tmv.dm";
    public static final String TMV_ADAY = "tmv.aday";
    public static final String TMV_SDAY = "tmv.sday";
    /**
     * Ten lsv codes; eight of their suffixes match tmv codes, while timev and addft appear only
     * here and listv, table, tmr and aday only in tmv.
     */
    public static final String LSV_BACK = "lsv.back";
    public static final String LSV_CHANGE = "lsv.change";
    public static final String LSV_TIMEV = "lsv.timev";
    public static final String LSV_ADD = "lsv.add";
    public static final String LSV_SDAY = "lsv.sday";
    public static final String LSV_WM = "lsv.wm";
    public static final String LSV_DM = "lsv.dm";
    public static final String LSV_VIEW = "lsv.view";
    public static final String LSV_TDAY = "lsv.tday";
    public static final String LSV_ADDFT = "lsv.addft";
}
