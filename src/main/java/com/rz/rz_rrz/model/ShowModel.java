/*
 * Serializable bean for one post: identifiers, text, a counter and a flag for the current user,
 * author avatar and name, a creation value, a time-difference string, image paths, comments and a
 * list of GiftCustModel users. Each getter returns the field as stored and each setter assigns
 * without checks, so unset fields read as null or 0.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.List;

public class ShowModel implements Serializable {
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustId() {
        return custId;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public int getGoods() {
        return goods;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setCustNname(String custNname) {
        this.custNname = custNname;
    }

    public String getCustNname() {
        return custNname;
    }

    public void setCreateDate(int createDate) {
        this.createDate = createDate;
    }

    public int getCreateDate() {
        return createDate;
    }

    public void setTimeDif(String timeDif) {
        this.timeDif = timeDif;
    }

    public String getTimeDif() {
        return timeDif;
    }

    /**
     * Returns the same array that was passed to setListPath, not a copy, so changing its elements
     * changes this model.
     */
    public String[] getListPath() {
        return listPath;
    }

    public void setListPath(String[] listPath) {
        this.listPath = listPath;
    }


    /**
     * Fixed version id; Java serialization accepts older streams only while field changes stay
     * compatible with it.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String uid;
    private String context;
    private String custId;
    private int goods;//赞
    private int isGood;//登录用户是否点赞
    private String headPath;
    private String custNname;
    private int createDate;
    private String timeDif;
    private String[] listPath;//图片路径
    /**
     * For serialization to succeed, this list, goodCustList and every element in them must be
     * serializable, or writing throws NotSerializableException.
     */
    private List<ShowCommentModel> cmtList;
    private List<GiftCustModel> goodCustList;//点赞用户列表
    /**
     * Set independently; nothing here keeps it equal to the size of cmtList.
     */
    private int commentCount;

    public List<ShowCommentModel> getCmtList() {
        return cmtList;
    }

    public void setCmtList(List<ShowCommentModel> cmtList) {
        this.cmtList = cmtList;
    }

    public List<GiftCustModel> getGoodCustList() {
        return goodCustList;
    }

    public void setGoodCustList(List<GiftCustModel> goodCustList) {
        this.goodCustList = goodCustList;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
