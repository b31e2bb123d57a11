/*
 * LinearLayout that inflates a layout holding one TextView and shows it as an underlined,
 * clickable link. Each constructor runs initView before setText or setUrlOnclickListener can touch
 * that TextView.
 */
package com.ixtalix.common.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalix.R;

public class TextURLView extends LinearLayout{
	
	private TextView url;
	private Context mContext;

	public TextURLView(Context context, AttributeSet attrs) {		
		super(context, attrs);
		mContext=context;
		initView();
	}

	public TextURLView(Context context) {
		super(context);
		mContext=context;
		initView();
	}
	
	private void initView(){
		LayoutInflater.from(mContext).inflate(R.layout.view_custom_urltextview, this);		
		url= (TextView) findViewById(R.id.tv_url_view);		
	}
	public void setText(int  string){
		// setFlags replaces the paint's flags with the underline flag alone. The argument passed
		// to setText is a string resource id.
		url.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		url.setText(string);
	}
	public void setUrlOnclickListener(View.OnClickListener listener){		
		url.setOnClickListener(listener);
	}

}
