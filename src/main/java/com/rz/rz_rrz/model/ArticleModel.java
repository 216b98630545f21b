/*
 * A serializable article summary with icon, title, summary, author, profit, publish time and a
 * forward count.
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;

public class ArticleModel implements Serializable{

    public String articleIcon;
    public String articleTitle;
    public String articleSummery;
    public String authorName;
    public String authorAvater;
    public String profit;
    public String pubTime;
    public int zhuanfaNum;

    /**
     * Leaves every field null, and the count at 0.
     */
    public ArticleModel(){}
}
