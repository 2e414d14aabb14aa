package CytaTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Holds SSO connection settings: port, host, append mode, debug level, API key, server ID and
 * token version. Each starts from a built-in default and may be replaced by the first config file
 * that init reads.
 */
public class SsoConfig
{
	public static final String version = "1.1.0";
	/**
	 * Fixed at compile time, and reported by getDebugMode.
	 */
	private static final boolean debugMode = true;

	private static final String configFileName = "sso.conf";
	private static final int defaultPortNumber = 7000;
	private static final String defaultHostName = "127.0.0.1";
	private static final boolean defaultAppendMode = true;
	private static final int defaultDebugLevel = 4;
	private static final String defaultApiKey = "";
	private static final String defaultServerID = "";
	private static final String defaultTokenVersion = "23";


	private static boolean isSetComplete = false;

	private int nPort;
	private String sHost;
	private boolean bAppendMode;
	private int nDebugLevel;
	private String sApiKey;
	private String sServerID;
	private String sTokenVersion;

	public SsoConfig()
	{
		nPort = defaultPortNumber;
		sHost = defaultHostName;
		bAppendMode = defaultAppendMode;
		nDebugLevel = defaultDebugLevel;
		sApiKey = defaultApiKey;
		sServerID = defaultServerID;
		sTokenVersion = defaultTokenVersion;
		try
		{
			// getClassPath may return null, and string concatenation then gives a path starting
			// with "null". Any failure to read the file is swallowed, so the defaults stay.
			init( getClassPath() + configFileName );
		}
		catch (Exception e) {}
	}

	public SsoConfig(String cPath) {
		nPort = defaultPortNumber;
		sHost = defaultHostName;
		bAppendMode = defaultAppendMode;
		nDebugLevel = defaultDebugLevel;
		// Unlike the no-argument constructor, this one leaves the API key, server ID and token
		// version null unless the file sets them.
		sApiKey = null;
		System.err.println("SSO: Explained Mode");
		try {
			init( cPath + File.separator + configFileName );
		} catch (Exception e) {
			System.err.println("SSO: Default Configuration Used");
		}
	}

	/**
	 * Reads no file, so the server ID and token version stay null.
	 */
	public SsoConfig( int portNumber, String host, boolean appendMode,int debugLevel ){
		nPort = portNumber;
		sHost = host;
		bAppendMode = appendMode;
		nDebugLevel = debugLevel;
		sApiKey = null;
	}

	public void init( String cpath ) throws FileNotFoundException, IOException {
		// The static flag lets only the first init call in the JVM read a file; later calls on any
		// instance return at once. It is set before the file is opened, so a missing file still
		// counts as done.
		if(isSetComplete)
			return;
		isSetComplete = true;

		BufferedReader bReader = null;
		StringTokenizer sToken = null;
		String tLine, type;
		bReader = new BufferedReader( new InputStreamReader( new FileInputStream(cpath) ));

		// Closed even when a value fails to parse and stops the load.
		try {
			while( (tLine = bReader.readLine())!=null ) {

				// Each line is split on whitespace, and only the first two tokens matter:
				// "PortNumber 8080 extra" sets the port to 8080 and ignores "extra".
				sToken = new StringTokenizer( tLine, " \t\n\r");
				if ( !sToken.hasMoreTokens() ) continue;

				type = sToken.nextToken().toLowerCase(Locale.KOREA);
				// A line whose first token starts with '#' is a comment.
				if( type.length() > 0 && type.charAt(0) == '#' ) continue;

				// A key with no value is skipped, so that setting keeps its earlier value.
				if ( !sToken.hasMoreTokens() ) continue;
				// Unknown keys are ignored. A NumberFormatException from the port or debug level
				// leaves the program's init call, and settings read before that line stay applied.
				if( type.equals( "portnumber" ) ) {
					setPortNumber ( sToken.nextToken() );
				} else if( type.equals( "hostname" ) ) {
					setHostName(sToken.nextToken());
				} else if( type.equals( "appendmode" ) ) {
					setAppendMode( sToken.nextToken() );
				} else if( type.equals( "debuglevel" ) ) {
					setDebugLevel( sToken.nextToken() );
				} else if( type.equals( "apikey" ) ) {
					setApiKey( sToken.nextToken() );
				} else if( type.equals( "serverid" ) ) {
					setServerID( sToken.nextToken() );
				} else if( type.equals( "tokenversion" ) ) {
					setTokenVersion( sToken.nextToken() );
				}
			}
		} finally {
			bReader.close();
		}
	}

	public int getPortNumber( )
	{
		return nPort;
	}

	public String getHostName()
	{
		return sHost;
	}

	public boolean getAppendMode()
	{
		return bAppendMode;
	}

	public int getDebugLevel()
	{
		return nDebugLevel;
	}

	public boolean getDebugMode()
	{
		return debugMode;
	}

	public String getApiKey() {
		return sApiKey;
	}

	public String getServerID() {
		return sServerID;
	}

	public String getTokenVersion() {
		return sTokenVersion;
	}

	public void setPortNumber( int portNumber )
	{
		this.nPort = portNumber;
	}

	public void setPortNumber( String portNumber )
	{
		if( portNumber == null )
			throw new IllegalArgumentException();

		nPort = Integer.parseInt( portNumber );
	}


	public void setHostName( String host )
	{
		if( host == null )
			throw new IllegalArgumentException();

		sHost = host;
	}

	public void setAppendMode( boolean appendMode )
	{
		bAppendMode = appendMode;
	}

	public void setAppendMode( String appendMode )
	{
		if( appendMode == null )
			throw new IllegalArgumentException();

		// Only "true", in any case, gives true; "yes" or "1" give false.
		if( appendMode.toLowerCase(Locale.KOREA).equals( "true" ) )
			this.bAppendMode = true;
		else
			this.bAppendMode = false;

	}

	public void setDebugLevel( int debugLevel )
	{
		this.nDebugLevel = debugLevel;
	}

	public void setDebugLevel( String debugLevel )
	{
		if( debugLevel == null )
			throw new IllegalArgumentException();
		nDebugLevel = Integer.parseInt( debugLevel );
	}

	public void setApiKey( String apiKey ) {
		if (apiKey == null )
			throw new IllegalArgumentException();
		sApiKey = apiKey;
	}

	public void setServerID( String serverID ) {
		if (serverID == null )
			throw new IllegalArgumentException();
		sServerID = serverID;
	}

	public void setTokenVersion( String tokenVersion ) {
		if (tokenVersion == null )
			throw new IllegalArgumentException();
		sTokenVersion = tokenVersion;
	}

	public String getVersion()
	{
		return version;
	}

	/**
	 * Returns the class-path entry's directory prefix for the jar. For example, the class path
	 * "/lib/a.jar:/opt/sso/WAJavaAPI.jar" gives "/opt/sso/". If the jar name is not on the class
	 * path, the result is null.
	 */
	private String getClassPath() {
		String cPath = System.getProperty("java.class.path");
		int jarIndex = cPath.indexOf("WAJavaAPI.jar");

		if(jarIndex >= 0) {
			// lastIndexOf returns -1 when no separator comes before the jar, so adding 1 starts
			// the substring at 0.
			String tmpCp = cPath.substring((cPath.lastIndexOf(System.getProperty("path.separator"), jarIndex) + 1), jarIndex);
			// An empty prefix is returned as is, which makes the config name a bare relative path.
			if(tmpCp.length() > 0 && !tmpCp.substring(tmpCp.length() - 1).equals(File.separator))
			tmpCp += File.separator;
			cPath = tmpCp;
		} else {
			cPath = null;
		}
		return cPath;
	}

	/**
	 * Builds the user's home directory with a trailing separator.
	 */
	private String getXecureConfPath() {
		 String cPath = System.getProperty("user.home");
		 cPath += File.separator;
		 return cPath;
	}
}
