/*
 * Search results split into works and users. The getters replace a null list with a new empty
 * ArrayList and store it, so callers going through them always get a non-null list. The setters
 * accept null, and the public fields can still be read directly as null.
 */
package com.rz.rz_rrz.model;

import java.util.ArrayList;
import java.util.List;

public class SearchData  {

    /**
     * info : 搜索到的作品
     * cust : 搜索到的用户
     */

    public List<SearchWorkData> info;
    public List<SearchUserData> cust;

    public List<SearchUserData> getCust() {
        if (cust==null){
            cust=new ArrayList<>();//没有搜到人时返回没有该字段的字符串
        }
        return cust;
    }

    public void setCust(List<SearchUserData> cust) {
        this.cust = cust;
    }

    public List<SearchWorkData> getInfo() {
        if (info==null){
            info=new ArrayList<>();
        }
        return info;
    }

    public void setInfo(List<SearchWorkData> info) {
        this.info = info;
    }

    /**
     * Inner, non-static classes; recommand is a String here, unlike the int in SearchOpusData.
     */
    public class SearchWorkData {
        public String infoUrl;
        public String infoTime;
        public String recommand;
        public String infoThumbnail;
        public String infoIntroduction;
        public String uid;
        public String cusId;
        public int infoType;
        public String infoTitle;
    }

    public class SearchUserData {
        public String custPhone;
        public String custNname;
        public String custLocation;
        public String custLevel;
        public String custId;
        public String custImg;
        public String custSignature;
        public String custSex;
    }
}
