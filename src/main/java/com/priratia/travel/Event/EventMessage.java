/*
 * Int message codes built as offsets from a few base values, so each code follows directly from
 * its group's base. Codes in different groups stay distinct only while the groups' ranges do not
 * overlap.
 */
package com.priratia.travel.Event;

public class EventMessage {
    public static final int OTHER_MESSAGE = 100;
    /**
     * The codes 101 through 107 follow OTHER_MESSAGE in order, so the HTTP success, fail and other
     * codes are 105, 106 and 107.
     */
    public static final int OTHER_MESSAGE_WEIXIN = (OTHER_MESSAGE + 1);
    public static final int OTHER_MESSAGE_INITMAPVIEW = (OTHER_MESSAGE + 2);
    public static final int OTHER_MESSAGE_INITPROGRESS = (OTHER_MESSAGE + 3);
    public static final int OTHER_MESSAGE_UPDATEPROGRESS = (OTHER_MESSAGE + 4);
    public static final int OTHER_MESSAGE_HTTP_SUCCESS = (OTHER_MESSAGE + 5);
    public static final int OTHER_MESSAGE_HTTP_FAIL = (OTHER_MESSAGE + 6);
    public static final int OTHER_MESSAGE_HTTP_OTHER = (OTHER_MESSAGE + 7);

    public static final int MX_USER_MESSAGE = 50000;
    /**
     * USER_MANAGE is 50, and its numbered codes below run from 51 to 65, under the OTHER_MESSAGE
     * range that starts at 100.
     */
    public static final int MESSAGE_SIZE = 50;
    // user main message
    public static final int USER_MANAGE = MESSAGE_SIZE + 0;
    // message for USER_MANAGE
    public static final int USER_SYSTEM = 0;
    /**
     * USER_SYSTEM and its two dialog codes are 0, 1 and 2, below every other group here, which all
     * start at 50 or above.
     */
    public static final int USER_SYSTEM_SHOWDIALOG = USER_SYSTEM + 1;
    public static final int USER_SYSTEM_HIDEDIALOG = USER_SYSTEM + 2;
    public static final int USER_CHECK_BIND_PHONE = USER_MANAGE + 1;
    public static final int USER_BIND_PHONE = USER_MANAGE + 2;
    public static final int USER_UPDATE_PWD = USER_MANAGE + 3;
    public static final int USER_SET_PWD = USER_MANAGE + 4;
    public static final int USER_REGISTER = USER_MANAGE + 5;
    public static final int USER_DOWNLOAD = USER_MANAGE + 6;

    public static final int USER_MW_ON_PAY = USER_MANAGE + 7;
    public static final int USER_DOWNLOAD_EVENT = USER_MANAGE + 8;
    public static final int USER_DOWNLOAD_DELETE = USER_MANAGE + 9;
    public static final int USER_LOGIN = USER_MANAGE + 10;
    public static final int USER_LOGOUT = USER_MANAGE + 11;
    public static final int USER_CHECK_VALID = USER_MANAGE + 12;
    public static final int USER_GET_VALID = USER_MANAGE + 13;
    public static final int USER_FAVORITE = USER_MANAGE + 14;
    public static final int USER_MESSAGE_UPDATEBINDPHONE= USER_MANAGE + 15;
    //SHOP message
    public static final int SHOP_MESSAGE = 150;
    /**
     * This is 151, above both the USER_MANAGE and OTHER_MESSAGE ranges.
     */
    public static final int SHOP_MESSAGE_PAY_RESULT = SHOP_MESSAGE + 1;
}
