/*
 * Defines the string keys used to put and read extras passed between screens, with a flat set of
 * common keys and nested groups for general content, gifts, payment, circles, red bags and JS
 * values. An extra is found only by its exact, case-sensitive string. The sending and receiving
 * code must therefore use constants with the same value, not merely the same name.
 */
package com.rz.rz_rrz.constant;

/**
 * Description:意图key定义管理类
 */

public class IntentKey {
    /*通用key*/
    public static final String KEY_NAME                            = "key_name";
    /**
     * This key and KEY_NAME, KEY_URL, KEY_ID, KEY_MONEY, KEY_TIME and KEY_NUM hold the same
     * strings as their General counterparts, so either constant reads an extra written with the
     * other.
     */
    public static final String KEY_DESC                            = "key_desc";
    public static final String KEY_AUTHOR_ID                       = "key_author_id";
    public static final String KEY_PHONE                           = "key_phone";
    public static final String KEY_URL                             = "key_url";
    public static final String KEY_DEFAULT_PIC                     = "key_default_pic";
    public static final String KEY_ID                              = "key_id";
    public static final String KEY_IMAGE_MAX                       = "key_max_image";
    public static final String KEY_TEXT_MAX                        = "key_text_max";
    public static final String KEY_QUALITY                         = "key_quality";
    public static final String KEY_ENABLE_AUDIO                    = "key_enable_audio";
    public static final String KEY_ENABLE_IMAGE                    = "key_enable_image";
    public static final String KEY_ENABLE_VIDEO                    = "key_enable_video";
    /**
     * The value is spelled categroy and has no key_ prefix, so it does not match
     * General.KEY_CATEGORY (key_category); both sides of a transfer must use this same constant.
     */
    public static final String KEY_CATEGROY                        = "categroy";
    public static final String KEY_POS                             = "pos";
    public static final String KEY_PATH                            = "path";
    /**
     * KEY_TYPE and KEY_TITLE here map to bare type and title, while General.KEY_TYPE and
     * General.KEY_TITLE map to key_type and key_title, so the two sets are not interchangeable.
     */
    public static final String KEY_TYPE                            = "type";
    public static final String KEY_TITLE                           = "title";
    /**
     * A distinct string from KEY_SERIALIZABLE_OTHER, so two serializable extras can sit in the
     * same bundle without one replacing the other.
     */
    public static final String KEY_SERIALIZABLE                    = "key_serializable";
    public static final String KEY_BOOLEAN                         = "key_boolean";
    public static final String KEY_TAG                             = "key_tag";
    public static final String KEY_IMAGE                           = "image";
    public static final String KEY_FROM_MINE                       = "from_mine";
    public static final String KEY_SERIALIZABLE_OTHER              = "key_serializable_other";
    /**
     * Mixed case is part of the key, so key_invokeid would not find this extra.
     */
    public static final String KEY_INVOKEID                        = "key_InvokeId";
    public static final String KEY_MONEY                           = "key_money";
    public static final String KEY_TIME                            = "key_time";
    public static final String KEY_CLUB_ID                         = "key_club_id";
    public static final String KEY_NUM                             = "key_num";


    /**
     * 通用内容
     */
    public static class General{
        public static final String KEY_TITLE                  = "key_title"  ;
        public static final String KEY_URL                    = "key_url" ;
        public static final String KEY_NOTENAME               = "key_notename";
        /**
         * Has no key_ prefix and differs from Gift.KEY_USER_ID (key_user_id), so a user id written
         * under one is not found under the other.
         */
        public static final String USER_ID                    = "user_id";
        public static final String BACK_HOME                  = "back_home";
        public static final String KEY_EXIT                   = "key_exit";//返回首页
        public static final String KEY_ID                     = "key_id";//传递id
        public static final String KEY_HEAD                   = "key_head";
        public static final String KEY_NAME                   = "key_name";
        public static final String KEY_TYPE                   = "key_type";
        public static final String KEY_DESC                   = "key_desc";
        public static final String KEY_ISFROMLOTTERY          = "isfromlottery";
        public static final String KEY_ISFROMNOTICE           = "isfromnotice";
        public static final String KEY_ISFROMBANNER           = "isfrombanner";
        public static final String KEY_PAGE                   = "key_page";
        public static final String KEY_SHARE_MODEL            = "key_share_model";
        public static final String KEY_POSITION               = "key_position";
        public static final String KEY_TIME                         = "key_time";
        public static final String KEY_MODEL           = "key_model";
        public static final String KEY_MONEY = "key_money";
        public static final String KEY_NUM                                      = "key_num";
        public static final String KEY_CATEGORY                                    = "key_category";

    }

    /**
     * 礼物内容
     */
    public static class Gift{
        /**
         * Gift keys carry the key_ prefix like General ones but with distinct suffixes, so none
         * collide with General extras in the same intent.
         */
        public static final String KEY_OBJECT_ID = "key_object_id";//礼物的object_id
        public static final String KEY_GIFT_TYPE = "key_gift_type";//礼物类型type
        public static final String KEY_OBJECT_PID = "key_object_pid";//礼物的object_pid
        public static final String KEY_OBJECT_TYPE = "key_object_type";//礼物的object_type
        public static final String KEY_USER_ID = "key_user_id";//被打赏的用户id  即为被打赏的用户id
        public static final String KEY_OBJECT_TITLE = "key_object_title";//对象大的标题
    }

    /**
     * 支付内容
     */
    public static class Pay{
        /**
         * pay_money differs from KEY_MONEY and General.KEY_MONEY (key_money), so payment amounts
         * travel under their own key.
         */
        public static final String PAY_MONEY = "pay_money";//币值
    }

    /**
     * 圈子
     */
    public static class Circle{

        public static final String CIRCLE_ID = "circle_id";//圈子id
        public static final String CIRCLE_TYPE = "circle_type";//圈子类型 0转发1转币2取消转币
        public static final String CIRCLE_AUTHOR_ID = "circle_author_id";//圈子发布者id
        /**
         * Differs from RedBag.REDBAG_ID (redbag_id), so the two ids are stored as separate extras.
         */
        public static final String CIRCLE_BAG_ID = "circle_bag_id";
        public static final String CIRCLE_FORWARD_PRICE = "circle_forward_price";//圈子转发价格
    }

    /**
     * 红包
     */
    public static class RedBag{

        public static final String REDBAG_ID = "redbag_id";//红包id
        public static final String REDBAG_DETAIL = "redbag_detail";
        public static final String REDBAG_SCENE = "redbag_scene";//红包类型（拼手气红包0、惊天红包1、专属红包2）
        public static final String REDBAG_ISYOURSELF = "redbag_isyourself";//区分是否是自己的
        public static final String REDBAG_FORM_CIRCLE = "redbag_form_circle";//区分是时间轴的进入还是消息中心的进入
        /**
         * The value keeps its mixed case isCanRob; a lookup with an all lower-case string would
         * miss it.
         */
        public static final String REDBAG_ISCANROB = "redbag_isCanRob";//是否可抢拼手气红包
        public static final String REDBAG_HAD = "redbag_had";// 自己的红包存在不存在
        public static final String REDBAG_USERNAME = "redbag_username";// 发红包的用户名

    }

    /**
     * 简单JS传值
     */
    public static class Js{

        public static final String JS_CIRCLEURL = "js_circleurl";//简单JS传值URL

    }
}
