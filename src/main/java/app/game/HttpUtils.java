/*
 * These are blocking HTTP GET helpers built on HttpURLConnection. Each one returns null instead of
 * throwing when anything fails, and prints the exception. fetchJson builds on fetchText and parses
 * the result with l().a. They hold the calling thread until the whole body has been read;
 * RemoteImage calls fetchBytes from a thread of its own.
 */
package app.game;

import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.m;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	public static String fetchText(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.addRequestProperty("User-Agent", "Mozilla/5.0");
			con.connect();

			// Only exactly 200 is accepted, so any other status, including other 2xx codes, gives
			// null.
			if (con.getResponseCode() != 200)
				return null;

			BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// readLine strips line terminators and nothing is put back between lines, so a body of
			// "a\nb" comes back as "ab".
			while ((line = reader.readLine()) != null)
				sb.append(line);
			reader.close();
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes what an error or a non-200 status left open.
			if (con != null)
				con.disconnect();
		}
		return null;
	}
	public static byte[] fetchBytes(String url) {
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) new URL(url).openConnection();
			con.addRequestProperty("User-Agent", "Mozilla/5.0");
			con.connect();

			// There is no status check here, but getInputStream throws for 4xx and 5xx responses,
			// and the catch block turns that into null.
			InputStream input = con.getInputStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			while (true) {
				// Each pass reads at most 1024 bytes, and the loop runs until read returns -1.
				int read = input.read(buffer, 0, buffer.length);
				if (read == -1)
					break;
				output.write(buffer, 0, read);
			}
			output.flush();
			input.close();
			return output.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes what an error left open.
			if (con != null)
				con.disconnect();
		}
		return null;
	}

	public static m fetchJson(String url) {
		String text = fetchText(url);
		// A failure or a non-200 status from fetchText passes through as null, and a parse error
		// below also ends in null.
		if (text == null)
			return null;
		try {
			return new l().a(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
