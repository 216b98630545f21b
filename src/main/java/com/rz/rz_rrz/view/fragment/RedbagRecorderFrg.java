/*
 * Shows a fixed set of sample red-packet records in a ListView topped by a header row. newInstace
 * stores pos in the fragment arguments, and onCreate reads it back and creates the adapter.
 * initView then calls initData, which refills testDataList, adds the header and attaches the
 * adapter. The adapter reads testDataList directly for its count, items and row text, so that list
 * is shared state between the fragment and the adapter.
 */
package com.rz.rz_rrz.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RedbagRecorderFrg extends BaseFragment {
    /**
     * Argument key under which newInstace stores pos and onCreate reads it back.
     */
    public static final String KEY_POS = "pos";
    @BindView(R.id.listView)
    ListView mListView;
    RedBagRecorderAdapter mRedBagRecorderAdapter;
    private int pos;
    private List<TestData> testDataList = new ArrayList<>();

    /**
     * Putting pos in the arguments Bundle, not a field, lets it survive the framework recreating
     * the fragment.
     */
    public static RedbagRecorderFrg newInstace(int pos) {
        RedbagRecorderFrg redbagRecorderFrg = new RedbagRecorderFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POS, pos);
        redbagRecorderFrg.setArguments(bundle);
        return redbagRecorderFrg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, pos keeps its default of 0.
        if (bundle != null) {
            pos = bundle.getInt(KEY_POS);
        }
        // The adapter is created before any view exists, so initData can attach it as soon as
        // mListView is available.
        mRedBagRecorderAdapter = new RedBagRecorderAdapter();
    }

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_redbag_recorder, null, false);
    }

    @Override
    public void initView() {
        initData();
    }

    @Override
    public void initData() {
        // Entries are replaced, not appended; a second call on the same view still adds a second
        // header.
        testDataList.clear();
        initTestData();
        // Uses the activity's inflater, so this needs the fragment to be attached when initData
        // runs.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_head_redbag_recorder, null, false);
        // The header is added before setAdapter, which older platform versions require for header
        // views.
        mListView.addHeaderView(view);
        mListView.setAdapter(mRedBagRecorderAdapter);
        mRedBagRecorderAdapter.notifyDataSetChanged();
    }

    private void initTestData() {
        testDataList.add(new TestData("拼手气红包", "枪手枪手", "91.48", "07-08"));
        testDataList.add(new TestData("拼手气红包", "枪手枪手枪手", "21.48", "05-08"));
        testDataList.add(new TestData("普通红包", "读取", "51.58", "07-08"));
        testDataList.add(new TestData("拼手气红包", "枪手枪手枪手", "44.48", "07-01"));
        testDataList.add(new TestData("普通红包", "是的啊", "91.8", "07-08"));
        testDataList.add(new TestData("拼手气红包", "枪手枪手枪手", "55.48", "07-08"));
        testDataList.add(new TestData("拼手气红包", "去去去", "10.48", "07-01"));
    }

    /**
     * Holds one record as four display strings: cost and date are already formatted text and are
     * shown unchanged.
     */
    class TestData {
        public String type;
        public String name;
        public String cost;
        public String date;

        public TestData(String type, String name, String cost, String date) {
            this.type = type;
            this.name = name;
            this.cost = cost;
            this.date = date;
        }
    }

    /**
     * The ListView adds the header itself, so positions seen here index testDataList starting at
     * its first entry.
     */
    private class RedBagRecorderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return testDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return testDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the list index, so ids are not stable if the list is refilled in
            // a different order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.d("test", "getView position " + position);
            ViewHolder holder;
            // Inflates a new row only when none is recycled; a recycled row brings its ViewHolder
            // back through the view tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.layout_redbag_recorder_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TestData testData = (TestData) getItem(position);
            // Fills all four text views only when the record is non-null, so a recycled row keeps
            // its previous text otherwise.
            if (testData != null) {
                holder.tv_name.setText(testData.name);
                holder.tv_date.setText(testData.date);
                holder.tv_cost.setText(testData.cost);
                holder.tv_type.setText(testData.type);
            }
            return convertView;
        }
    }

    /**
     * Caches the row's four TextViews; the constructor has ButterKnife fill them from the given
     * row view.
     */
    static class ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView tv_name;
        @BindView(R.id.id_tv_cost)
        TextView tv_cost;
        @BindView(R.id.id_tv_type)
        TextView tv_type;
        @BindView(R.id.id_tv_date)
        TextView tv_date;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
