/*
 * Shows one of four message sections on a single screen, chosen by an integer extra.
 * newDynamicActivity puts the key into the launching intent. initView reads it back, adds the
 * matching fragment to the layout_fragment container and sets the title, then wires the right
 * title button to clearSection. clearSection finds whichever fragment sits in that container and
 * calls its clear(). A key outside 1–4 adds no fragment, so clear-all does nothing.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.base.BaseActivity;
import com.rz.rz_rrz.view.fragment.AccountSafeFragment;
import com.rz.rz_rrz.view.fragment.FriTrendsFragment;
import com.rz.rz_rrz.view.fragment.MyTrendsFragment;
import com.rz.rz_rrz.view.fragment.SystemInfoFragment;

public class DynamicActivity extends BaseActivity {

    public static void newDynamicActivity(Activity activity,int key) {
        final Intent intent = new Intent(activity, DynamicActivity.class);
        final Bundle bundle = new Bundle();
        // This extra name must match the one initView reads; for example, key 3 opens
        // MyTrendsFragment.
        bundle.putInt("key_type", key);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // The fragment is added without checking for an existing one, so each initView call adds
        // another fragment to the container.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 1: system messages, 2: account safety, 3: my trends, 4: friend trends
        switch (getIntent().getExtras().getInt("key_type", 0)) {
            case 1:
                transaction.add(R.id.layout_fragment, new SystemInfoFragment(), "systemMessageFragment");
                setTitleText(getString(R.string.system_message), null);
                break;
            case 2:
                transaction.add(R.id.layout_fragment, new AccountSafeFragment(), "safeMessageFragment");
                setTitleText(getString(R.string.account_safe), null);
                break;
            case 3:
                transaction.add(R.id.layout_fragment, new MyTrendsFragment(), "myMessageFragment");
                setTitleText(getString(R.string.my_treads), null);
                break;
            case 4:
                transaction.add(R.id.layout_fragment, new FriTrendsFragment(), "friendMessageFragment");
                setTitleText(getString(R.string.friend_trends), null);
                break;
        }
        // This commit also runs when no case matched, committing an empty transaction.
        transaction.commit();
        // The clear-all button is registered for every key, including keys that add no fragment.
        setTitleRight(getString(R.string.msg_clear_all), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSection();
            }
        });
    }

    /** Clear-all: the shown section's clear(), which asks and then empties its list and store. */
    private void clearSection() {
        // With no fragment in the container this returns null, and null fails every instanceof
        // below, so the click is ignored.
        Fragment section = getSupportFragmentManager().findFragmentById(R.id.layout_fragment);
        if (section instanceof SystemInfoFragment) {
            ((SystemInfoFragment) section).clear();
        } else if (section instanceof AccountSafeFragment) {
            ((AccountSafeFragment) section).clear();
        } else if (section instanceof MyTrendsFragment) {
            ((MyTrendsFragment) section).clear();
        } else if (section instanceof FriTrendsFragment) {
            ((FriTrendsFragment) section).clear();
        }
    }

    @Override
    public void initData() {

    }

    @Nullable
    @Override
    public View loadView(LayoutInflater inflater) {
        // The inflated layout must contain the layout_fragment container that initView and
        // clearSection rely on.
        return inflater.inflate(R.layout.activity_dynamic,null);
    }
}
