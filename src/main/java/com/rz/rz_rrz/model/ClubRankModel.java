/*
 * A serializable row of the overall contribution ranking: item and author data, transfer totals,
 * and per-level counts and profit shares.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

/**
 * 贡献总排行榜
 */

public class ClubRankModel implements Serializable {

    public String clubId;
    public String createDate;   //创建时间
    public String custSignature;    //签名
    public String fileUrl;
    public String custNname;    //昵称
    public String custId;
    public int infoType;    //类型
    public int transferCount; //转载次数
    public int transferMoney;
    public int transferBonud;
    public String infoId;
    public String authorId;
    public String infoThumbnail;
    public String infoTitle;
    public int level1Count;
    /**
     * Level profit shares are ints here, not strings as in CircleListModel.
     */
    public int level1Bonud;
    public int level2Count;
    public int level2Bonud;
    public int level3Count;
    public int level3Bonud;
    public String custImg;
    public String infoIntroduction;



}
