/*
 * Tests the constructor that takes settings as values and the setters that take text. Values
 * passed to the constructor are kept and no file is read, so the first init call does the load.
 * After that, further init calls leave the settings as they are. The text setters parse their
 * input and throw on null.
 */
package CytaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SsoConfigCodeTest
{
	@Test
	void keepsGivenSettingsAndLoadsOnlyAtFirstInit( @TempDir Path dir ) throws Exception
	{
		// Port, host, append mode and debug level are given here; the server ID is not, so it
		// stays null.
		SsoConfig conf = new SsoConfig( 8000, "sso.test", false, 1 );
		assertEquals( 8000, conf.getPortNumber() );
		assertEquals( "sso.test", conf.getHostName() );
		assertFalse( conf.getAppendMode() );
		assertEquals( 1, conf.getDebugLevel() );
		assertNull( conf.getServerID() );

		// The constructor read no file, so this init is the first load; a second one reads nothing
		Path file = dir.resolve( "sso.conf" );
		Files.write( file, Arrays.asList( "portnumber 7100" ) );
		conf.init( file.toString() );
		assertEquals( 7100, conf.getPortNumber() );
		// The file now says 7200, but the second init still leaves 7100, so a completed load is
		// not repeated.
		Files.write( file, Arrays.asList( "portnumber 7200" ) );
		conf.init( file.toString() );
		assertEquals( 7100, conf.getPortNumber() );
	}

	@Test
	void textSettersParseAndRefuseNull()
	{
		SsoConfig conf = new SsoConfig( 8000, "sso.test", false, 1 );
		conf.setPortNumber( "7100" );
		conf.setDebugLevel( "2" );
		// "TRUE" in capitals gives true here, while "yes" in the folder test gives false.
		conf.setAppendMode( "TRUE" );
		assertEquals( 7100, conf.getPortNumber() );
		assertEquals( 2, conf.getDebugLevel() );
		assertTrue( conf.getAppendMode() );

		// All seven text setters, the plain string ones included, must throw
		// IllegalArgumentException on null.
		for( Consumer<String> setter : Arrays.<Consumer<String>>asList( conf::setPortNumber, conf::setHostName,
				conf::setAppendMode, conf::setDebugLevel, conf::setApiKey, conf::setServerID, conf::setTokenVersion ) )
			assertThrows( IllegalArgumentException.class, () -> setter.accept( null ) );
	}
}
