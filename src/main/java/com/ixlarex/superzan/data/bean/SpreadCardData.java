/*
 * Plain holder for a mobile number, identity code, money amount and QR code, all strings. It can
 * be built empty and filled through setters, or filled all at once by the four-argument
 * constructor.
 */
package com.ixlarex.superzan.data.bean;

public class SpreadCardData {

    private String mobile;
    private String identityCode;
    private String money;
    private String qRCode;

    /**
     * Leaves every field null.
     */
    public SpreadCardData() {
    }

    public SpreadCardData(String mobile, String identityCode, String money, String qRCode) {
        this.mobile = mobile;
        this.identityCode = identityCode;
        this.money = money;
        this.qRCode = qRCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * The lower-case q in the accessor names follows the field name qRCode.
     */
    public String getqRCode() {
        return qRCode;
    }

    public void setqRCode(String qRCode) {
        this.qRCode = qRCode;
    }
}
