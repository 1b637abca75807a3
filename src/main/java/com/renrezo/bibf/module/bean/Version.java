/*
 * Plain data holder with a download URL, an audit flag, a prefix, an update message and type, a
 * newest-version string, a list of Panorama items, a living switch with its URL, and a picture
 * URL. It is Serializable, so the whole object can be written as one value, for example into an
 * Intent extra or a Bundle.
 */
package com.renrezo.bibf.module.bean;

import java.io.Serializable;
import java.util.List;

public class Version implements Serializable {
    private String downloadUrl;
    private int isAudit;
    private String prefix;
    private String qsecretKey;
    private String updateMsg;
    private int updateType;
    private String versionNew;
    /**
     * The element type must itself be Serializable, or serializing a Version whose list is
     * non-empty throws NotSerializableException.
     */
    private List<Panorama> advs;
    //是否开启跳转地址
    private int living;
    //跳转地址
    private String livingUrl;
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getQsecretKey() {
        return qsecretKey;
    }

    public void setQsecretKey(String qsecretKey) {
        this.qsecretKey = qsecretKey;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public String getVersionNew() {
        return versionNew;
    }

    public void setVersionNew(String versionNew) {
        this.versionNew = versionNew;
    }

    public List<Panorama> getAdvs() {
        return advs;
    }

    public void setAdvs(List<Panorama> advs) {
        this.advs = advs;
    }

    public int getLiving() {
        return living;
    }

    public void setLiving(int living) {
        this.living = living;
    }

    public String getLivingUrl() {
        return livingUrl;
    }

    public void setLivingUrl(String livingUrl) {
        this.livingUrl = livingUrl;
    }
}
