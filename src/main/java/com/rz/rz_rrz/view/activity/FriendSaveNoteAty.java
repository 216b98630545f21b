/*
 * Lets the user enter a note for a friend and save it through FriendPresenter. initView sets up
 * the title-bar save button and a text watcher. A save click checks the text and calls
 * saveFriendNote with the friend id from the intent. When updateView is later called, the activity
 * returns the entered note to its caller under result code 102 and closes. The clear icon shows
 * only while the input holds text.
 */
package com.rz.rz_rrz.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.presenter.impl.FriendPresenter;
import com.rz.rz_rrz.utils.StringUtils;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.base.IViewController;

public class FriendSaveNoteAty extends BaseActivity implements View.OnClickListener, TextWatcher, IViewController {

    String nickName, fid;

    /**
     * The caller must check for this code; it differs from RESULT_OK.
     */
    final int RESULT_CODE1 = 102;
    @BindView(R.id.id_person_nick_edit)
    EditText idPersonNickEdit;
    @BindView(R.id.id_person_clear)
    ImageView idPersonClearImg;

    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_my_nick, null);
    }

    public void initView() {

        setTitleText("备注");
        // Clicks on the title bar's right text come to this activity's onClick, where they are
        // handled under titlebar_right_text.
        setTitleRight(getString(R.string.mine_person_save), this);
        idPersonNickEdit.addTextChangedListener(this);
        // The existing note is shown as a hint rather than as text, so the field starts empty and
        // saving needs new input.
        String note = getIntent().getExtras().getString("key_notename", "");
        if (note.equals("")) {
            idPersonNickEdit.setHint("请输入备注");
        } else {
            idPersonNickEdit.setHint(note);
        }
        // Sets the clear icon for the field's starting text; after that, onTextChanged keeps it in
        // step.
        if (TextUtils.isEmpty(idPersonNickEdit.getText().toString())) {
            idPersonClearImg.setVisibility(View.INVISIBLE);
        } else {
            idPersonClearImg.setVisibility(View.VISIBLE);
        }
    }

    public void initData() {
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new FriendPresenter();
    }

    @Override
    public <T> void updateView(T t) {
        super.updateView(t);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the field's current text to the caller under the key note.
        bundle.putString("note", idPersonNickEdit.getText().toString());
        intent.putExtras(bundle);
        this.setResult(RESULT_CODE1, intent);
        finish();
    }

    @Override
    @OnClick(R.id.id_person_clear)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_person_clear:
                idPersonNickEdit.setText("");
                break;
            case R.id.titlebar_right_text:
                nickName = idPersonNickEdit.getText().toString();
                // An empty note stops here with an info message, and no request is sent.
                if (StringUtils.isEmpty(nickName)) {
                    SVProgressHUD.showInfoWithStatus(FriendSaveNoteAty.this, "备注不能为空");
                    return;
                }
                // Reads the friend id under key_id, with an empty string as the default.
                fid = getIntent().getExtras().getString("key_id", "");
                ((FriendPresenter) presenter).saveFriendNote(fid, nickName);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including the clear icon's setText(""), which hides the icon again.
        if (TextUtils.isEmpty(s)) {
            idPersonClearImg.setVisibility(View.INVISIBLE);
        } else {
            idPersonClearImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
