/*
 * Shows one lottery area: its award levels, the user's codes, a marquee line and the count still
 * needed, drawn as digit images. loadView registers a broadcast receiver. initView then picks a
 * source from the intent: a full serialized model, an area id to fetch, or neither, in which case
 * it fetches the area list. Presenter results come back through updateView (an area list or a
 * detail model) and updateViewWithFlag (marquee text or an area list). On destroy, an EventBus
 * event carrying the area id is posted, and eventUpdate reloads the detail when a matching event
 * arrives.
 */
package com.rz.rz_rrz.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.LotteryAwardsAdapter;
import com.rz.rz_rrz.cache.db.model.SystemMessageInfo;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.model.LotteryAreaModel;
import com.rz.rz_rrz.model.LotteryDetailModel1;
import com.rz.rz_rrz.model.MarqueeModel;
import com.rz.rz_rrz.presenter.impl.HomeBannerPresenter;
import com.rz.rz_rrz.presenter.impl.LotteryPresenter;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.dialog.LotteryMyCodeDialog;
import com.rz.rz_rrz.widget.CustomMarqueeTextView;
import com.rz.rz_rrz.widget.MyInnerGridView;
import com.rz.rz_rrz.widget.MyListView;
import com.rz.rz_rrz.widget.StereoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LotteryAty extends BaseActivity {

  @BindView(R.id.layout_scroll) ScrollView layoutScroll;
  @BindView(R.id.layout4) LinearLayout myLotteryCode;
  @BindView(R.id.layout2) TextView login;
  @BindView(R.id.gridview) MyInnerGridView myGridView;
  @BindView(R.id.lv_awards) MyListView mLvAwards;
  @BindView(R.id.stereoView_second) StereoView mStereoSecond;
  @BindView(R.id.stereoView_second2) StereoView mStereoSecond2;
  @BindView(R.id.stereoView_munite) StereoView mStereoMinute;
  @BindView(R.id.transmitcount_w) ImageView mTransmitcount_w;
  @BindView(R.id.transmitcount_q) ImageView mTransmitcount_q;
  @BindView(R.id.transmitcount_b) ImageView mTransmitcount_b;
  @BindView(R.id.transmitcount_s) ImageView mTransmitcount_s;
  @BindView(R.id.transmitcount_g) ImageView mTransmitcount_g;
  @BindView(R.id.transmitcount_w2) StereoView mTransmitcount_w2;
  @BindView(R.id.transmitcount_q2) StereoView mTransmitcount_q2;
  @BindView(R.id.transmitcount_b2) StereoView mTransmitcount_b2;
  @BindView(R.id.transmitcount_s2) StereoView mTransmitcount_s2;
  @BindView(R.id.transmitcount_g2) StereoView mTransmitcount_g2;
  @BindView(R.id.will_lottery) RelativeLayout mWillLotRl;
  @BindView(R.id.next_lottery) RelativeLayout mNextLotRl;
  @BindView(R.id.current_lottery) RelativeLayout mCurrentLotRl;
  @BindView(R.id.current_num) TextView current_num;
  @BindView(R.id.tv_winner_code_num) TextView mTvWinnerCodeNum;
  @BindView(R.id.marqueetext) CustomMarqueeTextView mMarqueeTextViewl;
  @BindView(R.id.fournum) TextView fournum;
  @BindView(R.id.btn_lottery_rule_more) TextView mBtnLotteryRuleMore;
  @BindView(R.id.tv_rule) TextView tv_rule;

  /**
   * The receiver listens for this action and UPDATE_MARQUEE, so senders must use these exact
   * strings.
   */
  public static final String LOTTERY_ACTION = "lotteryaction";
  public static final String UPDATE_MARQUEE = "update_marquee0";
  /**
   * Registered in loadView and unregistered in onDestroy, so it stays live for the activity's
   * whole lifetime, paused or not.
   */
  private MessageReceiver messageReceiver;
  /**
   * GridAdapter reads its count and items from this list rather than from the list passed to its
   * constructor.
   */
  List<String> codeList = new ArrayList<>();
  /**
   * Current detail model: either taken from the intent or adopted from the first detail response.
   * Later responses are merged field by field into it, so fields present only in the first copy
   * survive.
   */
  private LotteryDetailModel1 mData;
  /**
   * Used both as the request code when launching LotteryIngAty1 and, as a string, as the BaseEvent
   * key in onDestroy and eventUpdate.
   */
  public static final int LotteryRequstCode = 1131;
  @BindView(R.id.btn_to_code_dialog) TextView mBtnToCodeDialog;
  /**
   * The code-dialog click listener reads this field at click time, so it always shows the latest
   * list.
   */
  private List<String> mCodes;
  private String mMarqueeString;
  private HomeBannerPresenter mHomeBannerPresenter;
  /**
   * Registering the receiver here means broadcasts can arrive before initView has run.
   */
  @Override public View loadView(LayoutInflater inflater) {
    IntentFilter filter_dynamic = new IntentFilter();
    filter_dynamic.addAction(LOTTERY_ACTION);
    filter_dynamic.addAction(UPDATE_MARQUEE);
    messageReceiver = new MessageReceiver();
    registerReceiver(messageReceiver, filter_dynamic);
    // Inflated with no parent and not attached; the base activity places the returned view.
    return inflater.inflate(R.layout.activity_lottery_new, null, false);
  }

  /**
   * Intent extras are checked in a fixed order: key_model first, then key_id, otherwise the area
   * list is requested.
   */
  @Override public void initView() {
    initStereoView();

    setTitleText("\u8da3\u5473\u62bd\u5956");
    // The same choice is repeated in onResume, so the label updates after returning from the login
    // screen.
    if(Session.getUserIsLogin()){
      login.setText("\u8f6c\u53d1\u8d5a\u94b1\u5e76\u83b7\u53d6\u62bd\u5956\u7801");
    }else{
      login.setText("\u767b\u5f55\u67e5\u770b\u6211\u7684\u62bd\u5956\u7801");
    }
    // A view holds a single click listener, so whichever of this one and the ButterKnife-bound one
    // is set later handles taps. This one finishes when logged in, otherwise opens login with
    // LoginRequstCode.
    login.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (Session.getUserIsLogin()) {
          finish();
        } else {
          Intent intent = new Intent(getApplicationContext(), LoginAty.class);
          startActivityForResult(intent, LoginRequstCode);
        }
      }
    });

    if (getIntent().hasExtra("key_model")) {
      mData = (LotteryDetailModel1) getIntent().getExtras().getSerializable("key_model");
      setTitleText(mData.getLotteryArea() + mData.getLotteryText());

      setTitleRight("\u5f80\u671f\u5f00\u5956", new View.OnClickListener() {
        @Override public void onClick(View v) {
          Bundle bundle = new Bundle();
          bundle.putString("area", mData.getAreaId());
          bundle.putString("price", mData.getLotteryArea());
          bundle.putString("desc", mData.getLotteryText());
          jump(LotteryHistoryAty.class, bundle);
        }
      });

      // mData is already set, so updateView takes its merge branch, copies the model onto itself
      // and then renders it.
      updateView(mData);
    } else if (getIntent().hasExtra("key_id")) {
      Bundle bundle = getIntent().getExtras();
      final String areaId = bundle.getString("key_id");
      final String lotteryName = bundle.getString("key_desc");
      if (Session.getLottery_area_num() != 1) {
        setTitleText(lotteryName);
      }

      setTitleRight("\u5f80\u671f\u5f00\u5956", new View.OnClickListener() {
        @Override public void onClick(View v) {
          Bundle bundle = new Bundle();
          bundle.putString("area", areaId);
          bundle.putString("desc", lotteryName);
          jump(LotteryHistoryAty.class, bundle);
        }
      });

      ((LotteryPresenter) presenter).getLotteryDetail1(areaId);
    } else {
      ((LotteryPresenter) presenter).getLotteryArea();
    }
  }

  /**
   * EventBus throws if an object registers twice, hence the check. The banner presenter must
   * already exist, which initPresenter guarantees.
   */
  @Override public void initData() {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    mHomeBannerPresenter.attachView(this);
    mHomeBannerPresenter.getLotteryArea();
    // The marquee string is still empty here, so the marquee starts hidden until text arrives
    // through updateViewWithFlag.
    updataMarquee();
  }

  private void updataMarquee() {
    if (!TextUtils.isEmpty(mMarqueeString)) {
      mMarqueeTextViewl.setVisibility(View.VISIBLE);
      mMarqueeTextViewl.setText(mMarqueeString);
    } else {
      // INVISIBLE keeps the marquee's layout space, unlike GONE.
      mMarqueeTextViewl.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * initData dereferences mHomeBannerPresenter, so this must have run before it.
   */
  @Override public void initPresenter() {
    presenter = new LotteryPresenter();
    mHomeBannerPresenter = new HomeBannerPresenter();
  }

  /**
   * Flag 0 carries a MarqueeModel; any other flag is treated as a list of LotteryAreaModel.
   */
  @Override public <T> void updateViewWithFlag(T t, int flag) {
    if (flag == 0) {
      mInfo = (MarqueeModel) t;
      // Cached so updataMarquee can decide visibility and the text survives later calls.
      mMarqueeString = mInfo.lotteryStr;
      mMarqueeTextViewl.setText(mInfo.lotteryStr);
      updataMarquee();
    } else {
      // This local shadows the mData field and holds the area list, not the detail.
      List<LotteryAreaModel> mData = (List<LotteryAreaModel>) t;
      // initView reads this count to decide whether to replace the title.
      Session.setLottery_area_num(mData.size());
      for (int i = 0; i < mData.size(); i++) {
        // Area ids are joined with commas, so ids 3, 5, 8 give "3,5,8". The builder is a field so
        // MessageReceiver can resend the same string later.
        marqueeText.append(mData.get(i).getAreaId());
        if (i != mData.size() - 1) {
          marqueeText.append(",");
        }
      }

      mHomeBannerPresenter.getMarqueeText(marqueeText.toString());
    }
  }

  /**
   * A List result is the area list and leads to a detail request for its first area. Anything else
   * is treated as a LotteryDetailModel1 and rendered.
   */
  @Override public <T> void updateView(T t) {
    super.updateView(t);
    if (t instanceof List) {
      // Expects at least one area: get(0) throws on an empty list.
      final List<LotteryAreaModel> data = (List<LotteryAreaModel>) t;
      ((LotteryPresenter) presenter).getLotteryDetail1(data.get(0).getAreaId());

      setTitleRight("\u5f80\u671f\u5f00\u5956", new View.OnClickListener() {
        @Override public void onClick(View v) {
          Bundle bundle = new Bundle();
          bundle.putString("area", data.get(0).getAreaId());
          jump(LotteryHistoryAty.class, bundle);
        }
      });
    } else {
      // Only count, levels, stage text, codes and needed count are merged, so the area id, area
      // name and text from the first model stay in place.
      if (mData == null) {
        mData = (LotteryDetailModel1) t;
      } else {
        LotteryDetailModel1 data = (LotteryDetailModel1) t;
        mData.setCount(data.getCount());
        mData.setLevelVos(data.getLevelVos());
        mData.setStageText(data.getStageText());
        mData.setMycodes(data.getMycodes());
        mData.setNeedcount(data.getNeedcount());
      }
      current_num.setText(mData.getStageText());

      // When the response has no levels, the previously set adapter stays on the list.
      if (mData.getLevelVos() != null && mData.getLevelVos().size() != 0) {
        LotteryAwardsAdapter awardsAdapter =
            new LotteryAwardsAdapter(aty, mData.getLevelVos());
        mLvAwards.setAdapter(awardsAdapter);
      }
      if (mData.getMycodes() != null && mData.getMycodes().size() != 0) {

        // The count is built as a string so the span covers exactly its digits: the prefix has
        // four characters, so 12 codes gives the range 4 to 6.
        String codeSize = String.valueOf(mData.getMycodes().size());

        SpannableString span =new SpannableString("\u6211\u5df2\u83b7\u5f97" + codeSize +"\u4e2a\u62bd\u5956\u7801");
        // Highlight the code count in colour and a larger size
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#46C1B9")), 4,4 + codeSize.length() ,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span covers the same range as the colour span, so only the digits change.
        span.setSpan(new AbsoluteSizeSpan(58), 4,4 + codeSize.length() ,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWinnerCodeNum.setText(span);

        mCodes = mData.getMycodes();

        mBtnToCodeDialog.setVisibility(View.VISIBLE);
        // The listener reads mCodes and mData when clicked, so a later merge shows up without
        // setting a new listener.
        mBtnToCodeDialog.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            Log.e("tester8", "onClick: ");
            new LotteryMyCodeDialog(aty, R.style.customDialog, mCodes, mData.getLotteryArea())
                .show();
          }
        });
      } else {
        // With no codes the text is fixed, and the 4 to 5 range covers its single digit 0.
        SpannableString span =new SpannableString("\u6211\u5df2\u83b7\u5f970\u4e2a\u62bd\u5956\u7801");
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#46C1B9")), 4,5 ,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new AbsoluteSizeSpan(58), 4,5 ,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWinnerCodeNum.setText(span);
        // GONE both hides the dialog button and frees its space.
        mBtnToCodeDialog.setVisibility(View.GONE);
      }
      // Remaining count is needed minus current count; with needcount 1250 and count 37, num is
      // 1213.
      int num = mData.getNeedcount() - mData.getCount();
      Log.e("tester0009",  "updateView: " + num);
      // Split the remaining count into thousands, hundreds, tens and units digits
      int q = num / 1000;
      // For num 1213: q = 1, 1213 % 1000 = 213 gives b = 2, 213 % 100 = 13 gives s = 1, and g = 3.
      int b = num % 1000 / 100;
      int s = num % 1000 % 100 / 10;
      int g = num % 1000 % 100 % 10;

      Log.i("num", "---->" + q + "---->" + b + "---->" + s + "---->" + g);

      // Java's remainder keeps the sign, so a negative num can give negative digits, which these
      // guards skip. With num -5, q, b and s are 0 and update, but g is -5 and its image keeps the
      // old digit.
      if (q >= 0) {
        changNum(mTransmitcount_q, q);
      }
      if (b >= 0) {
        changNum(mTransmitcount_b, b);
      }
      if (s >= 0) {
        changNum(mTransmitcount_s, s);
      }
      if (g >= 0) {
        changNum(mTransmitcount_g, g);
      }
    }
  }

  /**
   * The event is posted after this instance unregisters, so it does not receive its own post.
   * Other registered instances showing the same area reload their detail.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    unregisterReceiver(messageReceiver);
    if (mData != null) {
      BaseEvent event = new BaseEvent();
      event.key = String.valueOf(LotteryRequstCode);
      event.infoId = mData.getAreaId();
      EventBus.getDefault().post(event);
    }
  }

  /**
   * Bound through ButterKnife for the two ids and dispatched on the clicked view's id.
   */
  @OnClick({ R.id.layout2, R.id.btn_lottery_rule_more }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.layout2:
        Intent intent = new Intent(this, LoginAty.class);

        startActivityForResult(intent, LoginRequstCode);
        break;
      case R.id.btn_lottery_rule_more:
        // Opens the rules page in the titled web screen.
        CommH5WithTitleAty.startCommonH5(aty, "http://www.lottery-app.example/web/app/about/cj.html", "\u62bd\u5956\u89c4\u5219");
        break;
      default:
        break;
    }
  }

  /**
   * Runs on the main thread. The key must match LotteryRequstCode, mData must be set and the area
   * id must match, so events for other areas are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void eventUpdate(BaseEvent event) {
    if (TextUtils.equals(event.key, String.valueOf(LotteryRequstCode))
        && mData != null && TextUtils.equals(event.infoId, mData.getAreaId())) {
      ((LotteryPresenter) presenter).getLotteryDetail1(event.infoId);
    }
  }

  /**
   * The last marquee model received with flag 0.
   */
  private MarqueeModel mInfo;
  /**
   * Comma-joined area ids from the last area list, reused by MessageReceiver to refresh the
   * marquee.
   */
  private StringBuilder marqueeText = new StringBuilder();

  private void initStereoView() {
    // Only the seconds view gets a starting screen, set before any data arrives.
    mStereoSecond.setStartScreen(7);
  }

  /**
   * Row count is size / 2, capped at four rows of px98 each: sizes 0–1 give one row, 2–3 two, 4–5
   * three, and 6 or more four.
   */
  private void setGridHeight(int size) {
    int height;
    switch (size / 2) {
      case 0:
        height = getResources().getDimensionPixelOffset(R.dimen.px98);
        break;
      case 1:
        height = getResources().getDimensionPixelOffset(R.dimen.px98) * 2;
        break;
      case 2:
        height = getResources().getDimensionPixelOffset(R.dimen.px98) * 3;
        break;
      default:
        height = getResources().getDimensionPixelOffset(R.dimen.px98) * 4;
        break;
    }
    // The cast requires the grid's parent to be a LinearLayout.
    LinearLayout.LayoutParams linearParams =
        (LinearLayout.LayoutParams) myGridView.getLayoutParams();
    linearParams.height = height;
    myGridView.setLayoutParams(linearParams);
  }

  private class GridAdapter extends ArrayAdapter<String> {
    private List<String> objects;
    private int res;

    public GridAdapter(Context context, int
        resource, List<String> objects) {
      super(context, resource, objects);
      this.res = resource;
      this.objects = objects;
    }

    /**
     * Recycled rows reuse the ViewHolder stored in the view's tag, avoiding a repeat findViewById.
     */
    @Override public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      if (convertView == null) {
        holder = new ViewHolder();
        convertView = LayoutInflater.from(getApplication()).inflate(res, null);
        holder.textView = convertView.findViewById(R.id.codeinfo);
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      String info = getItem(position);
      holder.textView.setText(info);

      // Colours repeat in pairs: positions 0 and 1 take the first colour, 2 and 3 the second, 4
      // and 5 the first again.
      if (position % 4 == 0 || position % 4 == 1) {
        holder.textView.setBackgroundResource(R.color.color_2fd0c6);
      } else {
        holder.textView.setBackgroundResource(R.color.color_4be0d6);
      }
      return convertView;
    }

    @Override public String getItem(int position) {
      // Out-of-range positions return null instead of throwing.
      if (position >= 0 && position < codeList.size()) {
        return codeList.get(position);
      }
      return null;
    }

    @Override public long getItemId(int position) {
      return position;
    }

    @Override public int getCount() {
      return codeList.size();
    }
  }

  private static class ViewHolder {
    TextView textView;
  }

  /**
   * Runs after returning from the login screen, so the label reflects the new session state.
   */
  @Override protected void onResume() {
    super.onResume();
    if(Session.getUserIsLogin()){
      login.setText("\u8f6c\u53d1\u8d5a\u94b1\u5e76\u83b7\u53d6\u62bd\u5956\u7801");
    }else{
      login.setText("\u767b\u5f55\u67e5\u770b\u6211\u7684\u62bd\u5956\u7801");
    }
  }

  /**
   * Opens the code dialog with only a context, unlike the dialog built in updateView, which gets
   * the code list and area.
   */
  public void toMyWinnerCode(View v) {
    new LotteryMyCodeDialog(aty).show();
  }

  /**
   * Request code for both login launches in this activity.
   */
  public static final int LoginRequstCode = 1000;

  /**
   * Maps 0–9 to digit drawables. Any other value returns without changing the image, so a
   * thousands digit of 10 or more (num of 10000 or above) leaves the image as it was.
   */
  private void changNum(ImageView q, int imageNum) {
    switch (imageNum) {
      case 0:
        q.setImageResource(R.drawable.num0);
        return;
      case 1:
        q.setImageResource(R.drawable.num1);
        return;
      case 2:
        q.setImageResource(R.drawable.num2);
        return;
      case 3:
        q.setImageResource(R.drawable.num3);
        return;
      case 4:
        q.setImageResource(R.drawable.num4);
        return;
      case 5:
        q.setImageResource(R.drawable.num5);
        return;

      case 6:
        q.setImageResource(R.drawable.num6);
        return;
      case 7:
        q.setImageResource(R.drawable.num7);
        return;
      case 8:
        q.setImageResource(R.drawable.num8);
        return;
      case 9:
        q.setImageResource(R.drawable.num9);
        return;
      default:
        return;
    }
  }

  /**
   * Handles the lottery start and marquee refresh broadcasts.
   */
  public class MessageReceiver extends BroadcastReceiver {

    /**
     * An inner, non-static class, so it can start activities and call the banner presenter through
     * this activity.
     */
    @Override public void onReceive(Context context, Intent intent) {
      if (LOTTERY_ACTION.equals(intent.getAction())) {
        SystemMessageInfo data =
            (SystemMessageInfo) intent.getSerializableExtra("info");
        Intent intent1 =
            new Intent(getApplicationContext(), LotteryIngAty1.class);
        intent1.putExtra("info", data);
        // Together these flags make an existing LotteryIngAty1 in the task get the intent, with
        // the activities above it cleared, instead of a new instance being created.
        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent1, LotteryRequstCode);
      } else if (UPDATE_MARQUEE.equals(intent.getAction())) {
        // Resends the area ids from the last list; the string is empty if no area list has arrived
        // yet.
        mHomeBannerPresenter.getMarqueeText(marqueeText.toString());
      }
    }
  }
}
