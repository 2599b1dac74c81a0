/*
 * Holds the server base URL, which must end with a slash because paths are appended directly to
 * it; the tests reassign this mutable static.
 */
package config;

public class AppConfig {
	public static String SERVER_URL = "http://127.0.0.1:8080/";

	public static String getRecordParam() {
		return SERVER_URL + "dougou/upload";
	}
}
