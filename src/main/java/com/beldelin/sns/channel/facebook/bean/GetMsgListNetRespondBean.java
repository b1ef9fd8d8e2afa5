/*
 * Holds one message-list reply: the item list, a link for more messages, a logo link and a hint
 * text, all set once in the constructor and exposed only through getters.
 */
package com.beldelin.sns.channel.facebook.bean;

import android.text.TextUtils;

import com.beldelin.sns.channel.facebook.BeldelinSnsConf;

import java.io.Serializable;
import java.util.List;

/**
 * 以下参数是从网络获取消息列表的
 */
public final class GetMsgListNetRespondBean implements Serializable {

    private static final long serialVersionUID = 1602097299551693889L;

    private List<MessageItemBean> data ;
    private String more_url;
    private String logo_url;
    private String message_center_hint;

    public GetMsgListNetRespondBean(List<MessageItemBean> data,String more_url,String logo_url,String message_center_hint){
        this.data = data;
        this.more_url = more_url;
        this.logo_url = logo_url;
        this.message_center_hint = message_center_hint;
    }

    /**
     * Returns more_url with the version parameter appended, leaving the stored URL as it is; it
     * assumes more_url already has a query string.
     */
    public String getMore_url() {
    	if (!TextUtils.isEmpty(more_url)) {
			// For example, "a?p=1" becomes "a?p=1&version=" followed by the configured version
			// value. A null or empty more_url is returned unchanged.
			return more_url + "&version=" + BeldelinSnsConf.instance().getParamByKey("version");
		}
        return more_url;
    }

    public List<MessageItemBean> getData() {
        return data;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getMessage_center_hint() {
        return message_center_hint;
    }
}
