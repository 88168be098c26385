/*
 * Shared string constants: fixed labels for content categories and keys for intent extras, plus
 * public static mutable fields (QINIU_PRE, TOKEN, uid, nickName, BUNDLE_CATEGORY). The mutable
 * fields start empty, and every class sees whatever value was last assigned to them.
 */
package com.misaza.jrdz;

public class Const {
    public static String QINIU_PRE = "";
    public static String TOKEN = "";
    public static String uid = "";
    public static String nickName = "";
    public static final String WORKS_TYPE = "WORKS";
    public static  final String GALLERY_TYPE = "GALLERY";
    public static final String NEWS_TYPE = "NEWS";
    public static final String PROJECTS_TYPE = "PROJECTS";
    public static final String CONTEST_TYPE = "CONTEST";
    public static final String ACTIVITY_TYPE = "ACTIVITY";
    public static String BUNDLE_CATEGORY = "";
    public static String INTENT_ID = "intent_id";
    public static String INTENT_CONTENT = "intent_content";
    public static String INTENT_UP = "intent_up";
    public static String INTENT_TYPE = "intent_type";
    public static String SHARE_UID = "share_uid";
    public static String SHARE_TOKEN = "share_token";
    public static String INTENT_URL = "intent_url";
    public static String INTENT_FIX_PSWD = "intent_fix_pswd";
    public static final String UMENG = "YOUR_UMENG_APPKEY";

}
