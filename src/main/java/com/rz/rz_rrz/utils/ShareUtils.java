/*
 * Turns a V3CircleTransfer or V3TransferDetail into a ShareModel, applying the same fallbacks in
 * both overloads. The title is fixed, and the description is infoTitle, else infoDesc, else a
 * fixed string. The thumbnail is infoThumbnail, else the first comma-separated item of infoPic,
 * else infoVideoPic, else a fixed string that differs between the overloads. The id is the
 * record's id as text, and the URL comes from CommomUtils.getForwardShareUrl.
 */
package com.rz.rz_rrz.utils;

import android.text.TextUtils;

import com.rz.rz_rrz.model.ShareModel;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3TransferDetail;

/**
 * 分享数据转换帮助类
 */

public class ShareUtils {

    public static ShareModel getShareModule(V3CircleTransfer mShareData) {
        // Stays null for null input, so callers must check the result.
        ShareModel shareModel = null;
        if (mShareData != null) {
            shareModel = new ShareModel();
            shareModel.setTitle("\u8fd9\u4e2a\u4f5c\u54c1\u4e0d\u9519\uff0c\u6c42\u6253\u8d4f\uff01");
            if (!TextUtils.isEmpty(mShareData.infoTitle)) {
                shareModel.setDesc(mShareData.infoTitle);
            } else {
                if (!TextUtils.isEmpty(mShareData.infoDesc)) {
                    shareModel.setDesc(mShareData.infoDesc);
                }
            }
            // Tested after both branches so that an empty value from either one still gets the
            // fallback.
            if (TextUtils.isEmpty(shareModel.getDesc())) {
                shareModel.setDesc("\u60a0\u7136\u4e00\u6307\u4f5c\u54c1");
            }
            if (!TextUtils.isEmpty(mShareData.infoThumbnail)) {
                //第一优先级：
                shareModel.setTumb(mShareData.infoThumbnail);
            } else if (!TextUtils.isEmpty(mShareData.infoPic)) {
                //第二优先级：
                String[] imgArr = mShareData.infoPic.split(",");
                // The guard matters: "a.jpg,b.jpg" gives "a.jpg", but infoPic "," splits into an
                // empty array, which leaves the thumbnail unset for the fallback below.
                if (imgArr.length > 0) {
                    shareModel.setTumb(imgArr[0]);
                }
            } else if (!TextUtils.isEmpty(mShareData.infoVideoPic)) {
                //第三优先级：
                shareModel.setTumb(mShareData.infoVideoPic);
            }
            if (TextUtils.isEmpty(shareModel.getTumb())) {
                shareModel.setTumb("2130838571");
            }
            shareModel.setId(mShareData.id + "");
            // The user's custId is preferred, and authorId is used only when user is null.
            shareModel.setUrl(CommomUtils.getForwardShareUrl(mShareData.circleUrl, mShareData.moduleId, mShareData.infoId, mShareData.user != null ? mShareData.user.custId : mShareData.authorId, mShareData.id + ""));

        }
        return shareModel;
    }

    /**
     * Follows the same steps as the V3CircleTransfer overload; only the fallback thumbnail string
     * differs.
     */
    public static ShareModel getShareModule(V3TransferDetail mShareData) {
        ShareModel shareModel = null;
        if (mShareData != null) {
            shareModel = new ShareModel();
            shareModel.setTitle("\u8fd9\u4e2a\u4f5c\u54c1\u4e0d\u9519\uff0c\u6c42\u6253\u8d4f\uff01");
            if (!TextUtils.isEmpty(mShareData.infoTitle)) {
                shareModel.setDesc(mShareData.infoTitle);
            } else {
                if (!TextUtils.isEmpty(mShareData.infoDesc)) {
                    shareModel.setDesc(mShareData.infoDesc);
                }
            }
            if (TextUtils.isEmpty(shareModel.getDesc())) {
                shareModel.setDesc("\u60a0\u7136\u4e00\u6307\u4f5c\u54c1");
            }
            if (!TextUtils.isEmpty(mShareData.infoThumbnail)) {
                //第一优先级：
                shareModel.setTumb(mShareData.infoThumbnail);
            } else if (!TextUtils.isEmpty(mShareData.infoPic)) {
                //第二优先级：
                String[] imgArr = mShareData.infoPic.split(",");
                if (imgArr.length > 0) {
                    shareModel.setTumb(imgArr[0]);
                }
            } else if (!TextUtils.isEmpty(mShareData.infoVideoPic)) {
                //第三优先级：
                shareModel.setTumb(mShareData.infoVideoPic);
            }
            if (TextUtils.isEmpty(shareModel.getTumb())) {
                // Used when none of the three image fields gave a value.
                shareModel.setTumb("2130903041");
            }
            shareModel.setId(mShareData.id + "");
            // custId is taken from user when present, else authorId.
            shareModel.setUrl(CommomUtils.getForwardShareUrl(mShareData.circleUrl, mShareData.moduleId, mShareData.infoId, mShareData.user != null ? mShareData.user.custId : mShareData.authorId, mShareData.id + ""));

        }
        return shareModel;
    }
}
