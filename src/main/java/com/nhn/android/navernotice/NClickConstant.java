/*
 * Holds the host that NClickSender uses to build click URLs, plus click code strings, each made of
 * a group prefix and an action joined by a dot.
 */
package com.nhn.android.navernotice;

public class NClickConstant {
    public static final String CC_HOST = "cc.example";
    public static final String NRM_OK = "nrm.ok";
    public static final String NRM_CANCEL = "nrm.cancel";
    public static final String NRM_GO = "nrm.go";
    public static final String UPD_LATER = "upd.later";
    public static final String UPD_UPDATE = "upd.update";
    public static final String UPD_MANDATORY = "upd.mandatory";
    public static final String EVT_OK = "evt.ok";
    public static final String EVT_CANCEL = "evt.cancel";
    public static final String EVT_GO = "evt.go";
    public static final String EVT_00DAY = "evt.00day";
    public static final String EVT_00DAY_X = "evt.00dayX";
    public static final String EVT_NEVER = "evt.never";
    public static final String EVT_NEVER_X = "evt.neverX";
    public static final String EVT_X = "evt.X";
    public static final String LST_LIST = "lst.list";
    public static final String LST_NDETAIL = "lst.ndetail";
    public static final String LST_UPDATE = "lst.update";
    public static final String LST_EDETAIL = "lst.edetail";


}
