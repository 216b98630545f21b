/*
 * Declares the avatar, nickname, address, signature and header views that its ViewBinder fills,
 * and leaves initView and initData empty, so it sets up no content itself.
 */
package com.rz.rz_rrz.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CircleImageView;

public class V3BaseFriendInfoActivity extends BaseCommonAty {

    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.line_head)
    LinearLayout lineHead;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


}
