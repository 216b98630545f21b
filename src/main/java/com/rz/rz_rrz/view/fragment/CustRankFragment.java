/*
 * Shows a customer ranking list that a CustRankPresenter supplies, reusing the club rank layout.
 * initView attaches an adapter over infos, initData asks the presenter for data, and updateView
 * appends each delivered list.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.CustRankAdp;
import com.rz.rz_rrz.model.CustRankModel;
import com.rz.rz_rrz.presenter.impl.CustRankPresenter;
import com.rz.rz_rrz.view.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class CustRankFragment extends BaseCommonFragment {

    @BindView(R.id.listview)
    ListView lv;
    CustRankAdp mAdapter;

    List<CustRankModel> infos=new ArrayList<>();
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_clubrank, null));
    }

    @Override
    public void initPresenter() {
        // initData casts presenter back to CustRankPresenter, so the two must stay the same type.
        presenter = new CustRankPresenter();
    }

    @Override
    public void initView() {
        mAdapter = new CustRankAdp(frg, infos);
        lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            }
        });
    }

    @Override
    public void initData() {
        ((CustRankPresenter) presenter).getCustRankList();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // The cast is unchecked: only the List type is checked at runtime, not its elements.
        List<CustRankModel> cInfos=(List<CustRankModel>) t;
        // Rows are appended, so repeated deliveries add to the list instead of replacing it.
        infos.addAll(cInfos);
        mAdapter.notifyDataSetChanged();
    }
}
