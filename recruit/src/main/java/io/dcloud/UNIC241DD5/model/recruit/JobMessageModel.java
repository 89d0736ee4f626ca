/*
 * Holds one message entry: an id, an avatar address, the main text, a secondary text and a
 * creation time.
 */
package io.dcloud.UNIC241DD5.model.recruit;

/**
 * 招聘端消息
 */
public class JobMessageModel {

    private String id;
    private String headImgUrl;
    private String msgInfo;
    private String secondaryMsg;
    /**
     * This is a primitive long, so an absent time reads as 0 instead of null. Callers cannot tell
     * a missing time from a zero one.
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getSecondaryMsg() {
        return secondaryMsg;
    }

    public void setSecondaryMsg(String secondaryMsg) {
        this.secondaryMsg = secondaryMsg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
