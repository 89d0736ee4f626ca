/*
 * Bundles the token and profile data gathered after a QQ or WeChat sign-in, so it can be passed
 * between screens as a Parcelable. Field names follow the snake_case keys of those JSON answers,
 * which lets a name-based mapper fill them without annotations. Both sources share one class, so
 * fields the other source supplies stay null. The Parcel constructor and writeToParcel keep the
 * same ten-field order.
 */
package io.dcloud.UNIC241DD5.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QQ / 微信授权后的用户信息（QQ SDK 返回的 JSON 与 sys/getWxUserInfo 的结果）
 */
public class QqWxModel implements Parcelable {

    private String openid;
    private String access_token;
    /**
     * Integer rather than int, so a missing expires_in stays null instead of becoming 0.
     */
    private Integer expires_in;
    private String unionid;
    private String figureurl_qq_2;
    private String nickname;
    private String gender;
    private String gender_type;
    private String headimgurl;
    private String sex;

    /**
     * No-argument constructor for building the model with setters or a JSON mapper.
     */
    public QqWxModel() {
    }

    /**
     * The order must mirror writeToParcel. expires_in uses readValue with the Integer class loader
     * because writeValue writes a type tag before the value; readInt would misread it.
     */
    protected QqWxModel(Parcel in) {
        openid = in.readString();
        access_token = in.readString();
        expires_in = (Integer) in.readValue(Integer.class.getClassLoader());
        unionid = in.readString();
        figureurl_qq_2 = in.readString();
        nickname = in.readString();
        gender = in.readString();
        gender_type = in.readString();
        headimgurl = in.readString();
        sex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(access_token);
        // writeValue instead of writeInt records null as well, so the receiver can tell an absent
        // value from 0.
        dest.writeValue(expires_in);
        dest.writeString(unionid);
        dest.writeString(figureurl_qq_2);
        dest.writeString(nickname);
        dest.writeString(gender);
        dest.writeString(gender_type);
        dest.writeString(headimgurl);
        dest.writeString(sex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field the framework looks up to rebuild a QqWxModel from a Parcel.
     */
    public static final Creator<QqWxModel> CREATOR = new Creator<QqWxModel>() {
        @Override
        public QqWxModel createFromParcel(Parcel in) {
            return new QqWxModel(in);
        }

        @Override
        public QqWxModel[] newArray(int size) {
            return new QqWxModel[size];
        }
    };

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * May return null, so unboxing the result into an int without a check throws
     * NullPointerException.
     */
    public Integer getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(Integer expires_in) {
        this.expires_in = expires_in;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender_type() {
        return gender_type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
