import CytaTo.SsoConfig;

/**
 * Example caller: prints every setting. Given a folder, reads folder/sso.conf; without one, the
 * sso.conf beside WAJavaAPI.jar on the class path.
 */
public class ShowConfig
{
	public static void main( String[] args )
	{
		SsoConfig conf = args.length > 0 ? new SsoConfig( args[0] ) : new SsoConfig();

		System.out.println( "port number: " + conf.getPortNumber() );
		System.out.println( "host name: " + conf.getHostName() );
		System.out.println( "append mode: " + conf.getAppendMode() );
		System.out.println( "debug level: " + conf.getDebugLevel() );
		System.out.println( "debug mode: " + conf.getDebugMode() );
		System.out.println( "API key: " + conf.getApiKey() );
		System.out.println( "server ID: " + conf.getServerID() );
		System.out.println( "token version: " + conf.getTokenVersion() );
		System.out.println( "version: " + conf.getVersion() );
	}
}
