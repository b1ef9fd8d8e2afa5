/*
 * Holds one message, with all thirteen fields set in the constructor. There are no setters, so an
 * instance never changes after it is built. Implementing Serializable lets it be stored or passed
 * as a serialized object, together with the list reply that holds these items.
 */
package com.beldelin.sns.channel.facebook.bean;

import java.io.Serializable;

/**
 * 消息模型：
 */
public class MessageItemBean implements Serializable{

    /**
     * Changing this value makes data serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 6800654359427915795L;

    //服务器发的id
    private String beldelin_fb_id;

    //邮件内容
    private String beldelin_fb_message;

    //消息明细图片
    private String beldelin_fb_picture;

    //获奖图片
    private String beldelin_fb_award_picture;

    //邮件标题
    private String beldelin_fb_name;

    //对应action关键字
    private int beldelin_fb_actionid;
    
    //对应奖品id
    private String beldelin_fb_objectid;

    //requestID唯一标识
    private String beldelin_fb_requestid;

    //邮件显示内容
    private String beldelin_fb_content;

    //领奖人ID
    private String beldelin_fb_receiverid;

    //邮件类型
    private String beldelin_fb_type;
    
    //邮件跳转连接
    private String beldelin_fb_href;

    //邮件是否已经领奖
    private int beldelin_fb_isshow;

    /**
     * Eleven parameters are Strings and only actionid (sixth) and isshow (last) are ints. Swapping
     * two adjacent String arguments still compiles and silently stores values in the wrong fields,
     * so callers must follow this exact order.
     */
    public MessageItemBean(String beldelin_fb_id, String beldelin_fb_message, String beldelin_fb_picture, String beldelin_fb_award_picture, String beldelin_fb_name,
                          int beldelin_fb_actionid, String beldelin_fb_objectid, String beldelin_fb_requestid, String beldelin_fb_content,
                          String beldelin_fb_receiverid,String beldelin_fb_type, String beldelin_fb_href,int beldelin_fb_isshow) {

        this.beldelin_fb_id = beldelin_fb_id;
        this.beldelin_fb_message = beldelin_fb_message;
        this.beldelin_fb_picture = beldelin_fb_picture;
        this.beldelin_fb_award_picture = beldelin_fb_award_picture;
        this.beldelin_fb_name = beldelin_fb_name;
        this.beldelin_fb_actionid = beldelin_fb_actionid;
        this.beldelin_fb_objectid = beldelin_fb_objectid;
        this.beldelin_fb_requestid = beldelin_fb_requestid;
        this.beldelin_fb_content = beldelin_fb_content;
        this.beldelin_fb_receiverid = beldelin_fb_receiverid;
        this.beldelin_fb_type = beldelin_fb_type;
        this.beldelin_fb_href = beldelin_fb_href;
        this.beldelin_fb_isshow = beldelin_fb_isshow;
    }

    public String getBeldelin_fb_id() {
        return beldelin_fb_id;
    }

    public String getBeldelin_fb_message() {
        return beldelin_fb_message;
    }

    public String getBeldelin_fb_picture() {
        return beldelin_fb_picture;
    }

    public String getBeldelin_fb_award_picture() {
		return beldelin_fb_award_picture;
	}

	public String getBeldelin_fb_name() {
        return beldelin_fb_name;
    }

    /**
     * This is an int, unlike objectid and requestid, so no null or parsing check is needed.
     */
    public int getBeldelin_fb_actionid() {
        return beldelin_fb_actionid;
    }

    public String getBeldelin_fb_objectid() {
        return beldelin_fb_objectid;
    }
    
    public String getBeldelin_fb_requestid() {
        return beldelin_fb_requestid;
    }

    public String getBeldelin_fb_content() {
        return beldelin_fb_content;
    }

    public String getBeldelin_fb_receiverid() {
        return beldelin_fb_receiverid;
    }
    
    public String getBeldelin_fb_type() {
        return beldelin_fb_type;
    }
    
    public String getBeldelin_fb_href() {
        return beldelin_fb_href;
    }

    /**
     * This is an int flag rather than a boolean; the code here does not limit its values.
     */
    public int getBeldelin_fb_isshow() {
        return beldelin_fb_isshow;
    } 
}
