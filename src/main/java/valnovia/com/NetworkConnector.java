/*
 * Opens HTTP connections, with optional reachability probing first. When probing is on, it pings
 * the application host and, if that fails, a public host, so that a dead network can be told apart
 * from a down server. Either case throws an IOException. The two reachability flags are static and
 * shared by every call.
 */
package valnovia.com;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class NetworkConnector {
	private static boolean serverReachable = true;
	private static boolean internetReachable = true;
	// When set, the reachability probes are skipped
	private static boolean skipChecks = true; 
	
    private NetworkConnector() { }
    
	public static HttpConnection openConnection(String url) throws IOException {
		// skipChecks starts true, so by default the URL goes straight to Connector.open.
		if(!skipChecks){
			if(!pingHost("http://wap.brightlane.example")){
				serverReachable = false;			
				internetReachable = pingHost("http://google.com");
			}else{
				internetReachable = true;
				serverReachable = true;
			}
			
			if(!internetReachable){
				throw new IOException("A network connection cannot be established.");
			}		
			
			if(!serverReachable){
				throw new IOException("Application server is down, please try again later.");	
			}
		}

		return (HttpConnection) Connector.open(url);
	}

	// Connectivity probe to detect proper network transmission
	private static boolean pingHost(String url) {	
		ConnectivityProbe probe = new ConnectivityProbe(url);
		Thread probeThread = new Thread(probe);
		probeThread.start();
		
		try{
			// The probe thread is polled every 250 ms for up to 40 rounds, about 10 seconds; if it
			// is still running at the last round, the host counts as unreachable.
			for (int i = 0; i < 40; i++) {
				Thread.sleep(250);
				
				if (!(probe.running)) {
					break;
				} else if (i + 1 == 40) {					
					return false;
				}
			}

			return probe.isReachable();

		} catch (InterruptedException e) {
			// An interrupted wait also reports the host as unreachable.
			e.printStackTrace();
		
		}
		
		return false;
	}	
}
