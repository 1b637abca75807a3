/*
 * A read-only holder of the user's institute record, filled in from the response. It offers
 * getters and no setters, so screens only read its values. The contact name and the institute name
 * each come in a Chinese and an English form.
 */
package com.renrezo.bibf.module.bean;

/**
 * The user's institute as filed in the exhibitor application (exhibitor/apply/detail).
 * phoneZone is the dial code, phoneZoneCn the name of its country.
 */
public class Institute {

    private String id;
    private String nameCn;
    private String nameEn;
    /**
     * countryId and provinceId are ints, so they read as 0 when the response leaves them out.
     */
    private int countryId;
    private int provinceId;
    private String countryName;
    private String phoneZone;
    private String phoneZoneCn;
    private String telphone;
    private String contactsEn;
    private String contactsCn;
    private String email;

    public String getId() { return id; }
    public String getNameCn() { return nameCn; }
    public String getNameEn() { return nameEn; }
    public int getCountryId() { return countryId; }
    public int getProvinceId() { return provinceId; }
    public String getCountryName() { return countryName; }
    public String getPhoneZone() { return phoneZone; }
    public String getPhoneZoneCn() { return phoneZoneCn; }
    public String getTelphone() { return telphone; }
    public String getContactsEn() { return contactsEn; }
    public String getContactsCn() { return contactsCn; }
    public String getEmail() { return email; }
}
