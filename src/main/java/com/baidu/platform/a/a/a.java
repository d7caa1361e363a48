package com.baidu.platform.a.a;

/**
 * 表示一个屏幕地理位置的点
 *
 */
public class a {

	/** 纬度 */
	private int a;
	/** 经度 */
	private int b;

	public a(int latitudeE6, int longitudeE6) {
		a = latitudeE6;
		b = longitudeE6;
	}

	/**
	 * 获取坐标点的纬度值，返回值为整型
	 * @return int 纬度值，E6格式
	 */
	public int a() {
		return a;
	}

	/**
	 * 获取坐标点的经度值，返回值为整型
	 * @return int 经度值，E6格式
	 */
	public int b() {
		return b;
	}

	@Override
    public boolean equals(Object obj) {
		if (null != obj && obj.getClass() == this.getClass()) {
			return this.a == ((a) obj).a
					&& this.b == ((a) obj).b;
		}
		return false;
	}

    @Override
    public String toString(){
    	return "GeoPoint: Latitude: "+a+", Longitude: "+b;
    }
}
