/*
 * Shows a fixed list of platform notice titles and opens a page for the one tapped. initView fills
 * a list of title and URL pairs, and initData wraps that list in an adapter that shows only the
 * titles and registers the activity as the row click listener. A tap on the first row opens a
 * separate activity, and any other row opens its URL in a titled web page activity.
 */
package com.rz.rz_rrz.view.activity;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.model.MineFragItemModel;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlatformNoticeAty extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * The adapter is built on this same list, so rows appear in the order entries are added.
     */
    private List<MineFragItemModel> frags = new ArrayList<>();

    private CommonAdapter<MineFragItemModel> mAdapter;
    @BindView(R.id.id_notice_listv)
    ListView mListView;


    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_platform_notice, null);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mine_notice));
        // Clearing first keeps a repeated initView call from adding each entry a second time.
        frags.clear();
        frags.add(new MineFragItemModel("关于我们", "http://www.app-portal.example/web/app/about/aboutus.html"));
        frags.add(new MineFragItemModel("用户服务协议", "http://www.app-portal.example/web/app/andrioid/yhfw.html"));
        frags.add(new MineFragItemModel("法律声明", "http://www.app-portal.example/web/app/about/fl.html"));
        frags.add(new MineFragItemModel("平台奖励规则", "http://www.app-portal.example/web/app/about/contact_us.html"));
        frags.add(new MineFragItemModel("悠.秀使用规则", "http://www.app-portal.example/web/app/about/contact_us.html"));
        frags.add(new MineFragItemModel("作品发布规则", "http://www.app-portal.example/web/app/about/zpfb.html"));
        frags.add(new MineFragItemModel("悠悠乐规则", "http://www.app-portal.example/web/app/about/contact_us.html"));
        frags.add(new MineFragItemModel("联系我们", "http://www.app-portal.example/web/app/about/contact_us.html"));

    }

    @Override
    public void initData() {
        mAdapter = new CommonAdapter<MineFragItemModel>(aty, frags, R.layout.item_notice) {
            @Override
            public void convert(ViewHolder helper, MineFragItemModel item) {
                // Only the name is shown, and the URL is read back from the same item on click.
                helper.setText(R.id.id_notice_name, item.getName());
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The first entry's URL is never opened from this list, because a tap on row 0 starts its
        // own activity instead.
        if (position == 0) {
            showActivity(aty, PlatFormNoticeAty1.class);
        } else {
            // Positions map straight to list indexes because the list has no header views, so
            // tapping row 2 opens the third entry's URL.
            MineFragItemModel model = (MineFragItemModel) mAdapter.getItem(position);
            CommH5WithTitleAty.startCommonH5(aty, model.getUrl(), "示例平台");
        }
    }
}
