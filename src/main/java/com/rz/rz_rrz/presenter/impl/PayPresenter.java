package com.rz.rz_rrz.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.http.BaseCallback;
import com.rz.rz_rrz.http.CallManager;
import com.rz.rz_rrz.http.HandleRetCode;
import com.rz.rz_rrz.http.Http;
import com.rz.rz_rrz.http.request.APIService;
import com.rz.rz_rrz.model.AccountModel;
import com.rz.rz_rrz.model.ResponseData;
import com.rz.rz_rrz.model.UserInfoModel;
import com.rz.rz_rrz.presenter.GeneralPresenter;
import com.rz.rz_rrz.utils.Currency;
import com.rz.rz_rrz.utils.NetUtils;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.IViewController;
import com.rz.rz_rrz.view.dialog.PayDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Presenter of the pay step shared by the pay screens. The flow: getUserAccount gives the balance
 * (AccountModel), isSettingPw gives the pay-password state (UserInfoModel), the screen then calls
 * checkIsOpenEasyPay, which asks for the pay password and hands it to the screen as a String
 * through updateView ("" when password-free pay is on). Failing to read the pay state sends
 * status 302 with "error", on which the screens call showResetDialog.
 */
public class PayPresenter extends GeneralPresenter {
    private IViewController mView;
    private Context mContext;
    private APIService mUserService;
    /**
     * This is fixed at construction, so a presenter serves either recharges or balance payments,
     * never both.
     */
    private final boolean mIsRecharge;

    /**
     * @param isRecharge true when the payment does not come from the balance (a recharge), so the
     *                   balance is not checked
     */
    public PayPresenter(boolean isRecharge) {
        mIsRecharge = isRecharge;
    }

    @Override
    public void attachView(IViewController view) {
        mView = view;
        mContext = getContext(mView);
        mUserService = Http.getUserService(mContext);
    }

    @Override
    public void detachView() {

    }

    @Override
    public Object getCacheData() {
        return null;
    }

    /**
     * Loads the user's account; the AccountModel goes to updateView. A non-empty loadingMsg is
     * shown while it loads.
     */
    public void getUserAccount(String custId, String loadingMsg) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            // Status codes used here: 300 means loading, 301 no network, 302 failed with a
            // message, and 303 loaded.
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        }
        // An empty loadingMsg skips only the 300 state. A 303 or 302 still follows.
        if (!StringUtils.isEmpty(loadingMsg)) {
            mView.onLoadingStatus(300, loadingMsg);
        }
        Call<ResponseData<AccountModel>> call = mUserService.getUserAccount(1, custId);
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<AccountModel>>() {
            @Override
            public void onResponse(Call<ResponseData<AccountModel>> call, Response<ResponseData<AccountModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()) {
                    ResponseData<AccountModel> res = response.body();
                    if (res.getRet() == 1) {
                        mView.onLoadingStatus(303);
                        mView.updateView(res.getData());
                    } else if (!HandleRetCode.handler(mContext, res)) {
                        mView.onLoadingStatus(302, res.getMsg());
                    }
                } else {
                    mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
                }
            }

            @Override
            public void onFailure(Call<ResponseData<AccountModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, mContext.getString(R.string.load_fail));
            }
        });
    }

    /**
     * Reads whether the user has set a pay password, has real-name data and has password-free
     * pay on; the UserInfoModel goes to updateView. On failure the view gets 302 with "error".
     */
    public void isSettingPw(boolean showLoading) {
        if (!NetUtils.isNetworkConnected(mContext)) {
            mView.onLoadingStatus(301, mContext.getString(R.string.no_net_work));
            return;
        }
        if (showLoading) {
            mView.onLoadingStatus(300, mContext.getString(R.string.data_loading));
        }
        // This reads the pay state of the logged-in user from Session, not of a passed custId.
        Call<ResponseData<UserInfoModel>> call = mUserService.searchUserNews(1, Session.getUserId());
        CallManager.add(call);
        call.enqueue(new BaseCallback<ResponseData<UserInfoModel>>() {
            @Override
            public void onResponse(Call<ResponseData<UserInfoModel>> call, Response<ResponseData<UserInfoModel>> response) {
                super.onResponse(call, response);
                // Any ret other than 1, or an HTTP error, gives the fixed text "error". The
                // screens answer that with showResetDialog. HandleRetCode is not consulted here.
                if (response.isSuccessful() && response.body().getRet() == 1) {
                    mView.onLoadingStatus(303);
                    mView.updateView(response.body().getData());
                } else {
                    mView.onLoadingStatus(302, "error");
                }
            }

            @Override
            public void onFailure(Call<ResponseData<UserInfoModel>> call, Throwable t) {
                super.onFailure(call, t);
                mView.onLoadingStatus(302, "error");
            }
        });
    }

    /**
     * Checks that the payment can be made and gets the pay password for it (amounts in fen). Too
     * small a balance or no pay password set shows a notice; with password-free pay on, "" goes
     * to updateView at once; else a password box titled title shows the amount, and the password
     * entered goes to updateView. type 2 is a payment by forward ticket.
     */
    public void checkIsOpenEasyPay(double payMoney, double userMoney, String title, int type) {
        // The dialog is created first because every branch except the Session flag branch shows
        // it.
        PayDialog payDialog = new PayDialog(mContext);
        // Recharges skip the balance check. Equal amounts pass: payMoney 500 against userMoney 500
        // goes on.
        if (!mIsRecharge && payMoney > userMoney) {
            payDialog.showRemindDialog("余额不足", "余额不足，请先充值", false);
            dismissOnSure(payDialog);
            return;
        }
        // This check comes after the balance check, so a short balance is reported first. The
        // Session flag branch below is reached only with a pay password set.
        if (!Session.getUserSetpaypw()) {
            payDialog.showRemindDialog("未设置支付密码", "请先设置支付密码", false);
            dismissOnSure(payDialog);
            return;
        }
        if (Session.getIsOpenGesture()) {
            // The empty string tells the screen that no password was entered.
            mView.updateView("");
            return;
        }
        // type 2 labels the amount as a forward-ticket payment, and any other type as a balance
        // payment. String.valueOf(500.0) passes "500.0" to returnDollar.
        String content = (type == 2 ? "转发券支付 " : "余额支付 ")
                + Currency.returnDollar("156", String.valueOf(payMoney), 0) + "元";
        payDialog.setOnDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void dialogSure(Dialog mbox, String content) {
                // An empty entry keeps the box open with a hint, so only a non-empty password
                // reaches updateView.
                if (StringUtils.isEmpty(content)) {
                    SVProgressHUD.showInfoWithStatus(mContext, "请输入支付密码");
                    return;
                }
                // The box is dismissed before updateView, so it is already closed when the screen
                // acts on the password.
                mbox.dismiss();
                mView.updateView(content);
            }
        });
        payDialog.showBoxDialog(title, content, false);
    }

    /**
     * The notice's confirm button only closes it. The pay flow has already returned.
     */
    private void dismissOnSure(PayDialog payDialog) {
        payDialog.setOnDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void dialogSure(Dialog mbox, String content) {
                mbox.dismiss();
            }
        });
    }

    /** Hides the soft keyboard of the attached screen. */
    public void hideInputMethod() {
        // Nothing is hidden when the context is not an Activity or when no view has focus.
        if (mContext instanceof Activity) {
            View focus = ((Activity) mContext).getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }

    /** Asks whether to read the pay state again after it failed; yes repeats isSettingPw. */
    public void showResetDialog() {
        PayDialog payDialog = new PayDialog(mContext);
        payDialog.setOnDialogClickListener(new PayDialog.DialogClickListener() {
            @Override
            public void dialogSure(Dialog mbox, String content) {
                mbox.dismiss();
                // Only "1" from the dialog retries. Any other answer just closes it.
                if ("1".equals(content)) {
                    // The retry shows the loading state while it reads again.
                    isSettingPw(true);
                }
            }
        });
        payDialog.showUpdate("提示", "获取支付信息失败，是否重新加载？", 0);
    }
}
