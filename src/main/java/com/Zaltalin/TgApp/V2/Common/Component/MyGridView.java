package com.Zaltalin.TgApp.V2.Common.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Clase del componente que ajusta la altura del grid para que no sea desplazable.
 */
public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}
	public MyGridView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}

	/**
	 * Ajusta el tamaño del componente
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    // Only for wrap_content: the large AT_MOST limit lets the grid measure every row, so it
	    // takes its full height instead of scrolling.
	    if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
	    	// MAX_VALUE >> 2 is the largest size that fits a MeasureSpec, whose top two bits hold
	    	// the mode.
	    	heightMeasureSpec = MeasureSpec.makeMeasureSpec(
		        Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
	    }
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
