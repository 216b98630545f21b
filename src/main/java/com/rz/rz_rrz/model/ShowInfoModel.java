/*
 * Serializable post entry with its author, text, pictures, comments and likers; the lists start
 * empty and the counts start as the string "0".
 */
package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowInfoModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String headPath = "";//头像
    public String custNname = "";//昵称
    public String timeDif = "";//时间差
    public String context = "";//内容
    public List<String> listPath = new ArrayList<String>();//图片列表
    public String custId;//用户id
    public String id;
    public List<CommentModel> cmtList = new ArrayList<CommentModel>();//评论
    public String createDate;//创建时间
    public List<FavortShowItem> goodCustList = new ArrayList<FavortShowItem>();//点赞的用户
    public String goods = "0";//点赞数
    public String isGood = "0";
    public String commentCount = "0";

    /**
     * hasFavort and hasComment return false for both a null and an empty list, so views can test
     * them before touching getFavorters or getComments, which return the lists as they are.
     */
    public boolean hasFavort() {
        return goodCustList != null && goodCustList.size() > 0;
    }

    public List<FavortShowItem> getFavorters() {
        return goodCustList;
    }

    public boolean hasComment() {
        return cmtList != null && cmtList.size() > 0;
    }

    public List<CommentModel> getComments() {
        return cmtList;
    }


}
