/*
 * Shows a rich-text editor screen where picked pictures are inserted into the text. onCreate sets
 * up the DroidWriterEditText with a MyImageGetter that resolves images against "/rz/image" and
 * falls back to the icon_play drawable. The Pic button starts PictureManagerAty for a result.
 * onActivityResult turns each returned path into a file URI and passes it to setImageInsert. The
 * save button logs the editor text converted to HTML.
 */
package com.rz.rz_rrz.EditTest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.rz.rz_rrz.R;
import com.rz.rz_rrz.view.activity.PictureManagerAty;

import java.io.File;
import java.util.ArrayList;

public class EditTestActivity extends Activity{
    private DroidWriterEditText dwEdit;
    private MyImageGetter imageGetter;
    private static final String DEFAULT_FILE_PATH = "/rz/image";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_pub);
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.icon_play);
        dwEdit = (DroidWriterEditText) findViewById(R.id.DwEdit);
        //载入显示图片类
        imageGetter = new MyImageGetter(dwEdit, DEFAULT_FILE_PATH, defaultDrawable, getApplicationContext());
        // Lets the editor wrap across several lines, and setMinLines keeps its height at ten lines
        // or more even when the text is shorter.
        dwEdit.setSingleLine(false);
        dwEdit.setMinLines(10);

        //将图片显示到编辑器中 回调函数 上面定义的imageGetter
        dwEdit.setImageGetter(imageGetter);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Html.toHtml(dwEdit.getText());
                Log.d("EditTestActivity", "onClick: " + Html.toHtml(dwEdit.getText()) + "\n bbb=" + Html.toHtml(dwEdit.getEditableText()));
            }
        });
        findViewById(R.id.Pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出图片选择器
                Intent intent = new Intent(getApplicationContext(), PictureManagerAty.class);
                intent.putExtra("index", 1);
                intent.putExtra("isNeed", false);
                // Request code 11 must match the check in onActivityResult, or the returned
                // pictures are dropped.
                startActivityForResult(intent, 11);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with null data are ignored, as are those for any other request code.
        if (requestCode == 11 && data != null) {
            if (resultCode == PictureManagerAty.RESULT_PIC_LIST) {
                //连拍
                Bundle bundle = data.getExtras();
                ArrayList<String> mList = bundle.getStringArrayList(
                        "picList");
                // A null or empty list inserts nothing; otherwise the images are inserted in list
                // order, one call each.
                if (mList != null && !mList.isEmpty()) {
                    for (String path : mList) {
                        File file = new File(path);
                        Uri uri = Uri.fromFile(file);
                        dwEdit.setImageInsert(uri.toString());
                    }
                }
            } else if (resultCode == 12) {
                //单拍
                String path = data.getStringExtra("picture");
                File file = new File(path);
                Uri uri = Uri.fromFile(file);
                dwEdit.setImageInsert(uri.toString());
            }
        }
    }
}
