// Stand-in for the map library's LatLong: a latitude and longitude in degrees.
package com.lynden.gmapsfx.javascript.object;

public class LatLong {
	private final double latitude, longitude;

	public LatLong(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
