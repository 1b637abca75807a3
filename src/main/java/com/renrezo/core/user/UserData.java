package com.renrezo.core.user;

/**
 * The signed-in user as the login and "mine/info" answers give it. token is the session token the
 * login answer carries; ApiManager sends it with every request.
 */
public class UserData {
    private String userId;
    private String userName;
    private String nickName;
    private String headUrl;
    /** User type; 2, 3 and 5 are told apart by the screens. */
    private int type;
    /** TIM user signature for IM and calls. */
    private String imSign;
    private String token;
    private String exhibitorId;
    private String exhibitorName;
    private String exhibitorVipIdentity;
    /** 0 until the first-login interest choice is done. */
    private int haveFirstLogin;
    /** 1 when the account has a password. */
    private int havePassword;
    /** Exhibitor application: -1 none, 0 under review, 1 passed, 2 refused. */
    private int applyStatus = -1;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getType() {
        return type;
    }

    public String getImSign() {
        return imSign;
    }

    public String getToken() {
        return token;
    }

    void setToken(String token) {
        this.token = token;
    }

    public String getExhibitorId() {
        return exhibitorId;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public String getExhibitorVipIdentity() {
        return exhibitorVipIdentity;
    }

    public int getHaveFirstLogin() {
        return haveFirstLogin;
    }

    public void setHaveFirstLogin(int haveFirstLogin) {
        this.haveFirstLogin = haveFirstLogin;
    }

    public int getHavePassword() {
        return havePassword;
    }

    void setHavePassword(int havePassword) {
        this.havePassword = havePassword;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    @Override
    public String toString() {
        return "UserData{userId='" + userId + "', userName='" + userName + "', nickName='" + nickName
                + "', type=" + type + ", exhibitorId='" + exhibitorId + "', exhibitorName='" + exhibitorName
                + "', exhibitorVipIdentity='" + exhibitorVipIdentity + "', haveFirstLogin=" + haveFirstLogin
                + ", havePassword=" + havePassword + ", applyStatus=" + applyStatus + "}";
    }
}
