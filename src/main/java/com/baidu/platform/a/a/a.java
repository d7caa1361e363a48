/*
 * Holds one integer latitude and longitude pair in E6 form, meaning degrees times one million;
 * both values are set once in the constructor, have no setters, and are compared field by field.
 */
package com.baidu.platform.a.a;

/**
 * 表示一个屏幕地理位置的点
 *
 */
public class a {

	/** 纬度 */
	private int latitudeE6;
	/** 经度 */
	private int longitudeE6;

	public a(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	/**
	 * 获取坐标点的纬度值，返回值为整型
	 * @return int 纬度值，E6格式
	 */
	public int a() {
		return latitudeE6;
	}

	/**
	 * 获取坐标点的经度值，返回值为整型
	 * @return int 经度值，E6格式
	 */
	public int b() {
		return longitudeE6;
	}

	@Override
    public boolean equals(Object obj) {
		// Requires the exact same runtime class, so a subclass instance never equals an instance
		// of this class, even with the same coordinates.
		if (null != obj && obj.getClass() == this.getClass()) {
			return this.latitudeE6 == ((a) obj).latitudeE6
					&& this.longitudeE6 == ((a) obj).longitudeE6;
		}
		return false;
	}

    @Override
    public String toString(){
    	return "GeoPoint: Latitude: "+latitudeE6+", Longitude: "+longitudeE6;
    }
}
