/*
 * Tests that a and b keep the two int values given to them, compare equal only when both values
 * match in order, and print a fixed text. For b, the no-argument form filled through a(int) and
 * b(int) must equal and hash like the two-argument form.
 */
package com.baidu.platform.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** The point value types compare by their coordinates. */
public class PointTest {
	@Test
	public void geoPointComparesLatitudeAndLongitude() {
		a p = new a(31467000, 104679000);
		assertEquals(31467000, p.a());
		assertEquals(104679000, p.b());
		assertEquals(new a(31467000, 104679000), p);
		// Swapping the two values must break equality, so their order matters.
		assertNotEquals(new a(104679000, 31467000), p);
		// equals(null) must return false and not throw.
		assertFalse(p.equals(null));
		assertEquals("GeoPoint: Latitude: 31467000, Longitude: 104679000", p.toString());
	}

	@Test
	public void pointComparesXAndYWithMatchingHash() {
		b p = new b(3, 4);
		// Built empty and then set one value at a time. It must match p both in equals and in
		// hashCode.
		b q = new b();
		q.a(3);
		q.b(4);
		assertEquals(p, q);
		assertEquals(p.hashCode(), q.hashCode());
		assertNotEquals(new b(4, 3), p);
		assertEquals("Point [x=3, y=4]", p.toString());
	}
}
