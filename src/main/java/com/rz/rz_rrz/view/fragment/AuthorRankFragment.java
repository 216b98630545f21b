/*
 * Shows an author ranking list that an AuthorRankPresenter supplies, reusing the club rank layout.
 * initView attaches an adapter over infos, initData asks the presenter for the list, and
 * updateView appends the rows it delivers.
 */
package com.rz.rz_rrz.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.AuthorRankAdp;
import com.rz.rz_rrz.model.AuthorRankModel;
import com.rz.rz_rrz.presenter.impl.AuthorRankPresenter;
import com.rz.rz_rrz.view.base.BaseCommonFragment;

import java.util.ArrayList;
import java.util.List;

public class AuthorRankFragment extends BaseCommonFragment {

    @BindView(R.id.listview)
    ListView lv;
    AuthorRankAdp mAdapter;

    /**
     * Starts empty and only grows through updateView.
     */
    List<AuthorRankModel> infos=new ArrayList<>();
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.fragment_clubrank, null));
    }

    @Override
    public void initPresenter() {
        // The presenter is assigned here and cast back to AuthorRankPresenter in initData, so both
        // must stay the same type.
        presenter = new AuthorRankPresenter();
    }

    @Override
    public void initView() {
        mAdapter = new AuthorRankAdp(frg, infos);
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
        ((AuthorRankPresenter) presenter).getAuthorRankList();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        // The cast is unchecked: at runtime only the List type is checked, not the element type.
        List<AuthorRankModel> cInfos=(List<AuthorRankModel>) t;
        // Rows are appended, not replaced, so a second delivery adds the list again after the
        // first.
        infos.addAll(cInfos);
        mAdapter.notifyDataSetChanged();
    }
}
