/*
 * Searches circle content by keyword and shows the results in a list that can be pulled in both
 * directions. Callers start it with a search type, an optional starting keyword and an optional
 * channel id. The text watcher keeps mSearchBox in step with the edit field. The search icon, the
 * keyboard action, the right title text and both refresh gestures all send mSearchBox and type to
 * the SearchPresenter. Results come back through updateViewWithLoadMore, which replaces or extends
 * opusDataList. Tapping a row opens a transfer detail screen when type is 1 and a web page
 * otherwise.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.CircleContentAdapter;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.presenter.impl.SearchPresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子搜索内容展示Activity
 * 根据 type和key自动搜索：
 * type，搜索类型
 * key，关键词
 */
public class CircleSearchAty extends BaseCommonAty implements AdapterView.OnItemClickListener, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.id_search_edit)
    EditText idSearchEdit;

    @BindView(R.id.id_clear_search_img)
    ImageView mImgClearNews;

    @BindView(R.id.id_comm_refresh_ll)
    SwipyRefreshLayout mSwipyRefreshLayout;

    @BindView(R.id.id_comm_listview)
    ListView mListView;

    @BindView(R.id.id_opus_search_txt)
    TextView mTxtNoData;

    /**
     * Adapter over opusDataList. onItemClick casts each item back to V3CircleTransfer.
     */
    private CommonAdapter<CircleDynamic> mOpusAdapter;
    /**
     * Rows shown in the list. A new search clears the list before adding rows, and a load-more
     * appends to it. hasDataInPage also reads this list.
     */
    private List<V3CircleTransfer> opusDataList = new ArrayList<>();

    private String mSearchBox;//搜索框内容

    /**
     * 搜索类型
     * 1：转发站内容，其余点击打开网页
     */
    private int type = -1;
    /**
     * Starting keyword from the "key_desc" extra. If it is not empty, initView puts it in the box
     * and searches at once.
     */
    private String key;
    /**
     * Channel id from the "key_category" extra. Only the four-argument starter sets it, so
     * otherwise it stays null and no category is passed to the presenter.
     */
    private String channelId;

    @Override
    protected void setOnLoginIconClick(View.OnClickListener loginIconClickListener) {
        super.setOnLoginIconClick(loginIconClickListener);
    }

    /**
     * 跳转圈子搜索界面
     */
    public static void startCircleSearchAty(Activity context, int type, String searchField) {
        // These extra keys must match the ones initView reads. The type defaults to -1 there when
        // it is missing.
        Intent intent = new Intent(context, CircleSearchAty.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_desc", searchField);
        context.startActivity(intent);
    }


    /**
     * 跳转圈子搜索界面
     */
    public static void startCircleSearchAty(Activity context, int type, String searchField, String channelId) {
        Intent intent = new Intent(context, CircleSearchAty.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_desc", searchField);
        // This extra is read in loadView and passed to the presenter as its category.
        intent.putExtra("key_category", channelId);
        context.startActivity(intent);
    }

    /**
     * 搜索
     */
    public void search() {

        // An empty keyword only shows a toast and sends no request.
        if (StringUtils.isEmpty(mSearchBox)) {
            ToastUtil.showToast("请输入搜索关键字");
        } else {
            hideInputMethod();
            // The "no data" text is hidden and the list shown before the request. Passing
            // isLoadMore as false means the result replaces the current rows.
            mTxtNoData.setVisibility(View.GONE);
            mSwipyRefreshLayout.setVisibility(View.VISIBLE);

            ((SearchPresenter) presenter).getV3CircleSearchList(mSearchBox, type, false);
        }
    }

    /**
     * 隐藏输入法
     */
    public void hideInputMethod() {

        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is only attempted while the input method is active. It uses the window token of
        // the decor view, so it works whichever view has focus.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View view) {
        // initPresenter reads channelId, so it has to be set here before the presenter is created.
        channelId = getIntent().getStringExtra("key_category");
        return super.loadView(inflater, inflater.inflate(R.layout.aty_circle_search, null));
    }

    @Override
    public void initPresenter() {

        presenter = new SearchPresenter();
        // The category is only set when a non-empty channel id arrived. Otherwise the presenter
        // keeps its own default.
        if (!TextUtils.isEmpty(channelId)) {
            ((SearchPresenter) presenter).setCategory(channelId);
        }
    }

    @Override
    public View getCustomTitleBar() {
        return aty.getLayoutInflater().inflate(R.layout.layout_search_with_back, null);
    }

    @Override
    public void initView() {
        // Empty-state text and image held in base-class fields.
        textNull = "没有您要搜索的内容!";
        drawableNull = R.drawable.v3_bg_search_null;

        type = getIntent().getIntExtra("key_type", -1);
        key = getIntent().getStringExtra("key_desc");
        // The keyboard is forced open only when the caller passed a type. The default of -1 skips
        // this.
        if (type != -1) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(idSearchEdit, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
        setTitleText("搜索");
        setTitleIcon(R.drawable.ic_search_white, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(mSearchBox)) {
                    ToastUtil.showToast("请输入搜索关键字");
                } else {
                    search();
                }
            }
        });
        //输入法软键盘搜索事件
        idSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Handles the keyboard's send action or an Enter key. Returning true consumes the
                // event so the edit field does no further handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    flag = true;
                    // 软键盘动作可能不带按键事件
                    switch (keyEvent == null ? KeyEvent.ACTION_UP : keyEvent.getAction()) {
                        case KeyEvent.ACTION_UP:
                            search();
                            break;
                    }
                }
                return flag;
            }
        });

        //搜索框内容监听
        idSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Appending "" turns the CharSequence into a String, so an empty field gives ""
                // rather than null.
                mSearchBox = s + "";
                if (!StringUtils.isEmpty(mSearchBox)) {//根据搜索框内容显示或隐藏清除文字按钮
                    mImgClearNews.setVisibility(View.VISIBLE);
                } else {
                    mImgClearNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This runs after the watcher is attached, so setText also shows the clear icon.
        // mSearchBox is assigned first so that search sees the keyword.
        if (!StringUtils.isEmpty(key)) {
            mSearchBox = key;
            idSearchEdit.setText(key);
            search();
        }

        mSwipyRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // With BOTH, a pull from the top refreshes and a pull from the bottom loads more.
        // onRefresh maps the direction to the load-more flag.
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipyRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        //内容列表
        mOpusAdapter = new CircleContentAdapter(aty, opusDataList, R.layout.v3_item_circle_search) {

            @Override
            public void convert(ViewHolder helper, final CircleDynamic item) {
                // Passes the current keyword to the shared content binder along with the row item.
                bindCircleContent(helper, item, mSearchBox);

                TextView mTvName = helper.getView(R.id.tv_name);
                TextView mTvTime = helper.getView(R.id.tv_time);
                TextView mTvCircleName = helper.getView(R.id.tv_circle_name);

                if (item.user != null) {
                    // The name is left unset when the item has no user.
                    mTvName.setText(item.user.custNname);
                }
                mTvTime.setText(StringUtils.formatDisplayTime(item.createTime, "yyyy-MM-dd HH:mm:ss"));
                mTvCircleName.setText("来自" + item.circleName);


            }
        };
        mListView.setAdapter(mOpusAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public <T> void updateViewWithLoadMore(T datas, boolean isLoadMore) {
        // The spinner is stopped on every result, including an empty one.
        mSwipyRefreshLayout.setRefreshing(false);//刷新结束,刷新状态消失

        // A null result leaves the list untouched. An empty result clears the rows only on a new
        // search. For example, with 20 rows shown, an empty load-more keeps all 20 rows, while an
        // empty new search leaves 0.
        if (null != datas) {
            List<V3CircleTransfer> mDatas = (List<V3CircleTransfer>) datas;
            if (mDatas != null && !mDatas.isEmpty()) {
                if (!isLoadMore) {
                    opusDataList.clear();
                }
                opusDataList.addAll(mDatas);
                mOpusAdapter.notifyDataSetChanged();
            } else {
                if (!isLoadMore) {
                    opusDataList.clear();
                }
                mOpusAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadingStatus(int status, boolean isLoadmore) {
        // Any status other than 300 stops the spinner before the base class handles the status.
        if (status != 300) {//请求响应（成功，失败）,刷新状态消失
            mSwipyRefreshLayout.setRefreshing(false);
        }
        super.onLoadingStatus(status, isLoadmore);
    }

    @Override
    public boolean hasDataInPage() {
        // True when at least one result row is held.
        return (opusDataList != null && !opusDataList.isEmpty());
    }

    @OnClick(R.id.id_clear_search_img)
    public void clearSearch() {
        // Clearing the text fires the watcher, which empties mSearchBox and hides this icon.
        idSearchEdit.setText("");
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // When type is 1, the row's id opens the transfer detail screen. For any other type, a URL
        // is built from circleUrl, moduleId and infoId and opened in the web container.
        CircleDynamic opus = mOpusAdapter.getItem(position);
        V3CircleTransfer v3CircleTransfer = (V3CircleTransfer) opus;
        if (type == 1) {
            V3TransferDetailAty.startAty(this, v3CircleTransfer.id);
        } else {
            WebContainerAty.startAty(this, CommomUtils.getDymanicUrl(v3CircleTransfer.circleUrl, v3CircleTransfer.moduleId, v3CircleTransfer.infoId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((SearchPresenter) presenter).getV3CircleSearchList(mSearchBox, type, direction != SwipyRefreshLayoutDirection.TOP);
    }

    /**
     * The clear icon is also bound to clearSearch, so a tap on it clears the text through both
     * methods.
     */
    @OnClick({R.id.id_clear_search_img, R.id.tv_back_text, R.id.tv_right_text})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.id_clear_search_img:
                idSearchEdit.setText("");
                break;
            case R.id.tv_right_text:
                search();
                break;
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before the screen closes, so it is not left open over the screen
        // beneath.
        hideInputMethod();
        super.finish();
    }
}
