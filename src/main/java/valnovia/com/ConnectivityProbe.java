/*
 * Probes a URL when run by sending one GET request with a short body and reading the whole reply;
 * isReachable then reports whether that finished without an IOException.
 */
package valnovia.com;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ConnectivityProbe implements Runnable {	
	private boolean reachable;
	private final String url;
	/**
	 * True while run is executing; it is cleared in finally before the streams are closed.
	 */
	boolean running = false;

	public final boolean isReachable() {		
		return reachable;
	}

	public ConnectivityProbe(String url) {
		this.url = url;
	}

	public final void run() {
		running = true;		
		OutputStream out = null;
		InputStream in = null;		
		HttpConnection con = null;
		
		try {
			StringBuffer buffer = new StringBuffer();
			con = (HttpConnection) Connector.open(this.url);
			
			con.setRequestMethod(HttpConnection.GET);			
			con.setRequestProperty("If-Modified-Since","7 Sep 2005 19:43:31 GMT");
			con.setRequestProperty("User-Agent","Profile/MIDP-1.0 Configuration/CLDC-1.0");
			con.setRequestProperty("Content-Language", "en-US");
			
			out = con.openOutputStream();			
			out.write("Ping".getBytes());
			out.flush();

			in = con.openInputStream();
			int c = -1;
		
			while ((c = in.read()) != -1) {
				buffer.append((char) c);
			}
			
			// Reached only after the reply is read to end of stream; the HTTP status code is not
			// checked.
			reachable = true;

		} catch (IOException e) {
			reachable = false;
		} finally{
			
			running = false;
			
			// Closes in reverse order of opening; any failure while closing is only printed.
			try{
				if (in != null) in.close();

				if (out != null) out.close();

				if (con != null) con.close();
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}	
	}
}
