/*
 * 用户搜索 screen: the user types a keyword, SearchPresenter fetches matching users, and the results
 * fill a list that highlights the keyword in each nickname. A text watcher keeps mSearchBox in
 * step with the edit box. search reads mSearchBox and, when it holds text, calls getUserList with
 * loadMore false; the title icon, the keyboard send action and the right title text all call
 * search. The swipe layout works from both ends: a pull at the top reloads, and a pull at the
 * bottom asks for more. updateViewWithLoadMore then replaces or appends to mUsers, which the
 * adapter draws from. Tapping a row opens that user's friend info screen.
 */
package com.rz.rz_rrz.view.activity;

import android.support.annotation.Nullable;
import android.text.Editable;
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

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.db.model.BaseInfo;
import com.rz.rz_rrz.constant.Constants;
import com.rz.rz_rrz.presenter.impl.SearchPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.ViewHolder;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayout;
import com.rz.rz_rrz.widget.swiperefresh.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户搜索
 */
public class UserSearchAty extends BaseCommonAty implements SwipyRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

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
     * The adapter was given this same list, so it is changed in place and never reassigned.
     */
    private List<BaseInfo> mUsers = new ArrayList<BaseInfo>();
    private CommonAdapter<BaseInfo> mUserAdapter;
    /**
     * The current keyword, refreshed on every text change. It stays null until the user types or a
     * "key_desc" extra is supplied.
     */
    private String mSearchBox;

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        return super.loadView(inflater, inflater.inflate(R.layout.aty_opus_search, null));
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter();
    }

    @Override
    public void initView() {
        // Base-class fields, set before any request is made.
        textNull = "没有您要搜索的内容!";
        drawableNull = R.drawable.v3_bg_search_null;

        String key = getIntent().getStringExtra("key_desc");

        setTitleText("搜索");
        setTitleIcon(R.drawable.ic_search_white, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        idSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Fires on the soft keyboard's send action or on a hardware Enter key. The event
                // is null for soft keyboard actions, hence the null check. Returning true consumes
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    flag = true;
                }
                return flag;
            }
        });

        idSearchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s + "" turns the CharSequence into a String, and the clear icon is visible only
                // while the box holds text.
                mSearchBox = s + "";
                if (!StringUtils.isEmpty(mSearchBox)) {
                    mImgClearNews.setVisibility(View.VISIBLE);
                } else {
                    mImgClearNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When a "key_desc" extra is present, the box is filled and the first page is requested
        // straight away, without waiting for the user.
        if (key != null) {
            mSearchBox = key;
            idSearchEdit.setText(key);
            hideInputMethod();
            mTxtNoData.setVisibility(View.GONE);
            mSwipyRefreshLayout.setVisibility(View.VISIBLE);
            ((SearchPresenter) presenter).getUserList(mSearchBox, false);
        }

        mSwipyRefreshLayout.setColorSchemeColors(Constants.COLOR_SCHEMES);
        // BOTH lets the user pull at the top or the bottom, and onRefresh tells the two apart.
        mSwipyRefreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipyRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // Binds each BaseInfo row: the head image loads with a default head as fallback, and the
        // nickname is shown with the keyword highlighted.
        mUserAdapter = new CommonAdapter<BaseInfo>(aty, mUsers, R.layout.item_search_user) {

            @Override
            public void convert(ViewHolder helper, BaseInfo item) {
                helper.setClrcleImageByUrl(R.id.id_user_head_img, item.getCustImg(), R.drawable.ic_default_head, mContext);
                String name = item.getCustNname();
                if (!StringUtils.isEmpty(name)) {
                    // Only the first match is highlighted. For example, the name "annabelle" with
                    // the keyword "bel" gives index 4, so the span runs from 4 to 7.
                    int index = name.indexOf(mSearchBox);
                    if (index != -1) {
                        // 高亮显示
                        TextViewUtils.setSpannableStyle(name, index, index + mSearchBox.length(),
                                (TextView) helper.getViewById(R.id.id_user_name_txt));
                    } else {
                        helper.setText(R.id.id_user_name_txt, name);
                    }
                }
            }
        };

        mListView.setAdapter(mUserAdapter);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        // Every status except 300 stops the refresh spinner before the base class handles the
        // status.
        if (loadingStatus != 300) {
            mSwipyRefreshLayout.setRefreshing(false);
        }
        super.onLoadingStatus(loadingStatus, loadMore);
    }

    @Override
    public <T> void updateViewWithLoadMore(T data, boolean loadMore) {
        mSwipyRefreshLayout.setRefreshing(false);
        List<BaseInfo> mDatas;
        // A null result changes nothing. An empty page clears the list only on a fresh search, so
        // an empty load-more keeps the rows already shown.
        if (data != null) {
            mDatas = (List<BaseInfo>) data;
            if (mDatas == null || mDatas.isEmpty()) {
                if (!loadMore) {
                    mUsers.clear();
                }
                mUserAdapter.notifyDataSetChanged();
            } else {
                // A fresh search replaces the rows, while load-more appends the new page after the
                // existing ones.
                if (!loadMore) {
                    mUsers.clear();
                }
                mUsers.addAll(mDatas);
                mUserAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.id_clear_search_img, R.id.tv_back_text, R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back_text:
                finish();
                break;
            // Clearing the text fires the watcher, which empties mSearchBox and hides this icon.
            case R.id.id_clear_search_img:
                idSearchEdit.setText("");
                break;
            case R.id.tv_right_text:
                //搜索
                search();
                break;
        }
    }

    @Override
    public boolean hasDataInPage() {
        // Reports whether any user rows are loaded.
        return mUsers != null && !mUsers.isEmpty();
    }

    @OnClick(R.id.id_clear_search_img)
    public void clearSearch() {
        idSearchEdit.setText("");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter returns an Object, and rows here are always BaseInfo because mUsers is the
        // backing list.
        BaseInfo info = (BaseInfo) mUserAdapter.getItem(position);
        FriendInfoAty.newFrindInfo(aty, info.getCustId());
    }

    /**
     * A pull from the top reloads the first page with loadMore false. Any other direction asks for
     * the next page with loadMore true, always with the current keyword.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        ((SearchPresenter) presenter).getUserList(mSearchBox, direction != SwipyRefreshLayoutDirection.TOP);
    }

    public void search() {
        // An empty keyword only shows a toast and sends no request.
        if (StringUtils.isEmpty(mSearchBox)) {
            ToastUtil.showToast("请输入搜索关键字");
        } else {
            hideInputMethod();
            mTxtNoData.setVisibility(View.GONE);
            mSwipyRefreshLayout.setVisibility(View.VISIBLE);
            ((SearchPresenter) presenter).getUserList(mSearchBox, false);
        }
    }

    /**
     * 关闭键盘事件
     */
    public void hideInputMethod() {
        // The keyboard is hidden only when the input method is active, using the decor view's
        // application window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }

    @Override
    public View getCustomTitleBar() {
        // Supplies the title bar layout that holds the back text, the search box and the right
        // text bound above.
        return aty.getLayoutInflater().inflate(R.layout.layout_search_with_back, null);
    }

}
