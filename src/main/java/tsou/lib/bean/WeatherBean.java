/*
 * Weather data class with no fields or methods.
 */
package tsou.lib.bean;

public class WeatherBean {
}
