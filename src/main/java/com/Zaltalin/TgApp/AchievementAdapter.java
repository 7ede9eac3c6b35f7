/*
 * Feeds achievement rows to a list: for each position it inflates a row layout, sets the
 * upper-cased title and the description, and shows a green icon when the entry's percentage is
 * exactly 100, otherwise a yellow one.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class AchievementAdapter extends ArrayAdapter<Model_ArrayLogros_WS>{

	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<Model_ArrayLogros_WS> listado;
	private int porcentaje;
	
	/**
	 * getItem reads the list handed to super, not the copy made into listado.
	 */
	public AchievementAdapter(Context context, ArrayList<Model_ArrayLogros_WS> listado) {
		super(context, 0, listado);		
		this.context = context;
		this.listado = new ArrayList<Model_ArrayLogros_WS>();
		this.listado.addAll(listado);
		this.mInflater = (LayoutInflater)   	context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
    }
    
    /**
     * Groups the four row views found by id; getView builds a new holder for every row.
     */
    static class ViewHolder{
    	TextView txt_titulo;
    	TextView txt_descripcion;
    	ImageView iconoAmarillo;
		ImageView iconoVerde;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {    	
    	View vi = mInflater .inflate(R.layout.row_list_logros_premios, null);   
		try {
			Model_ArrayLogros_WS model = getItem(position);        	 
	        ViewHolder holder = new ViewHolder();
	    	holder.txt_titulo = (TextView) vi.findViewById(R.id.txt_titulo_logro);
	    	AppUtils.applyTradeGothic(context, holder.txt_titulo);
	    	holder.txt_titulo.setText(model.getTitulo().toUpperCase());
	    	holder.txt_descripcion = (TextView) vi.findViewById(R.id.txt_descripcion_logro);
	    	AppUtils.applyTradeGothic(context, holder.txt_descripcion);
	    	
	    	holder.txt_descripcion.setText(model.getDescripcion());

	    	holder.iconoVerde = (ImageView) vi.findViewById(R.id.img_selector_logro_verde);
	    	holder.iconoAmarillo = (ImageView) vi.findViewById(R.id.img_selector_logro_amarillo);
	    	// porcentaje must parse as an integer: "100" shows green and hides yellow, "75" shows
	    	// yellow. A null or non-numeric value throws, the exception is logged below, and both
	    	// icons keep their layout visibility.
	    	porcentaje = Integer.parseInt(model.getPorcentaje());
	    	if(porcentaje== 100){
	    		holder.iconoVerde.setVisibility(View.VISIBLE);
	    		// INVISIBLE keeps the hidden icon's space, so both states lay out the same.
	    		holder.iconoAmarillo.setVisibility(View.INVISIBLE);
	    	}else{
	    		holder.iconoAmarillo.setVisibility(View.VISIBLE);
	    		holder.iconoVerde.setVisibility(View.INVISIBLE);
	    	}
	    	
		} catch (Exception ignore) {
			// On any failure the partly filled row is still returned, so the list never receives a
			// null view.
			Log.e("tg-android", "Generic exception", ignore);
		}
		return vi;		
    }
}
