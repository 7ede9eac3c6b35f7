/*
 * Holds one center's map position, phone, address, schedule and zoom level, filled field by field,
 * through the all-argument constructor or from a JSON object. Coordinates are kept as text and
 * only the zoom is numeric.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterLocation {
	public String longitude;
	public String latitude;
	public String address;
	public String phone;
	public String schedule;
	public int zoom;

	/**
	 * Leaves every string field null and zoom at 0 until the setters run.
	 */
	public CenterLocation() {
	}

	public CenterLocation(String longitude, String latitude, String address, String phone, String schedule, int zoom) {
		this.longitude = longitude;
		this.latitude = latitude;
		this.address = address;
		this.phone = phone;
		this.schedule = schedule;
		this.zoom = zoom;
	}

	/**
	 * Reads the keys LNG, LAT, direccion, telefono, horario and zoom. A missing key, or a zoom
	 * that cannot be read as an int, throws JSONException, so no partly filled object reaches the
	 * caller.
	 */
	public CenterLocation(JSONObject jsonObject) throws JSONException {
		this.longitude = jsonObject.getString("LNG");
		this.latitude = jsonObject.getString("LAT");
		this.address = jsonObject.getString("direccion");
		this.phone = jsonObject.getString("telefono");
		this.schedule = jsonObject.getString("horario");
		this.zoom = jsonObject.getInt("zoom");
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getSchedule() {
		return schedule;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
}
