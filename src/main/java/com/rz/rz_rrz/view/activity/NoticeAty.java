/*
 * Shows a fixed list of four announcements, and each one opens a detail web page in
 * CommH5WithTitleAty when tapped. initView fills the backing list. initData attaches an adapter
 * that labels each row with a fixed time chosen by its title, and the activity handles item clicks
 * itself.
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

public class NoticeAty extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.id_notice_listv)
    ListView mListView;
    private CommonAdapter<MineFragItemModel> mAdapter;
    private List<MineFragItemModel> frags = new ArrayList<>();

    @Nullable
    @Override
    public View loadView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.aty_platform_notice, null);
    }

    @Override
    public void initView() {
        setTitleText("公告");
        // Clearing first keeps the list at four entries if initView runs again.
        frags.clear();
            frags.add(new MineFragItemModel(
                    "推荐玩法一：转发就可能赚钱的新玩法", ""));
            frags.add(new MineFragItemModel("推荐玩法二：趣味抽奖 千元现金大奖等你来领", ""));
            frags.add(new MineFragItemModel("推荐玩法三：可以获得打赏的朋友圈", "http://web.example/web/app/andrioid/yhfw.html"));
            frags.add(new MineFragItemModel("推荐玩法四：看广告领现金红包", ""));
    }

    @Override
    public void initData() {
        // The adapter reads frags directly, so it sees the entries added in initView.
        mAdapter = new CommonAdapter<MineFragItemModel>(aty, frags, R.layout.item_head_notice) {
            @Override
            public void convert(ViewHolder helper, MineFragItemModel item) {
                helper.setText(R.id.id_notice_name, item.getName());
                // Times are picked by exact title match. Any title the first three branches miss,
                // including the fourth entry, gets the last time.
                if ("推荐玩法一：转发就可能赚钱的新玩法".equals(item.getName())) {
                    helper.setText(R.id.time, "10-11 16:28");
                } else if ("推荐玩法二：趣味抽奖 千元现金大奖等你来领".equals(item.getName())) {
                    helper.setText(R.id.time, "10-11 18:15");
                } else if ("推荐玩法三：可以获得打赏的朋友圈".equals(item.getName())) {
                    helper.setText(R.id.time, "10-11 17:45");
                } else {
                    helper.setText(R.id.time, "10-11 16:59");
                }

            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The page is chosen by row position, not by the model's fields. Rows 0 to 2 each get
        // their own page, and any other position opens the fourth.
        if (position == 0) {
            CommH5WithTitleAty.startCommonH5(aty, "http://redpacket.example/index/Android/new_android1.html", "公告详情");
        } else if (position == 1) {
            CommH5WithTitleAty.startCommonH5(aty, "http://redpacket.example/index/Android/new_android2.html", "公告详情");
        } else if (position == 2) {
            CommH5WithTitleAty.startCommonH5(aty, "http://redpacket.example/index/Android/new_android3.html", "公告详情");
        } else {
            CommH5WithTitleAty.startCommonH5(aty, "http://redpacket.example/index/Android/new_android4.html", "公告详情");
        }
    }
}
