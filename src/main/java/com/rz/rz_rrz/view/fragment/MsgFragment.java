/*
 * Hosts the chat tab: a title bar with a settings icon, and either a no-login panel or an embedded
 * RecentContactsFragment. initView chooses between them from Session's login flag.
 * addRecentContactsFragment reuses or adds the child under the tag "msgFragment" and wires
 * callbacks that open P2P or team sessions, pass unread counts to ReminderManager, and build the
 * text shown for custom attachments and tip messages. The fragment listens on EventBus from
 * initPresenter until onDestroy, and eventUpdate rebuilds the list or hides the no-login panel for
 * the two events it handles.
 */
package com.rz.rz_rrz.view.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.presenter.impl.UpdateOrExitPresenter;
import com.rz.rz_rrz.view.activity.LoginAty;
import com.rz.rz_rrz.view.base.BaseFragment;
import com.rz.rz_rrz.view.dialog.MsgSettringDialog;
import com.yryz.yunxinim.main.reminder.ReminderManager;
import com.yryz.yunxinim.session.SessionHelper;
import com.yryz.yunxinim.session.extension.ArticleAttachment;
import com.yryz.yunxinim.session.extension.GuessAttachment;
import com.yryz.yunxinim.session.extension.LuckyAttachment;
import com.yryz.yunxinim.session.extension.LuckyTipAttachment;
import com.yryz.yunxinim.session.extension.RTSAttachment;
import com.yryz.yunxinim.session.extension.ShowAttachment;
import com.yryz.yunxinim.session.extension.SnapChatAttachment;
import com.yryz.yunxinim.session.extension.StickerAttachment;
import com.yryz.yunxinim.uikit.NimUIKit;
import com.yryz.yunxinim.uikit.recent.RecentContactsCallback;
import com.yryz.yunxinim.uikit.recent.RecentContactsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgFragment extends BaseFragment {
    /**
     * Set by addRecentContactsFragment to either a new child or the one already held under the
     * tag.
     */
    private RecentContactsFragment fragment;

    private List<OnlineClient> onlineClients;

    @BindView(R.id.title_content)FrameLayout mTitleContent;

    @BindView(R.id.layout_no_login) View mLayoutNoLogin;

    @BindView(R.id.id_comm_btn) View mBtnLogin;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.frag_msg, null);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new UpdateOrExitPresenter();
        // The check stops a repeated initPresenter call from registering twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        if(Session.getUserIsLogin())
            addRecentContactsFragment();
        else
            mLayoutNoLogin.setVisibility(View.VISIBLE);

        View newtitilbar = View.inflate(getActivity(), R.layout.titlebar_main, null);
        newtitilbar.setBackgroundColor(getResources().getColor(R.color.color_main));
        ImageView right = (ImageView) newtitilbar.findViewById(R.id.titlebar_login_icon_img);
        right.setVisibility(View.VISIBLE);
        // The settings icon opens MsgSettringDialog only when isLogin() passes.
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isLogin()) {
                    new MsgSettringDialog(getActivity()).show();
                }
            }
        });
        ((TextView) newtitilbar.findViewById(R.id.titlebar_main_tv)).setText("聊天");
        mTitleContent.addView(newtitilbar);

        mBtnLogin.setVisibility(View.VISIBLE);
        // The login button opens LoginAty without any login check.
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginAty.class));
            }
        });
    }

    /**
     * Removes the child list fragment with commit(), which throws if the state is already saved,
     * and shows the no-login panel even when no child was found.
     */
    public void clearFrg(){
        FragmentManager fm = getFragmentManager();
        Fragment previosFrg = fm.findFragmentByTag("msgFragment");
        FragmentTransaction tx = fm.beginTransaction();
        if(previosFrg != null) {
            tx.remove(previosFrg);
            tx.commit();
        }
        mLayoutNoLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public <T> void updateView(T t) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initPresenter, so events stop arriving once the fragment
        // is destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 添加会话列表界面
     */
    private void addRecentContactsFragment() {
        mLayoutNoLogin.setVisibility(View.GONE);
        fragment = new RecentContactsFragment();
        FragmentManager fm = getFragmentManager();
        // Looking up the tag first stops a second RecentContactsFragment from being stacked in
        // R.id.layout_fragment when this runs again.
        Fragment previosFrg = fm.findFragmentByTag("msgFragment");
        FragmentTransaction tx = fm.beginTransaction();
        if(previosFrg != null) {
            fragment = (RecentContactsFragment) previosFrg;
        } else {
            tx.add(R.id.layout_fragment, fragment, "msgFragment");
            // commitAllowingStateLoss lets the add go through after the state is saved, at the
            // cost of the add being lost if that state is restored.
            tx.commitAllowingStateLoss();
        }

        // The callbacks are attached to whichever instance was chosen, including a reused one.
        fragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {
                mLayoutNoLogin.setVisibility(View.GONE);
            }

            @Override
            public void onUnreadCountChange(int unreadCount) {
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 打开对话框
                if (recent != null && recent.getContactId() != null && !TextUtils.isEmpty(recent.getContactId())) {
                    switch (recent.getSessionType()) {
                        case P2P:
                            SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                            break;
                        case Team:
                            SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public String getDigestOfAttachment(MsgAttachment attachment) {
                // Unmatched attachment types return null, while a LuckyTipAttachment in which the
                // current account is neither sender nor receiver returns an empty string.
                String desc = null;
                if (attachment instanceof GuessAttachment) {
                    GuessAttachment guess = (GuessAttachment) attachment;
                    desc = guess.getValue().getDesc();
                }else if(attachment instanceof RTSAttachment)
                    desc = "[白板]";
                else if(attachment instanceof StickerAttachment)
                    desc = "[贴图]";
                else if(attachment instanceof SnapChatAttachment)
                    desc = "[阅后即焚]";
                else if(attachment instanceof LuckyAttachment){
                    LuckyAttachment luckyAtt = (LuckyAttachment)attachment;
                    desc = "[红包] " + luckyAtt.getUserName() + ":" + luckyAtt.getTitle();
                }else if(attachment instanceof ArticleAttachment){
                    desc = "[分享作品]";
                }else if(attachment instanceof ShowAttachment){
                    desc = "[分享悠友圈]";
                }else if(attachment instanceof LuckyTipAttachment){
                    LuckyTipAttachment lucky = (LuckyTipAttachment)attachment;
                    desc = "";
                    // Compares the bag's sender and receiver ids with the current account. If the
                    // user is both, the text is the own-bag message; if only the sender, it names
                    // the receiver; if only the receiver, it names the sender.
                    if(TextUtils.equals(lucky.getUserId(), NimUIKit.getAccount())){
                        if(TextUtils.equals(lucky.getReceiveId(), NimUIKit.getAccount()))
                            desc = "你领取了自己的红包";
                        else
                            desc = lucky.getReceiveName() + "领取了你的红包";
                    }else if(TextUtils.equals(lucky.getReceiveId(), NimUIKit.getAccount())){
                        desc = "你领取了" + lucky.getUserName() + "的红包";
                    }
                }
                return desc;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Looks up the contact's latest message by its uuid in a one-element list and
                // returns the "content" entry of its remote extension. It returns null when no
                // message is found or the extension is missing or empty.
                String msgId = recent.getRecentMessageId();
                List<String> uuids = new ArrayList<>(1);
                uuids.add(msgId);
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (msgs != null && !msgs.isEmpty()) {
                    IMMessage msg = msgs.get(0);
                    Map<String, Object> content = msg.getRemoteExtension();
                    if (content != null && !content.isEmpty()) {
                        return (String) content.get("content");
                    }
                }
                return null;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(BaseEvent event){
        // Runs on the main thread, so view changes are allowed. Only two keys are handled:
        // "msg_tab_refresh" re-runs addRecentContactsFragment, and "login_in_success" only hides
        // the no-login panel; other events are ignored.
        if(TextUtils.equals("msg_tab_refresh", event.key)){
            addRecentContactsFragment();
        }else if(TextUtils.equals("login_in_success", event.key)){
            mLayoutNoLogin.setVisibility(View.GONE);
        }
    }
}
