/*
 * Mutable, serializable integer x/y point kept in the public fields a and b, which also have
 * same-named getter and setter overloads; equality and hash both use the two coordinates.
 */
package com.baidu.platform.a.a;

import java.io.Serializable;

/**
 * 点
 *
 */
public class b implements Serializable {
	public int a;
	public int b;

	public b() {
	}

	public b(int x, int y) {
		this.a = x;
		this.b = y;
	}

	public int a() {
		return a;
	}

	public void a(int x) {
		this.a = x;
	}

	public int b() {
		return b;
	}

	public void b(int y) {
		this.b = y;
	}

	@Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match rather than instanceof, so instances of a subclass never compare equal
		// to this class.
		if (getClass() != obj.getClass())
			return false;
		b other = (b) obj;
		if (a != other.a)
			return false;
		if (b != other.b)
			return false;
		return true;
	}

	@Override
    public int hashCode() {
		// Worked hash: for (2, 3) it is 31 * (31 * 1 + 2) + 3 = 1026; large coordinates make the
		// int arithmetic wrap around without error.
		final int prime = 31;
		int result = 1;
		result = prime * result + a;
		result = prime * result + b;
		return result;
	}

	@Override
    public String toString() {
		return "Point [x=" + a + ", y=" + b + "]";
	}
}
