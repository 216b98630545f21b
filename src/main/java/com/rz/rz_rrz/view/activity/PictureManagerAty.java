/*
 * Lets the user tick up to a set number of device images and returns their paths. initData reads
 * MediaStore on a worker thread into mAllPics, mDirPics and mFloders, then showFloder(0) on the UI
 * thread fills mShownPics. PicAdapter draws from mShownPics. togglePic records ticks in mChosen,
 * looAllPic switches the shown folder and complete() sends mChosen back. mFloders and mDirPics
 * share one order, so folder row i above 0 matches the (i-1)th map entry.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rz.rz_rrz.R;
import com.rz.rz_rrz.adapter.AdpPicDirPopup;
import com.rz.rz_rrz.model.ImageFloder;
import com.rz.rz_rrz.utils.ToastUtil;
import com.rz.rz_rrz.view.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picker of the device's images (MediaStore), newest first, grouped by folder. At most "index"
 * pictures can be ticked; complete() answers the caller with result 11 and the chosen paths as the
 * "picList" string list.
 */
public class PictureManagerAty extends BaseActivity {

    /** Result code the callers read a path list under. */
    public static final int RESULT_PIC_LIST = 11;

    TextView mTxtPublish;
    RelativeLayout mLayout;
    TextView mTxtPicName;
    TextView mTxtPicNum;
    GridView mGridView;

    /**
     * The tick limit, read from the "index" extra in initView.
     */
    private int maxCount;
    /** Every image path, newest first. */
    private final List<String> mAllPics = new ArrayList<>();
    /** Paths per folder, in the order the folders were first met. */
    private final Map<String, List<String>> mDirPics = new LinkedHashMap<>();
    /** Row 0 is "all pictures", then one row per folder. */
    private final List<ImageFloder> mFloders = new ArrayList<>();
    /** Paths of the folder on show. */
    private final List<String> mShownPics = new ArrayList<>();
    /**
     * The chosen paths in tick order. A path is never held twice, because togglePic removes a path
     * that is already present instead of adding it.
     */
    private final ArrayList<String> mChosen = new ArrayList<>();
    private PicAdapter mAdapter;

    @Override
    public View loadView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.aty_picture_manager, null);
    }

    @Override
    protected boolean isTitleBarShow() {
        // The picker's own bottom bar carries the folder name, the count and the done button.
        return false;
    }

    @Override
    public void initView() {
        // A caller that passes no "index" extra gets a limit of 9.
        maxCount = getIntent().getIntExtra("index", 9);
        mAdapter = new PicAdapter();
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index mShownPics, since PicAdapter counts and draws from that
                // list.
                togglePic(mShownPics.get(position));
            }
        });
        // Shows the count before any image loads, e.g. "0/9" with publish disabled.
        showCount();
    }

    @Override
    public void initData() {
        // The query runs off the UI thread. Its lists are read on the UI thread only after
        // runOnUiThread posts showFloder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                queryImages();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is drawn if the screen was closed while the query ran.
                        if (!isFinishing()) {
                            showFloder(0);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the paths of all images from MediaStore, newest first, and builds the folder rows.
     */
    private void queryImages() {
        // Only the DATA column is requested, so column 0 is the file path. Sorting by
        // DATE_MODIFIED DESC puts the newest first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves every list empty, so the grid stays empty and looAllPic does
        // nothing.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null) {
                    continue;
                }
                mAllPics.add(path);
                File dir = new File(path).getParentFile();
                // A path with no parent directory is grouped under the empty key.
                String dirPath = dir != null ? dir.getAbsolutePath() : "";
                // E.g. two images in one directory share one list under that directory's absolute
                // path, in query order.
                List<String> pics = mDirPics.get(dirPath);
                if (pics == null) {
                    pics = new ArrayList<>();
                    mDirPics.put(dirPath, pics);
                }
                pics.add(path);
            }
        } finally {
            cursor.close();
        }
        // Row 0 is built after the loop, so its count covers every image read.
        mFloders.add(newFloder(getString(R.string.screens_all_pictures), mAllPics));
        for (Map.Entry<String, List<String>> entry : mDirPics.entrySet()) {
            // A folder row is labelled with the last path segment only, so two directories with
            // the same name get two rows with the same label.
            mFloders.add(newFloder(new File(entry.getKey()).getName(), entry.getValue()));
        }
    }

    private static ImageFloder newFloder(String name, List<String> pics) {
        ImageFloder floder = new ImageFloder();
        floder.setmPicName(name);
        floder.setmPicCount(pics.size());
        // The first path is the folder's newest image, since appends keep the query order. It is
        // null for an empty list.
        floder.setmFirstPicPath(pics.isEmpty() ? null : pics.get(0));
        // Every row starts at selection 0, matching the showFloder(0) that follows the query.
        floder.setmPicSelect(0);
        return floder;
    }

    /** Shows the pictures of folder row {@code index} (0 = all). */
    private void showFloder(int index) {
        mShownPics.clear();
        if (index == 0) {
            mShownPics.addAll(mAllPics);
        } else {
            // The map's values are copied to a list so they can be taken by position. Index 1 maps
            // to entry 0, because row 0 is "all pictures"; e.g. row 2 maps to the second folder
            // met.
            mShownPics.addAll(new ArrayList<>(mDirPics.values()).get(index - 1));
        }
        for (ImageFloder floder : mFloders) {
            // Every row records the index now on show.
            floder.setmPicSelect(index);
        }
        // Guards the case with no rows, where mFloders.get(0) would fail.
        if (index < mFloders.size()) {
            mTxtPicName.setText(mFloders.get(index).getmPicName());
        }
        mAdapter.notifyDataSetChanged();
    }

    private void togglePic(String path) {
        // A tap on a ticked picture always unticks it, even when the limit is reached.
        if (mChosen.contains(path)) {
            mChosen.remove(path);
        } else if (mChosen.size() >= maxCount) {
            ToastUtil.showToast(getString(R.string.screens_pic_max, maxCount));
            return;
        } else {
            mChosen.add(path);
        }
        // A redraw is needed so the checkboxes follow mChosen.
        mAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        mTxtPicNum.setText(mChosen.size() + "/" + maxCount);
        // Publish stays disabled while nothing is chosen.
        mTxtPublish.setEnabled(!mChosen.isEmpty());
    }

    /**
     * Hands the chosen paths back under "picList" with result 11.
     */
    public void complete() {
        Intent data = new Intent();
        // A copy of mChosen is sent, not the field itself.
        data.putStringArrayListExtra("picList", new ArrayList<>(mChosen));
        setResult(RESULT_PIC_LIST, data);
        finish();
    }

    /**
     * Opens the folder list; picking a row shows that folder's pictures.
     */
    public void looAllPic() {
        // There are no rows before the query ends or when the device has no images.
        if (mFloders.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(this);
        ListView listView = new ListView(this);
        listView.setAdapter(new AdpPicDirPopup(this, mFloders));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog's list position equals the mFloders index that showFloder expects,
                // with 0 meaning all.
                showFloder(position);
                dialog.dismiss();
            }
        });
        dialog.setContentView(listView);
        dialog.show();
    }

    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mShownPics.size();
        }

        @Override
        public String getItem(int position) {
            return mShownPics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused; only a new one is inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_picture_manager, parent, false);
            }
            String path = getItem(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.id_pic_item_img);
            CheckBox check = (CheckBox) convertView.findViewById(R.id.id_pic_item_check);
            // Glide loads the file itself, cropped to fill the cell.
            Glide.with(PictureManagerAty.this).load(new File(path)).placeholder(R.drawable.ic_default_pic).centerCrop().into(image);
            // The check state is set on every bind, because a recycled view keeps the state of its
            // previous path.
            check.setChecked(mChosen.contains(path));
            return convertView;
        }
    }
}
