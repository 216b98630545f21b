/*
 * Shows a full-screen splash that ignores the back key while a background task runs
 * MultiDex.install and then App.installFinish. Any exception from either step is caught and
 * dropped. When the task ends, the activity finishes and System.exit ends the whole process.
 */
package com.rz.rz_rrz.view.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.app.App;

public class LoadResActivity extends Activity {
    private ImageView mImgBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无title
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏效果
        overridePendingTransition(R.anim.null_anim, R.anim.null_anim);//Activity切换时无动画效果
        setContentView(R.layout.aty_splash);
        mImgBg = (ImageView)this.findViewById(R.id.id_start_page_bg_img);
        mImgBg.setImageResource(R.drawable.page_bg_qq_new);

        //处理加载操作
        new LoadDexTask().execute();
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键，使其无效
    }

    /**
     * A raw AsyncTask that takes no parameters and returns null; only its completion matters.
     */
    class LoadDexTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                MultiDex.install(getApplication());
                ((App)getApplication()).installFinish(getApplication());
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            finish();
            // Ends the whole process, not just this activity, once loading is done.
            System.exit(0);//强制退出
        }
    }
}
