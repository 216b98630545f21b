/*
 * One row of an author contribution ranking: name, image, id, item count and transfer totals.
 */
package com.rz.rz_rrz.model;

/**
 * 达人贡献排行榜
 */

public class AuthorRankModel {

    public String custNname;
    public String infoCount;
    public String custImg;
    public int transferCount;
    public int toTransferCount;
    public int transferBonud;
    public String custId;
}
