package com.rz.rz_rrz.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A show (悠·秀): who posted it, its kind (type: 0 text, 1 pictures, 2 video, 7 link), content,
 * pictures, video and link, its times, and its likes, gifts and comments. status 0 means
 * published; publishUUID ties a local draft to its publish job.
 */
public class ShowListModel implements Serializable {

    public int sid;
    public int type;
    public int status;
    public String custId;
    public String custNname;
    public String custImg;
    public String nameNotes;
    public String title;
    public String content;
    public String preContent;
    public String link;
    public List<PicPublishModel> pics;
    public String videoPic;
    public String videoUrl;
    public String timeStamp;
    public String sendTime;
    public String publishUUID;
    /**
     * isLike is an int flag, not a boolean.
     */
    public int isLike;
    public int likeCount;
    /**
     * giftsCount and commentCount are strings, while likeCount is an int. Parse the strings before
     * counting with them.
     */
    public String giftsCount;
    public String commentCount;
    /**
     * comments, likes and gifts start as empty lists, not null. A fresh instance therefore returns
     * a list from each getter.
     */
    public List<CommentModel> comments = new ArrayList<>();

    private List<RateModel> likes = new ArrayList<>();
    private List<DetailRewardGiftModel> gifts = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public List<RateModel> getLikes() {
        return likes;
    }

    public void setLikes(List<RateModel> likes) {
        this.likes = likes;
    }

    public List<DetailRewardGiftModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<DetailRewardGiftModel> gifts) {
        this.gifts = gifts;
    }

    public void setNameNotes(String nameNotes) {
        this.nameNotes = nameNotes;
    }
}
