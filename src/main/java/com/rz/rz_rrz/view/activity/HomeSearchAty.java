/*
 * Home search screen: the user types a keyword, runs a search, and sees at most three matches in
 * each of the user, opus and dynamic sections, each with a show-more link. A text watcher keeps
 * mSearchBox in step with the edit box. search() hands the keyword to
 * V3CirclePresenter.homeSearch, and the result comes back through updateView, which refills the
 * three backing lists and notifies the adapters built in initData. Those adapters cap their row
 * counts at three and toggle the show-more texts. Item taps and button clicks open other screens
 * by view id, so initData has to run before updateView, which calls the adapters directly.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rz.jsbridge.core.WebContainerAty;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.CircleContentAdapter;
import com.rz.rz_rrz.model.CircleDynamic;
import com.rz.rz_rrz.model.SearchData;
import com.rz.rz_rrz.model.V3CircleTransfer;
import com.rz.rz_rrz.model.V3SearchData;
import com.rz.rz_rrz.presenter.impl.V3CirclePresenter;
import com.rz.rz_rrz.utils.CommomUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.utils.TextViewUtils;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseCommonAty;
import com.rz.rz_rrz.widget.CommonAdapter;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的搜索
 */
public class HomeSearchAty extends BaseCommonAty implements AdapterView.OnItemClickListener{
    /**
     * Keyword input; its text is mirrored into mSearchBox by the watcher set up in initView.
     */
    @BindView(R.id.id_search_edit)
    EditText idSearchEdit;
    @BindView(R.id.id_dymanic_listv)
    MyListView mDymanicListV;
    /**
     * Created in initData over mDymanic and null until then.
     */
    private CommonAdapter<CircleDynamic> mDymanicAdapter;
    @BindView(R.id.id_assign_category)
    LinearLayout idAssignCategory;
    @BindView(R.id.id_dymanic_ll)
    LinearLayout idDymanicLl;
    @BindView(R.id.id_user_look_txt)
    TextView idUserLookTxt;
    @BindView(R.id.id_dymanic_txt)
    TextView idDymanicTxt;
    @BindView(R.id.id_opus_look_txt)
    TextView idOpusLookTxt;
    //清空搜索框
    @BindView(R.id.id_clear_search_img)
    ImageView  mImgClearNews;
    /**
     * Current keyword, refreshed on every text change and null until the first change; used as the
     * query and as the substring highlighted in result rows.
     */
    private String mSearchBox;

    @BindView(R.id.id_look_user_ll)
    LinearLayout mLinearUser;
    @BindView(R.id.id_user_search_listv)
    MyListView mUserListV;
    private CommonAdapter<SearchData.SearchUserData> mUserAdapter;
    /**
     * Shared by reference with mUserAdapter, so updateView clears and refills it in place rather
     * than replacing it.
     */
    private List<SearchData.SearchUserData> mUsers = new ArrayList<>();

    @BindView(R.id.id_look_opus_ll)
    LinearLayout mLinearOpus;
    @BindView(R.id.id_opus_search_listv)
    MyListView mOpusListV;
    private CommonAdapter<CircleDynamic> mOpusAdapter;
    /**
     * Same in-place sharing as mUsers. updateView fills this list and mDymanic from
     * V3CircleTransfer lists, which compiles only because V3CircleTransfer is a subtype of
     * CircleDynamic, and onItemClick relies on that when casting items back.
     */
    private List<CircleDynamic> mOpus = new ArrayList<>();
    private List<CircleDynamic> mDymanic = new ArrayList<>();
    /**
     * Empty-result message, hidden at the start of each search and shown again only when all three
     * sections come back empty.
     */
    @BindView(R.id.id_circle_search_txt)
    TextView mTxtNoData;

    /**
     * 强制隐藏软键盘
     */
    public void hideInputMethod() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the hide request when no input method is active.
        if(imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
    }

    @Override
    public View getCustomTitleBar() {
        // Replaces the default title bar with a layout inflated without a parent, so no parent
        // layout params are applied at this point.
        return aty.getLayoutInflater().inflate(R.layout.layout_search_with_back,null);
    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, View childView) {
        // Inflates the search body and passes it on as the child view for the parent's loadView.
        return super.loadView(inflater, inflater.inflate(R.layout.aty_home_serach, null));
    }

    @Override
    public boolean hasDataInPage() {
        // Always false; the data check this screen acts on is haveData, used by refreshTopView.
        return false;
    }

    /**
     * True when any of the three lists holds an item; zero users, zero opus and two dynamics gives
     * true.
     */
    public boolean haveData(){
        return (mOpus!=null&&!mOpus.isEmpty())||
                (mUsers!=null&&!mUsers.isEmpty())||
                (mDymanic!=null&&!mDymanic.isEmpty());
    }

    @Override
    public void initPresenter() {
        // Stored in the inherited presenter field and cast back to V3CirclePresenter in search.
        presenter =new V3CirclePresenter();
    }

    public void search(){
        // A null or empty keyword only shows a toast; no request is sent.
        if (TextUtils.isEmpty(mSearchBox)){
            ToastUtil.showToast("请输入搜索关键字");
        }else {
            // Hidden before the request so an earlier empty-result message does not remain while
            // the new results load.
            mTxtNoData.setVisibility(View.GONE);
            hideInputMethod();
            ((V3CirclePresenter) presenter).homeSearch(mSearchBox, false);
        }
    }

    @Override
    public void initView() {
        // Inherited fields set to this screen's empty-result text and image.
        textNull = "没有您要搜索的内容!";
        drawableNull = R.drawable.v3_bg_search_null;

        setTitleText("搜索");
        setTitleIcon(R.drawable.ic_search_white,false,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Repeats the check search already makes, so an empty keyword still produces one
                // toast.
                if (!TextUtils.isEmpty(mSearchBox)){
                    search();
                }else{
                    ToastUtil.showToast("请输入搜索关键字");
                }
            }
        });

        idSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Runs on the keyboard's send action or on an Enter key event; event is null for
                // plain editor actions, hence the null check. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });
        //检测输入搜索关键字的变化
        idSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Appending an empty string turns the CharSequence into a String; the clear icon
                // is then shown or hidden by whether that string is empty.
                mSearchBox = s + "";
                if (!StringUtils.isEmpty(mSearchBox)){
                    mImgClearNews.setVisibility(View.VISIBLE);
                }else {
                    mImgClearNews.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void initData() {

        //初始化用户适配器
        mUserAdapter = new CommonAdapter<SearchData.SearchUserData>(aty,mUsers,R.layout.item_search_user) {
            @Override
            public int getCount() {
                int count =0;
                if (mUsers != null) {
                    // At most three rows: five users give 3, two give 2, and a null list gives 0.
                    count = (mUsers.size() >= 3) ? 3 : mUsers.size();
                }
                return count;
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // The show-more text appears once the list reaches three items, including exactly
                // three, when the cap could be hiding more.
                if (mUsers!=null && mUsers.size()>=3){
                    idUserLookTxt.setVisibility(View.VISIBLE);
                }else {
                    idUserLookTxt.setVisibility(View.GONE);
                }
            }

            @Override
            public void convert(ViewHolder helper, SearchData.SearchUserData item) {

                helper.setClrcleImageByUrl(R.id.id_user_head_img,item.custImg,R.drawable.ic_default_head,mContext);
                String name = item.custNname;
                if (!StringUtils.isEmpty(name)){
                    // First occurrence of the keyword in the nickname; for name "abcd" and keyword
                    // "bc" the index is 1 and the highlighted span runs from 1 to 3. With no match
                    // the name is set as plain text.
                    int index = name.indexOf(mSearchBox);
                    if (index != -1){
                        //高亮搜索关键字
                        TextViewUtils.setSpannableStyle(name,index,index + mSearchBox.length(),(TextView)helper.getViewById(R.id.id_user_name_txt));
                    }else {
                        helper.setText(R.id.id_user_name_txt,name);
                    }
                }
            }
        };
        mUserListV.setAdapter(mUserAdapter);
        mUserListV.setOnItemClickListener(this);

        // Same three-row cap and show-more toggle as the user adapter, applied to mDymanic with
        // idDymanicTxt.
        mDymanicAdapter = new CircleContentAdapter(aty,mDymanic,R.layout.v3_item_circle_search) {
            @Override
            public int getCount() {
                int count =0;
                if (mDymanic !=null){
                    count = (mDymanic.size()>=3)? 3 :mDymanic.size();
                }
                return count;
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                if (mDymanic!=null && mDymanic.size()>=3){
                    idDymanicTxt.setVisibility(View.VISIBLE);
                }else {
                    idDymanicTxt.setVisibility(View.GONE);
                }
            }

            @Override
            public void convert(ViewHolder helper, CircleDynamic item) {
                // Fills the shared circle content with the keyword, then the author, formatted
                // time and circle name; the author text is left as is when item.user is null.
                bindCircleContent(helper,item,mSearchBox);
                TextView mTvName = (TextView) helper.getView(R.id.tv_name);
                TextView mTvTime = (TextView) helper.getView(R.id.tv_time);
                TextView mTvCircleName = (TextView) helper.getView(R.id.tv_circle_name);
                if (item.user!=null){
                    mTvName.setText(item.user.custNname);
                }
                mTvTime.setText(StringUtils.getDetailStr1(item.createTime));
                mTvCircleName.setText("圈子来自"+item.circleName);
            }
        };
        mDymanicListV.setAdapter(mDymanicAdapter);
        mDymanicListV.setOnItemClickListener(this);

        // Same as the dynamic adapter but over mOpus, toggling idOpusLookTxt.
        mOpusAdapter = new CircleContentAdapter(aty,mOpus,R.layout.v3_item_circle_search) {
            @Override
            public int getCount() {
                int count =0;
                if (mOpus !=null){
                    count = (mOpus.size()>=3)? 3 :mOpus.size();
                }
                return count;
            }
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                if (mOpus!=null && mOpus.size()>=3){
                    idOpusLookTxt.setVisibility(View.VISIBLE);
                }else {
                    idOpusLookTxt.setVisibility(View.GONE);
                }
            }
            @Override
            public void convert(ViewHolder helper, CircleDynamic item) {
                bindCircleContent(helper,item,mSearchBox);
                TextView mTvName = (TextView) helper.getView(R.id.tv_name);
                TextView mTvTime = (TextView) helper.getView(R.id.tv_time);
                TextView mTvCircleName = (TextView) helper.getView(R.id.tv_circle_name);
                if (item.user!=null){
                    mTvName.setText(item.user.custNname);
                }
                mTvTime.setText(StringUtils.getDetailStr1(item.createTime));
                mTvCircleName.setText("圈子来自"+item.circleName);
            }
        };
        mOpusListV.setAdapter(mOpusAdapter);
        mOpusListV.setOnItemClickListener(this);
    }


    @Override
    public <T> void updateView(T t) {
         // Each of the three result lists drives one section: a non-empty list shows it and
         // refills the backing list, an empty one hides it and clears the list. Both paths notify
         // the adapter so the row cap and show-more text follow the new size.
         if (t != null){
            V3SearchData data = (V3SearchData)t;
            if (data != null){
                List<SearchData.SearchUserData> mUserData = data.getCust();
                List<V3CircleTransfer> mOpusData = data.getInfo();
                List<V3CircleTransfer> dymanics = data.getDynamic();
                if (!mUserData.isEmpty()) {
                    mLinearUser.setVisibility(View.VISIBLE);
                    mUsers.clear();
                    mUsers.addAll(mUserData);
                    mUserAdapter.notifyDataSetChanged();
                } else {
                    mLinearUser.setVisibility(View.GONE);
                    mUsers.clear();
                    mUserAdapter.notifyDataSetChanged();
                }

                if (!mOpusData.isEmpty()) {
                    mLinearOpus.setVisibility(View.VISIBLE);
                    mOpus.clear();
                    mOpus.addAll(mOpusData);
                    mOpusAdapter.notifyDataSetChanged();
                } else {
                    mLinearOpus.setVisibility(View.GONE);
                    mOpus.clear();
                    mOpusAdapter.notifyDataSetChanged();
                }

                 if (!dymanics.isEmpty()){
                     idDymanicLl.setVisibility(View.VISIBLE);
                     mDymanic.clear();
                     mDymanic.addAll(dymanics);
                     mDymanicAdapter.notifyDataSetChanged();
                 }else {
                     idDymanicLl.setVisibility(View.GONE);
                     mDymanic.clear();
                     mDymanicAdapter.notifyDataSetChanged();
                 }

                // The empty message appears only when every section ended hidden; one dynamic with
                // no users and no opus keeps it hidden.
                if (mLinearUser.getVisibility()!=View.VISIBLE && mLinearOpus.getVisibility()!=View.VISIBLE&& idDymanicLl.getVisibility()!=View.VISIBLE){
                    mTxtNoData.setVisibility(View.VISIBLE);//无内容
                }
                // Runs after the lists are refilled because haveData reads them.
                refreshTopView();
            }
        }
    }

    private void refreshTopView(){
        // The category bar is visible only while all three lists are empty.
        idAssignCategory.setVisibility(haveData()?View.GONE:View.VISIBLE);
    }

    @Override
    public void onLoadingStatus(int loadingStatus, boolean loadMore) {
        // Status 302 ends the loading state, dismisses the progress indicator and shows a failure
        // toast; every other status goes to the parent.
        if (loadingStatus== 302){
            dataSuccess();
            SVProgressHUDDismiss();
            ToastUtil.showToast("搜索失败");
        }else {
            super.onLoadingStatus(loadingStatus,loadMore);
        }
    }

    /**
     * One handler for the nine ids bound in the view binder; the entries that open other screens
     * do so only when isLogin returns true.
     */
    @OnClick({R.id.id_btn_user,R.id.id_user_look_txt,R.id.id_btn_essence,R.id.id_btn_circle,R.id.id_dymanic_txt,
            R.id.id_opus_look_txt,R.id.tv_back_text,R.id.id_clear_search_img,R.id.tv_right_text})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back_text:
                finish();
                break;
            case R.id.id_btn_user://用户
                if (isLogin()){
                    Intent uIntent = new Intent(aty,UserSearchAty.class);
                    uIntent.putExtra("key_desc",mSearchBox);
                    showActivity(aty,uIntent);
                }
                break;
            case R.id.id_btn_essence://精品
                if (isLogin()){
                    // The category buttons pass an empty keyword, while the show-more links pass
                    // mSearchBox; 2 is used here and by the dynamic link, 1 by the circle button
                    // and the opus link.
                    CircleSearchAty.startCircleSearchAty(aty,2,"");
                }

                break;
            case R.id.id_btn_circle://圈子
                 if (isLogin()){
                     CircleSearchAty.startCircleSearchAty(aty,1,"");
                 }
                break;
            case R.id.id_user_look_txt:
                if (isLogin()){
                    Intent ulIntent = new Intent(aty,UserSearchAty.class);
                    ulIntent.putExtra("key_desc",mSearchBox);
                    showActivity(aty,ulIntent);
                }
                break;
            case R.id.id_dymanic_txt: //动态查看更多
                if (isLogin()){
                    CircleSearchAty.startCircleSearchAty(aty,2, mSearchBox);
                }
                break;
            case R.id.id_opus_look_txt:
                if (isLogin()){
                    CircleSearchAty.startCircleSearchAty(aty,1, mSearchBox);
                }
                break;
            case R.id.id_clear_search_img:
                // Setting empty text fires the watcher, which empties mSearchBox and hides this
                // icon.
                idSearchEdit.setText("");
                break;
            case R.id.tv_right_text:
                // Runs the same search as the keyboard action and the title icon.
                search();
            default:
             break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Dispatch goes by list id because this activity listens to all three lists; position
         // indexes the adapter, whose rows are the first three of the backing list.
         switch (parent.getId()){
             case R.id.id_user_search_listv:// 用户
                 if (isLogin()){
                     SearchData.SearchUserData user = (SearchData.SearchUserData) mUserAdapter.getItem(position);
                     FriendInfoAty.newFrindInfo(aty, user.custId);
                 }
                 break;
             case R.id.id_dymanic_listv:
                 //动态
                 if (isLogin()){
                     V3CircleTransfer dymanic = (V3CircleTransfer) mDymanicAdapter.getItem(position);
                     // Rows here come from V3CircleTransfer lists, so the cast holds; the dynamic
                     // opens in a web container at a URL built from its circle URL, module id and
                     // info id.
                     WebContainerAty.startAty(this, CommomUtils.getDymanicUrl(dymanic.circleUrl,dymanic.moduleId,dymanic.infoId));
                 }
                 break;
             case R.id.id_opus_search_listv:// 作品
                 if (isLogin()){
                     V3CircleTransfer opus = (V3CircleTransfer) mOpusAdapter.getItem(position);
                     V3TransferDetailAty.startAty(aty,opus.id);
                 }
                 break;
         }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and hooks the @OnClick handler; until this runs, those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
