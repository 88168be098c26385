// Stand-in for the UMeng social SDK (com.umeng.socialize, not served by any registry here): platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
