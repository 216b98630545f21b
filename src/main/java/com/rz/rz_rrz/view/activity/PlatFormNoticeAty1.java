/*
 * Shows a fixed list of notice and rule pages and opens the chosen page's address in a titled web
 * activity. initView fills frags with name and address pairs, and initData builds a CommonAdapter
 * over that list that shows each name. An item click reads the entry at the tapped position and
 * passes its address on.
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

public class PlatFormNoticeAty1 extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.id_notice_listv)
    ListView mListView;
    /**
     * Entry order here is the row order on screen, so a row position indexes straight into this
     * list.
     */
    private List<MineFragItemModel> frags = new ArrayList<>();
    private CommonAdapter<MineFragItemModel> mAdapter;
    @Override
    @Nullable
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_platform_notice,null);
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.mine_notice));
        // Clearing first means a repeated initView rebuilds the twelve entries instead of
        // appending a second set.
        frags.clear();
        frags.add(new MineFragItemModel("关于我们","http://www.company.example/web/app/about/aboutus.html"));
        frags.add(new MineFragItemModel("用户服务协议","http://www.company.example/web/app/andrioid/yhfw.html"));
        frags.add(new MineFragItemModel("作品发布规则","http://www.company.example/web/app/about/zpfb.html"));
        frags.add(new MineFragItemModel("抽奖规则","http://www.company.example/web/app/about/cj.html"));
        // This one entry takes its name from a string resource; the others use literal text.
        frags.add(new MineFragItemModel(getString(R.string.shine_rule),"http://www.company.example/web/app/about/sys.html"));
        frags.add(new MineFragItemModel("红包广告发布及使用规则","http://www.company.example/web/app/about/hbgg.html"));
        frags.add(new MineFragItemModel("卡券使用规则","http://www.company.example/web/app/about/kqgz.html"));
        frags.add(new MineFragItemModel("用户悠然币规则","http://www.company.example/web/app/about/yhhy.html"));
        frags.add(new MineFragItemModel("用户悠然币兑换规则","http://www.company.example/web/app/about/yhsydhgz.html"));
        frags.add(new MineFragItemModel("注册指南","http://www.company.example/web/app/about/help_reg.html"));
        frags.add(new MineFragItemModel("付款指南","http://www.company.example/web/app/about/help_pay.html"));
        frags.add(new MineFragItemModel("法律声明","http://www.company.example/web/app/about/fl.html"));

    }

    @Override
    public void initData() {
        mAdapter=new CommonAdapter<MineFragItemModel>(aty,frags,R.layout.item_notice) {
            @Override
            public void convert(ViewHolder helper, MineFragItemModel item) {
                // Only the name is shown; the address is used on click.
                helper.setText(R.id.id_notice_name,item.getName());
            }
        };
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItem is cast back to MineFragItemModel; for example, tapping the third row gives
        // position 2 and the third entry added in initView.
        MineFragItemModel model = (MineFragItemModel) mAdapter.getItem(position);
        CommH5WithTitleAty.startCommonH5(aty, model.getUrl());
    }
}
