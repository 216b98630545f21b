/*
 * A serializable bean for one circle list item that mixes article data, author and customer
 * identity, a three-level chain of sharers with counts and profit shares, and transfer and red
 * packet state. Nearly every field has a getter and setter that pass values through unchanged.
 * Some getters replace an empty value when StringUtils.isEmpty is true: getCustNname and
 * getRedpacketId give "", while getTransferBonud, getInfoCount and getForwardCount give "0".
 * getRedpacketId and getForwardCount also write that default back into the field. equals and
 * hashCode depend on clubId alone.
 */
package com.rz.rz_rrz.model;

import com.rz.rz_rrz.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CircleListModel implements Serializable{

    /**
     * Ids and names are strings that are returned unchanged, so a getter may return null or ""
     * unless it says otherwise.
     */
    private String indexId;     //首页列表id
    private String authorId;    //作者id
    private String authorUid;       //作者(用户id)
    private String authorName;      //作者昵称
    private String authorNameNotes; //作者名字备注
    /**
     * Profit shares (Bonud) are strings, but the per-level counts below are ints, so one side must
     * be converted before doing arithmetic with both.
     */
    private String authorBonud;     //作者分润
    private String level1Id;        //1级id
    private String level1Name;      //1级昵称
    private String level1NameNotes; //1级名字备注
    private String level1Bonud;     //1级分润
    private String level2Id;        //2级id
    private String level2Name;      //2级昵称
    private String level2NameNotes; //2级名字备注
    private String level2Bonud;     //2级分润

    private String level3Id;        //3级id
    private String level3Name;      //3级昵称
    private String level3NameNotes; //3级名字备注
    private String level3Bonud;     //3级分润
    /**
     * These counts default to 0 when never set, while the string fields default to null.
     */
    private int level1Count;        //1级数量
    private int level2Count;        //2级数量
    private int level3Count;        //3级数量


    /**
     * Held as a string, so compare it with codes like "103", not with the int 103.
     */
    private String auditStatus;     //审核状态   100待审核，101上传成功，102审核不通过，103审核通过
    private String transferCount;   //转载次数(被转载)
    private String transferBonud;   //转载得到的分润
    /**
     * Price and amount are ints, while transferBonud above is a string.
     */
    private int transferPrice;      //转发单价
    private int transferMoney;      //转发应得
    private String redpacketId;     //转发红包id
    /**
     * An int flag that defaults to 0, which the comment gives as not yet grabbed.
     */
    private int redpacketStatus;    //0 未抢 1抢

    private List<Integer> infoForwradPrice;   //转载红包
    private String nameNotes;       //名字备注
    private String desc;
    private String custId;
    private String custName;
    private String infoId;
    private String headImg;
    private String timeDif;  //时间差
    private String createDate;
    private int forwardStatus;
    private String forwardCount;
    /**
     * uid, custId and authorUid are separate fields with nothing linking them here, so setting one
     * leaves the others as they were.
     */
    private String uid;       //用户id
    private String infoCount;   //文章数量
    private String infoBonud;   //文章分润
    /**
     * The default 0 is neither listed value (1 first release, 2 not), so a new instance holds
     * neither.
     */
    private int fristforward;     //是否首发:1 是，2 否
    private String clubId;
    /**
     * headPath and headImg are independent, and neither getter falls back to the other.
     */
    private String headPath;
    private String custNname;
    private String infoTitle;
    private String infoType;
    private String infoThumbnail;
    private String infoIntroduction;
    private String custSignature;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCustSignature() {
        return custSignature;
    }

    public void setCustSignature(String custSignature) {
        this.custSignature = custSignature;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }

    /**
     * Returns "" in place of an empty value but does not change the field, which may still be
     * null.
     */
    public String getCustNname() {
        if(StringUtils.isEmpty(custNname)){
            return "";
        }
        return custNname;
    }

    public void setCustNname(String custNname) {
        this.custNname = custNname;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoThumbnail() {
        return infoThumbnail;
    }

    public void setInfoThumbnail(String infoThumbnail) {
        this.infoThumbnail = infoThumbnail;
    }

    public String getInfoIntroduction() {
        return infoIntroduction;
    }

    public void setInfoIntroduction(String infoIntroduction) {
        this.infoIntroduction = infoIntroduction;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTimeDif() {
        return timeDif;
    }

    public void setTimeDif(String timeDif) {
        this.timeDif = timeDif;
    }

    public int getForwardStatus() {
        return forwardStatus;
    }

    public void setForwardStatus(int forwardStatus) {
        this.forwardStatus = forwardStatus;
    }

    public String getTransferCount() {
        return transferCount;
    }

    /**
     * Has no empty fallback, unlike getTransferBonud, so it may return null.
     */
    public void setTransferCount(String transferCount) {
        this.transferCount = transferCount;
    }

    /**
     * Returns "0" when the field is empty; the field keeps its value, so only this getter sees the
     * default.
     */
    public String getTransferBonud() {
        return StringUtils.isEmpty(transferBonud)?"0":transferBonud;
    }

    public void setTransferBonud(String transferBonud) {
        this.transferBonud = transferBonud;
    }

    public String getNameNotes() {
        return nameNotes;
    }

    public void setNameNotes(String nameNotes) {
        this.nameNotes = nameNotes;
    }

    /**
     * Unlike getCustNname, this writes "" back into redpacketId. Reading it therefore changes
     * state, and the field stays non-null until a setter stores null again.
     */
    public String getRedpacketId() {
        if(StringUtils.isEmpty(redpacketId)){
            redpacketId ="";
        }
        return redpacketId;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public int getRedpacketStatus() {
        return redpacketStatus;
    }

    public void setRedpacketStatus(int redpacketStatus) {
        this.redpacketStatus = redpacketStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Returns the int as stored: 0 both when it was never set and when the amount is truly zero.
     */
    public int getTransferMoney() {
        return transferMoney;
    }

    public void setTransferMoney(int transferMoney) {
        this.transferMoney = transferMoney;
    }

    public int getTransferPrice() {
        return transferPrice;
    }

    public void setTransferPrice(int transferPrice) {
        this.transferPrice = transferPrice;
    }

    public int getFristforward() {
        return fristforward;
    }

    public void setFristforward(int fristforward) {
        this.fristforward = fristforward;
    }

    /**
     * Same fallback as getTransferBonud: an empty infoCount reads as "0" without changing the
     * field.
     */
    public String getInfoCount() {
        return StringUtils.isEmpty(infoCount)?"0":infoCount;
    }

    public void setInfoCount(String infoCount) {
        this.infoCount = infoCount;
    }

    public String getInfoBonud() {
        return infoBonud;
    }

    public void setInfoBonud(String infoBonud) {
        this.infoBonud = infoBonud;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorUid() {
        return authorUid;
    }

    public void setAuthorUid(String authorUid) {
        this.authorUid = authorUid;
    }

    public String getAuthorNameNotes() {
        return authorNameNotes;
    }

    public void setAuthorNameNotes(String authorNameNotes) {
        this.authorNameNotes = authorNameNotes;
    }

    public String getAuthorBonud() {
        return authorBonud;
    }

    public void setAuthorBonud(String authorBonud) {
        this.authorBonud = authorBonud;
    }

    public String getLevel1Id() {
        return level1Id;
    }

    public void setLevel1Id(String level1Id) {
        this.level1Id = level1Id;
    }

    public String getLevel1Name() {
        return level1Name;
    }

    public void setLevel1Name(String level1Name) {
        this.level1Name = level1Name;
    }

    public String getLevel1NameNotes() {
        return level1NameNotes;
    }

    public void setLevel1NameNotes(String level1NameNotes) {
        this.level1NameNotes = level1NameNotes;
    }

    public String getLevel1Bonud() {
        return level1Bonud;
    }

    public void setLevel1Bonud(String level1Bonud) {
        this.level1Bonud = level1Bonud;
    }

    public String getLevel2Id() {
        return level2Id;
    }

    public void setLevel2Id(String level2Id) {
        this.level2Id = level2Id;
    }

    public String getLevel2Name() {
        return level2Name;
    }

    public void setLevel2Name(String level2Name) {
        this.level2Name = level2Name;
    }

    public String getLevel2NameNotes() {
        return level2NameNotes;
    }

    public void setLevel2NameNotes(String level2NameNotes) {
        this.level2NameNotes = level2NameNotes;
    }

    public String getLevel2Bonud() {
        return level2Bonud;
    }

    public void setLevel2Bonud(String level2Bonud) {
        this.level2Bonud = level2Bonud;
    }

    public String getLevel3Id() {
        return level3Id;
    }

    public void setLevel3Id(String level3Id) {
        this.level3Id = level3Id;
    }

    public String getLevel3Name() {
        return level3Name;
    }

    public void setLevel3Name(String level3Name) {
        this.level3Name = level3Name;
    }

    public String getLevel3NameNotes() {
        return level3NameNotes;
    }

    public void setLevel3NameNotes(String level3NameNotes) {
        this.level3NameNotes = level3NameNotes;
    }

    public String getLevel3Bonud() {
        return level3Bonud;
    }

    public void setLevel3Bonud(String level3Bonud) {
        this.level3Bonud = level3Bonud;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stores "0" into an empty forwardCount before returning it, so later calls read "0" until
     * setForwardCount replaces it.
     */
    public String getForwardCount() {
        if(StringUtils.isEmpty(forwardCount)){
            forwardCount = "0";
        }
        return forwardCount;
    }

    public void setForwardCount(String forwardCount) {
        this.forwardCount = forwardCount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getLevel1Count() {
        return level1Count;
    }

    public void setLevel1Count(int level1Count) {
        this.level1Count = level1Count;
    }

    public int getLevel2Count() {
        return level2Count;
    }

    public void setLevel2Count(int level2Count) {
        this.level2Count = level2Count;
    }

    public int getLevel3Count() {
        return level3Count;
    }

    public void setLevel3Count(int level3Count) {
        this.level3Count = level3Count;
    }

    /**
     * Items are equal when their clubId strings match, and all other fields are ignored. clubId is
     * dereferenced directly, so it must be set before this instance is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CircleListModel that = (CircleListModel) o;

        return clubId.equals(that.clubId);
    }

    /**
     * Matches equals by hashing only clubId, so items with the same clubId become one entry in a
     * HashSet. clubId must be non-null here too.
     */
    @Override
    public int hashCode() {
        return clubId.hashCode();
    }
}
