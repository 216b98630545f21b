/*
 * Dialog fragment for typing a comment, inflated from pop_show_comment_edit over a transparent
 * window background. Its click handlers close it from the cancel icon or the background and guard
 * the send icon with a non-empty text check and the isCommenting flag.
 */
package com.rz.rz_rrz.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rz.rz_rrz.R;

public class CustomDialogFragment extends DialogFragment{
	private String id;
	private String uid;
	private String cid;
	private EditText et_comment_popup;
	private ImageView iv_write_popup;
	private ImageView iv_quxiao_popup;
	private LinearLayout ll_background_dialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Sets a Holo light, no-action-bar dialog theme before the dialog is created.
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.pop_show_comment_edit, null);
		// Uses a fully transparent colour so only the inflated layout's own background shows.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		initView(view);
		return view;
	}

	private void initView(View view)
	{
	}

	/**
	 * Once set, later send taps only show a toast.
	 */
	private boolean isCommenting=false;// 标记是否正在发送评论			

	private void initEvent()
	{
		iv_quxiao_popup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});

		iv_write_popup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Empty input is rejected with a short toast before the flag is checked.
				if (et_comment_popup.getText().toString().length() > 0)
				{
					if (!isCommenting)
					{
						// The first valid tap only raises the flag here; nothing in these handlers
						// clears it again.
						isCommenting=true;
						
					} else
					{
						Toast.makeText(getActivity(), "正在评论，请勿重复操作",
								Toast.LENGTH_LONG).show();
					}

				} else
				{
					Toast.makeText(getActivity(), "内容不能为空", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		// A tap on the outer layout closes the dialog the same way as the cancel icon.
		ll_background_dialog.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				dismiss();
			}
		});
	}
}
