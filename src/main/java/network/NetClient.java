/*
 * Posts a JSON body to a URL, or reads the URL when there is no body, and returns the answer
 * decoded as UTF-8.
 */
package network;

import java.io.IOException;
import java.net.*;

public class NetClient {
	/** POSTs body, or GETs when it is null; returns the answer to a 200, else throws. */
	public String send(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		// Reading the response code completes the request; any status other than 200 becomes an
		// IOException that names it.
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
		return new String(connection.getInputStream().readAllBytes(), "UTF-8");
	}
}
