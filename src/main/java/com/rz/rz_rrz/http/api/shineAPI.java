/*
 * Holds the relative v3/shine endpoint paths for publishing, listing, commenting on, liking,
 * deleting and viewing shine posts, as static string constants. Several come in pairs that differ
 * only by scope: SHOW_LIST versus SHOW_SPECIFIED_LIST, and for comments and likes a plain path
 * versus one ending in All.
 */
package com.rz.rz_rrz.http.api;

/**
 * By their doc comments, the All variants do not mean the same scope: ALL_SHOW_COMMENT_LIST serves
 * the square while ALL_SHOW_LIKE_LIST serves one given post, so choose each by its doc rather than
 * by the suffix.
 */
public class shineAPI {

    /**
     * 保存门前秀
     * */
    public static final String SHOW_PUBLISH = "v3/shine/save";

    /**
     * 显示用户的门前秀列表（显示用户的门前秀）
     * */
    public static final String SHOW_LIST = "v3/shine/listFeed";
    /**
     * 显示用户的门前秀列表（显示指定用户的门前秀）
     * */
    public static final String SHOW_SPECIFIED_LIST = "v3/shine/list";

    /**
     * 门前秀广场列表
     * */
    public static final String SHOW_LIST_SQUARE = "v3/shine/squareShineList";

    /**
     * 门前秀评论
     * */
    public static final String SHOW_COMMENT = "v3/shine/comment";

    /**
     * 门前秀评论列表(我的门前秀的列表  ， 指定用户列表)
     * */
    public static final String SHOW_COMMENT_LIST = "v3/shine/commentList";

    /**
     * 门前秀评论列表（广场）
     * */
    public static final String ALL_SHOW_COMMENT_LIST = "v3/shine/commentListAll";

    /**
     * 门前秀点赞和取消赞
     * */
    public static final String SHOW_RATE = "v3/shine/like";

    /**
     * 门前秀点赞列表(我的门前秀的列表   , 广场)
     * */
    public static final String SHOW_LIKE_LIST = "v3/shine/likeList";

    /**
     * 门前秀点赞列表（指定门前秀的点赞列表）
     * */
    public static final String  ALL_SHOW_LIKE_LIST = "v3/shine/likeListAll";

    /**
     * 删除门前秀评
     * */
    public static final String COMMENT_DELETE = "v3/shine/commentDelete";

    /**
     * 门前秀删除
     * */
    public static final String SHOW_DELETE = "v3/shine/delete";

    /**
     * 门前秀详情
     * */
    public static final String SHOW_DETAIL = "v3/shine/detail";

}
