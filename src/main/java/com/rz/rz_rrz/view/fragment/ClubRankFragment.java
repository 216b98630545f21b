/*
 * Shows a club ranking list that a ClubRankPresenter supplies, and opens a detail screen for a
 * tapped row. initView attaches an adapter over infos and the click handler, initData asks the
 * presenter for data, and updateView appends the rows it receives.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.ClubRankAdp;
import com.rz.rz_rrz.model.ClubRankModel;
import com.rz.rz_rrz.presenter.impl.ClubRankPresenter;
import com.rz.rz_rrz.view.activity.ClubRankDetailAty;
import com.rz.rz_rrz.view.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class ClubRankFragment extends BaseCommonFragment {

    @BindView(R.id.listview)
    ListView lv;
    ClubRankAdp mAdapter;

    List<ClubRankModel> infos=new ArrayList<>();
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_clubrank, null));
    }

    @Override
    public void initPresenter() {
        // initData casts presenter back to ClubRankPresenter, so this assignment and that cast
        // must match.
        presenter = new ClubRankPresenter();
    }

    @Override
    public void initView() {
        mAdapter = new ClubRankAdp(frg, infos);
        lv.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row object comes from the adapter, so it is the element of infos at that
                // position.
                ClubRankModel info= (ClubRankModel) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), ClubRankDetailAty.class);
                // "rank" is the zero-based list position, so the top row is sent as 0.
                intent.putExtra("rank", position);
                intent.putExtra("info", info);
                // getActivity() returns null after the fragment detaches, and this call would then
                // throw.
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        ((ClubRankPresenter) presenter).getClubRankList();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // The cast is unchecked: only the List type is checked at runtime, not its elements.
        List<ClubRankModel> cInfos=(List<ClubRankModel>) t;
        // Each delivery is appended to the rows already shown.
        infos.addAll(cInfos);
        mAdapter.notifyDataSetChanged();
    }
}
