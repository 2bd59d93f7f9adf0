/*
 * Holds the signed-in account as Gson reads it from snake_case keys and as it is passed between
 * components through a Parcel. The Parcel constructor and writeToParcel walk the fields in one
 * fixed order. Nullable Integer and Boolean fields go through the private writeInteger/readInteger
 * and writeBoolean/readBoolean pairs, so a null survives the round trip. Accessors are plain field
 * access; some fields have two getters returning the same value, and id, guset, vipKeyboard and
 * intimacyRecommend have no setter.
 */
package com.bradevel.loveknow.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account: UserBean.account, and the data of GET /v2/account. UserManager keeps it in
 * memory and, through UserBean, in MMKV.
 * Java rather than Kotlin because callers reach two fields under more than one accessor form:
 * isNewUser / newUser, and emotionConsulted / isEmotionConsulted / isEmotionConsulted() /
 * setEmotionConsulted(1). Keys are snake_case like the sibling beans (User, UserBean) and the
 * fields that POST /v2/account/update sends (gander, emotional_state, emotional_preset_model, ...).
 */
public class AccountBean implements Parcelable {

    /**
     * An Integer, so an account without an id key stays null rather than 0; only deserialization
     * or the Parcel constructor fills it.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /** 0 female, 1 male. */
    @SerializedName("gander")
    private Integer gander;
    /** yyyy-MM-dd */
    @SerializedName("birthday")
    private String birthday;
    /**
     * Nullable like the other Integer flags; this class gives its values no meaning.
     */
    @SerializedName("emotional_state")
    private Integer emotionalState;
    /** Personalised recommendation: 1 on, 0 off. */
    @SerializedName("option")
    private Integer option;
    /** Free searches and chats left. */
    @SerializedName("search_count")
    private int searchCount;
    /** Above 0 means VIP, until vipExpiredAt. */
    @SerializedName("member_vip")
    private Integer memberVip;
    /** 1 means lifetime VIP. */
    @SerializedName("perpetual_vip")
    private Integer perpetualVip;
    /** yyyy-MM-dd HH:mm:ss */
    @SerializedName("vip_expired_at")
    private String vipExpiredAt;
    /** A guest account (the field name's spelling is the callers'). */
    @SerializedName("guset")
    private Boolean guset;
    /**
     * Boolean rather than boolean, so an absent key (null) stays distinct from false, and
     * writeBoolean keeps that through the Parcel.
     */
    @SerializedName("wechat_bound")
    private Boolean wechatBound;
    /** The keyboard is for VIPs only. */
    @SerializedName("is_vip_keyboard")
    private boolean vipKeyboard;
    /**
     * intimacy has a setter below; intimacyRecommend has none.
     */
    @SerializedName("intimacy")
    private Integer intimacy;
    @SerializedName("intimacy_recommend")
    private Integer intimacyRecommend;
    /** Id of the chat persona (emotional preset) in use. */
    @SerializedName("emotional_preset_model")
    private Integer chatModel;
    /**
     * Read from the key name, not chat_name.
     */
    @SerializedName("name")
    private String chatName;
    @SerializedName("chat_object_nickname")
    private String chatObjNickName;
    /** Welcome text, shown once on the home screen. */
    @SerializedName("pop_text")
    private String popText;
    /** Null until GET /v2/account has answered; BaseActivity refetches the account while it is. */
    @SerializedName("is_new_user")
    private Boolean newUser;
    /** 1 once the user has consulted an emotion tutor. */
    @SerializedName("is_emotion_consulted")
    private Integer emotionConsulted;

    /**
     * Gson can build the object through this constructor, so primitive fields with no key keep
     * their Java defaults: searchCount 0 and vipKeyboard false.
     */
    public AccountBean() {
    }

    /**
     * Reads must follow writeToParcel exactly; one missed or extra readInt shifts every later
     * field.
     */
    protected AccountBean(Parcel in) {
        id = readInteger(in);
        phone = in.readString();
        nickname = in.readString();
        avatarUrl = in.readString();
        gander = readInteger(in);
        birthday = in.readString();
        emotionalState = readInteger(in);
        option = readInteger(in);
        // searchCount and vipKeyboard are primitives, so each takes exactly one int with no
        // presence int.
        searchCount = in.readInt();
        memberVip = readInteger(in);
        perpetualVip = readInteger(in);
        vipExpiredAt = in.readString();
        guset = readBoolean(in);
        wechatBound = readBoolean(in);
        // Any non-zero int reads as true.
        vipKeyboard = in.readInt() != 0;
        intimacy = readInteger(in);
        intimacyRecommend = readInteger(in);
        chatModel = readInteger(in);
        chatName = in.readString();
        chatObjNickName = in.readString();
        popText = in.readString();
        newUser = readBoolean(in);
        emotionConsulted = readInteger(in);
    }

    /**
     * Same order as the Parcel constructor reads. A nullable value is a 0/1 presence int, then the
     * value when present.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: a null id writes the single int 0; an id of 42 writes 1 and then 42.
        writeInteger(dest, id);
        dest.writeString(phone);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        writeInteger(dest, gander);
        dest.writeString(birthday);
        writeInteger(dest, emotionalState);
        writeInteger(dest, option);
        dest.writeInt(searchCount);
        writeInteger(dest, memberVip);
        writeInteger(dest, perpetualVip);
        dest.writeString(vipExpiredAt);
        writeBoolean(dest, guset);
        writeBoolean(dest, wechatBound);
        dest.writeInt(vipKeyboard ? 1 : 0);
        writeInteger(dest, intimacy);
        writeInteger(dest, intimacyRecommend);
        writeInteger(dest, chatModel);
        dest.writeString(chatName);
        dest.writeString(chatObjNickName);
        dest.writeString(popText);
        writeBoolean(dest, newUser);
        writeInteger(dest, emotionConsulted);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Android looks up this static field by name to rebuild an AccountBean from a Parcel.
     */
    public static final Creator<AccountBean> CREATOR = new Creator<AccountBean>() {
        @Override
        public AccountBean createFromParcel(Parcel in) {
            return new AccountBean(in);
        }

        @Override
        public AccountBean[] newArray(int size) {
            return new AccountBean[size];
        }
    };

    /**
     * A null takes one int slot and a value takes two, which readInteger mirrors.
     */
    private static void writeInteger(Parcel dest, Integer value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }
    }

    private static Integer readInteger(Parcel in) {
        // The condition's readInt runs first, so the presence int is always consumed before the
        // value; when it is 0 nothing more is read.
        return in.readInt() == 0 ? null : in.readInt();
    }

    /**
     * Three states in at most two ints: null is 0; false is 1, 0; true is 1, 1.
     */
    private static void writeBoolean(Parcel dest, Boolean value) {
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value ? 1 : 0);
        }
    }

    private static Boolean readBoolean(Parcel in) {
        // Any non-zero value int reads as true.
        return in.readInt() == 0 ? null : in.readInt() != 0;
    }

    public Integer getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getGander() {
        return gander;
    }

    public void setGander(Integer gander) {
        this.gander = gander;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Integer getEmotionalState() {
        return emotionalState;
    }

    public void setEmotionalState(Integer emotionalState) {
        this.emotionalState = emotionalState;
    }

    public Integer getOption() {
        return option;
    }

    public void setOption(Integer option) {
        this.option = option;
    }

    /**
     * Never null; 0 when the key was absent.
     */
    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public Integer getMemberVip() {
        return memberVip;
    }

    public void setMemberVip(Integer memberVip) {
        this.memberVip = memberVip;
    }

    public Integer getPerpetualVip() {
        return perpetualVip;
    }

    public void setPerpetualVip(Integer perpetualVip) {
        this.perpetualVip = perpetualVip;
    }

    public String getVipExpiredAt() {
        return vipExpiredAt;
    }

    public void setVipExpiredAt(String vipExpiredAt) {
        this.vipExpiredAt = vipExpiredAt;
    }

    /**
     * No setter; null when the key was absent.
     */
    public Boolean getGuset() {
        return guset;
    }

    public Boolean getWechatBound() {
        return wechatBound;
    }

    public void setWechatBound(Boolean wechatBound) {
        this.wechatBound = wechatBound;
    }

    /**
     * No setter; false when the key was absent.
     */
    public boolean isVipKeyboard() {
        return vipKeyboard;
    }

    public Integer getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(Integer intimacy) {
        this.intimacy = intimacy;
    }

    public Integer getIntimacyRecommend() {
        return intimacyRecommend;
    }

    public Integer getChatModel() {
        return chatModel;
    }

    public void setChatModel(Integer chatModel) {
        this.chatModel = chatModel;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatObjNickName() {
        return chatObjNickName;
    }

    public void setChatObjNickName(String chatObjNickName) {
        this.chatObjNickName = chatObjNickName;
    }

    public String getPopText() {
        return popText;
    }

    public void setPopText(String popText) {
        this.popText = popText;
    }

    public Boolean getNewUser() {
        return newUser;
    }

    /**
     * Returns the same Boolean as getNewUser, so it can be null.
     */
    public Boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(Boolean newUser) {
        this.newUser = newUser;
    }

    public Integer getEmotionConsulted() {
        return emotionConsulted;
    }

    /**
     * Returns the same Integer as getEmotionConsulted despite the is prefix, so it can be null.
     */
    public Integer isEmotionConsulted() {
        return emotionConsulted;
    }

    public void setEmotionConsulted(Integer emotionConsulted) {
        this.emotionConsulted = emotionConsulted;
    }
}
