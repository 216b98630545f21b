/*
 * Lets the user report an item whose id and type arrive in the Intent. Tapping send passes a typed
 * reason to PersonInfoPresenter.report. When updateView is later called, the screen waits 1.2
 * seconds, then posts a REPORT_EVENT on EventBus, answers the JavaScript caller named by
 * key_InvokeId, and closes. loadView fills sourceId and type, so it has to run before any send
 * click.
 */
package com.rz.rz_rrz.view.activity;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.jsbridge.JsEvent;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.cache.preference.Session;
import com.rz.rz_rrz.event.BaseEvent;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.presenter.impl.PersonInfoPresenter;
import com.rz.rz_rrz.view.base.BaseCommonAty;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 举报
 */
public class ReportAty extends BaseCommonAty {

    @BindView(R.id.transmit)
    TextView transmit;
    @BindView(R.id.report_reason)
    EditText reportReasonEdit;
    private String sourceId;
    private int type;

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater, @Nullable View container) {
        sourceId = getIntent().getStringExtra("key_id");
        // When the Intent carries no "type" extra, the report is sent with type 1.
        type = getIntent().getIntExtra("type", 1);
        return super.loadView(inflater, inflater.inflate(R.layout.aty_report, null, false));
    }

    @Override
    public void initPresenter() {
        // onClick casts presenter to PersonInfoPresenter, so this assignment has to keep that
        // class.
        presenter = new PersonInfoPresenter();
    }

    @Override
    public void initView() {
        setTitleText("举报");
    }

    @Override
    public void initData() {

    }


    @Override
    public <T> void updateView(T data) {
        super.updateView(data);

        // Notify listeners and the JS caller, then close after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                BaseEvent event = new BaseEvent();
                event.key = FriendPresenter.REPORT_EVENT;
                EventBus.getDefault().post(event);
                // If the Intent has no key_InvokeId, 0 is passed as the id.
                JsEvent.callJsEvent(getIntent().getLongExtra("key_InvokeId", 0), null, 1001);
                finish();


            }
        }, 1200);


    }

    @Override
    public boolean hasDataInPage() {
        return true;
    }

    @OnClick({R.id.report_reason, R.id.transmit})
    public void onClick(View view) {
        // A tap on the reason field matches no case and does nothing here.
        switch (view.getId()) {
            case R.id.transmit:
                // A reason of only spaces, such as "   ", trims to "" and is rejected. An accepted
                // reason is sent untrimmed.
                if (TextUtils.isEmpty(reportReasonEdit.getText().toString().trim())) {
                    SVProgressHUD.showErrorWithStatus(this, "举报内容不能为空");
                } else {
                    ((PersonInfoPresenter) presenter).report(sourceId, Session.getUserId(), type, reportReasonEdit.getText().toString());
                }
                break;
        }
    }
}
