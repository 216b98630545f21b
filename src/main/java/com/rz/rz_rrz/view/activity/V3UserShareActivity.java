package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.CircleStatsModel;
import com.rz.rz_rrz.model.FriendInfoModel;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.V3CircleFragment;

/**
 * 圈享: the items a user has shared on, as the user's transfer list of V3CircleFragment (or the list the
 * "key_type" extra names, such as CIRCLE_TYPE_MINE_BE_TRANSGERED); the count
 * in its header comes from the user's circle stats (V3CirclePresenter.getCircleStats).
 */
public class V3UserShareActivity extends BaseActivity {

    private FriendInfoModel model;

    public static void toUserShare(Context context, FriendInfoModel model) {
        Intent intent = new Intent(context, V3UserShareActivity.class);
        intent.putExtra("key_serializable", model);
        context.startActivity(intent);
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_dynamic, null);
    }

    @Override
    public void initPresenter() {
        presenter = new V3CirclePresenter();
    }

    @Override
    public void initView() {
        model = (FriendInfoModel) getIntent().getSerializableExtra("key_serializable");
        // A missing model or name gives an empty title argument.
        String name = model != null && model.getCustNname() != null ? model.getCustNname() : "";
        setTitleText(getString(R.string.screens_user_share_title, name));
    }

    @Override
    public void initData() {
        // Without a model no stats are asked for, so no list fragment is ever added.
        if (model != null) {
            ((V3CirclePresenter) presenter).getCircleStats(model.getCustId());
        }
    }

    @Override
    public <T> void updateView(T data) {
        super.updateView(data);
        // The fragment is added only once. A later stats answer, or one after the fragment manager
        // restored it, finds it there and skips.
        if (data instanceof CircleStatsModel && getSupportFragmentManager().findFragmentById(R.id.layout_fragment) == null) {
            int num;
            try {
                // A missing or non-numeric count becomes 0; Integer.parseInt throws
                // NumberFormatException for null too.
                num = Integer.parseInt(((CircleStatsModel) data).getTransferNum());
            } catch (NumberFormatException e) {
                num = 0;
            }
            // the list type: the user's transfers unless the "key_type" extra names another list
            String type = getIntent().getStringExtra("key_type");
            // The stats answer may arrive after the state was saved, where a plain commit would
            // throw.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_fragment, V3CircleFragment.getInstance(
                            type != null ? type : V3CircleFragment.CIRCLE_TYPE_MINE_TRANSFER, model.getCustId(), num))
                    .commitAllowingStateLoss();
        }
    }
}
